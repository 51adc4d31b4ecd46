/*
 * Main menu screen that opens a different activity for each button and asks for confirmation
 * before a back press ends the app. A click switches on the view id to choose the target activity
 * and then starts it. The back key is intercepted to show a yes/no dialog.
 */
package com.beltenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

public class MainMenu extends Activity {

	boolean isLogin;
	/**
	 * Holds the intent chosen by the most recent click; it is set inside the switch and started
	 * after it.
	 */
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_main_menu);
	}

	public void mOnClick(View v) {
		switch (v.getId()) {
		case R.id.btnscore:
			intent = new Intent(this, Score.class);
			break;

		case R.id.btnplay:
			intent = new Intent(this, Play.class);
			break;

		case R.id.btnapp:
			intent = new Intent(this, AppInfo.class);
			break;
		case R.id.btninfo:
			intent = new Intent(this, CreateInfo.class);
			break;
		case R.id.btnsetting:
			intent = new Intent(this, Setting.class);
			break;
			
		case R.id.btncafe:
			intent = new Intent(this, Cafe.class);
			break;
			
		case R.id.btnsollomon:
			intent = new Intent(this, Sollomon.class);
			break;
			
		default:
			break;
		}
		// Every screen is launched with the same request code, 1.
		startActivityForResult(intent, 1);

	}
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    { 
        switch(keyCode) 
        { 
        case KeyEvent.KEYCODE_BACK: 
        	
        	Toast.makeText(this, "뒤로가기버튼 눌림", Toast.LENGTH_SHORT).show();
        	new AlertDialog.Builder(this)
        	
						.setTitle("프로그램 종료")
						.setMessage("프로그램을 종료 하시겠습니까?")
						.setPositiveButton("예",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// Kills the app's whole process rather than only finishing
										// this activity.
										android.os.Process.killProcess(android.os.Process.myPid());
									}
								})
						.setNegativeButton("아니오", null).show();
            	
            // Returning true consumes the back press, so the activity does not close unless "yes"
            // is chosen.
            return true;
        } 

        return super.onKeyDown(keyCode, event); 
    }

}
