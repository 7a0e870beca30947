/*
 * Runs a small-window video player as a service that the home page starts and binds. Static
 * helpers put a play id, play type and window bounds on one shared Intent and start the service,
 * and the service passes the base class's play calls on to a MicroWindowPlayer. onStartCommand
 * stops the service unless the home or watch-list page is on top. While window playback runs, a
 * background loop saves play state every five seconds. A death link restarts the service when its
 * process dies, unless stopPlay has cleared the restart flag first.
 */
package com.velreren.video.startup;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.velreren.video.play.PlayMetro;
import com.velreren.video.project.Project;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.ui.albumlist3.microwindow.MicroWindowPlayer;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.List;

@SuppressLint("SdCardPath")
public class HomePlay extends PlayMetro {
	private static final String TAG = "HomePlay";

	public static boolean mUseMutliProcess = Project.get().getConfig().isHomeVersion();
	public final static String METRO_ACTION = Project.get().getConfig()
			.getPackageName()
			+ ".startup.HomePlay";

	/**
	 * One Intent is shared by every static helper, and extras put by one call stay on it, so
	 * window bounds set by homeWindowPlay also travel with later pullVideo or fullWindowPlay
	 * starts.
	 */
	private static Intent mIntent = new Intent(METRO_ACTION).setPackage(Project.get().getConfig().getPackageName());
	private View mPlayView;
	/**
	 * Checked by the save loop, and cleared by onStop and onNeedSave4SwitchWindow to end that
	 * loop.
	 */
	private volatile boolean mIsPlaying;
	/**
	 * Bumped by each playOnMicroWindow, so an older save loop sees a newer id and exits even when
	 * mIsPlaying is true again.
	 */
	private volatile int mSaveLoopId;
	private MicroWindowPlayer mController;

	/**
	 * Static so homeWindowPlay binds only once; stopPlay unbinds and sets it to null so that the
	 * next homeWindowPlay binds again.
	 */
	private static ServiceConnection sConnection;
	
	public final static String STOP_CHECKTAB = ".checkTab";
	public static final String STOP_TABINDEX = "tabIndex";
	
	
	public static final String PULL_VIDEO = "com.velreren.video.homeplay.pullvideo";
	public static final String PULLVIDEO_PARAM1 = "vrs_album_id";
	public static final String PULLVIDEO_PARAM2 = "vrs_tv_id";
	public static final String PULLVIDEO_PARAM3 = "history_offset";
	
