/*
 * Authorizes playback of one video. It builds a chain of auth jobs chosen by the video's flags,
 * its source type and its offline copy, starts the chain on its own JobRunner, then blocks until
 * authResult is set or 60 seconds pass. The listeners built with this instance, authResult and
 * safeNotify are visible in the package, so a result can be recorded and the waiting thread woken
 * from outside auth. auth, safeWait and safeNotify all lock this instance. Calls to auth therefore
 * run one at a time, and wait releases the lock so notifyAll can run. On timeout the result
 * describes the jobs reached in the chain.
 */
package com.velreren.video.player.data.provider;

import android.content.Context;
import android.text.TextUtils;

import com.velreren.video.AppHolder;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.job.AlbumInfoJob;
import com.velreren.video.player.data.job.AppAuthJob;
import com.velreren.video.player.data.job.AuthJob;
import com.velreren.video.player.data.job.CloudAuthJob;
import com.velreren.video.player.data.job.EpisodeAuthJob;
import com.velreren.video.player.data.job.JobListener;
import com.velreren.video.player.data.job.JobRunner;
import com.velreren.video.player.data.job.OfflineAuthJob;
import com.velreren.video.player.data.job.PreviewJob;
import com.velreren.video.player.data.job.PushAuthJob;
import com.velreren.video.player.data.job.UserAuthJob;
import com.velreren.video.player.data.job.VipCheckJob;
import com.velreren.video.player.environment.PlayerEnvironment;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.offline.OfflineType;
import com.velreren.video.player.utils.LayoutParamsUtils;
import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobControllerImpl;
import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringArrayUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AuthTask
{
	private final JobController jobController;
	private final Context context;
	private final JobRunner jobRunner;
	/**
	 * auth sets this to null before each run. A non-null value after the run or after the wait
	 * becomes the return value.
	 */
	JobResult authResult;
	/**
	 * Each job gets one of these two listeners depending on the branch in auth. For example, the
	 * offline chain gives its checks checkListener and its final OfflineAuthJob authListener.
	 */
	private JobListener checkListener = new CheckListener(this);
	private JobListener authListener = new AuthListener(this); 

	public AuthTask(Context paramContext)
	{
		this.context = paramContext;
		this.jobController = new JobControllerImpl(this.context);
		this.jobRunner = new JobRunner();
	}

	/**
	 * Album ids that are null, empty or the string "0" count as invalid. auth then starts the
	 * chain at the user auth job and skips album info.
	 */
	private boolean isValidAlbum(VideoInfo paramVideoInfo)
	{
		boolean bool;
		if ((paramVideoInfo != null)
				&& (!TextUtils.isEmpty(paramVideoInfo.getAlbumId()))
				&& (!"0".equals(paramVideoInfo.getAlbumId())))
			bool = true;
		else
			bool = false;
		LogUtils.d("Player/Data/AuthTask",
				new StringBuilder().append("isALbumIdValid=").append(bool)
						.append(", video = ").append(paramVideoInfo)
						.toString());
		return bool;
	}

	/**
	 * Picks one chain, first match wins: VIP check, mailbox UGC, mailbox cloud, a usable offline
	 * copy, push source, episode auth, invalid album id, and otherwise album info then user auth
	 * then preview. A null video returns auth_unknown_error at once without starting anything.
	 */
	public synchronized JobResult auth(VideoInfo video)
	{
		if (LogUtils.mIsDebug)
		{
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(">> auth(");
			stringBuilder.append(video);
			stringBuilder.append(")");
			String text = stringBuilder.toString();
			LogUtils.d("Player/Data/AuthTask", text);
		}
		if (video == null)
		{
			if (LogUtils.mIsDebug)
				LogUtils.e("Player/Data/AuthTask", "auth: video is null!");
			JobResult result = new JobResult("auth_unknown_error");
			return result;
		}
		// The value from begin is passed back to end just before the normal return, bracketing the
		// time spent.
		long timeout = PlayerEnvironment.getInstance().begin("AuthTask");
		authResult = null;
		boolean flag = UserManager.isLogin(context);
		// A logged-out user authenticates with an empty uid.
		String uid = "";
		if (flag)
			uid = UserManager.getUid(context);
		String clientId = AppHolder.getInstance().getClientId();
		String token = UserManager.getCookie(context);
		if (LogUtils.mIsDebug)
			LogUtils.d(
					"Player/Data/AuthTask",
					(new StringBuilder()).append("auth: isLogin=")
							.append(flag).append(", uid=").append(uid)
							.append(", cookie=").append(token == null ? "null" : "***").toString());
		OfflineAlbum album = OfflineManager.getOfflineAlbum(video.getVideoId());
		String path = OfflineManager.getOfflinePath(video.getVideoId());

		boolean flag1;
		// Offline data counts as usable only when the offline album is COMPLETE and the path check
		// reports it non-empty.
		if (album != null && album.getStatus() == com.velreren.video.downloader.model.OfflineAlbum.Status.COMPLETE)
		{
			if (!StringArrayUtils.isEmpty(new String[] { path }))
				flag1 = true;
			else
				flag1 = false;
		} else
		{
			flag1 = false;
		}
		
		// Stays -1 when there is no offline album. Otherwise it is the album's definition parsed
		// by toInt, with -1 as the fallback argument.
		int definition = -1;
		if (album != null)
			definition = LayoutParamsUtils.toInt(album.getDefinite(), -1);
		boolean flag3 = OfflineType.WEEKEND == OfflineManager.getOfflineType(video.getVideoId());
		int i;
		if (flag3)
			i = 1;
		else
			i = 0;
		byte byte0;
		// byte0 is 1 when the offline copy is the weekend type or its definition equals the
		// video's current definition value. For example, a non-weekend copy with definition 4 and
		// a video at 4 gives 1, so the offline branch is used. With the video at 2 it gives 0, and
		// the online chains are used.
		if (i == 0 && definition != video.getDefinition().getValue())
			byte0 = 0;
		else
			byte0 = 1;
		SourceType sourcetype = null;
		IVideoProvider ivideoprovider = video.getProvider();
		if (ivideoprovider != null)
			sourcetype = ivideoprovider.getSourceType();
		if (LogUtils.mIsDebug)
			LogUtils.d(
					"Player/Data/AuthTask",
					(new StringBuilder())
							.append("auth: sourceType=")
							.append(sourcetype)
							.append(", offlinePath=")
							.append(path)
							.append(", offlineDataValid=")
							.append(flag1)
							.append(", offlineDefinition=")
							.append(definition)
							.append(", isWeekEnd=")
							.append(flag3).toString());
		AuthJob authjob = null;
		if (video.needVipCheck())
			authjob = new VipCheckJob(video, authListener);
		else if (SourceType.MAILBOX_UGC.equals(sourcetype))
			authjob = new UserAuthJob(video, authListener, uid, token);
		else if (SourceType.MAILBOX_CLOUD.equals(sourcetype))
			authjob = new CloudAuthJob(video, authListener);
		else if (flag1 && byte0 != 0)
		{
			// With online checks on, the online checks run before the offline auth. Because the
			// app, user and preview jobs do not stop on error, OfflineAuthJob still runs when they
			// fail.
			if (video.needEpisodeAuth() && LayoutParamsUtils.isOnlineCheckEnabled())
			{
				// A refusal ends the chain and decides the result through the check listener.
				authjob = new EpisodeAuthJob(video, checkListener, token);
				AppAuthJob authjob2 = new AppAuthJob(
						video, checkListener, clientId, token);
				authjob2.setStopOnError(false);
				UserAuthJob userauthjob = new UserAuthJob(
						video, checkListener, uid, token);
				userauthjob.setStopOnError(false);
				PreviewJob previewjob = new PreviewJob(video, checkListener);
				previewjob.setStopOnError(false);
				OfflineAuthJob offlineauthjob = new OfflineAuthJob(video, authListener,
						album, path);
				authjob.setNext(new AuthJob[] { authjob2 });
				authjob2.setNext(new AuthJob[] { userauthjob });
				userauthjob.setNext(new AuthJob[] { previewjob });
				previewjob.setNext(new AuthJob[] { offlineauthjob });
			} else
			{
				OfflineAuthJob offlineauthjob = new OfflineAuthJob(video, authListener,
						album, path);
				authjob = offlineauthjob;
			}
		} else if (video.getProvider() != null && SourceType.PUSH.equals(video.getProvider().getSourceType()))
		{
			// Push sources only add a preview job after the push auth, with no user or album
			// checks.
			authjob = new PushAuthJob(video, authListener);
			((PushAuthJob) authjob).setNext(new AuthJob[] { new PreviewJob(video, checkListener) });
		} else if (video.needEpisodeAuth())
		{
			// Online episode chain: episode, app, album info, user, then preview. The three middle
			// jobs are set not to stop the chain on error.
			authjob = new EpisodeAuthJob(video, checkListener, token);
			AppAuthJob e1 = new AppAuthJob(video,
					(JobListener) (checkListener), (String) (clientId), token);
			e1.setStopOnError(false);
			AlbumInfoJob task5 = new AlbumInfoJob(
					video, checkListener);
			task5.setStopOnError(false);
			UserAuthJob task6 = new UserAuthJob(video,
					(JobListener) (authListener), (String) (uid), token);
			task6.setStopOnError(false);
			PreviewJob previewjob = new PreviewJob(video, checkListener);
			authjob.setNext(new AuthJob[] { e1 });
			e1.setNext(new AuthJob[]
			{ task5 });
			task5.setNext(new AuthJob[]
			{ task6 });
			task6.setNext(new AuthJob[]
			{ previewjob });
		} else if (!isValidAlbum(video))
		{
			UserAuthJob task3 = new UserAuthJob(video,
					(JobListener) (authListener), (String) (uid), token);
			authjob = task3;
			((UserAuthJob) authjob)
					.setNext(new AuthJob[] { new PreviewJob(video, checkListener) });
		} else
		{
			AlbumInfoJob task2 = new AlbumInfoJob(
					video, checkListener);
			authjob = task2;
			// A failed album info lookup does not stop the chain, so user auth and preview still
			// run.
			authjob.setStopOnError(false);
			UserAuthJob task3 = new UserAuthJob(video,
					(JobListener) (authListener), (String) (uid), token);
			authjob.setNext(new AuthJob[]
			{ task3 });
			task3
					.setNext(new AuthJob[]
					{ new PreviewJob(video, checkListener) });
		}
		// If authResult is already set when run returns, the wait is skipped.
		jobRunner.run(jobController, authjob);
		if (authResult == null)
			safeWait(60000L);
		if (authResult == null)
		{
			// describe the job chain up to the job that did not finish
			Queue queue = flattenJobs(authjob);
			StringBuilder stringbuilder1 = new StringBuilder();
			do
			{
				if (queue.isEmpty())
					break;
				Job job = (Job) queue
						.poll();
				StringBuilder stringbuilder2 = stringbuilder1.append(job
						.getName());
				stringbuilder2.append("{");
				StringBuilder stringbuilder3 = stringbuilder1.append(job
						.getState());
				stringbuilder3.append(",");
				StringBuilder stringbuilder4 = stringbuilder1.append(job
						.getResult());
				stringbuilder4.append("}");
				if (!queue.isEmpty())
					stringbuilder1.append("->");
			} while (true);
			// The detail text has the form name{state,result} joined by ->. For example, two
			// reached jobs give a{s,r}->b{s,r}. It comes with an ApiException whose code argument
			// is "-50".
			authResult = new JobResult("auth_timedout", stringbuilder1.toString(),
					new ApiException(null, null, "-50", null));
			if (LogUtils.mIsDebug)
				LogUtils.w("Player/Data/AuthTask",
						(new StringBuilder()).append("auth: api timed out, error=")
								.append(authResult).toString());
		}
		if (LogUtils.mIsDebug)
			LogUtils.d(
					"Player/Data/AuthTask",
					(new StringBuilder()).append("<< auth(")
							.append(video.toShortString()).append(") return ")
							.append(authResult).toString());
		PlayerEnvironment.getInstance().end("AuthTask", timeout);
		return authResult;
	}

	/**
	 * Waits on this instance's monitor. An interruption is printed, the interrupt flag is kept,
	 * and it is treated like a timeout, and the caller then rechecks authResult.
	 */
	private synchronized void safeWait(long timeout)
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Data/AuthTask", (new StringBuilder())
					.append("safeWait(").append(timeout).append(") begin.")
					.toString());
		try
		{
			wait(timeout);
		} catch (InterruptedException interruptedexception)
		{
			interruptedexception.printStackTrace();
			Thread.currentThread().interrupt();
		}
		if (LogUtils.mIsDebug)
		{
			StringBuilder stringbuilder = (new StringBuilder())
					.append("safeWait(").append(timeout)
					.append(") end.");
			String s = stringbuilder.toString();
			LogUtils.d("Player/Data/AuthTask", s);
		}
	}

	/**
	 * Breadth-first walk from the first job. State 0 jobs are dropped and their children are not
	 * visited. The walk stops after recording the first job in state 1, or in state 3 without
	 * success. Any other job is recorded and its children are queued. A null task gives an empty
	 * queue.
	 */
	private Queue<Job<?>> flattenJobs(
			Job<?> task)
	{
		Queue<Job<?>> result = new LinkedList();
		Queue<Job<?>> source = new LinkedList();
		if (task == null)
			return result;
		source.offer(task);
		do
		{
			if (source.isEmpty())
				break;
			Job t = (Job) source
					.poll();

			int status = t.getState();

			if (status == 0)
				continue;
			if ((status == 3) && (!t.isSuccess()))
			{
				result.offer(t);
				break;
			}
			if (status == 1)
			{
				result.offer(t);
				break;
			}
			result.offer(t);

			for (Job child : (List<Job>) t
					.getChildren())
			{
				source.offer(child);
			}
		} while (true);
		return result;
	}

	/**
	 * Wakes every thread waiting in safeWait on this instance. notifyAll needs this object's
	 * monitor, which the synchronized modifier takes.
	 */
	final synchronized void safeNotify()
	{
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Data/AuthTask", "safeNotify() begin.");
		notifyAll();
		if (LogUtils.mIsDebug)
			LogUtils.d("Player/Data/AuthTask", "safeNotify() end.");
	}
}
