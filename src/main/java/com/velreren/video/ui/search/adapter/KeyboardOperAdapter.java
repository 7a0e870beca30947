/*
 * Supplies exactly two keyboard operation cells: delete at position 0 and clear at position 1.
 * Each cell gets an icon, a label and a tag marking its operation. Layout and background are read
 * from the project config on every getView call.
 */
package com.velreren.video.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.ui.search.ISearchConstant;

public class KeyboardOperAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context mContext;

	public KeyboardOperAdapter(Activity activity) {
		// The application context, not the activity, backs the inflater and the string lookups.
		mContext = activity.getApplicationContext();
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		int layoutId = Project.get().getConfig().getUIStyle().getSearchKeyboardOperItemLayoutID();
		// A new row is inflated on each call, so its tag, image and text are always set for the
		// current position.
		view = mInflater.inflate(layoutId, null);
		ImageView imgView = (ImageView) view.findViewById(R.id.operate_image);
		TextView txtView = (TextView) view.findViewById(R.id.operate_text);
		switch (position) {
		case 0:// 删除
			// Tag 1 marks delete and tag 0 marks clear, stored under KEYBOARD_OPER_TAG_KEY so a
			// listener can tell the two cells apart.
			view.setTag(ISearchConstant.KEYBOARD_OPER_TAG_KEY, 1);
			imgView.setImageResource(R.drawable.keyboard_remove_icon);
			txtView.setText(mContext.getResources().getString(R.string.search_keyboard_remove));
			break;
		case 1:// 清空
			view.setTag(ISearchConstant.KEYBOARD_OPER_TAG_KEY, 0);
			imgView.setImageResource(R.drawable.keyboard_clear_icon);
			txtView.setText(mContext.getResources().getString(R.string.search_keyboard_clear));
			break;
		default:
			break;
		}
		// Litchi is tested first, so it wins if Huawei UI is also set; otherwise the default key
		// background is used.
		if (Project.get().getConfig().isLitchi()) {
			view.setBackgroundResource(R.drawable.keyboard_key_bg_litchi);
		} else if (Project.get().getConfig().isHuaweiUI()) {
			view.setBackgroundResource(R.drawable.huawei_operview_button_bg);
		} else {
			view.setBackgroundResource(R.drawable.keyboard_key_bg);
		}
		return view;
	}
}
