/*
 * Binds offline album rows into OfflineView cells. The base adapter builds or resets the cell,
 * calls bindItemView and starts the cover load, and getView here then adds download status and the
 * selector. The title is text 3, or text 4 when text 3 is empty, and it is always text 4 for
 * source-type or series albums. For source-type albums the description depends on how many offline
 * episodes are stored.
 */
package com.velreren.video.touch.ui.album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.touch.ui.album.view.OfflineView;
import com.velreren.video.ui.album4.data.item.AlbumItem;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.ui.album4.widget.PortraitView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.UrlUtils;

import java.util.List;

public class OfflineAdapter extends OfflineBaseAdapter{

	public OfflineAdapter(Context context) {
		super(context);
	}

	@Override
	protected PortraitView createItemView() {
		return new OfflineView(mContext);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Out-of-range positions skip all binding and return convertView as given, which may be
		// null.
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
		String title = StringUtils2.isEmpty((CharSequence) item.getText(3)) ? item.getText(4) : item.getText(3);
		view.setText(item.getAlbum() != null && (item.getAlbum().isSourceType() || item.getAlbum().isSeries()) ? item.getText(4) : title);
		// Value 2 must parse as an int. A NumberFormatException is caught by the base getView,
		// which then skips the cover load for this row.
		if (item.getAlbum() != null && ItemUtils.needShowDesc(item.getAlbum()) && !UrlUtils.isSpecialChannel(Integer.parseInt(item.getValue(2)))) {
			bindDescription(view, item);
		}
	}

	private void bindDescription(PortraitView view, AlbumItem item) {
		if (AppConfigProvider.getInstance().getConfig().isHuaweiUI()) {
			view.setDescLines(2);
		}
		String description = item.getText(5);

		List<OfflineAlbum> episodes = AlbumProviderApi.getAlbumProvider().getOfflineSource().getEpisodes(item.getValue(1));
		Album album = item.getAlbum();
		int downloadCount = ListUtils.getCount(episodes);
		// Example: a source-type album with one stored episode shows its one-word text, and one
		// with three shows nothing. Non-source albums keep text 5.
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
	@Override
	protected String getLogTag() {
		return "OfflineAdapter";
	}

}
