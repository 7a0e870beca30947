/*
 * Shows the wallpapers in a single row of a photo grid, since the column count equals the number
 * of wallpapers. Each image is drawn selected when its position is the saved one. A click saves
 * the position under index and then reports position and drawable id to the optional callback.
 * init must run before the grid shows anything; the static readers need no instance.
 */
package com.velreren.video.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velreren.video.R;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.label.WidgetStatusListener;

/**
 * The wallpaper page: a grid of the wallpapers to choose from. The chosen one is kept in the
 * "wallpaper" preferences and read back by getChosenBackground.
 */
public class SettingBGListPageImage extends PhotoGridView {
	public static final int[] WALLPAPERS = { R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3,
			R.drawable.wallpaper_4 };

	public interface OnClickCallback {
		void onClick(int index, int drawableId);
	}

	private OnClickCallback callback;

	public SettingBGListPageImage(Context context) {
		super(context);
	}

	public SettingBGListPageImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init() {
		PhotoGridParams params = new PhotoGridParams();
		params.columnNum = WALLPAPERS.length;
		params.horizontalSpace = (int) getResources().getDimension(R.dimen.dimen_10dp);
		params.scaleRate = 1.1f;
		setParams(params);
		setAdapter(new BaseAdapter() {
			public int getCount() {
				return WALLPAPERS.length;
			}

			public Object getItem(int position) {
				return WALLPAPERS[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = new ImageView(parent.getContext());
				image.setImageResource(WALLPAPERS[position]);
				// A new ImageView is made on every call and its selected state is read from the
				// preferences each time, so a rebuild after a click reflects the new choice.
				image.setSelected(position == getChosenIndex(getContext()));
				return image;
			}
		});
		setListener(new WidgetStatusListener() {
			public void onItemClick(ViewGroup parent, View view, int position) {
				// commit writes synchronously, so getChosenIndex called from the callback already
				// returns the new position.
				getContext().getSharedPreferences("wallpaper", Context.MODE_PRIVATE).edit().putInt("index", position).commit();
				if (callback != null) {
					callback.onClick(position, WALLPAPERS[position]);
				}
			}

			public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
			}
		});
	}

	public void setOnClickCallback(OnClickCallback callback) {
		this.callback = callback;
	}

	public static int getChosenIndex(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
		// -1 when nothing has been saved yet.
		return prefs.getInt("index", -1);
	}

	/** The drawable id of the chosen wallpaper, or 0 while none is chosen. */
	public static int getChosenBackground(Context context) {
		int index = getChosenIndex(context);
		// Any saved index outside the array, such as -1, or 4 with four wallpapers, yields 0.
		return index >= 0 && index < WALLPAPERS.length ? WALLPAPERS[index] : 0;
	}
}
