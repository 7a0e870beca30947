/*
 * Base FrameLayout for weekend views that forwards album adds and removes, start, task count,
 * storage lookup and release to a WeekendTaskManager. The manager is obtained in the constructor
 * together with this view's task listener. Subclasses supply data binding, refresh and selection
 * state; WeekendMovieActivity relies on these for the Back and Menu keys.
 */
package com.velreren.video.weekendmovie.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.weekendmovie.logic.task.WeekendTaskListener;
import com.velreren.video.weekendmovie.logic.task.WeekendTaskManager;

import java.util.ArrayList;

public abstract class AbsWeekendView extends FrameLayout {

    private WeekendTaskManager manager;
    protected Context context;
    /**
     * Field initializers run after super() and before the constructor body, so the listener
     * already exists when getInstance receives it.
     */
    WeekendTaskListener listener = new WeekendViewTaskListener(this);

    public AbsWeekendView(Context context) {
        super(context);
        this.context = context;
        manager = WeekendTaskManager.getInstance(context, listener);
    }

    public void addAlbum(OfflineAlbum album) {
        manager.addAlbum(album);
    }

    public void removeAlbum(OfflineAlbum album) {
        manager.removeAlbum(album);
    }

    public abstract void setDataSource(ArrayList<OfflineAlbum> data);

    public abstract void refresh();

    public abstract boolean hasSelection();

    public void start() {
        manager.start();
    }

    protected int getTaskCount() {
        return manager.getTaskCount();
    }

    protected String getStorage() {
        return manager.getStorage();
    }

    public void release() {
        manager.release();
    }
}
