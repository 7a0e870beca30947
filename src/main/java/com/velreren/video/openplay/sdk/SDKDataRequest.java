/*
 * Serves SDK clients over AIDL by implementing the IDataRequest stub. It hands out page intents,
 * fetches lists from the TV and VRS APIs, reports device-check state, encodes and decodes models,
 * and starts playback. getData reads an action from a request list and routes it to one fetcher.
 * Each fetcher makes one API call whose callback turns the result into SDK model objects and
 * delivers them through the client's IDataResultCallback. Server errors pass on with the API's own
 * code through SdkUtils.exceptionNotify, while local failures such as a failed delivery use
 * "E000APK"; shared state is the lazily built DES helper and the valid flag.
 */
package com.velreren.video.openplay.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.ResId;
import com.velreren.tvapi.tv2.result.ApiResultAlbumList;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.common.configs.ServerConfig;
import com.velreren.video.multiscreen.MultiScreenParams;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.project.Project;
import com.velreren.video.project.util.SdkUtils;
import com.velreren.video.sdk.aidl.IDataRequest;
import com.velreren.video.sdk.aidl.IDataResultCallback;
import com.velreren.video.sdk.constants.OpenApiConstants;
import com.velreren.video.sdk.model.AlbumInfo4SDK;
import com.velreren.video.sdk.model.Channel4SDK;
import com.velreren.video.sdk.model.EncodeModel;
import com.velreren.video.startup.StartupService;
import com.velreren.video.ui.home.model.DeviceCheckProvider;
import com.velreren.video.utils.DESUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class SDKDataRequest extends IDataRequest.Stub implements OpenApiConstants {

    /**
     * Layout of the request list read by getData: index 0 holds a customer string, ACTION_INDEX
     * the HandleType, and DATA_START_INDEX the first argument such as a keyword or theme id.
     */
    protected static final int ACTION_INDEX = 1;
    protected static final int DATA_START_INDEX = 2;
    /**
     * Paging values are sent as strings: page 1 with up to 100 items.
     */
    protected static final String PAGE_N0 = "1";
    protected static final String PAGE_SIZE = "100";
    protected static final String TAG_ALL = "0";
    public static final String[] HOT_RECOMMEND_IDS = {"83", "84", "85", "86", "87", "88"};

    /**
     * Reported by isValid; it starts false and only setValide changes it.
     */
    private boolean mIsValid = false;

    /**
     * Created on first use by getDESUtils and then reused for both encoding and decoding.
     */
    private DESUtils mDesUtils = null;

    private static final String DESUTIL_KEY = "han";

    private final DeviceCheckProvider mDeviceCheckProvider = DeviceCheckProvider.getInstance();

    public SDKDataRequest() {
    }

    @Override
    public Intent getIntent(int action, int value) throws RemoteException {
        return PageRedirect.getRedirectIntent(action, value);
    }

    @Override
    public void getData(List list, IDataResultCallback callback) throws RemoteException {
        // Lists with fewer than two entries are ignored and the callback is never called.
        // SUBJECTALBUM, SEARCHACTOR and SEARCHSUGGEST also read index 2, so their lists need at
        // least three entries.
        if (!ListUtils.isEmpty(list) && list.size() >= 2) {
            // The cast assumes index 1 holds a HandleType; any other type throws
            // ClassCastException out of this call.
            OpenApiConstants.HandleType action = (HandleType) list.get(ACTION_INDEX);
            switch (action) {
                case RECORDALBUM:
                    getPlayRecordAlbum(callback);
                    break;
                case CHANNELLIST:
                    String customer = (String) list.get(0);
                    getChannelData(callback, customer);
                    break;
                case SUBJECTLIST:
                    getSubjectData(callback, (String) list.get(0));
                    break;
                case SUBJECTALBUM:
                    int themePicId = (Integer) list.get(DATA_START_INDEX);
                    getSubjectAlbumList(themePicId, callback);
                    break;
                case HOTSEARCH:
                    getHotSearchList(callback);
                    break;
                case SEARCHACTOR:
                    String keyword = (String) list.get(DATA_START_INDEX);
                    getSearchActor(keyword, callback);
                    break;
                case SEARCHSUGGEST:
                    keyword = (String) list.get(DATA_START_INDEX);
                    getSearchSuggest(keyword, callback);
                    break;
                // Actions without a case also leave the callback uncalled.
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the default user's play history and delivers it as AlbumInfo4SDK objects, converting
     * each Album with getAlbumInfoSDK.
     */
    private void getPlayRecordAlbum(final IDataResultCallback listener) {
        IVrsCallback<ApiResultHistoryList> historyListCallback = new IVrsCallback<ApiResultHistoryList>() {

            @Override
            public void onException(ApiException result) {
                SdkUtils.exceptionNotify(result.getCode(),listener);
            }

            @Override
            public void onSuccess(ApiResultHistoryList result) {
                List<AlbumInfo4SDK> mainResultList = new ArrayList<AlbumInfo4SDK>();
                try {
                    for (Album info : result.getAlbumList()) {
                        mainResultList.add(getAlbumInfoSDK(info));
                    }
                    listener.onSuccess(mainResultList);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    SdkUtils.exceptionNotify("E000APK",listener);
                }
            }
        };
        UserHelper.historyListForAnonymity.callSync(historyListCallback, QiyiVideoClient.get().getDefaultUserId(), "60", "",
                PAGE_N0);
    }

    private void getChannelData(final IDataResultCallback listener, String customer) throws RemoteException {
        Log.e("QIYIAPK", "getChannelData ------- start!!!! ");
        TVApi.channelList.callSync(new IApiCallback<ApiResultChannelList>() {

            @Override
            public void onSuccess(ApiResultChannelList result) {
                List<Channel> channelList = result.data;
                ArrayList<Channel4SDK> mailResultList = new ArrayList<Channel4SDK>();
                // A null channel list still ends in a success call, with an empty list.
                if (channelList != null) {
                    try {
                        SdkUtils.ChannelUrlHelper helper = new SdkUtils.ChannelUrlHelper();
                        helper.resetCount();
                        for (Channel channel : channelList) {
                            Channel4SDK bufferChannel4SDK = new Channel4SDK();
                            bufferChannel4SDK.setId("" + channel.id);
                            bufferChannel4SDK.setName(channel.name);
                            bufferChannel4SDK.setPicUrl(helper.getChannelUrl(channel, customer));
                            // Type 2 marks a channel as virtual; every other type does not.
                            bufferChannel4SDK.setIsVirtual(channel.type==2);
                            bufferChannel4SDK.setIconUrl(channel.icon);
                            mailResultList.add(bufferChannel4SDK);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SdkUtils.exceptionNotify("E000APK",listener);
                        return;
                    }

                }
                try {
                    listener.onSuccess(mailResultList);
                } catch (RemoteException e) {
                    SdkUtils.exceptionNotify("E000APK",listener);
                    e.printStackTrace();
                }

            }

            @Override
            public void onException(ApiException result) {
                Log.e("QIYIAPK", "getChannelData ------- onException!!!! ");
                SdkUtils.exceptionNotify(result.getCode(),listener);
            }
        }, Project.get().getConfig().getVersionString(), PAGE_N0, "60");
    }

    /**
     * Requires getHomeResId to return at least three entries; the third entry's id selects the
     * labels to fetch.
     */
    private void getSubjectData(final IDataResultCallback listener, String customer) throws RemoteException {
        Context context = QiyiVideoClient.get().getApplicationContext();
        List<ResId> resources = mDeviceCheckProvider.getHomeResId();
        // VIP users send "0", everyone else "1".
        String vipType = (OpenApiUtils.isVipUser(context)) ? "0" : "1";
        String resourceId = resources.get(2).id;
        VrsHelper.channelLabels.callSync(new IVrsCallback<ApiResultChannelLabels>() {

            @Override
            public void onException(ApiException result) {
                SdkUtils.exceptionNotify(result.getCode(),listener);
            }

            @Override
            public void onSuccess(ApiResultChannelLabels result) {
                // A null items list is reported as an error rather than as an empty result.
                List<ChannelLabel> channelList = result.data.items;
                ArrayList<Channel4SDK> mailResultList = null;
                try {
                    if (channelList != null) {
                        mailResultList = new ArrayList<Channel4SDK>();
                        SdkUtils.ChannelUrlHelper helper = new SdkUtils.ChannelUrlHelper();
                        helper.setCount(6);
                        for (ChannelLabel temp : channelList) {
                            // Keeps only labels whose id equals, as a string, one of
                            // ServerConfig.TILE_INDEX_CHANNEL_ID; for example label id "5" matches
                            // channel id 5. The break adds each label at most once even if an id
                            // repeats in that array.
                            for(int chnId:ServerConfig.TILE_INDEX_CHANNEL_ID){
                                if(("" + chnId).equals(temp.id)){
                                    Channel4SDK bufferChannel4SDK = new Channel4SDK();
                                    bufferChannel4SDK.setId("" + temp.id);
                                    bufferChannel4SDK.setName(temp.name);
                                    bufferChannel4SDK.setPicUrl(temp.imageUrl);
                                    // Every label kept here is flagged virtual, unlike
                                    // getChannelData, which decides by channel type.
                                    bufferChannel4SDK.setIsVirtual(true);
                                    mailResultList.add(bufferChannel4SDK);
                                    break;
                                }
                            }
                        }
                        listener.onSuccess(mailResultList);
                    } else {
                        SdkUtils.exceptionNotify("E000APK",listener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkUtils.exceptionNotify("E000APK",listener);

                }
            }
        }, resourceId, vipType);

    }

    private void getSubjectAlbumList(int themePicId, final IDataResultCallback listener) throws RemoteException {
        // Theme lists keep every album, people entries included; the id is sent as a string.
        TVApi.albumList.call(albumListCallback(listener, false), "" + themePicId, PAGE_N0, PAGE_SIZE);
    }

    private void getSearchSuggest(final String keyword, final IDataResultCallback callback) throws RemoteException {
        // Suggestions and hot words share hotWordsCallback, so both deliver the hotwords list as
        // received.
        TVApi.suggestWords.call(hotWordsCallback(callback), keyword);
    }

    private void getSearchActor(String keyword, final IDataResultCallback callback) {
        // The actor's albums follow the actor, who is not an album.
        TVApi.albumSearch.call(albumListCallback(callback, true), keyword, PAGE_N0, PAGE_SIZE);
    }

    private void getHotSearchList(final IDataResultCallback callback) throws RemoteException {
        TVApi.hotWords.call(hotWordsCallback(callback));
    }

    /**
     * Builds the album-list callback shared by theme lists and actor search. With skipPeople true,
     * entries of type AlbumType.PEOPLE are dropped; with false every entry is converted.
     */
    private IApiCallback<ApiResultAlbumList> albumListCallback(final IDataResultCallback listener,
            final boolean skipPeople) {
        return new IApiCallback<ApiResultAlbumList>() {

            @Override
            public void onSuccess(ApiResultAlbumList result) {
                List<AlbumInfo4SDK> mainResultList = new ArrayList<AlbumInfo4SDK>();
                try {
                    for (Album info : result.data) {
                        if (!skipPeople || info.getType() != AlbumType.PEOPLE) {
                            mainResultList.add(getAlbumInfoSDK(info));
                        }
                    }
                    // The list is delivered even when empty, for example when every search hit was
                    // a person.
                    listener.onSuccess(mainResultList);
                } catch (RemoteException e) {
                    SdkUtils.exceptionNotify("E000APK",listener);
                }
            }

            @Override
            public void onException(ApiException result) {
                SdkUtils.exceptionNotify(result.getCode(),listener);
            }
        };
    }

    private IApiCallback<ApiResultHotWords> hotWordsCallback(final IDataResultCallback callback) {
        return new IApiCallback<ApiResultHotWords>() {

            @Override
            public void onSuccess(ApiResultHotWords result) {
                // A missing data block counts as a local error, not an empty result.
                if (result.data != null) {
                    try {
                        callback.onSuccess(result.data.hotwords);
                    } catch (RemoteException e) {
                        SdkUtils.exceptionNotify("E000APK",callback);
                    }
                } else {
                    SdkUtils.exceptionNotify("E000APK",callback);
                }
            }

            @Override
            public void onException(ApiException result) {
                SdkUtils.exceptionNotify(result.getCode(),callback);
            }
        };
    }

    @Override
    public int getDevCheckState() throws RemoteException {
        // Returns 0 once the device check has passed, and 2 while it has not passed and startup is
        // still initialising. Otherwise it returns 1: for example, not passed and not initialising
        // matches neither branch.
        int results = 1;
        if (!mDeviceCheckProvider.isDevCheckPass() && StartupService.isIniting()) {
            results = 2;
        } else if (mDeviceCheckProvider.isDevCheckPass()) {
            results = 0;
        }
        return results;
    }

    /**
     * Creates the helper on the first call and caches it; if construction throws, null is returned
     * and the next call tries again.
     */
    private DESUtils getDESUtils() {
        if (mDesUtils == null) {
            try {
                mDesUtils = new DESUtils(DESUTIL_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDesUtils;
    }

    @Override
    public EncodeModel getInfoFromStr(String json) throws RemoteException {
        String realStr = null;
        EncodeModel model = null;
        try {
            // Any failure, including a null helper from getDESUtils, input that will not decrypt,
            // or JSON that does not map to EncodeModel, is logged and yields null.
            mDesUtils = getDESUtils();
            realStr = mDesUtils.decrypt(json);
            model = JSON.parseObject(realStr, EncodeModel.class);
        } catch (Exception e) {
            Log.d(getClass().toString(), "Decode exception");
        }
        return model;
    }

    @Override
    public String getStrFromInfo(EncodeModel model) throws RemoteException {
        String realStr = null;
        String retVal = null;

        try {
            // Reverse of getInfoFromStr: the model is serialised to JSON first, then encrypted;
            // any failure returns null.
            realStr = JSON.toJSONString(model);
            mDesUtils = getDESUtils();
            retVal = mDesUtils.encrypt(realStr);
        } catch (Exception e) {
            Log.d(getClass().toString(), "Encode exception");
        }
        return retVal;
    }

    /**
     * Copies display and id fields from an Album. qpId fills both the album id and the VRS album
     * id, vid becomes the tv id, and tvQid becomes the VRS tv id.
     */
    protected AlbumInfo4SDK getAlbumInfoSDK(Album temp) {
        AlbumInfo4SDK buffer = new AlbumInfo4SDK();
        buffer.setAlbumPic(temp.pic);
        buffer.setAlbumName(temp.name);
        buffer.setAlbumPhotoName(temp.focus);
        buffer.setAlbumId(temp.qpId);
        buffer.setVrsChnId(temp.chnId);
        buffer.setStartTime(temp.playTime);
        buffer.setVrsAlbumId(temp.qpId);
        buffer.setVrsTvId(temp.tvQid);
        buffer.setTvId(temp.vid);
        return buffer;
    }

    @Override
    public int playVideo(String vrsAlbumId, String vrsTvId, String startTime, String customer) throws RemoteException {
        // startTime becomes the history position of the push-play command, sent with "out" as the
        // source; 0 is returned whether or not playback starts.
        MultiScreenParams cmd = new MultiScreenParams();
        cmd.history = startTime;
        cmd.tvid = vrsTvId;
        cmd.aid = vrsAlbumId;
        PlayerUtils.startVideoPlayForPushVideo(QiyiVideoClient.get().getApplicationContext(),cmd, "out",null);
        return 0;
    }

    @Override
    public boolean isValid() throws RemoteException {
        return mIsValid;
    }

    public void setValide(boolean isValid) {
        this.mIsValid = isValid;
    }
}
