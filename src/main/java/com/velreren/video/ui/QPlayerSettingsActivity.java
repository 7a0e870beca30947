/*
 * Sets two radio groups from the "player_settings" preferences and writes each change straight
 * back, one key per group. prefs must be set before either listener is attached, since
 * onCheckedChanged writes through it.
 */
package com.velreren.video.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.velreren.video.R;

/**
 * Player settings: whether to skip the opening and ending of episodes, and the picture quality to
 * start with ("high" or "standard"). The choices are kept in the "player_settings" preferences.
 */
public class QPlayerSettingsActivity extends QMultiScreenActivity implements RadioGroup.OnCheckedChangeListener {
	public static final String PREFS = "player_settings";
	public static final String KEY_SKIP = "skip_head_tail";
	public static final String KEY_DEFINITION = "definition";
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_settings_activity);
		// Both onCheckedChanged and the initial checks below read prefs, so it is set before any
		// group is touched.
		prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		RadioGroup skip = (RadioGroup) findViewById(R.id.player_settings_skip);
		// With no stored value, the skip option starts on.
		skip.check(prefs.getBoolean(KEY_SKIP, true) ? R.id.player_settings_skip_on : R.id.player_settings_skip_off);
		skip.setOnCheckedChangeListener(this);
		RadioGroup definition = (RadioGroup) findViewById(R.id.player_settings_definition);
		// Any stored value other than "standard", the default "high" included, checks the high
		// button.
		definition.check("standard".equals(prefs.getString(KEY_DEFINITION, "high"))
				? R.id.player_settings_def_standard : R.id.player_settings_def_high);
		definition.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only these two groups get this listener, so any group that is not the skip group is
		// taken as the definition group.
		if (group.getId() == R.id.player_settings_skip) {
			// commit() writes synchronously; its success flag is not checked.
			prefs.edit().putBoolean(KEY_SKIP, checkedId == R.id.player_settings_skip_on).commit();
		} else {
			prefs.edit().putString(KEY_DEFINITION, checkedId == R.id.player_settings_def_standard ? "standard" : "high").commit();
		}
	}

	/**
	 * Overrides the hook chain of QBaseActivity, so onStart puts the app background straight on
	 * this root view.
	 */
	@Override
	protected View getBackgroundContainer() {
		return findViewById(R.id.player_settings_root);
	}
}
