/*
 * Net speed screen with its own layout, whose speed icon and label both respond to taps through
 * one shared listener.
 */
package com.velreren.video.touch.ui.netspeed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.netspeed.QNetSpeedActivity;

public class PadNetSpeedActivity extends QNetSpeedActivity {
	private ImageView netSpeedIcon;
	private TextView netSpeedText;
	private View.OnClickListener clickListener = new NetSpeedClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		netSpeedIcon = (ImageView) findViewById(R.id.imageview_net_speed_icon);
		netSpeedText = (TextView) findViewById(R.id.textview_net_speed_name);
		netSpeedIcon.setOnClickListener(clickListener);
		netSpeedText.setOnClickListener(clickListener);
	}

	@Override
	protected int getLayoutResId() {
		// Must hold both ids looked up in onCreate, or findViewById returns null and setting the
		// listener throws.
		return R.layout.net_speed_acitvity_s5;
	}
}
