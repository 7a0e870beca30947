/*
 * Shows channel results reached through search: while preparing data it appends the search keyword
 * to the page title and counts a channel-change search event. After each load, whether it succeeds
 * or fails, it sends one page report covering load time, paging, sort, tag, filter and the search
 * click type and keyword. Everything else comes from the parent channel grid page.
 */
package com.velreren.video.ui.album4.fragment.right.gridview;

import android.annotation.SuppressLint;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.model.AlbumInfoModel.SearchInfoModel;
import com.velreren.video.ui.album4.utils.AlbumStatsUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.List;

/**
 * 有大标题的 搜索返回结果页的 channel
 */
@SuppressLint("DefaultLocale")
public class ChannelSearchResultGridFragment extends ChannelGridViewFragment {

    protected final String TAG = "ChannelSearchResultGridFragment";

    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        String subTitle = channelParams.getSearchModel().getKeyWord();
        // An empty keyword leaves titleSuffix as the parent set it. A 20-character keyword such as
        // "abcdefghijklmnopqrst" is cut to its first 15 characters plus "...", upper-cased with
        // the default locale (hence the lint suppression), and quoted with a leading space: `
        // "ABCDEFGHIJKLMNO..."`.
        if (!StringUtils2.isEmpty(subTitle)) {
            if (!StringUtils2.isEmpty(subTitle) && subTitle.length() > 15) {
                subTitle = subTitle.substring(0, 15) + "...";
            }
            titleSuffix = String.format(" \"%s\"", subTitle.toUpperCase());
        }
        BaiduStatEvent statEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.SEARCH.getEventId(),
                QiyiCustomEvent.SEARCH_LABEL.CHANGE_CHANNEL.toString());
        BaiduStat.get().onCountEvent(context, statEvent);
    }

    @Override
    protected void onDataLoaded(List<IAlbumData> data) {
        super.onDataLoaded(data);
        // Reporting on both success here and failure below gives one page report per load attempt.
        reportPageStat();
    }

    @Override
    protected void onLoadError(ApiException e, String errorPrompt) {
        super.onLoadError(e, errorPrompt);
        reportPageStat();
    }

    private void reportPageStat() {
        // startTime is inherited, so the duration covers whatever span the parent measures from.
        long duration = System.currentTimeMillis() - startTime;
        SearchInfoModel searchInfo = channelParams.getSearchModel();

        // The channel flag is derived: any non-zero channel ID passes true.
        AlbumStatsUtils.report(context, dataModel.getCategory(), duration,
                dataModel.getPageCount(), dataModel.getSortType(),
                new Tag(channelParams.getDataTagId(), channelParams.getDataTagName()),
                dataModel.getFilterType(), channelParams.getChannelId() != 0,
                searchInfo.getClickType(), searchInfo.getKeyWord());

    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
