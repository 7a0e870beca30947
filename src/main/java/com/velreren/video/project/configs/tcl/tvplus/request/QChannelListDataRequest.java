/*
 * Fetches the channel list from the server and keeps up to thirteen channels that have a picture
 * URL. Each kept picture URL goes into the shared image-preload cache, and the kept list is
 * serialized to a local file. Static readers load that file into a process-wide list and look up
 * the weekend channel in it, using one lock that is shared with the writer. requestDataFromServer
 * runs on the worker thread that the base class's startRequest starts, and finish is reported
 * after it returns. getWeekendChannel only sees channels after getChannelData has filled the
 * in-memory list.
 */
package com.velreren.video.project.configs.tcl.tvplus.request;

import android.content.Context;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.tcl.tvplus.DeviceAppConfig.TclTvPlusConstValue.IMG_CACHE_KEY;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.utils.SerializableUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SerializableList;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QChannelListDataRequest extends TclTvPlusHomeDataRequest {
    private static final String TAG = QChannelListDataRequest.class.getName();
    /**
     * saveData writes this file and getChannelData reads it back, so the two meet only through
     * this name.
     */
    public static final String CHANNEL_LIST_FILENAME = "clf_tcl.dem";
    /**
     * Channels with an empty picture URL are skipped and do not count toward this cap.
     */
    private static final int MAX_CHANNEL_COUNT = 13;
    /**
     * In-memory copy of the last file read, shared by all callers. It is null until the first
     * getChannelData call, and clear() sets it back to null.
     */
    private static List<Channel> mChannelList;
    /**
     * Makes file writes, file reloads and the weekend lookup exclusive of one another, so a reload
     * cannot empty the list while getWeekendChannel iterates over it.
     */
    private static Object mRWLock = new Object();

    public QChannelListDataRequest(Context context, TclTvPlusDataRequestCallBack callBack) {
        super(context, callBack);
    }

    @Override
    public void requestDataFromServer() {
        // Only a success with non-null data leads to a save. On an exception only a log line is
        // written, and the previously saved file stays untouched.
        TVApi.channelList.callSync(new IApiCallback<ApiResultChannelList>() {
            @Override
            public void onSuccess(ApiResultChannelList result) {
                if (result.data != null) {
                    filterChannelPicUrl(result.data);
                }
            }

            @Override
            public void onException(ApiException e) {
                LogUtils.e(TAG, "requestDataFromServer failed: " + e.getMessage());
            }
        }, Project.get().getConfig().getVersionString(), "1", "60");
        LogUtils.d(TAG, "end requestDataFromServer.");
    }

    /**
     * Walks the server list in order and stops once thirteen channels are kept or the list ends.
     * Example: with 20 channels where only the third has an empty picUrl, indexes 0–13 are scanned
     * and 13 channels are kept, with the third skipped.
     */
    private void filterChannelPicUrl(List<Channel> vcList) {
        List<Channel> newList = new ArrayList<Channel>();

        int totalSize = vcList.size();
        int addTime = 0;
        for (int i = 0; i < totalSize && addTime < MAX_CHANNEL_COUNT; i++) {
            Channel channel = vcList.get(i);
            if (channel != null && !StringUtils.isEmpty(channel.picUrl)) {
                newList.add(channel);
                addImgUrlToCache(IMG_CACHE_KEY.CHANNEL_PAGE, channel.picUrl);
                addTime++;
            }
        }
        // Wrapped in SerializableList because getChannelData casts the file contents back to that
        // type.
        SerializableList<Channel> channelList = new SerializableList<Channel>();
        channelList.addAll(newList);
        saveData(channelList);

    }

    public void saveData(SerializableList<Channel> channelList) {
        LogUtils.d(TAG, "start saveDataToLocal");
        synchronized (mRWLock) {
            try {
                // An empty list is not written, so a response with no usable channels leaves the
                // previous file in place. Write exceptions are swallowed.
                if (!ListUtils.isEmpty(channelList)) {
                    SerializableUtils.write(channelList, CHANNEL_LIST_FILENAME, getContext());
                }
            } catch (Exception e) {
            }
        }
        LogUtils.d(TAG, "end saveDataToLocal:" + channelList);
    }

    /**
     * Reloads from the file when the cached list is empty or isReadFile is true; otherwise it
     * returns the same list instance as before. If the read throws, it returns null and the cache
     * is left as a fresh empty list, so the next call tries the file again.
     */
    public static List<Channel> getChannelData(boolean isReadFile) {
        LogUtils.d(TAG, "---getChannelData--aaa");
        if (ListUtils.isEmpty(mChannelList) || isReadFile) {
            synchronized (mRWLock) {
                try {
                    // Drops the old list before a new one replaces it. Callers that still hold the
                    // old reference see it emptied.
                    clear();// clear last
                    mChannelList = new ArrayList<Channel>();
                    SerializableList<Channel> channelList = (SerializableList<Channel>) SerializableUtils.read(CHANNEL_LIST_FILENAME);
                    if (!ListUtils.isEmpty(channelList)) {
                        mChannelList.addAll(channelList);
                    }
                    LogUtils.d(TAG, "---getChannelData--bbb");
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return mChannelList;
    }

    /**
     * Returns the first cached channel whose id equals the configured weekend id, or null when
     * none matches or nothing is cached. It does not read the file itself.
     */
    public static Channel getWeekendChannel() {
        LogUtils.d(TAG, "---getWeekendChannel--aaa");
        synchronized (mRWLock) {
            LogUtils.d(TAG, "---getWeekendChannel--bbb");
            Channel weekendChannel = null;
            if (!ListUtils.isEmpty(mChannelList)) {
                for (Channel channel : mChannelList) {
                    if (channel.id.equals(TCLDeviceVersionConfig.getRECOMMEND_02_WEEKEND_MOVE_ID())) {
                        weekendChannel = channel;
                        LogUtils.d(TAG, "---getWeekendChannel--mWeekendChannel:" + weekendChannel);
                        break;
                    }

                }
                if (weekendChannel == null) {
                    LogUtils.d(TAG, "---getWeekendChannel--mWeekendChannel:" + weekendChannel);
                }
            }else{
                LogUtils.d(TAG, "---getWeekendChannel--mWeekendChannel:" + weekendChannel);
            }
            return weekendChannel;
        }
    }

    /**
     * Only a non-empty list is emptied and released. An empty list is left alone, because the
     * caller replaces it right away.
     */
    private static void clear() {
        if (!ListUtils.isEmpty(mChannelList)) {
            mChannelList.clear();
            mChannelList = null;
        }
    }
}