	@Override
	public void onCreate() {
		super.onCreate();

		// The player view is built once here and handed to the base class through getChildView.
		mController = new MicroWindowPlayer(getApplicationContext());
		mPlayView = mController.getPlayerView();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String homeActivity = HomeActivity.class.getSimpleName();
		String borderActivity = IWatchListActivity.class.getSimpleName();
		String topActivity = getTopActivityName(this);
		int id = 0;
		// Plays only while the home or watch-list page is on top. Otherwise it stops itself and
		// returns START_STICKY without calling super.
		if (!homeActivity.equals(topActivity) && !borderActivity.equals(topActivity)) {
			Log.e(TAG, "-----onStartCommand----- " + homeActivity + "," + borderActivity + "," + topActivity);
			stopPlay(this);
			id = START_STICKY;
		} else {
			// Broadcasts the requested tab index, or -1 if the Intent has none, under the package
			// name plus ".checkTab" before the base class handles the start.
			String str=getPackageName()+STOP_CHECKTAB ;
			Intent intentTab = new Intent(str);
			intentTab.putExtra(STOP_TABINDEX,intent.getIntExtra(STOP_TABINDEX, -1));
			sendBroadcast(intentTab);  
			id = super.onStartCommand(intent, flags, startId);
		}
		return id;
	}
	
	
	 /**
     * 得到顶部App Activity name
     *
     * @param ctx
     * @return simple class name of the top activity, or null
     */
    public static String getTopActivityName(Context ctx) {
        ActivityManager activityMgr= (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the top task, then cuts its class name to the part after the last dot, so
        // "a.b.HomeActivity" becomes "HomeActivity", which matches getSimpleName above.
        List<ActivityManager.RunningTaskInfo>rti=activityMgr.getRunningTasks(1);
        if (!ListUtils.isEmpty(rti)) {
            ComponentName cn=rti.get(0).topActivity;
            String topActivityClassName = cn.getClassName();
            String [] temp = topActivityClassName.split("\\.");
            topActivityClassName = temp[temp.length - 1];
            return topActivityClassName;
        }
        return null;
    }

	/**
	 * Binder returned from onBind that gives in-process clients direct access to this service
	 * instance.
	 */
	public class MyBinder extends android.os.Binder {
		public HomePlay getService() {
			return HomePlay.this;
		}
	}

	private MyBinder myBinder = new MyBinder();

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.d(TAG, "onBind");
		return myBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtils.d(TAG, "onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	protected View getChildView() {
		Log.e(TAG, "HomePlay --getChildView-- !!! ");
		return mPlayView;
	}

	@Override
	protected void onStop() {
		Log.e(TAG, "HomePlay---onStop()---");
		// Saves pingback data and clears mIsPlaying, which ends the save loop after its current
		// sleep.
		mController.savePingbackDataBeforeKilled();
		mIsPlaying = false;
	}

	@Override
	protected void playOnFullScreen(String chnId) {
		Log.e(TAG, "HomePlay---playOnFullScreen()---, qipuId = " + chnId);
		mController.startPlayerForFullScreen(chnId);
	}

	@Override
	protected void playOnMicroWindow(String chnId, boolean needPlaySound) {
		Log.e(TAG, "HomePlay---playOnMicroWindow()---, qipuId = " + chnId
				+ ", need = " + needPlaySound);

		mController.startPlayerForWindow(chnId, needPlaySound);
		mIsPlaying = true;
		// For example, the first call takes id 1 and its loop runs; a second call makes the id 2,
		// so loop 1 exits at its next check while loop 2 keeps saving.
		final int loopId = ++mSaveLoopId;
		ThreadUtils.execute(new Runnable() {
			@Override
			public void run() {
				while (mIsPlaying && loopId == mSaveLoopId) {
					try {
						// The flags are checked before the sleep, so a loop that is stopped during
						// the sleep still saves state one more time.
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mController.savePlayState();
				}
			}

		});
	}

	@Override
	protected void onNeedSave4SwitchWindow() {
		Log.e(TAG, "HomePlay---onNeedSave4SwitchWindow()--- ");
		mIsPlaying = false;
	}

	@Override
	protected void onPullVideo(String qipuId) {
		Log.e(TAG, "HomePlay---onPullVideo()--- ");	
		mController.pullVideo(qipuId);
	}

	public static void pullVideo(Context context, String chnId) {
		mIntent.putExtra("play_id", chnId);
		mIntent.putExtra("play_type", TYPE_PULL_VIDEO);
		context.startService(mIntent);
	}

	public static void fullWindowPlay(Context context, String chnId) {
		mIntent.putExtra("play_id", chnId);
		mIntent.putExtra("play_type", TYPE_FULL_WINDOW);
		context.startService(mIntent);
	}

	public static void homeWindowPlay(final Context context, View playView,
			int borderOffset, String chnId, String type, int tabIndex) {
		int[] windowXY = new int[2];
		playView.getLocationOnScreen(windowXY);
		// For example, a view at (100, 50) sized 400x300 with borderOffset 5 gives a window at
		// (105, 55) sized 390x290.
		int fixX = windowXY[0];
		int fixY = windowXY[1];

		int usableX = fixX + borderOffset;
		int usableY = fixY + borderOffset;
		mIntent.putExtra("PLAY_PARAM_X", usableX);
		mIntent.putExtra("PLAY_PARAM_Y", usableY);
		mIntent.putExtra("PLAY_PARAM_W", playView.getWidth()
				- borderOffset * 2);
		mIntent.putExtra("PLAY_PARAM_H", playView.getHeight()
				- borderOffset * 2);

		mIntent.putExtra("play_id", chnId);
		mIntent.putExtra("play_type", type);
		mIntent.putExtra(STOP_TABINDEX,tabIndex);

		LogUtils.d("HomePlay", "homeWindowPlay sConnection = " + sConnection);

		// Binds only when no connection is held; later calls just start the service again with the
		// new extras.
		if (sConnection == null) {
			sConnection = new ServiceConnection() {
				@Override
				public void onServiceDisconnected(ComponentName name) {
					LogUtils.d("HomePlay", "onServiceDisconnected");

				}

				@Override
				public void onServiceConnected(ComponentName name,
						final IBinder service) {
					LogUtils.d("HomePlay", "onServiceConnected");
					// Turns restarting back on after any earlier stopPlay once a new bind
					// connects.
					mNeedRestart = true;
					try {
						// restart the service if its process dies unexpectedly
						service.linkToDeath(new IBinder.DeathRecipient() {
							@Override
							public void binderDied() {
								LogUtils.d("HomePlay", "binderDied..");
								if (mNeedRestart) {
									context.startService(mIntent);
								}
							}

						}, 0);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			};
			LogUtils.d("HomePlay", "context.bindService");
			// BIND_AUTO_CREATE creates the service if needed, and the startService that follows
			// delivers the extras to onStartCommand, which binding does not.
			context.bindService(mIntent, sConnection, Context.BIND_AUTO_CREATE);
		}
		context.startService(mIntent);
	}

	/**
	 * Read by the death recipient; stopPlay clears it and the next connected bind sets it again.
	 */
	private static volatile boolean mNeedRestart = true;

	public static void stopPlay(Context context) {
		LogUtils.d("HomePlay", "stopPlay sConnection = " + sConnection);
		try {
			// Any exception from unbinding is only logged, so stopService below still runs.
			context.unbindService(sConnection);
			sConnection = null;
		} catch (Exception e) {
			LogUtils.w(TAG, "HomePlay--->>stopPlay()----e=" + e);
		}
		// Cleared before stopService, so binderDied does not restart the service.
		mNeedRestart = false;
		context.stopService(mIntent);
	}

}
