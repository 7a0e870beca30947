/*
 * Runs one playback authorization for a video and blocks the caller until it ends. auth builds a
 * chain of video jobs from the video's trailer, live, push and vip flags and the player group
 * type, submits its head, then waits up to 60 seconds on this object's monitor. Two listeners turn
 * finished jobs into lastError and wake the waiter; currentRootJob ties their callbacks to the
 * running call, and cancel can end the wait from another thread.
 */
package com.velreren.video.player.lib2.data.provider;

import android.content.Context;
import android.text.TextUtils;

import com.velreren.report.LogRecord;
import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IAuthTask;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.data.job.AuthVipPushVideoJob;
import com.velreren.video.player.lib2.data.job.CheckLiveVipVideoJob;
import com.velreren.video.player.lib2.data.job.CheckPartnerVipVideoJob;
import com.velreren.video.player.lib2.data.job.CheckVipVideoJob;
import com.velreren.video.player.lib2.data.job.FetchLiveM3u8Job;
import com.velreren.video.player.lib2.data.job.FetchLiveM3u8VipJob;
import com.velreren.video.player.lib2.data.job.FetchM3u8Job;
import com.velreren.video.player.lib2.data.job.FetchM3u8OfPushVideoJob;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class VideoAuthTask implements IAuthTask {
    
    private final JobController jobController;
    private final VideoJobExecutor jobExecutor;
    /**
     * Result of the running call, written by the listeners, cancel or the timeout path, and
     * returned by auth.
     */
    private JobError lastError;
    private final Context context;
    private IPlayerLibProfile profile;
    private int playerGroupType;
    // Head of the job chain of the running auth call. Listeners ignore jobs outside this chain.
    private volatile Job<?> currentRootJob;
    
    public VideoAuthTask(Context context, IPlayerLibProfile profile, int playerGroupType) {
        this.context = context;
        this.jobController = new JobControllerImpl(this.context);
        this.jobExecutor = new VideoJobExecutor();
        this.profile = profile;
        this.playerGroupType = playerGroupType;
    }
    
    private static String describeVideo(IVideo video) {
        return (video != null) ? video.toStringBrief() : "NULL";
    }
    
    /**
     * Synchronized, so calls on one task run one at a time; the monitor is released only inside
     * awaitResult's wait, which lets listeners and cancel notify. Every path returns a non-null
     * error, with success reported as a JobError built from auth_success.
     */
    @Override
    public synchronized JobError auth(IVideo video) {
        VideoJob leafJob;
        final String TAG = "Player/Lib/Data/AuthTask";
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> auth(" + describeVideo(video) + ")");
        }
        LogRecord.d(TAG, ">> auth(" + describeVideo(video) + ")");
        
        // A null video fails at once with auth_unknown_error, with no performance tracking and no
        // job.
        if (video == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "auth: video is null!");
            }
            LogRecord.e(TAG, "auth: video is null!");
            return new JobError("auth_unknown_error");
        } else {   
            long start = GlobalPerformanceTracker.instance().recordRoutineStart("AuthTask");
            // Cleared first so a result or root left by an earlier call, such as a cancel made
            // before this call, can't be taken as this call's outcome.
            lastError = null;
            currentRootJob = null;
            String uid = "";
            final boolean isLogin = profile.isLogin(context);
            if (isLogin) {
                uid = profile.getUid(context);
            }
            final String authCookie = profile.getDefaultUserId();
            final String cookie = profile.getCookie(context);
            // Logs the cookie only when it is empty; any other value shows as three asterisks.
            final String maskedCookie = TextUtils.isEmpty(cookie) ? cookie : "***";
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "auth: isLogin=" + isLogin + ", uid=" + uid + ", cookie=" + maskedCookie);
            }
            LogRecord.d(TAG, "auth: isLogin=" + isLogin + ", uid=" + uid + ", cookie=" + maskedCookie);
            final IVideoProvider provider = video.getProvider();
            SourceType sourceType = (provider != null) ? provider.getSourceType() : video.getSourceType();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "auth: sourceType=" + sourceType);
            }
            
            // Branches are checked in order and only the first match builds the chain, so a live
            // trailer never reaches the live, push or vip branches.
            VideoJob authJob;
            
            // video is trailer and live
            if (video.isTrailer() && SourceType.LIVE.equals(sourceType)) {
                // The head is an empty job reported through the middle listener, so its failure or
                // cancel ends the wait, while success comes from the linked leaf through the end
                // listener.
                authJob = new EmptyJob(video, middleListener);
                authJob.setRunNextWhenFail(false);
                // Group type 2 builds no fetch or check job, here or in any branch below; the
                // result then comes from an empty job wired to the end listener.
                if (playerGroupType == 2) {
                    leafJob = new EmptyJob(video, endListener);
                }
                else {
                    leafJob = new FetchM3u8Job(video, endListener, uid, cookie, profile);
                    ((PerfVideoJob) leafJob).setMainRoutine(true);
                }
                authJob.link(leafJob);
            }
            // video is live
            else if (video.isLive()) {                                               
                if (playerGroupType == 2) {
                    authJob = new EmptyJob(video, endListener);
                }
                else {
                    // video is live and vip
                    if (video.isVip()) {
                        // Live vip is a two-step chain: the check reports failure through the
                        // middle listener, and the linked fetch reports the final result.
                        authJob = new CheckLiveVipVideoJob(video, middleListener, authCookie, uid, cookie);
                        ((PerfVideoJob) authJob).setMainRoutine(true);
                        leafJob = new FetchLiveM3u8VipJob(video, endListener, profile);
                        ((PerfVideoJob) leafJob).setMainRoutine(true);
                        authJob.setRunNextWhenFail(false);
                        authJob.link(leafJob);
                    }
                    // video is normal live
                    else {
                        authJob = new FetchLiveM3u8Job(video, endListener, profile);
                    }
                }
            }            
            // video is push
            else if (SourceType.PUSH.equals(sourceType)) {                
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "setPushVideoJob2: isCheckPushVipVideo=" + profile.isCheckPushVipVideo() + ", video.isVip=" + video.isVip());
                }
                if (playerGroupType == 2) {
                    leafJob = new EmptyJob(video, endListener);                    
                }
                else {
                    leafJob = new FetchM3u8OfPushVideoJob(video, endListener, uid, cookie, profile);
                    ((PerfVideoJob) leafJob).setMainRoutine(true);
                }
                // The vip check runs only for vip videos outside group type 2; otherwise the head
                // is an empty job with no listener, leaving the leaf as the only reporter.
                if (video.isVip() && playerGroupType != 2) {
                    authJob = new AuthVipPushVideoJob(video, middleListener, authCookie, cookie, profile);
                    ((PerfVideoJob) authJob).setMainRoutine(true);
                }
                else {
                    authJob = new EmptyJob(video, null);
                }  
                authJob.link(leafJob);
            }
            // video is vip
            else if (video.isVip()) {
                if (playerGroupType == 2) {
                    authJob = new EmptyJob(video, endListener);
                }
                else {
                    // When the player manager is ready the partner check runs, carrying the
                    // passport device id, which stays empty if profile is null; otherwise the
                    // plain vip check runs.
                    if(PlayerManager.getInstance().isReady()){
                        String deviceId = "";
                        if (profile != null) {
                            deviceId = profile.getPassportDeviceId();
                        }
                        authJob = new CheckPartnerVipVideoJob(video, middleListener, authCookie,
                                cookie, deviceId);
                    }else{
                        authJob = new CheckVipVideoJob(video, middleListener, authCookie, cookie);
                    }
                    ((PerfVideoJob) authJob).setMainRoutine(true);
                    // Both steps are marked not to go on after failure, and the check's failure
                    // reaches the caller through the middle listener.
                    authJob.setRunNextWhenFail(false);
                    leafJob = new FetchM3u8Job(video, endListener, uid, cookie, profile);
                    ((PerfVideoJob) leafJob).setMainRoutine(true);
                    leafJob.setRunNextWhenFail(false);
                    authJob.link(leafJob);
                }
            }
            // video is normal
            else {
                boolean isAlbumIdValid = (video != null && !TextUtils.isEmpty(video.getAlbumId()) && !"0".equals(video.getAlbumId()))?true:false;
                LogUtils.d(TAG, "isALbumIdValid=" + isAlbumIdValid + ", video = " + video);
                if (playerGroupType == 2) {
                    authJob = new EmptyJob(video, endListener);
                }
                else {
                    authJob = new FetchM3u8Job(video, endListener, uid, cookie, profile);
                    ((PerfVideoJob) authJob).setMainRoutine(true);
                }
            }
            // 执行异步任务的执行
            currentRootJob = authJob;
            // The root is set before submit, so callbacks from this chain pass isCurrentJob even
            // when a job finishes at once.
            jobExecutor.submit(jobController, authJob);
            // A result set during submit skips the wait; a later notify can't be lost, because
            // notifyWaiters needs the monitor this method holds until wait releases it.
            if (lastError == null) {
                awaitResult();
            }
            // A still-null result means the wait ended with no listener or cancel reporting, as
            // after the 60-second limit or an interrupt; the call then fails as auth_timedout with
            // an ApiException carrying -50.
            if (lastError == null) {
                // Traces the chain for the error, e.g. a vip chain whose check ended in state 2
                // while its fetch holds state 1 reads checkName{2}->fetchName{1}.
                StringBuilder jobs = new StringBuilder();
                Queue<Job<?>> chain = collectJobChain(authJob);
                while (!chain.isEmpty()) {
                    Job<?> item = chain.poll();
                    jobs.append(item.getName()).append("{").append(item.getState()).append("}");
                    if (!chain.isEmpty()) {
                        jobs.append("->");
                    }
                }
                // Clearing the root makes isCurrentJob reject late callbacks from this chain, so
                // they can't overwrite the timeout result.
                currentRootJob = null;
                lastError = new JobError("auth_timedout", "auth_timedout", 
                            jobs.toString(), "AuthTask", new ApiException(null, null, "-50", null));
                if (LogUtils.mIsDebug) {
                    LogUtils.w(TAG, "auth: api timed out, error=" + lastError);
                }
                LogRecord.w(TAG, "auth: api timed out, error=" + lastError);
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "<< auth(" + describeVideo(video) + ") return " + lastError);
            }
            LogRecord.d(TAG, "<< auth(" + describeVideo(video) + ") return " + lastError);
            GlobalPerformanceTracker.instance().recordRoutineEnd("AuthTask", start);
            GlobalPerformanceTracker.instance().setFirstAuthed(true);
            return lastError;
        }
    }
                
    // Walks the job chain breadth-first and collects the jobs up to the one that holds it up.
    private static Queue<Job<?>> collectJobChain(Job<?> rootJob) {
        Queue<Job<?>> result = new LinkedList<Job<?>>();
        Queue<Job<?>> q = new LinkedList<Job<?>>();
        if (rootJob != null) {
            q.offer(rootJob);
        }
        Job<?> curJob = null;
        // State 0 jobs are dropped without following their next jobs; a state 1 job, or a state 3
        // job whose run-next-when-fail flag is off, is added and ends the walk; any other job is
        // added and its next jobs queued.
        while (!q.isEmpty()) {
            curJob = q.poll();
            int state = curJob.getState();
            if (state == 0) {
                continue;
            }
            if (state == 3 && !curJob.isRunNextWhenFail()) {
                result.offer(curJob);
                break;
            }
            if (state == 1) {
                result.offer(curJob);
                break;
            }
            result.offer(curJob);
            List<?> nextJobs = curJob.getNextJobs();
            for (Object nextJob : nextJobs) {
                q.offer((Job<?>) nextJob);
            }
        }
        return result;
    }

    // Tells whether the job belongs to the chain of the running auth call.
    private boolean isCurrentJob(Job<?> job) {
        // Reads the volatile root once so a concurrent reset can't change it mid-walk; a null root
        // rejects every job, and matching is by identity at any depth of the graph.
        Queue<Job<?>> q = new LinkedList<Job<?>>();
        Job<?> root = currentRootJob;
        if (root != null) {
            q.offer(root);
        }
        while (!q.isEmpty()) {
            Job<?> cur = q.poll();
            if (cur == job) {
                return true;
            }
            for (Object next : cur.getNextJobs()) {
                q.offer((Job<?>) next);
            }
        }
        return false;
    }

    @Override
    public void cancel() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/AuthTask", "cancel()");
        }
        lastError = new JobError("auth_cancelled");
        jobController.cancel();
        notifyWaiters();
    }

    /**
     * Reentrant on the monitor auth already holds; wait releases it for up to 60000 ms and returns
     * on notifyAll. An interrupt re-sets the thread's flag and leaves lastError as it was, so a
     * null result then reads as a timeout.
     */
    private synchronized void awaitResult() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/AuthTask", "safeWait(60000) begin.");
        }
        try {
            wait(60000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/AuthTask", "safeWait(60000) end.");
        }
    }

    /**
     * notifyAll needs the monitor, so a listener or cancel running during auth blocks here until
     * auth's wait releases it.
     */
    private synchronized void notifyWaiters() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/AuthTask", "safeNotify() begin.");
        }
        notifyAll();
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/AuthTask", "safeNotify() end.");
        }
    }

    /**
     * Wired to check steps and to the empty head of a live trailer; it records only cancel (state
     * 4) and failure (state 3), using the job's error or auth_unknown_error. Other states return
     * without waking the waiter, so a passed check leaves the result to the leaf job's end
     * listener.
     */
    private VideoJobListener middleListener = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/AuthTask", "mMiddleListener.onJobDone(" + job + ")");
            }
            if (!isCurrentJob(job)) {
                return;
            }
            if (job.getState() == 4) {
                lastError = new JobError("auth_cancelled");
            }
            else if (job.getState() == 3) {
                if (job.getError() != null) {
                    lastError = job.getError();
                }
                else {
                    lastError = new JobError("auth_unknown_error");
                }
            }
            else {
                return;
            }
            notifyWaiters();
        }
    };
    
    /**
     * Wired to the last job of each chain: state 2 becomes auth_success, 4 auth_cancelled, 3 the
     * job's error or auth_unknown_error. Every callback from the current chain wakes the waiter;
     * any other state leaves lastError unchanged, so a null result then reads as a timeout.
     */
    private VideoJobListener endListener = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/AuthTask", "mEndListener.onJobDone(" + job + ")");
            }
            if (!isCurrentJob(job)) {
                return;
            }
            if (job.getState() == 2) {
                lastError = new JobError("auth_success");
            }
            else if (job.getState() == 4) {
                lastError = new JobError("auth_cancelled");
            }
            else if (job.getState() == 3) {
                if (job.getError() != null) {
                    lastError = job.getError();
                }
                else {
                    lastError = new JobError("auth_unknown_error");
                }
            }
            notifyWaiters();
        }
    };
}
