/*
 * Refreshes a video's bit-stream definitions on a background thread and reports the outcome to a
 * listener on the main thread. startPostprocess stores the video and listener in fields and starts
 * a thread running updateBitStreamRunnable. When the video asks for an update and the current
 * player is type 2, that runnable chains an album-info job to a definition job and submits them.
 * The definition job reports to jobListener, which posts a success or exception message to the
 * main-looper handler, and the handler calls the listener. A later startPostprocess call
 * overwrites the shared video and listener fields.
 */
package com.velreren.video.player.lib2.data.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.lib2.data.job.FetchVrsDefinitionJob;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

public final class PostprocessTask {
    private static final String TAG = "Player/Data/PostprocessTask";
    private static final int MSG_UPDATE_BITSTREAM_SUCCESS = 3;
    private static final int MSG_UPDATE_BITSTREAM_EXCEPTION = 4;
    /**
     * Type code passed to the listener to identify this postprocess as a bit-stream update.
     */
    private static final int POSTPROCESS_TYPE_BITSTREAM = 2;
    private static final int PLAYER_TYPE_PCONLINE = 2;

    private final VideoJobExecutor jobExecutor;
    private final JobController jobController;
    private Context context;
    private IVideo video;
    private IPlayerLibProfile profile;

    public PostprocessTask(Context context, IPlayerLibProfile profile) {
        this.context = context;
        jobController = new JobControllerImpl(this.context);
        jobExecutor = new VideoJobExecutor();
        this.profile = profile;
    }

    /**
     * Returns at once; the work runs on a new thread named post-process, and results arrive later
     * on the main thread.
     */
    public void startPostprocess(IVideo video, IHybridPlayer.OnPostprocessListener listener) {
        this.video = video;
        this.listener = listener;
        new Thread(updateBitStreamRunnable, "post-process").start();
    }

    private IHybridPlayer.OnPostprocessListener listener;

    private static final class PostprocessResult {
        IVideo video;
        JobError error;

        public PostprocessResult(IVideo video, JobError error) {
            this.video = video;
            this.error = error;
        }
    };

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread the
     * job finishes on. The success case reads the video field when the message is handled, while
     * the exception case uses the video captured in the result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleMessage(" + msg + ")");
            }
            switch (msg.what) {
                case MSG_UPDATE_BITSTREAM_SUCCESS:
                {
                    if (listener != null) {
                        listener.onSuccess(POSTPROCESS_TYPE_BITSTREAM, video);
                    }
                    break;
                }
                case MSG_UPDATE_BITSTREAM_EXCEPTION:
                {
                    if (listener != null) {
                        PostprocessResult result = (PostprocessResult) msg.obj;
                        listener.onException(POSTPROCESS_TYPE_BITSTREAM, result.video, result.error);
                    }
                    break;
                }
            }
        }
    };

    private Runnable updateBitStreamRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is submitted and the listener is never called when the video is null or
            // needs no update.
            if (video == null || !video.shouldUpDateBitStream()) {
                return;
            }

            final String cookie = profile.getCookie(context);
            final String uid = profile.getUid(context);
            int playerType = PlayerManager.getInstance().getCurrentPlayer().getPlayerType();
            // Both conditions must hold; for any other player type the thread ends without a
            // callback.
            if (TimeUtils.needsBitStreamUpdate(video) && playerType == PLAYER_TYPE_PCONLINE) {
                VideoJob job = new FetchAlbumInfoJob(video, null);
                VideoJob fetchVrsJob = new FetchVrsDefinitionJob(TAG, video, jobListener, uid, cookie, profile);
                // Only fetchVrsJob carries jobListener; the album-info job is created with a null
                // listener.
                job.link(new VideoJob[]{fetchVrsJob});
                jobExecutor.submit(jobController, job); 
            }
        }
    };
    
    private final VideoJobListener jobListener = new VideoJobListener() {
        @Override
        public void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mPlayCheckProxy.onJobDone(" + job + ")");
            }
    
            // States other than 2 and 3 are ignored, so no message is posted for them.
            switch (job.getState()) {
                case 2: { // success
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG, "notifyUpdateBitStreamSuccess()");
                    }
                    handler.obtainMessage(MSG_UPDATE_BITSTREAM_SUCCESS).sendToTarget();
                    break;
                }
    
                case 3: { // exception
                    JobError error = job.getError();
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG, "notifyUpdateBitStreamException(" + error + ")");
                    }
                    Message m = handler.obtainMessage(MSG_UPDATE_BITSTREAM_EXCEPTION);
                    m.obj = new PostprocessResult(video, error);
                    m.sendToTarget();
                    break;
                }
    
                default:
                    break;
            }
        }
    };
}
