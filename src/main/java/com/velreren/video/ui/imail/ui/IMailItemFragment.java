package com.velreren.video.ui.imail.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.ui.imail.util.IMailTextFormat;

/** One message in full; a page not yet selected fills its text when it first is. */
public class IMailItemFragment extends BaseIMailPageFragment {
	private CloudMessage message;
	private boolean selected;
	private TextView msgView;
	private TextView senderView;

	/** Used by the system when it recreates the page; the message comes from the arguments. */
	public IMailItemFragment() {
	}

	public IMailItemFragment(CloudMessage message, boolean selected) {
		Bundle args = new Bundle();
		args.putSerializable("message", message);
		args.putBoolean("selected", selected);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		message = (CloudMessage) getArguments().getSerializable("message");
		selected = getArguments().getBoolean("selected");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.imail_layer_item, container, false);
		msgView = (TextView) view.findViewById(R.id.imail_layer_item_msg);
		senderView = (TextView) view.findViewById(R.id.imail_layer_item_sender);
		if (selected) {
			bind();
		}
		return view;
	}

	@Override
	public void onSelected() {
		selected = true;
		// Kept in the arguments as well: onCreate may still be to come, and a restored page reads them.
		getArguments().putBoolean("selected", true);
		if (msgView != null) {
			bind();
		}
	}

	private void bind() {
		msgView.setText(IMailTextFormat.format(message.sMsg));
		senderView.setText(message.pName);
	}
}
