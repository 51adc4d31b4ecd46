/*
 * Shows a game history kept as one text value under key "Name" in preferences "PrefTest", and the
 * button opens Game for a result. When Game returns GAME_OVER, a timestamped line with the
 * returned "Point" score is appended to the shown text, and the whole text is saved back.
 */
package com.beltenia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Score extends Activity {
	static final int REQUEST_GAME = 1; 
	static final int GAME_OVER = 1004;
	TextView txt;
	Date now;
	SimpleDateFormat sdf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_score);
		Toast.makeText(this, "시작 버튼을 클릭", Toast.LENGTH_SHORT).show();
		StringBuilder str = new StringBuilder();
		now = new Date();
		sdf =new SimpleDateFormat("yy.MM.dd hh:mm:ss");
		SharedPreferences pref = getSharedPreferences("PrefTest", MODE_PRIVATE);
		// If nothing is saved yet, the current timestamp plus a newline is shown instead.
		String records = pref.getString("Name", sdf.format(now)+"\n"); //일단 오늘 날짜만 저장..... 
		// 첫번째 인자는 키값, 두번째는 디폴트 값
		txt = findViewById(R.id.textView1);
		txt.setText(records); //textview에 내용 보여주기
	}

	public void mOnClick(View v) {
		Intent intent = new Intent(this, Game.class);
		this.startActivityForResult(intent, REQUEST_GAME);
	}

	protected void onPause(){  	
		// Only the on-screen text is emptied; the stored value keeps the long history until the
		// next game result saves the shortened text.
		if(txt.length() >300){ //300자 넘으면 초기화
			txt.setText("");
		}
		super.onPause();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any result carrying GAME_OVER is recorded.
		if (resultCode == GAME_OVER) {
			Toast.makeText(this, "저장 완료!", Toast.LENGTH_LONG).show();
			now = new Date();
			txt.append(" <게임기록>\n -"+sdf.format(now)+"   점수:"+data.getStringExtra("Point")); //점수 받아옴			

			SharedPreferences pref = getSharedPreferences("PrefTest", MODE_PRIVATE);
			SharedPreferences.Editor edit = pref.edit();
			// The full displayed text, not just the new line, overwrites the stored value, which
			// onCreate reads back.
			edit.putString("Name", txt.getText().toString());
			edit.commit();
		}
	}
}
