/*
 * Shows downloaded albums in the vertical grid using OfflineView rows, adding download status to
 * each bound row and replacing the title and multi-line description rules of VerticalAdapter.
 * getView lets the base class bind the row, then refreshes its offline state. The description is
 * cleared when a source-type album has more than one downloaded episode.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.project.Project;
import com.velreren.video.ui.albumlist3.item.OfflineView;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils;

import java.util.List;

public class OfflineAdapter extends VerticalAdapter {
	protected final static String TAG = "OfflineAdapter";

	public OfflineAdapter(Context context, QLayoutKind layoutKind) {
		super(context, layoutKind);
	}

	@Override
	protected PortraitView initItemView() {
		return new OfflineView(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if ((position >= 0) && (position < ListUtils.getCount(mDataList))) {
			ChannelAlbumInfo info = mDataList.get(position);

			final OfflineAlbum album = (OfflineAlbum) info.albumInfo;

			// The cast holds because initItemView builds OfflineView rows; the recycled row is
			// reset before the new album's download status is applied.
			final OfflineView offlineView = (OfflineView) super.getView(position, convertView,parent);
			offlineView.resetAfterPageRefresh();
			offlineView.setDownloadStatus(album);
			return offlineView;

		}
		return convertView;

	}

	@Override
	protected void setAlbumInfo(PortraitView itemLayout, ChannelAlbumInfo info) {
		super.setAlbumInfo(itemLayout, info);

		// 大标
		String name = StringUtils.isEmpty(info.vertical_name) ? info.albumInfo.getAlbumSubName() : info.vertical_name;
		// Source-type albums always use the sub name; others use vertical_name, falling back to
		// the sub name when it is empty.
		itemLayout.setText(info.albumInfo.isSourceType() ? info.albumInfo.getAlbumSubName() : name);
	}

	@Override
	protected void setSingleLineDescContent(PortraitView itemLayout,ChannelAlbumInfo info) {

	}

	@Override
	protected void setMultiLinesDescContent(PortraitView itemLayout,ChannelAlbumInfo info) {
		// When the config's UI flag is set, the description gets two lines.
		if (Project.get().getConfig().isHuaweiUI()) {
			itemLayout.setDescLines(2);
		}
		String desContent = info.vertical_des;
		List<OfflineAlbum> list = AlbumProviderApi.getAlbumProvider().getOfflineSource().getEpisodes(info.albumInfo.qpId);

		// For source-type albums the episode count picks the text: exactly one uses the album's
		// one-word line, more than one clears it, and zero keeps vertical_des.
		if (info.albumInfo.isSourceType() && ListUtils.getCount(list) == 1)
		{
			desContent = ((OfflineAlbum) info.albumInfo).getOneWord();
		}
		else if (info.albumInfo.isSourceType() && ListUtils.getCount(list) > 1)
		{
			desContent = "";
		}

		itemLayout.setDescText(desContent);

		// Empty text also drops the background, so no blank description strip is drawn.
		if (!StringUtils.isEmpty(desContent)) {
			itemLayout.setDescBackground(mBgDrawable);
		} else {
			itemLayout.setDescText("");
			itemLayout.setDescBackground(null);
		}

		itemLayout.setDescCenter(false);
	}
}
