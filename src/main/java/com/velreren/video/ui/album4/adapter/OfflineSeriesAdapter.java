/*
 * Binds downloaded (offline) album items into portrait grid cells and shows each item's download
 * status. It plugs into OfflineBaseAdapter: createPortraitView supplies the cell, getView lets the
 * base class build and bind it, and then refreshes the offline state. bindItem picks the title and
 * the description text by album kind and channel, and hands episode or plain description work to
 * two helpers. getImageUrlByPos resolves the poster URL and writes it back into the item data.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.FieldType;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.TextType;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.ui.album4.widget.OfflineSeriesView;
import com.velreren.video.ui.album4.widget.OfflineView;
import com.velreren.video.ui.album4.widget.PortraitView;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.UrlUtils.PhotoSize;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.List;

public class OfflineSeriesAdapter extends OfflineBaseAdapter
{
    public OfflineSeriesAdapter(Context context)
    {
        super(context);
    }

    @Override
    protected PortraitView createPortraitView()
    {
        return new OfflineSeriesView(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // Positions outside the list return convertView unchanged, and no binding or status update
        // happens.
        if (position >= 0 && position < ListUtils.getCount(mDataList))
        {
            IAlbumData data = mDataList.get(position);
            OfflineAlbum album = (OfflineAlbum)data.getAlbum();
            v = super.getView(position, convertView, parent);
            // The cast needs the view built by the base getView to be an OfflineView, which holds
            // as long as createPortraitView returns OfflineSeriesView.
            OfflineView offlineView = (OfflineView)v;
            offlineView.reset();
            offlineView.setDownloadStatus(album);
        }
        return v;
    }

    @Override
    protected void bindItem(PortraitView portraitView, IAlbumData data)
    {
        // Text, description and background are cleared first, so every branch below starts from an
        // empty cell even when the view is recycled.
        portraitView.setText("");
        portraitView.setDescText("");
        portraitView.setDescBackground(0);

        OfflineAlbum album = (OfflineAlbum)data.getAlbum();
        String title = "";
        // Non-source albums use the formatted episode-name string with album.order. Source albums
        // whose DATE text is exactly 10 characters take characters 5 to 9, so a "yyyy-MM-dd" value
        // gives "MM-dd" plus a fixed suffix. Any other length leaves the title empty.
        if (!album.isSourceType())
        {
            title = String.format(mContext.getResources().getString(R.string.offline_video_name), album.order);
        }
        else if (!StringUtils2.isEmpty(data.getText(TextType.DATE)))
        {
            if (data.getText(TextType.DATE).length() == 10)
            {
                String date = data.getText(TextType.DATE).substring(5,10);
                title = date + "期";
            }
        }

        // Fallback title: TITLE, or SUB_NAME when TITLE is empty. For source-type albums SUB_NAME
        // then replaces either choice.
        if (StringUtils2.isEmpty(title))
        {
            if (StringUtils2.isEmpty(data.getText(TextType.TITLE)))
            {
                title = data.getText(TextType.SUB_NAME);
            }
            else
            {
                title = data.getText(TextType.TITLE);
            }
            if (data.getAlbum().isSourceType())
            {
                title = data.getText(TextType.SUB_NAME);
            }
        }
        portraitView.setText(title);

        String descText = album.getOneWord();
        if (StringUtils2.isEmpty(descText))
        {
            descText = "";
        }

        // A non-empty one-word summary takes precedence over both the episode and the plain
        // description paths.
        if (!StringUtils2.isEmpty(descText))
        {
            portraitView.setDescText(descText);
            portraitView.setDescBackground(R.drawable.play_history_title_bg);
        }
        else
        {
            String channelId = data.getField(FieldType.CHANNELID);
            // The CHANNELID field must parse as an int, or parseInt throws NumberFormatException.
            if ((!UrlUtils.isSpecialChannel(Integer.parseInt(channelId))) && (ItemUtils.isSeries(data.getAlbum())))
            {
                bindEpisodeDesc(portraitView, data);
            }
            else
            {
                bindDescription(portraitView, data);
            }
        }
    }

    private void bindEpisodeDesc(PortraitView portraitView, IAlbumData data)
    {
        // Under one UI configuration flag the description gets two lines.
        if (ProjectManager.getInstance().getConfig().isHuaweiUI())
        {
            portraitView.setDescLines(2);
        }
        String desLabelStr = data.getText(TextType.DES);
        // Episodes are looked up by the QPID field. A source album with exactly one episode shows
        // its own one-word text, one with several shows nothing, and non-source albums keep the
        // DES text.
        List<OfflineAlbum> episodes = AlbumProviderApi.getAlbumProvider().getOfflineSource().getEpisodes(data.getField(FieldType.QPID));
        Album focus = data.getAlbum();
        int size = ListUtils.getCount(episodes);
        if ((focus.isSourceType()) && (size == 1))
        {
            desLabelStr = ((OfflineAlbum)focus).getOneWord();
        }
        else if ((focus.isSourceType()) && (size > 1))
        {
            desLabelStr = "";
        }

        portraitView.setDescText(desLabelStr);
        // Empty text also drops the background, so no background is ever shown without a label.
        if (!StringUtils2.isEmpty(desLabelStr))
        {
            portraitView.setDescBackground(R.drawable.play_history_title_bg);
        }
        else
        {
            portraitView.setDescText("");
            portraitView.setDescBackground(0);
        }
        portraitView.setDescCenter(false);
    }

    private void bindDescription(PortraitView portraitView, IAlbumData data)
    {
        if (!StringUtils2.isEmpty(data.getText(TextType.DES)))
        {
            // The plain description is centered, while the episode description is left-aligned.
            ImageRequestHelper.setDescText(portraitView, data.getText(TextType.DES));
            portraitView.setDescBackground(R.drawable.play_history_title_bg);
            portraitView.setDescCenter(true);
        }
        else
        {
            portraitView.setDescText("");
            portraitView.setDescBackground(0);
        }
    }

    @Override
    protected String getLogTag()
    {
        return "OfflineSeriesAdapter";
    }

    @Override
    protected String getImageUrlByPos(int pos)
    {
        String playImageUrl = null;
        String videoPic = null;
        // An invalid position or a null list returns null.
        if ((pos >= 0) && (mDataList != null) && (pos < mDataList.size()))
        {
            IAlbumData data = mDataList.get(pos);
            videoPic = ((OfflineAlbum)data.getAlbum()).getVideoPic();
            // An existing video picture is converted to its 260x360 size. An empty one falls back
            // to the album's portrait image. Either way the chosen URL is stored on the item
            // through setImageUrl.
            if (StringUtils2.isEmpty(videoPic))
            {
                videoPic = UrlUtils.getAlbumImageUrl((OfflineAlbum)data.getAlbum(), QLayoutKind.PORTRAIT);
            }
            else
            {
                videoPic = UrlUtils.getUrlWithSize(PhotoSize._260_360, videoPic);
            }
            data.setImageUrl(videoPic);
        }
        playImageUrl = videoPic;
        return playImageUrl;
    }
}
