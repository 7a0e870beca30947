/*
 * Supplies tab views for a tab bar from an array of names and forwards focus, selection and
 * clear-focus events to those views. The project config picks icon tabs or plain text tabs, and
 * every tab after the first gets a left margin.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.widget.metro.utils.KeyEventUtils;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.widget.metro.view.TabStateListener;

public class TabBarAdapter implements TabStateListener {

	private Context mContext;
	private String[] mTabNames;
	private int mMarginLeft;

	//荔枝的tabbar图标
	private int[] LITCHI_ICON = {
			R.drawable.tab_icon_1,
			R.drawable.tab_icon_2,
			R.drawable.tab_icon_3,
			R.drawable.tab_icon_4
	};

	public TabBarAdapter(Context context, String[] tabNames){
		mContext = context;
		mTabNames = tabNames;
		mMarginLeft = (int) QSizeUtils.getDimen(context,R.dimen.dimen_29dp);
	}

	@Override
	public void onChildFocusChanged(View child, boolean hask) {
		// Each callback casts the child, so every view in the bar must be a BaseTabName, as
		// getView produces.
		BaseTabName baseTabName = (BaseTabName) child;
		baseTabName.onFocusChange(child, hask);
	}

	@Override
	public void onChildSelectChanged(View child, boolean isSelect) {
		BaseTabName baseTabName = (BaseTabName) child;
		baseTabName.setSelected(isSelect);
	}

	@Override
	public void clearChildFocus(View child) {
		BaseTabName baseTabName = (BaseTabName) child;
		baseTabName.clearFocus();
	}

	@Override
	public void onClick(View child) {
		KeyEventUtils.simulateKeyEvent(KeyEvent.KEYCODE_DPAD_UP);
	}

	@Override
	public int getCount() {
		return mTabNames.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseTabName tabName = null;

		if(Project.get().getConfig().isLitchi()){
			tabName = new LitchiTabNameView(mContext);

			// Only the first four positions have icons; later litchi tabs get none.
			if(position >= 0 && position <  LITCHI_ICON.length){
				((LitchiTabNameView)tabName).setIcon(LITCHI_ICON[position]);
			}

		}else{
            tabName = new TabNameView(mContext);
        }

		String text = mTabNames[position];
		tabName.setText(text);

		// The freshly built view must already carry non-null LinearLayout params, since leftMargin
		// is written into them directly.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabName.getLayoutParams();
		// Position 0 keeps its default margin; e.g. position 2 gets the 29dp gap before it.
		if(0 != position){
			layoutParams.leftMargin = mMarginLeft;
			tabName.setLayoutParams(layoutParams);
		}else{
			tabName.setLayoutParams(layoutParams);
		}
		return tabName;
	}
}
