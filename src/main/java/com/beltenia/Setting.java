/*
 * Lets the user pick a level in a radio group and stores the chosen button's index under "Level",
 * which Game reads to set its speed.
 */
package com.beltenia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

public class Setting extends Activity {
	RadioGroup group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_setting);
		group = findViewById(R.id.radioGroup1);
		// With no stored level, index 0 is checked.
		group.check(group.getChildAt(getSharedPreferences("PrefTest", MODE_PRIVATE).getInt("Level", 0)).getId());
	}

	public void mOnClick(View v) {
		// The stored level is the button's position in the group, not its view id.
		int level = group.indexOfChild(findViewById(group.getCheckedRadioButtonId()));
		SharedPreferences.Editor edit = getSharedPreferences("PrefTest", MODE_PRIVATE).edit();
		edit.putInt("Level", level);
		edit.commit();
		finish();
	}
}
