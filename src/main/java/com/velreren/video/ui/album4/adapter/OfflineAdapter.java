/*
 * Shows offline albums as OfflineView portraits: the base adapter creates and binds the view, then
 * getView adds the download status of the OfflineAlbum behind each item. bindItem picks the title
 * line. For offline albums outside special channels, it also fills a description whose text
 * depends on how many offline episodes share the album's QPID.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.FieldType;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.TextType;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.ui.album4.widget.OfflineView;
import com.velreren.video.ui.album4.widget.PortraitView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.UrlUtils;

import java.util.List;

public class OfflineAdapter extends OfflineBaseAdapter
{
	public OfflineAdapter(Context context)
	{
		super(context);
	}

	@Override
	protected PortraitView createPortraitView()
	{
		// Makes every view created by the base an OfflineView, which the cast in getView relies
		// on.
		return new OfflineView(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (position >= 0 && position < ListUtils.size(mDataList))
		{
			IAlbumData date = mDataList.get(position);
			OfflineAlbum offlineAlbum = (OfflineAlbum) date.getAlbum();
			OfflineView outView = (OfflineView) super.getView(position, convertView, parent);
			// Clears the status left by the album this recycled view showed before.
			outView.resetStatusView();
			outView.setDownloadStatus(offlineAlbum);
			return outView;
		}
		// Out-of-range positions return the incoming view unchanged, which may be null.
		return convertView;

	}
	
	@Override
	protected void bindItem(PortraitView convertView, IAlbumData albumData)
	{
		//clear history data 
		convertView.setText("");
		convertView.setDescText("");
		convertView.setDescBackground(0);
		
		String text = StringUtils2.isEmpty(albumData.getText(TextType.TITLE)) ? albumData
				.getText(TextType.SUB_NAME) : albumData
				.getText(TextType.TITLE);
		
		// Source-type and series albums always use the sub name, even when a title exists.
		if (albumData.getAlbum() != null && (albumData.getAlbum().isSourceType() || albumData.getAlbum().isSeries()))
		{
			text = albumData.getText(TextType.SUB_NAME);
		}
		
		convertView.setText(text);
		if ((albumData.getAlbum() != null)
				&& ItemUtils.isOfflineAlbum(albumData.getAlbum()))
		{
			// A non-numeric channel id throws here; the base getView catches it and skips the
			// image bind for this item.
			int channelId = Integer.parseInt(albumData
					.getField(FieldType.CHANNELID));

			// special channel
			if (!UrlUtils.isSpecialChannel(channelId))
			{
				bindDescription(convertView, albumData);
			}
		}
	
	}
	
	private void bindDescription(PortraitView convertView, IAlbumData albumData)
	{
		if (ProjectManager.getInstance().getConfig().isHuaweiUI())
		{
			convertView.setDescLines(2);
		}
		String descString = albumData.getText(TextType.DES);
		List<OfflineAlbum> offlineAlbumList = AlbumProviderApi.getAlbumProvider().getOfflineSource()
				.getEpisodes(albumData.getField(FieldType.QPID));
		Album album = albumData.getAlbum();
		int albumSize = ListUtils.size(offlineAlbumList);
		// A source-type album with one offline episode shows its one-word text, one with three
		// episodes shows nothing, and any other album keeps the DES text.
		if (album.isSourceType() && albumSize == 1)
		{
			OfflineAlbum offlineAlbum = (OfflineAlbum) album;
			descString = offlineAlbum.getOneWord();
		}
		else if (album.isSourceType() && albumSize > 1)
		{
			descString = "";
		}

		convertView.setDescText(descString);
		// Non-empty text gets a background resource; otherwise both text and background are
		// cleared.
		if (!StringUtils2.isEmpty(descString))
		{
			convertView.setDescBackground(2130837510);
		}
		else
		{	
			convertView.setDescText("");
			convertView.setDescBackground(0);
		}
		convertView.setDescCenter(false);
	}
	
	@Override
	protected String getTagName()
	{
		return "OfflineAdapter";
	}
	
}
