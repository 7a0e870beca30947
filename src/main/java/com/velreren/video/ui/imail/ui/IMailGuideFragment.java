/*
 * Shows how to bind a phone to this device. It fills the tips text from the dynamic startup
 * result, draws the device code as a QR image, and sets a status area according to whether a
 * device id exists yet. A GuideReceiver for two message-center actions is registered on the
 * application context in two places: in onResume when none is held, and in updateGuideView once
 * the device is bound. Either onPause or a back press unregisters it and nulls the field.
 * Child-attach events are forwarded to the host activity.
 */
package com.velreren.video.ui.imail.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.messagecenter.center.devices.ITVServer;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.imail.IMailListEvent;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.QRUtils;
import com.velreren.video.utils.StringUtils2;

public class IMailGuideFragment extends BaseIMailListFragment implements IMailListEvent {

	private final String logTag = "EPG/imail/IMailGuideFragment";	
	private View rootView = null;
	private ImageView qrImageView;
	private ImageView statusImageView;
	private TextView tipsText;
	private TextView deviceIdText;
	private View statusBackground;
	/**
	 * Set when a receiver is registered and nulled when it is unregistered; onResume, onPause and
	 * onBackPressed test it before acting.
	 */
	private BroadcastReceiver receiver;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// super.onAttach has already stored the activity as listener or thrown, so this passes the
		// fragment itself to the activity.
		if (listener != null) {
			LogUtils.i(logTag, "onAttach --- mIMailListEvent.onAttachActivity(this)");
			listener.onAttachActivity(this);
		}
	}

	@Override
	public void onResume() {
		
		super.onResume();
		
		// onCreateView runs before onResume, so if updateGuideView already registered for a bound
		// device this skips a second registration; after a pause nulls the field, it registers
		// again.
		if (receiver == null) {
			LogUtils.i(logTag, "onResume --- registerReceiver");
			registerReceiver();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.imail_guide_fragment, null);

		// Views must be bound before updateGuideView writes into them.
		bindViews();

		updateGuideView();

		return rootView;
	}

	private void bindViews() {

		qrImageView = (ImageView) rootView.findViewById(R.id.imail_guide_qr);
		statusImageView = (ImageView) rootView.findViewById(R.id.imail_guide_status);
		tipsText = (TextView) rootView.findViewById(R.id.imail_guide_tips);
		deviceIdText = (TextView) rootView.findViewById(R.id.imail_guide_device_id);
		statusBackground = rootView.findViewById(R.id.imail_guide_status_bg);
	}

	private void updateGuideView() {

		// Resources and the ITVServer lookups need the activity, so a detached fragment leaves the
		// views untouched.
		if (getActivity() == null)
			return;
		
		DynamicResult result = DynamicResultManager.getInstance().getDynamicResult();
		String phoneTips = "";
		if (result != null) {
			phoneTips = result.phoneTips;
		}

		tipsText.setText(phoneTips);
		String deviceCode = ITVServer.instance().getQCodeString(getActivity());

		// With no device code only the tips are updated; the QR, status and device id views keep
		// their layout defaults.
		if (!StringUtils2.isEmpty(deviceCode)) {
			Bitmap bitmap = QRUtils.createQRImage(deviceCode,
					(int) getResources().getDimension(R.dimen.imail_qr_size),
					(int) getResources().getDimension(R.dimen.imail_qr_size));
			// When QR generation returns null, the base class's guide icon for the current UI
			// variant is shown instead.
			if (bitmap == null) {
				qrImageView.setImageResource(getGuideIconResId());
			} else {
				qrImageView.setImageBitmap(bitmap);
			}
			String deviceId = "";

			// No device id yet: the status image is cleared and the background shows wait, or
			// error once registration reported an error code; the device id text ends up empty.
			if (ITVServer.instance().isDeviceIdEmpty(getActivity())) {
				String errorCode = ITVServer.instance().getDeviceRegisterErrorCode();
				statusImageView.setImageDrawable(null);
				if (StringUtils2.isEmpty(errorCode)) {
					statusBackground.setBackgroundResource(R.drawable.imail_guide_status_wait);
				} else {
					statusBackground.setBackgroundResource(R.drawable.imail_guide_status_error);
				}
			} else {
				deviceId = getResources().getString(R.string.imail_device_id)
						+ ITVServer.instance().getDeviceIdString(getActivity());
				statusBackground.setBackgroundColor(getResources().getColor(R.color.imail_guide_bound_bg));
				// The bound state reuses the QR bitmap for the status image, which is null if
				// generation failed.
				statusImageView.setImageBitmap(bitmap);
				registerReceiver();
			}
			deviceIdText.setText(deviceId);
		}
	}
	
	/**
	 * Does nothing without an activity. Registration uses the application context, so
	 * unregistering must use it too, as onPause and onBackPressed do.
	 */
	private void registerReceiver() {
		if (getActivity() != null) {
			LogUtils.i(logTag, "registerReceiver() --- new BroadcastReceiver and register");
			receiver = new GuideReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.velreren.video.messagecenter");
			filter.addAction("com.velreren.video.messagecenter.phonebind");
			getActivity().getApplicationContext().registerReceiver(receiver, filter);
		}
	}
	
	@Override
	public void onPause() {

		// The receiver is unregistered on every pause, including when the activity is finishing.
		// The back path may already have unregistered it before it calls finish().
		if (getActivity() != null && receiver != null) {
			LogUtils.i(logTag, "onPause() ---- unregisterReceiver()");
			getActivity().getApplicationContext().unregisterReceiver(receiver);
			receiver = null;
		}

		super.onPause();
	}

	@Override
	public void onChildAttached(BaseIMailListFragment fragment) {
		if (listener != null) {
			listener.onChildAttached(fragment);
		}
	}

	@Override
	public void onAttachActivity(BaseIMailListFragment fragment) {
		
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		if (listener != null) {
			listener.onDetachEvent();
		}
	}	

	@Override
	public void onDetachEvent() {
				
	}
	
	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		// Only BACK is consumed; every other key returns false for the host to handle.
		boolean handled = false;
		
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			handled = true;
			break;
		}

		return handled;
	}
	
	@Override
	public void onBackPressed() {

		if (getActivity() != null) {
			// Skipping when the activity is already finishing keeps a repeated back press from
			// calling finish again.
			if (!getActivity().isFinishing()) {
				// The receiver is unregistered before finish(); onPause then finds no receiver
				// left to unregister.
				if (receiver != null) {
					LogUtils.i(logTag, "keyBack() ---- unregisterReceiver()");
					getActivity().getApplicationContext().unregisterReceiver(receiver);
					receiver = null;
				}
				
				getActivity().finish();
			}
		}
	}
	
}
