/*
 * Runs the login-dependent checks needed before playback on a background thread: a user-info check
 * and a VIP-account check, plus an enforced-stress fetch for player type 1. The VIP state or an
 * error is delivered to a PreprocessListener on the main thread. start spawns a thread running
 * PreprocessRunnable, which picks the jobs, links them into a chain whose order depends on the
 * player type, and submits the chain head. Results from the VIP job go through checkVipListener,
 * are posted to PreprocessHandler, and reach the listener there.
 */
package com.velreren.video.player.lib2.data.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.VipStateHolder;
import com.velreren.video.player.lib2.data.job.CheckUserInfoJob;
import com.velreren.video.player.lib2.data.job.CheckVipAccountForPushJob;
import com.velreren.video.player.lib2.data.job.CheckVipAccountJob;
import com.velreren.video.player.lib2.data.job.DataJob;
import com.velreren.video.player.lib2.data.job.DataJobListener;
import com.velreren.video.player.lib2.data.job.DirectJobExecutor;
import com.velreren.video.player.lib2.data.job.EmptyPreprocessJob;
import com.velreren.video.player.lib2.data.job.FetchEnforcedStressJob;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

public final class PreprocessTask {
    private static final String TAG = "Player/Lib/Data/PreprocessTask";
    private static final int MSG_VIP_READY = 1;
    private static final int MSG_PREPROCESS_EXCEPTION = 2;
    /**
     * MSG_PREPROCESS_EXCEPTION is the message code; MSG_GROUP_PREPROCESS travels in arg1 and
     * reaches the listener as the what argument of onException.
     */
    private static final int MSG_GROUP_PREPROCESS = 6;
    private static final int PLAYER_TYPE_QYSDK = 1;
    private static final int PLAYER_TYPE_PCONLINE = 2;

    private final JobController jobController;
    private final DirectJobExecutor jobExecutor;
    private final Context context;
    
    private Handler handler = new PreprocessHandler(Looper.getMainLooper());

    private static final class PreprocessResult {
        IVideo video;
        JobError error;

        public PreprocessResult(IVideo video, JobError error) {
            this.video = video;
            this.error = error;
        }
    };

    private final class PreprocessRunnable implements Runnable {
        /**
         * Shared by every job created in this run.
         */
        private VipStateHolder jobData = new VipStateHolder();
        
        public PreprocessRunnable() {
        }
        
        @Override
        public void run() {
            // When the user is not logged in, both jobs become EmptyPreprocessJob placeholders,
            // and this class posts no VIP result or error for that run.
            final boolean login = profile.isLogin(context);

            DataJob checkVipJob = null;
            if (login) {
                checkVipJob = getCheckVipJob();
            }
            // Placeholders keep the link calls below uniform, so the chain shape does not depend
            // on which checks apply.
            if (checkVipJob == null) {
                checkVipJob = new EmptyPreprocessJob();
            }

            DataJob checkUserJob = null;
            // Push playback skips the user-info check.
            if (login && !isPush) {
                checkUserJob = getCheckUserJob();
            }
            if (checkUserJob == null) {
                checkUserJob = new EmptyPreprocessJob();
            }

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "PreprocessRunnable.run(), isLogin=" + login + ", playertype="
                        + playerType);
            }

