/*
 * Shows the screen_play_info layout and nothing else; it holds no logic.
 */
package com.beltenia;

import android.app.Activity;
import android.os.Bundle;

public class Play extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_play_info);
	}
}
