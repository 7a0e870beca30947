/*
 * Fetches the playable m3u8 data of an on-demand video and loads it into the job's video. onRun
 * sends the tv id, vid, uid, cookie and a DRM flag to VrsHelper.m3u8FromTvidVid, with an
 * M3u8Callback bound to the run's controller. On success the callback first rebuilds the video's
 * bit stream capability from a vid list: drmt for DRM type 101, vidl otherwise, plus VIP values
 * when the profile shows VIP. It then reads the url of the current bit stream and the head and
 * tail times. Debug switches in PlayerDebugUtils can turn the request or its reply into a failure.
 */
package com.velreren.video.player.lib2.data.job;

import android.util.SparseArray;

import com.velreren.report.LogRecord;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FetchM3u8Job extends PerfVideoJob {
    /**
     * Cookie sent with the request; the logs and error details written here show only whether it
     * is set, never its value.
     */
    private final String mCookie;
    private IPlayerLibProfile mProfile;
    /**
     * Uid sent with the request; onRun may replace an empty value with the video's BOSS_U, and
     * error details then show that value.
     */
    private String mUid;

    private final class M3u8Callback extends JobControllerHolder implements IVrsCallback {

        // Builds the video's bit stream capability from the returned vid list (DRM or normal)
        private void updateBitStreams(IVideo video, M3u8Info info) {
            boolean isSwitching = false;
            List<Vid> vids;
            // DRM type 101 reads drmt and every other type reads vidl; an empty or null list
            // leaves the video's bit streams untouched.
            if (video.getDRMType() == 101) {
                vids = info.drmt;
            } else {
                vids = info.vidl;
            }
            if (!ListUtils2.isListEmpty(vids)) {
                int size = vids.size();
                List<BitStream> playStreams = new ArrayList<>();
                // This is a HashSet, so repeated vd values collapse, and the order of valueArray
                // follows the set's iteration rather than the reply.
                Set<Integer> values = new HashSet<>();
                for (int i = 0; i < size; i++) {
                    int vd = vids.get(i).vd;
                    values.add(vd);
                    BitStream bitStream = BitStream.get(vd, FetchM3u8Job.this.mProfile);
                    if (bitStream != null && !playStreams.contains(bitStream)) {
                        playStreams.add(bitStream);
                    }
                }
                List<Integer> vipVids = info.getVipVids();
                List<BitStream> vipStreams = new ArrayList<>();
                // VIP values are merged only when the profile shows VIP and the reply lists any.
                if (FetchM3u8Job.this.mProfile.isShowVIP() && !ListUtils2.isListEmpty(vipVids)) {
                    int vipSize = vipVids.size();
                    for (int i = 0; i < vipSize; i++) {
                        int value = vipVids.get(i).intValue();
                        BitStream bitStream = BitStream.get(value, FetchM3u8Job.this.mProfile);
                        // 4K VIP streams are only offered when the normal list has them too
                        if (bitStream != null && (!bitStream.is4K() || playStreams.contains(bitStream))) {
                            values.add(value);
                            // A VIP stream is listed only if BitStream.get returned a stream with
                            // exactly the requested value. Once a value has passed the check
                            // above, it is added to values even when no VIP stream is listed for
                            // it.
                            if (!vipStreams.contains(bitStream) && bitStream.getValue() == value) {
                                vipStreams.add(bitStream);
                            }
                        }
                    }
                }
                int[] valueArray = new int[values.size()];
                Iterator<Integer> iterator = values.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    valueArray[index] = iterator.next();
                    index++;
                }
                VideoBitStream videoBitStream = new VideoBitStream(valueArray, FetchM3u8Job.this.mProfile);
                videoBitStream.setPlayBitStreams(playStreams);
                // vipStreams is handed over only when VIP is shown; otherwise it stays empty
                // anyway.
                if (FetchM3u8Job.this.mProfile.isShowVIP()) {
                    videoBitStream.setVipStreams(vipStreams);
                }
                if (PlayerManager.getInstance() != null
                        && PlayerManager.getInstance().getCurrentPlayer() != null) {
                    isSwitching = PlayerManager.getInstance().getCurrentPlayer().isSwitchingBitStream();
                }
                LogUtils.d("Player/Lib/Data/FetchM3u8Job", "isSwitchBitStream=" + isSwitching);
                // While the current player is switching bit streams, the capability, stream
                // version, vid map and current bit stream are all left unchanged. onSuccess then
                // uses the video's existing current bit stream.
                if (!isSwitching) {
                    video.setBitStreamCapability(videoBitStream, VideoBitStream.BitStreamSource.SYSTEM);
                    video.setStreamVer(videoBitStream.getBitStreamString());
                    SparseArray<String> vidMap = new SparseArray<>(vids.size());
                    // Maps each vd to its vid string; a repeated vd keeps the last vid.
                    for (Vid vid : vids) {
                        vidMap.put(vid.vd, vid.vid);
                    }
                    video.setVrsVidMap(vidMap);
                    // The current bit stream is updated last, after the capability it is chosen
                    // from has been set.
                    video.updateCurrentBitStream();
                }
            }
        }

        @Override
        public final void onException(ApiException apiException) {
            LogUtils.e("Player/Lib/Data/FetchM3u8Job", "onException(" + apiException + ")");
            FetchM3u8Job.this.parseExceptionTime(apiException);
            String tvId = FetchM3u8Job.this.getData().getTvId();
            String vid = FetchM3u8Job.this.getData().getVid();
            String uid = FetchM3u8Job.this.mUid;
            // Only whether a cookie was set is reported; its value is replaced by a mask.
            String cookie = FetchM3u8Job.this.mCookie == null ? null : "***";
            String message = apiException.getMessage();
            FetchM3u8Job.this.notifyJobFail(getController(), new JobError(apiException.getCode(), apiException.getMessage(), "api:m3u8FromTvidVid, tvId:" + tvId + ", vid:" + vid + ", uid:" + uid + ", cookie:" + cookie + ", expMsg:" + message, "VrsHelper.m3u8FromTvidVid", apiException));
        }

        @Override
        public final void onSuccess(ApiResult apiResult) {
            ApiResultM3u8 apiResultM3u8 = (ApiResultM3u8) apiResult;
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchM3u8Job", "onSuccess(" + apiResultM3u8 + ")");
            }
            FetchM3u8Job.this.parseResultTime(apiResultM3u8);
            // Debug switches route a normal reply through onException, so the job fails with the
            // chosen code and never reaches notifyJobSuccess.
            if (PlayerDebugUtils.getInstance().isApiAuthA00013()) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for A00013", "A00013", null, null));
            } else if (PlayerDebugUtils.getInstance().isApiAllA00116()) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for A00116", "A00116", null, null));
            } else {
                // A null reply or null data skips the updates but still reports success.
                if (!(apiResultM3u8 == null || apiResultM3u8.data == null)) {
                    IVideo video = FetchM3u8Job.this.getData();
                    // Bit streams are rebuilt first, because the url lookups below key on the
                    // current bit stream this call may choose.
                    updateBitStreams(video, apiResultM3u8.data);
                    String url = null;
                    if (video.getDRMType() == 101) {
                        if (!ListUtils2.isListEmpty(apiResultM3u8.data.drmt)) {
                            Iterator it = apiResultM3u8.data.drmt.iterator();
                            while (it.hasNext()) {
                                Vid vid = (Vid) it.next();
                                // The first drmt entry whose vd matches the current bit stream
                                // supplies the DRM url; with no match the url stays null.
                                if (video.getCurrentBitStream().getValue() == vid.vd) {
                                    url = vid.drm;
                                    // Preview is limited to the unencrypted part of the DRM stream
                                    if (video.isPreview()) {
                                        DualLogger.logDebug("Player/Lib/Data/FetchM3u8Job", "drm unencryptedDuration=" + vid.unencryptedDuration);
                                        // The preview time is capped at (unencryptedDuration - 2)
                                        // * 1000. A duration of 300 gives 298000, which replaces a
                                        // preview time of 360000 but not one of 120000, and a
                                        // preview time of 0 is always replaced by it.
                                        if (video.getPreviewTime() > 0 && (vid.unencryptedDuration - 2) * 1000 < video.getPreviewTime()) {
                                            video.setPreviewTime((vid.unencryptedDuration - 2) * 1000);
                                        } else if (video.getPreviewTime() == 0) {
                                            video.setPreviewTime((vid.unencryptedDuration - 2) * 1000);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        // Non-DRM urls come from the reply's own lookup by the current bit stream
                        // value.
                        url = apiResultM3u8.data.getM3u8Url(video.getCurrentBitStream().getValue());
                    }
                    if (LogUtils.mIsDebug) {
                        LogUtils.d("Player/Lib/Data/FetchM3u8Job", "url=" + url);
                    }
                    video.setUrl(url);
                    // Head and tail values from the reply are multiplied by 1000, so a head of 90
                    // becomes a header time of 90000.
                    video.setHeaderTime(TimeUtils.parseInt(apiResultM3u8.data.head, 0) * 1000);
                    video.setTailerTime(TimeUtils.parseInt(apiResultM3u8.data.tail, 0) * 1000);
                }
                FetchM3u8Job.this.notifyJobSuccess(getController());
            }
        }

        public M3u8Callback(JobController controller) {
            super(controller);
        }
    }

    public FetchM3u8Job(IVideo video, VideoJobListener listener, String uid, String cookie, IPlayerLibProfile profile) {
        super("Player/Lib/Data/FetchM3u8Job", video, listener);
        this.mUid = uid;
        this.mCookie = cookie;
        this.mProfile = profile;
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/FetchM3u8Job", "FetchM3u8Job(uid:" + uid + ", cookie:" + (cookie == null ? null : "***") + ", video:" + video + ")");
        }
    }

    @Override
    public final String getRequestName() {
        return "vrs_tmts";
    }

    @Override
    public final String getRequestId() {
        // Requests are identified by tv id.
        return getData().getTvId();
    }

    @Override
    public final void onRun(JobController controller) {
        LogUtils.d("Player/Lib/Data/FetchM3u8Job", "onRun() mUid=" + this.mUid + ", mCookie=" + (this.mCookie == null ? null : "***") + ", vrsTvId=" + getData().getTvId() + ", vrsVid=" + getData().getVid() + ", " + String.valueOf(getData()));
        boolean overseaFlag = TVApi.getOverseaFlag();
        LogUtils.d("Player/Lib/Data/FetchM3u8Job", "overseaFlag=" + overseaFlag);
        LogRecord.d("Player/Lib/Data/FetchM3u8Job", "overseaFlag=" + overseaFlag);
        String vid = getData().getVid();
        // An empty vid is replaced by a fixed vid string before the request is sent.
        String requestVid = StringUtils.isEmpty(vid) ? "Tuxjq6bZNo96JVM8UwN67jRZ6XF4Wbm5" : vid;
        // For DRM type 101 an empty uid falls back to the video's BOSS_U, and the field keeps that
        // value for later error details.
        if (StringUtils.isEmpty(this.mUid) && getData().getDRMType() == 101) {
            this.mUid = getData().getBOSS_U();
        }
        // The DRM flag is "1" for type 101 and an empty string otherwise.
        String drmFlag = getData().getDRMType() == 101 ? "1" : "";
        if (PlayerDebugUtils.getInstance().isAuth100Error()) {
            // This debug switch fails the job through the callback without calling the API at all.
            new M3u8Callback(controller).onException(new ApiException("fakeAuth100Error"));
        } else {
            VrsHelper.m3u8FromTvidVid.callSync(new M3u8Callback(controller), getData().getTvId(), requestVid, this.mUid, this.mCookie, drmFlag);
        }
    }
}
