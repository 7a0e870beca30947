/*
 * Shows the subject albums in a paged list view with left and right arrows, on top of the base
 * class's loading. onCreate inflates the layout, wires selection, click and page listeners in
 * initViews, and queues the loading message; the base class then delivers albums to onAlbumsLoaded
 * or errors to onLoadError. Selecting an item records it in focusAlbum, which getCurrentAlbum
 * returns for multi-screen requests, and restyles the visible items so only the selected one
 * stands out. The background comes from BackgroundManager or, when channelBgUrl is set, from the
 * image provider, whose callbacks this class receives.
 */
package com.velreren.video.ui.subject.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.SubjectUISetting;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.subject.adapter.HorizontalSubjectAlbumAdapter;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.ProgressBarItem;
import com.velreren.video.widget.util.ImageUtils;
import com.velreren.video.widget.view.DrawingOrderListView;
import com.velreren.video.widget.view.PageViewListener;

import java.util.ArrayList;

public class HorizontalSubjectAlbumActivity extends BaseSubjectAlbumActivity implements IImageCallback {

	// listView
	private DrawingOrderListView<Album> listView;
	// 左右箭头
	private ImageView leftArrow, rightArrow;
	private SubjectUISetting subjectUiSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views looked up in initViews must exist in the layout this config getter returns.
		setContentView(ProjectManager.getInstance().getConfig().getVerticalSubjectLayoutId());
		subjectUiSetting = ProjectManager.getInstance().getConfig().getSubjectUISetting();
		initViews();
		// Runs after super.onCreate has started the load; loaded removes a still-queued message 0
		// so it cannot reshow the spinner.
		showLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pendingAlbum = null;
	}
	@Override
	public void refreshBackground() {
		// An empty URL applies the BackgroundManager background on the UI thread; both branches
		// end in that same background.
		if (StringUtils2.isEmpty(channelBgUrl)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (ProjectManager.getInstance().getConfig().isHuaweiUI()) {
						applyBackground();
					} else {
						applyBackgroundByUi();
					}
				}
			});
		} else {
			// The bitmap comes back through this activity's onSuccess or onFailure.
			ImageRequest request = new ImageRequest(channelBgUrl, rootLayout);
			imageProvider.loadImagePriority(request, this);
		}
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.qiyi_content_layout);

		leftArrow = (ImageView) findViewById(R.id.qiyi_subject_album_left_arrow);
		rightArrow = (ImageView) findViewById(R.id.qiyi_subject_album_right_arrow);
		progressBar = (ProgressBarItem) findViewById(R.id.qiyi_subject_album_progressbar);
		progressBar.setText(getString(R.string.loading));
		listView = (DrawingOrderListView<Album>) findViewById(R.id.qiyi_subject_album_listview);
		listView.setVerticalScrollBarEnabled(true);

		if (ProjectManager.getInstance().getConfig().isLitchi()) {
			listView.setSelector(R.drawable.subject_gridview_item_selector);
		}
		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the album for getCurrentAlbum before restyling the visible items.
				focusAlbum = (Album) parent.getItemAtPosition(position);
				updateItemFocus(view, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is passed as the play index, which matches albumList since the
				// list shows that same list.
				playAlbum((Album) parent.getItemAtPosition(position), position, false);
			}
		});
		listView.setPageViewListener(new PageViewListener() {
			@Override
			public void onPageChange(int pageCount, int pageIndex) {
				//切换页面的时候没有selected，所以需要设置一下
				listView.getChildAt(0).setSelected(true);
				// getChildAt(0) is the first visible child, which gets selection and focus on the
				// new page.
				listView.getChildAt(0).requestFocus();
			}
		});
		
	}

	@Override
	public void onAlbumsLoaded(ArrayList<Album> albumList) {
		// Stored so playAlbum can pass the list on as the continue-play list.
		this.albumList = albumList;
		listView.setDataSource(albumList, HorizontalSubjectAlbumAdapter.class);
		((HorizontalSubjectAlbumAdapter) listView.getAdapter()).setListView(listView);
	}

	@Override
	public void onLoadError(ApiException e, ErrorKind errCode) {
		// Hides the list and arrows; the error tip shows once the network check finishes, whatever
		// its result, with arg1 left at 0.
		leftArrow.setVisibility(View.GONE);
		rightArrow.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		NetWorkManager.getInstance().checkNetWork(new NetWorkManager.OnCheckNetWorkListener() {
			@Override
			public void onFinished(boolean available) {
				uiHandler.sendEmptyMessage(2);
			}
		});
	}

	protected void showLoading() {
		uiHandler.sendEmptyMessage(0);
	}

	@Override
	protected void showNoData() {
		uiHandler.sendEmptyMessage(1);
	}

	@Override
	public void onFailure(ImageRequest request, Exception error) {
		// A background image failure shows the error tip with kind 1.
		Message msg = uiHandler.obtainMessage(2);
		msg.arg1 = 1;
		uiHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread since the callback may not. An empty URL drops the bitmap,
				// a URL other than the current channelBgUrl is released through the provider, and
				// only a match becomes the background.
				String url = request.getUrl();
				if (StringUtils2.isEmpty(url)) {
					rootLayout.setBackgroundDrawable(null);
					bitmap.recycle();
				} else if (!StringUtils2.isEqual(url, channelBgUrl)) {
					imageProvider.recycleBitmap(url);
					rootLayout.setBackgroundDrawable(null);
				} else {
					rootLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
				}
			}
		});
	}

	// 监听选中的专辑，更新箭头显示
	private void updateItemFocus(View theView, int position) {
		// With 4 or fewer items both arrows hide. With 10 items, positions 0 to 2 show only the
		// right arrow, 9 only the left, and 3 to 8 both.
		if (listView.getCount() <= 4) {
			hideLeftArrow();
			hideRightArrow();
		} else if (position < 3) {
			hideLeftArrow();
			showRightArrow();
		} else if (position == listView.getCount() - 1) {
			showLeftArrow();
			hideRightArrow();
		} else {
			showLeftArrow();
			showRightArrow();
		}
		// Every visible child is reset to the default color and contrast 1.0 first, so only the
		// selected view keeps the select color and contrast 1.2; each child must contain both
		// titles and the corner image.
		for (int j = 0; j < listView.getChildCount(); j++) {
			View childView = listView.getChildAt(j);
			((TextView) childView.findViewById(R.id.subject_album_title0)).setTextColor(subjectUiSetting.getDefColor());
			((TextView) childView.findViewById(R.id.subject_album_title1)).setTextColor(subjectUiSetting.getDefColor());
			Drawable drawable = ((AlbumItemCornerImage) childView.findViewById(R.id.subject_album_img)).getDrawable();
			ImageUtils.changeContrast(drawable, 1.0f);
		}
		((TextView) theView.findViewById(R.id.subject_album_title0)).setTextColor(subjectUiSetting.getSelectColor());
		((TextView) theView.findViewById(R.id.subject_album_title1)).setTextColor(subjectUiSetting.getSelectColor());
		Drawable drawable = ((AlbumItemCornerImage) theView.findViewById(R.id.subject_album_img)).getDrawable();
		ImageUtils.changeContrast(drawable, 1.2f);
	}

	/**
	 * When the config's UI flag checked here is set, these four helpers leave the arrows'
	 * visibility unchanged.
	 */
	private void showLeftArrow() {
		if (!ProjectManager.getInstance().getConfig().isHuaweiUI()) {
			leftArrow.setVisibility(View.VISIBLE);
		}
	}

	private void hideLeftArrow() {
		if (!ProjectManager.getInstance().getConfig().isHuaweiUI()) {
			leftArrow.setVisibility(View.INVISIBLE);
		}
	}

	private void showRightArrow() {
		if (!ProjectManager.getInstance().getConfig().isHuaweiUI()) {
			rightArrow.setVisibility(View.VISIBLE);
		}
	}

	private void hideRightArrow() {
		if (!ProjectManager.getInstance().getConfig().isHuaweiUI()) {
			rightArrow.setVisibility(View.INVISIBLE);
		}
	}

	// listview focus的是当前专辑
	Album focusAlbum;
	// 每次进入新的专题频道，pendingAlbum为null
	Album pendingAlbum;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Null until an item has been selected.
	 */
	@Override
	protected Album getCurrentAlbum() {
		return focusAlbum;
	}
}
