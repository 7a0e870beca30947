/*
 * Shared base for task request objects, holding a completion flag, an operation category, a single
 * album and a list of albums, each exposed through a getter and a setter.
 */
package com.velreren.video.downloader.task.a;

import com.velreren.video.downloader.Constants;
import com.velreren.video.downloader.model.OfflineAlbum;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskBase {

    /**
     * False until setCompleted is called.
     */
    protected boolean completed;
    protected Constants.OperationType category;
    protected OfflineAlbum album;
    protected List<OfflineAlbum> albums;

    /**
     * albums starts as an empty ArrayList, so callers can add to getAlbums() without a null check;
     * setAlbums stores the given reference as is, so later changes to that list are visible here.
     */
    public TaskBase() {
        albums = new ArrayList<OfflineAlbum>();
    }

    public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public Constants.OperationType getCategory() {
        return category;
    }

    public OfflineAlbum getAlbum() {
        return album;
    }

    public void setAlbum(OfflineAlbum album) {
        this.album = album;
    }

    public void setCategory(Constants.OperationType category) {
        this.category = category;
    }

    public List<OfflineAlbum> getAlbums() {
        return albums;
    }

    public void setAlbums(List<OfflineAlbum> albums) {
        this.albums = albums;
    }

}