            // Type 1 runs the stress fetch, then the user check, then the VIP check; type 2 runs
            // the user check, then the VIP check. Any other type submits nothing, though
            // getCheckVipJob may already have posted NOT_VIP.
            switch (playerType) {
                case PLAYER_TYPE_QYSDK: {
                    DataJob enforcedStressJob = new FetchEnforcedStressJob(jobData);
                    enforcedStressJob.link(new DataJob[]{checkUserJob});
                    checkUserJob.link(new DataJob[]{checkVipJob});
                    jobExecutor.submit(jobController, enforcedStressJob);

                    break;
                }

                case PLAYER_TYPE_PCONLINE: {
                    checkUserJob.link(new DataJob[]{checkVipJob});
                    jobExecutor.submit(jobController, checkUserJob);

                    break;
                }

                default:
                    break;
            }
        }

        /**
         * Has a side effect: for a non-VIP user it posts NOT_VIP right away and returns null, so
         * the caller substitutes a placeholder. VIP users get the push variant or the regular
         * check, both reporting to checkVipListener.
         */
        private DataJob getCheckVipJob() {
            String cookie = profile.getCookie(context);
            boolean isVipUser = TimeUtils.isVipUser(profile.getUserType(context));

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "getCheckVipJob: hasCookie=" + (cookie != null) + ", isVipUser=" + isVipUser);
            }

            DataJob job = null;
            if (isVipUser) {
                if (isPush) {
                    job = new CheckVipAccountForPushJob(jobData, checkVipListener, cookie);
                } else {
                    job = new CheckVipAccountJob(jobData, checkVipListener, cookie, context);
                }
            } else {
                notifyCheckVipReady(VipState.NOT_VIP);
            }
            return job;
        }

        private DataJob getCheckUserJob() {
            String cookie = profile.getCookie(context);
            return new CheckUserInfoJob(jobData, cookie, context, profile);
        }
    }

    private final DataJobListener checkVipListener = new DataJobListener() {
        @Override
        public void onJobDone(Job<VipStateHolder> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mCheckVipListener.onJobDone(" + job + ")");
            }

            switch (job.getState()) {
            case 2: { // success
                // When the debug utility's flag is set, a success is reported as an exception with
                // a fixed error code instead of the VIP state.
                if(PlayerDebugUtils.getInstance().isApiPwdChange()){
                    notifyException(video,new JobError("A00005"));
                } else {
                    notifyCheckVipReady(job.getData().getVipState());
                }
                break;
            }

            case 3: { // exception
                notifyException(video, job.getError());
                break;
            }

            default:
                break;
            }
        }
    };

    /**
     * isPush is derived once here; a null video or a null provider makes it false.
     */
    public PreprocessTask(Context context,
            PreprocessListener listener, IVideo video, int playerType, IPlayerLibProfile profile) {
        this.context = context;
        jobController = new JobControllerImpl(this.context);
        jobExecutor = new DirectJobExecutor();

        this.listener = listener;
        this.video = video;
        this.playerType = playerType;
        this.profile = profile;
        this.isPush = this.video != null && this.video.getProvider() != null
                && this.video.getProvider().getSourceType() == SourceType.PUSH;
    }

    public interface PreprocessListener {
        void onException(int what, IVideo video, JobError error);

        void onVipReady(VipState state);
    }

    private PreprocessListener listener;
    private IVideo video;
    private int playerType;
    private boolean isPush;
    private IPlayerLibProfile profile;

    /**
     * Posts rather than calls, so onVipReady runs on the main thread even when this is invoked
     * from the job thread.
     */
    protected void notifyCheckVipReady(VipState vipState) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyCheckVipReady(" + vipState + ")");
        }
        handler.obtainMessage(MSG_VIP_READY, vipState).sendToTarget();
    }

    /**
     * A null error is allowed: key and message stay null for logging, and the null error is still
     * forwarded.
     */
    protected void notifyException(IVideo video, JobError error) {
        String key = null;
        String msg = null;
        if (error != null) {
            key = error.getCode();
            msg = error.getMessage();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyException(" + video + ", " + key + ", " + msg + ")");
        }

        Message m = handler.obtainMessage(MSG_PREPROCESS_EXCEPTION);
        m.arg1 = MSG_GROUP_PREPROCESS;
        m.obj = new PreprocessResult(video, error);
        m.sendToTarget();
    }

    /**
     * Each call starts a new thread with a fresh runnable and its own VipStateHolder.
     */
    public void start() {
        Thread t = new Thread(new PreprocessRunnable(), "checkvip and enforcestress");
        t.start();
    }

    private final class PreprocessHandler extends Handler {
        public PreprocessHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "MyEventListener.handleMessage(" + msg + ")");
            }

            // Unknown message codes are ignored, and a null listener drops the result.
            switch (msg.what) {
            case MSG_VIP_READY: {
                if(listener != null){
                    VipState state = (VipState) msg.obj;
                    listener.onVipReady(state);
                }
                break;
            }

            case MSG_PREPROCESS_EXCEPTION: {
                if(listener != null){
                    int what = msg.arg1;
                    PreprocessResult result = (PreprocessResult) msg.obj;
                    listener.onException(what, result.video, result.error);
                }
                break;
            }

            default:
                break;
            }
        }
    }
}
