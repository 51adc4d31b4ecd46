/*
 * Runs a timed tap game in which a custom view draws the target bitmap at x, y, and the jump
 * runnable, posted on the view, moves it every delay milliseconds. A tap inside the bitmap adds 10
 * points and moves it at once. After 20 placements the points go back to the caller as a string
 * extra and the activity finishes.
 */
package com.beltenia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class Game extends Activity {
	int point, shown, x, y, delay;
	Bitmap target;
	View view;
	Random random = new Random();
	Runnable jump = new Runnable() {
		public void run() {
			move();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored levels 0, 1 and 2 give 1000, 700 and 400 ms between moves.
		delay = 1000 - 300 * getSharedPreferences("PrefTest", MODE_PRIVATE).getInt("Level", 0); // Setting's level
		target = BitmapFactory.decodeResource(getResources(), R.drawable.rm01);
		view = new View(this) {
			protected void onDraw(Canvas canvas) {
				canvas.drawBitmap(target, x, y, null);
			}

			public boolean onTouchEvent(MotionEvent event) {
				float tx = event.getX() - x, ty = event.getY() - y;
				// A tap exactly one width or height from the corner falls outside, because the hit
				// box is half-open.
				if (event.getAction() == MotionEvent.ACTION_DOWN && tx >= 0 && ty >= 0
						&& tx < target.getWidth() && ty < target.getHeight()) {
					point += 10;
					move();
				}
				return true;
			}
		};
		setContentView(view);
		view.post(jump); // once the view has its size
	}

	/** Shows the target at a new random place; after its 20th appearance the round ends. */
	void move() {
		// Cancels the pending jump, so a tap restarts the full delay and no two jumps are ever
		// queued.
		view.removeCallbacks(jump);
		if (shown == 20) {
			setResult(Score.GAME_OVER, new Intent().putExtra("Point", "" + point));
			finish();
			return;
		}
		shown++;
		// Math.max keeps the bound at least 1 while the view is still narrower than the bitmap.
		x = random.nextInt(Math.max(1, view.getWidth() - target.getWidth()));
		y = random.nextInt(Math.max(1, view.getHeight() - target.getHeight()));
		view.invalidate();
		view.postDelayed(jump, delay);
	}

	protected void onDestroy() {
		view.removeCallbacks(jump);
		super.onDestroy();
	}
}
