/*
 * Shows the screen_cafe layout and nothing else; it holds no logic.
 */
package com.beltenia;

import android.app.Activity;
import android.os.Bundle;

public class Cafe extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_cafe);
	}
}
