/*
 * Sends a carousel program view pingback shortly after each program in the current channel's
 * schedule ends. start records the channel and sender, creates a background HandlerThread whose
 * MSG_CHECK messages run a check on a worker, and sets up a Timer that refreshes the program list
 * daily. Each check loads the list from a cache entry under 30 minutes old or from the network,
 * sends a pingback for programs that ended within the last minute, and queues the next check 60
 * seconds later. The loop begins only with resumeCheckProgram. stopCheckProgram2 ends it, and
 * start must run again before it can restart.
 */
package com.velreren.video.player.lib2.app;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.velreren.sdk.utils.ListUtils;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.model.ProgramCarousel;
import com.velreren.video.player.lib2.data.provider.CarouselCache;
import com.velreren.video.player.lib2.data.provider.CarouselCacheEntry;
import com.velreren.video.player.lib2.data.provider.CarouselProgramListTask;
import com.velreren.video.player.lib2.utils.SysUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class CarouselProgramVVManager {
  
  private static final String LOGTAG = "Player/Lib/App/CarouselProgramVVManager";
  
  private PingbackSender pingbackSender;
  /**
   * Process-wide single instance, so channel, list and timers are shared by all callers.
   */
  private static CarouselProgramVVManager instance;
  private ChannelCarousel channel;
  /**
   * Written by both the daily timer thread and the worker thread, each of which replaces the whole
   * list.
   */
  private List<ProgramCarousel> programList;
  private Timer timer;
  private TimerTask updateTask;
  private Handler handler;
  private HandlerThread handlerThread;
  private static final int MSG_CHECK = 1;
  private boolean stopped = false;
  
  private CarouselProgramVVManager() {
    
  }
  
  /**
   * Created lazily under the class lock, so concurrent first calls share one instance.
   */
  public static synchronized CarouselProgramVVManager getInstance() {
    if (instance == null)
      instance = new CarouselProgramVVManager();
    return instance;
  }
  
  /**
   * Each call creates a new HandlerThread, Handler and Timer, so it should be paired with
   * stopCheckProgram2 to release the previous ones.
   */
  public void start(ChannelCarousel channel, PingbackSender pingbackSender) {
    if (LogUtils.mIsDebug) {
      LogUtils.d(LOGTAG, "CarouselProgramVVManager.<init>, mChannel = " + channel);
    }
    this.channel = channel;
    this.pingbackSender = pingbackSender;
    stopped = false;
    
    // Checks are posted to this thread's looper. The actual fetching happens in a separate task
    // started from there.
    handlerThread = new HandlerThread("CarouselProgramVVManager-check");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        if (LogUtils.mIsDebug) {
          LogUtils.d(LOGTAG, "handleMessage(" + msg + ")");
        }
        switch (msg.what) {
        case MSG_CHECK:
          startCheckProgram2();
          break;
        }
      }
    };

    timer = new Timer();
    // Refreshes the list for whichever channel is current when the timer fires, skipping the
    // refresh if the channel is null.
    updateTask = new TimerTask() {
      @Override
      public void run() {
        //更新节目单数据
        if (null != CarouselProgramVVManager.this.channel) {
          if (LogUtils.mIsDebug) { 
            LogUtils.d(LOGTAG, "update programList every 0:00");
          }
          CarouselProgramListTask task = CarouselProgramListTask.getInstance();
          programList = new ArrayList<ProgramCarousel>(
              task.fetchPrograms(String.valueOf(CarouselProgramVVManager.this.channel.id)));
        }
      }
    };
    // The first run is at the last moment of the current day in server time, read in the default
    // time zone. For example, a server time of 14:20 gives 23:59:59.999 that same day.
    Date currentDate = new Date(SysUtils2.getServerTimeMillis());
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(currentDate);
    calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
    calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
    calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
    calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND));
    // After the first run, the refresh repeats every 86400000 ms, which is 24 hours.
    timer.schedule(updateTask, calendar.getTime(), 24 * 60 * 60 * 1000);
  }
  
  /**
   * Uses channel without a null check, so start must have set it before any check runs.
   */
  private void startCheckProgram2() {
    if (LogUtils.mIsDebug) {
      LogUtils.d(LOGTAG, "startCheckProgram()");
    }
    ThreadUtils.execute(new Runnable() {

      @Override
      public void run() {
        String channelId = String.valueOf(channel.id);
        CarouselProgramListTask task = CarouselProgramListTask.getInstance();
        // A cache entry counts as fresh while elapsedRealtime is at most 30 minutes past its
        // timestamp. Otherwise the list is fetched again.
        CarouselCacheEntry entry = CarouselCache.getInstance().get(channelId);
        // 缓存30分钟内有效
        if (null != entry && SystemClock.elapsedRealtime() <= entry.getTimestamp() + 30 * 60 * 1000L) {
          programList = task.getCachedPrograms(channelId);
        } else {
          if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "fetchProgram from web, channel=" + channel);
          }
          programList = new ArrayList<ProgramCarousel>(task.fetchPrograms(channelId));
        }
        // Reading the field into a local keeps the loop on one list even if the timer replaces
        // programList meanwhile.
        List<ProgramCarousel> programs = programList;
        if (!ListUtils.isEmpty(programs)) {
          long currentTimeMillis = SysUtils2.getServerTimeMillis();
          for (int i = 0; i < programs.size(); i++) {
            ProgramCarousel program = programs.get(i);
            if (null != program) {
              long endtime = TimeUtils.toMillis(program.endTime);
              // A program qualifies during the minute after its end. For example, with an end time
              // T and now at T + 30 s it is sent, but at T + 61 s it is not.
              if (endtime <= currentTimeMillis && currentTimeMillis <= (endtime + 60 * 1000)) {
                if (LogUtils.mIsDebug)
                  LogUtils.d(LOGTAG, "send CarouselProgram VV, program.id=" + program.id + ", program.name=" + program.name);
                pingbackSender.sendCarouselProgramVV();
              }
            }
          }
        }
        // Reading the handler into a local guards against stopCheckProgram2 nulling the field
        // between the check and the use. Once it is null, the loop ends.
        Handler checkHandler = handler;
        if (checkHandler != null) {
          checkHandler.removeMessages(MSG_CHECK);
          checkHandler.sendEmptyMessageDelayed(MSG_CHECK, 60 * 1000);
        }
      }
    });
  }
  
  /**
   * Runs a check immediately, which also queues the next one if a handler exists. After a stop,
   * only this single check runs until start is called again.
   */
  public void resumeCheckProgram() {
    startCheckProgram2();
    stopped = false;
  }
  
  /**
   * Runs its cleanup only once per stop. Later calls do nothing until start or resumeCheckProgram
   * clears the flag.
   */
  public void stopCheckProgram2() {
    if (!stopped) {
      if (LogUtils.mIsDebug) {
        LogUtils.d(LOGTAG, "stopCheckProgram()");
      }
      if (handler != null) {
        handler.removeCallbacksAndMessages(null);
      }
      // With the handler nulled, an in-flight worker check will not reschedule itself.
      handler = null;
      handlerThread.quit();
      
      // A cancelled Timer cannot be reused, which is why start always creates a new one.
      if (null != timer && null != updateTask) {
        if (LogUtils.mIsDebug)
          LogUtils.d(LOGTAG, "cancel Timer and TimerTask");
        updateTask.cancel();
        timer.cancel();
        timer.purge();
      }
      stopped = true;
    }
    
  }

}
