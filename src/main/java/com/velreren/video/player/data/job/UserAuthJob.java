/*
 * Calls the m3u8 api with the video's tv id and vid, plus the user id and token given at
 * construction. It stores the returned stream address on the video and passes. A reply with no
 * address fails with auth_no_stream, and an api exception fails with auth_user_error.
 */
package com.velreren.video.player.data.job;

import android.text.TextUtils;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * Asks the server for the user's stream address of the video; the user may play it when one
 * comes back.
 */
public class UserAuthJob extends AuthJob {
    private final String mUid;
    private final String mToken;

    public UserAuthJob(VideoInfo video, JobListener listener, String uid, String token) {
        super(video, listener);
        mUid = uid;
        mToken = token;
    }

    @Override
    public void onRun(final JobController controller) {
        VrsHelper.m3u8FromTvidVid.call(new IVrsCallback<ApiResultM3u8>() {
            @Override
            public void onSuccess(ApiResultM3u8 result) {
                M3u8Info info = result == null ? null : result.data;
                // m3utx is used when non-empty, else m3u. A null result or null data leaves the
                // address null, which the next check turns into a failure.
                String url = info == null ? null : (TextUtils.isEmpty(info.m3utx) ? info.m3u : info.m3utx);
                if (TextUtils.isEmpty(url)) {
                    fail(controller, "auth_no_stream", null);
                    return;
                }
                getData().setUrl(url);
                succeed(controller);
            }

            @Override
            public void onException(ApiException e) {
                fail(controller, "auth_user_error", e);
            }
        }, getData().getTvId(), getData().getVid(), mUid, mToken);
    }
}
