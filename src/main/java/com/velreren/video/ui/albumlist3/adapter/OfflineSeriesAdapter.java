/*
 * Shows the downloaded episodes of one series as OfflineSeriesView rows, labelling each by play
 * order or by short date and using a 260x360 sized picture URL. Binding is left to
 * VerticalAdapter, and the title, description and download status are then overwritten with
 * offline values.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.video.R;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.ui.albumlist3.item.OfflineSeriesView;
import com.velreren.video.ui.albumlist3.item.OfflineView;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.utils.ContentUtil;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.UrlUtils;

public class OfflineSeriesAdapter extends VerticalAdapter {

	public OfflineSeriesAdapter(Context context, QLayoutKind layoutKind) {
		super(context, layoutKind);
	}

	@Override
	protected PortraitView initItemView() {
		return new OfflineSeriesView(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if ((position >= 0) && (position < ListUtils.getCount(mDataList))) {
			ChannelAlbumInfo info = mDataList.get(position);

			final OfflineAlbum album = (OfflineAlbum) info.albumInfo;

			OfflineView offlineView = (OfflineView) super.getView(position, convertView, parent);

			// big label
			offlineView.setText(getAlbumName(album));

			//set des
			offlineView.setDescText(StringUtils.isEmpty(album.getOneWord()) ? "" : album.getOneWord());
			offlineView.setDescBackground(mBgDrawable);

			// The reset runs on every bind because rows are recycled from one episode to another.
			offlineView.resetAfterPageRefresh();
			offlineView.setDownloadStatus(album);
			return offlineView;
		}
		return convertView;

	}

	private String getAlbumName(final OfflineAlbum album)
	{
		String name = "";
		// Non-source albums fill the play-order string resource with the order number.
		if (!album.isSourceType()) {
			String format = mContext.getResources().getString(R.string.offline_album_play_order);
			name = String.format(format, album.order);
		}
		else {
			name = ContentUtil.getStringDateShort(album.time);
			// Source albums take the short date string; a 10-character result keeps its last five
			// characters plus "期", and any other length gives an empty label.
			name = name.length() == 10 ? (name.substring(5, 10) + "期") : "";
		}

		return name;
	}

	@Override
	protected String getImageUrlByPos(int pos) {
		String url = null;
		// A null list or an out-of-range position gives null; each entry's albumInfo must be an
		// OfflineAlbum for the cast below.
		if (pos < 0 || mDataList == null || pos >= mDataList.size()) return null;

		OfflineAlbum album = (OfflineAlbum)mDataList.get(pos).albumInfo;
		url = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, album.getVideoPic());

		return url;
	}
}
