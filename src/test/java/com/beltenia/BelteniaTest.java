/*
 * Robolectric tests that drive the screens together. Score starts Game for a result, and Game's
 * touches and timer decide the points sent back. Setting's stored level changes Game's timing, and
 * MainMenu's buttons and back key open screens or end the process. Helpers start a round, touch
 * the target view and advance the main looper's clock.
 */
package com.beltenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BelteniaTest {

	/**
	 * Clicks the first sibling of score.txt, checks that it started Game with REQUEST_GAME, and
	 * returns that intent so the result can be fed back.
	 */
	static Intent start(Score score) {
		((ViewGroup) score.txt.getParent()).getChildAt(0).performClick();
		IntentForResult started = shadowOf(score).getNextStartedActivityForResult();
		assertEquals(Game.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(Score.REQUEST_GAME, started.requestCode);
		return started.intent;
	}

	static void touch(Game game, float x, float y) {
		game.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void roundPlayedByTouchesIsRecordedAndKept() throws Exception {
		Score score = Robolectric.setupActivity(Score.class);
		Thread.sleep(1000);
		Intent intent = start(score);
		Game game = Robolectric.buildActivity(Game.class, intent).setup().get();
		// The first touch, at the target's corner, scores and moves the target, so shown becomes
		// 2. The second lands exactly one width to the right, outside the half-open box, and
		// misses.
		touch(game, game.x, game.y);
		touch(game, game.x + game.target.getWidth(), game.y);
		// With the default 1000 ms delay, the 18 remaining moves take 18000 ms, and the finishing
		// call comes at 19000 ms.
		idle(18999);
		assertFalse(game.isFinishing());
		idle(1);
		assertEquals(Score.GAME_OVER, shadowOf(game).getResultCode());
		assertEquals("10", shadowOf(game).getResultIntent().getStringExtra("Point"));

		String before = score.sdf.format(new Date());
		shadowOf(score).receiveResult(intent, Score.GAME_OVER, shadowOf(game).getResultIntent());
		String after = score.sdf.format(new Date()), text = score.txt.getText().toString();
		// Either timestamp is accepted because the clock may tick between formatting it and
		// receiving the result.
		assertTrue(text, text.endsWith(" -" + before + "   점수:10") || text.endsWith(" -" + after + "   점수:10"));
		// A freshly created Score shows the same text, so the record was stored.
		assertEquals(text, Robolectric.setupActivity(Score.class).txt.getText().toString());
	}

	@Test
	public void roundLeftByBackRecordsNothing() {
		Score score = Robolectric.setupActivity(Score.class);
		String text = score.txt.getText().toString();
		Intent intent = start(score);
		Game game = Robolectric.buildActivity(Game.class, intent).setup().get();
		// Back finishes Game without going through the move that sets GAME_OVER.
		game.onBackPressed();
		shadowOf(score).receiveResult(intent, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
		assertEquals(text, score.txt.getText().toString());
	}

	@Test
	public void hardLevelIsSavedShownAgainAndMovesTheTargetSooner() {
		Setting setting = Robolectric.setupActivity(Setting.class);
		// With no stored level, the first button is checked.
		assertTrue(((RadioButton) setting.group.getChildAt(0)).isChecked());
		setting.group.getChildAt(2).performClick();
		setting.findViewById(R.id.OK).performClick();
		assertTrue(setting.isFinishing());
		assertTrue(((RadioButton) Robolectric.setupActivity(Setting.class).group.getChildAt(2)).isChecked());

		Game game = Robolectric.buildActivity(Game.class).setup().get();
		touch(game, game.x, game.y);
		// Level 2 gives a 400 ms delay, so the move after the tap comes at 400 ms and not at 399.
		idle(399);
		assertEquals(2, game.shown);
		idle(1);
		assertEquals(3, game.shown);
	}

	@Test
	public void eachButtonOpensItsScreenWithItsLayout() throws Exception {
		int[][] buttons = {
			{ R.id.btnscore, R.layout.screen_score },
			{ R.id.btnplay, R.layout.screen_play_info },
			{ R.id.btnapp, R.layout.screen_app_info },
			{ R.id.btninfo, R.layout.screen_create_info },
			{ R.id.btnsetting, R.layout.screen_setting },
			{ R.id.btncafe, R.layout.screen_cafe },
			{ R.id.btnsollomon, R.layout.screen_sollomon } };
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		for (int[] b : buttons) {
			menu.findViewById(b[0]).performClick();
			IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
			// Every menu button must start its screen with request code 1.
			assertEquals(1, started.requestCode);
			// Resolving the intent shows that the target activity is declared.
			assertNotNull(menu.getPackageManager().resolveActivity(started.intent, 0));
			Class<Activity> screen = (Class<Activity>) Class.forName(started.intent.getComponent().getClassName());
			ViewGroup content = Robolectric.buildActivity(screen, started.intent).setup().get().findViewById(android.R.id.content);
			// The content's first child must come from the layout that screen sets.
			assertEquals(b[1], content.getChildAt(0).getSourceLayoutResId());
		}
	}

	@Test
	public void backAsksBeforeEndingTheProcess() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		// Negative is tried first, so the process must survive it; positive then ends it.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			assertFalse(ShadowProcess.wasKilled(Process.myPid()));
			menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertFalse(menu.isFinishing());
			dialog.getButton(button).performClick();
			// Lets queued main-looper work run before the dialog is checked.
			idle(0);
			assertFalse(dialog.isShowing());
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
