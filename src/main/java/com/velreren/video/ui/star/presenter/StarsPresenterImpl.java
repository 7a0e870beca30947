/*
 * Drives the star page. start schedules a delayed loading task and requests the star albums and
 * star detail from StarDataManager, whose callbacks post result tasks onto a main-thread handler.
 * Package-private fields such as view, handler, loadingTask, the two has-flags and pageShowModel
 * are shared with those callback and task classes and with ConnectionListener. destroy drops all
 * queued work and nulls the handler.
 */
package com.velreren.video.ui.star.presenter;

import android.os.Handler;
import android.os.Looper;

import com.velreren.video.AppContext;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.ui.album4.common.NetworkPrompt;
import com.velreren.video.ui.star.data.StarDataManager;
import com.velreren.video.ui.star.pingback.PageShowModel;
import com.velreren.video.ui.star.pingback.Preconditions;
import com.velreren.video.ui.star.pingback.StarsPingbackUtil;

public class StarsPresenterImpl implements StarsPresenter {

    /**
     * Static so the pingback utilities can read it without a presenter, and each new presenter
     * overwrites it in its constructor.
     */
    public static String playerEventId = "";

    private final StarDataManager tasksRepository;
    final StarsView view;

    private NetworkPrompt connectionMonitor;

    /**
     * Uses the main looper, so every posted task touches the view on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable loadingTask = new ShowLoadingTask(this);
    boolean hasStarDetail = false;
    boolean hasStarList = false;

    private boolean isFirstLoad = true;

    PageShowModel pageShowModel;

    public StarsPresenterImpl(StarDataManager tasksRepository, StarsView view) {

        this.tasksRepository = Preconditions.checkNotNull(tasksRepository, "tasksRepository cannot be null");
        this.view = Preconditions.checkNotNull(view, "View cannot be null!");
        this.view.setPresenter(this);

        //一个page的所有接口使用同一个eventId
        playerEventId = QiyiPingBack2.get().creatPlayerEventId();
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void subscribe() {
        if (null == connectionMonitor) {
            connectionMonitor = new NetworkPrompt(AppContext.getInstance().getContext());
        }
        // Every subscribe registers a new ConnectionListener, and unsubscribe unregisters through
        // the same NetworkPrompt.
        connectionMonitor.registerListener(new ConnectionListener(this));
        // The first subscribe sends no page show because ShowStarsTask sends it once stars arrive,
        // and later subscribes resend it with refreshed data.
        if (!isFirstLoad){
            updatePageShowModel();
            StarsPingbackUtil.sendPageShow(pageShowModel);
        }
        isFirstLoad = false;
    }

    @Override
    public void unsubscribe() {
        if (null != connectionMonitor) {
            connectionMonitor.unregisterListener();
        }
    }
    @Override
    public void destroy() {
        if (null != handler) {
            handler.removeCallbacks(loadingTask);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        connectionMonitor = null;
    }

    private void postLoadingDelayed() {
        // The loading task runs only if nothing cancels it within 1500 ms, so a quick error or
        // no-result never shows it.
        handler.postDelayed(loadingTask, 1500/*1.5s*/);
    }

    final void cancelLoadingDelay() {
        handler.removeCallbacks(loadingTask);
    }

    private void loadData() {
        postLoadingDelayed();
        loadStars();
        loadStarDetail();
    }

    final void loadStars() {
        tasksRepository.loadStarAlbums(new StarsCallback(this));
    }

    final void loadStarDetail() {
        tasksRepository.loadStarDetail(new StarDetailCallback(this));
    }

    final void updatePageShowModel(){
        if (null == pageShowModel){
            pageShowModel = new PageShowModel();
        }
        // pageIndex is filled from the data manager's getLoadDuration.
        pageShowModel.pageIndex = tasksRepository.getLoadDuration();
        pageShowModel.albumInfo = tasksRepository.getAlbumInfo();
    }
}
