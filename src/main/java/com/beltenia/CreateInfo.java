/*
 * Shows the screen_create_info layout and nothing else; it holds no logic at all.
 */
package com.beltenia;

import android.app.Activity;
import android.os.Bundle;

public class CreateInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_create_info);
	}
}
