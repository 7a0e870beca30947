/*
 * Binds the episode rows of an offline series into OfflineSeriesView cells on top of the base
 * adapter's build, reset and cover-load flow. After the base binding, getView adds download status
 * and the selector. bindItemView derives a left label from the episode order or a ten-character
 * text, then picks one of three description styles. Cover URLs prefer the album's video picture
 * resized to 260x360, fall back to the portrait album image, and are written back into the item.
 */
package com.velreren.video.touch.ui.album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.touch.ui.album.view.OfflineSeriesView;
import com.velreren.video.touch.ui.album.view.OfflineView;
import com.velreren.video.ui.album4.data.item.AlbumItem;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.ui.album4.widget.PortraitView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.UrlUtils;

import java.util.List;

public class OfflineSeriesAdapter extends OfflineBaseAdapter{
	public OfflineSeriesAdapter(Context context){
		super(context);
	}

	@Override
	protected PortraitView createItemView() {
		return new OfflineSeriesView(mContext);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(position >= 0 && position < ListUtils.getCount(mDataList)){
			AlbumItem item = mDataList.get(position);
			OfflineAlbum data = (OfflineAlbum)item.getAlbum();

			OfflineView view = (OfflineView)super.getView(position, convertView, parent);
			view.resetDownloadStatus();
			view.setDownloadStatus(data);
			view.setSelector(selectorDrawable);
			return view;
		}
		return convertView;
	}

	@Override
	protected void bindItemView(PortraitView view, AlbumItem item) {
		OfflineAlbum album = (OfflineAlbum) item.getAlbum();
		String leftDesc = "";
		if (!album.isSourceType()) {
			// Non-source albums format album.order into a string resource.
			leftDesc = String.format(mContext.getResources().getString(2131100313), album.order);

		} else if (!StringUtils2.isEmpty((CharSequence) item.getText(6)) && item.getText(6).length() == 10) {	//长度判断
			// Example: for a 10-character text, the label is its characters at indices 5 to 9 plus
			// the suffix. Any other length, or an empty text, leaves the label empty so the
			// fallback below applies.
			leftDesc = item.getText(6).substring(5, 10) + "期";
		}

		if (StringUtils2.isEmpty((CharSequence) leftDesc)) {
			String title;
			if (StringUtils2.isEmpty((CharSequence) item.getText(3))) {
				title = item.getText(4);
			} else {
				title = item.getText(3);
			}
			// Source-type albums fall back to text 4. Others use text 3, or text 4 when text 3 is
			// empty.
			leftDesc = item.getAlbum().isSourceType() ? item.getText(4) : title;
		}
		view.setText(leftDesc);

		String description = "";
		if (StringUtils2.isEmpty((CharSequence) album.getOneWord())) {
			description = "";
		} else {
			description = album.getOneWord();
		}

		// A non-empty one-word text takes priority over both description paths below.
		if (!StringUtils2.isEmpty((CharSequence) description)) {
			view.setDescText(description);
			view.setDescBackground(2130837511);
		} else if (UrlUtils.isSpecialChannel(Integer.parseInt(item.getValue(2))) || !ItemUtils.needShowDesc(item.getAlbum())) {
			bindCoverText(view, item);
		} else {
			bindDescription(view, item);
		}
	}

	/**
	 * Uses the same rule as OfflineAdapter. Text 5 is the default; a source-type album with
	 * exactly one stored episode shows its one-word text, and one with more shows nothing.
	 */
	private void bindDescription(PortraitView view, AlbumItem item) {
		if (AppConfigProvider.getInstance().getConfig().isHuaweiUI()) {
			view.setDescLines(2);
		}
		String description = item.getText(5);
		//下线剧集判断是否全部下载、单个下载显示力荐
		List<OfflineAlbum> episodes = AlbumProviderApi.getAlbumProvider().getOfflineSource().getEpisodes(item.getValue(1));
		Album album = item.getAlbum();
		int downloadCount = ListUtils.getCount(episodes);
		//当个视频时显示力荐，多个视频不显示
		if (album.isSourceType() && (downloadCount == 1)) {
			description = ((OfflineAlbum) album).getOneWord();
		} else if (album.isSourceType() && (downloadCount > 1)) {
			description = "";
		}

		view.setDescText(description);
		if (!StringUtils2.isEmpty((CharSequence) description)) {
			view.setDescBackground(2130837511);
		} else {
			view.setDescText("");
			view.setDescBackground(0);
		}

		view.setDescGravity(9);
	}

	private void bindCoverText(PortraitView view, AlbumItem item) {
		// With no text 5 the description is cleared and its background removed, so recycled cells
		// do not keep earlier text.
		if (!StringUtils2.isEmpty((CharSequence) item.getText(5))) {
			itemHelper.setDescText(view, item.getText(5));
			view.setDescBackground(2130837511);
			view.setDescGravity(14);
		} else {
			view.setDescText("");
			view.setDescBackground(0);
		}
	}

	/**
	 * Returns null for out-of-range positions. Each computed URL is also stored on the item,
	 * overwriting its previous image URL.
	 */
	@Override
	protected String getImageUrlByPos(int position) {
		String url = null;
		if(position >= 0 && mDataList != null && position < mDataList.size()){
			AlbumItem item = mDataList.get(position);
			String videoPic = ((OfflineAlbum)item.getAlbum()).getVideoPic();
			if(StringUtils2.isEmpty((CharSequence) videoPic)){
				url = UrlUtils.getAlbumImageUrl(((OfflineAlbum)item.getAlbum()), QLayoutKind.PORTRAIT);
			}else{
				url = UrlUtils.resizeImageUrl(UrlUtils.PhotoSize._260_360, videoPic);
			}
			item.setImageUrl(url);
		}
		return url;
	}

	@Override
	protected String getLogTag() {
		return "OfflineSeriesAdapter";
	}
}
