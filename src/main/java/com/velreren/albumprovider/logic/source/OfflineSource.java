/*
 * Keeps the list of offline download tasks and hands each new or resumed one to a DownloadEngine.
 * After each change it notifies its Observable observers with a DownloadResponse that carries a
 * copy of all the tasks. The constructor fills the list from what the engine restores. Most
 * lookups use getKey(), but pause and delete build the key from an Album as qpId + "_" + tvQid.
 * Whenever a task's file at getQviFileName() already exists, check marks the task COMPLETE at 100,
 * and the engine is then not asked to download it. Album-level views group the tasks by qpId and
 * sort each group's episodes by order.
 */
package com.velreren.albumprovider.logic.source;

import android.content.Context;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.albumprovider.base.ITagCallback;
import com.velreren.albumprovider.base.IWeekendSource;
import com.velreren.albumprovider.logic.set.BaseAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.TwoLevelTag;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.model.FetchAlbumSizeResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskError;
import com.velreren.video.downloader.task.TaskInfo.TaskOperation;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.downloader.DownloadEngine;
import com.velreren.video.downloader.callback.OperationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;

/**
 * The offline (or weekend) tasks: added, started, paused and deleted here, each change told to the
 * observers. Its download engine keeps them from one run to the next, fetches the waiting tasks to
 * their files and tells their progress; a task whose file is on the storage counts as complete.
 */
public class OfflineSource extends Observable implements IOfflineSource, IWeekendSource, OperationListener {
	/**
	 * Holds every task in the order added. All reads and writes lock the list itself, and tell
	 * hands observers a copy, not this list.
	 */
	private final List<OfflineAlbum> mTasks = new ArrayList<OfflineAlbum>();
	private final String mName;
	private final Tag mDefaultTag;
	/**
	 * The storage path the two-argument add uses. setPath turns null into "".
	 */
	private String mPath = "";
	private String mUid;
	/**
	 * Passed to every engine download. It stays null until setCookie is called.
	 */
	private String mCookie;
	private final DownloadEngine mEngine;

	public OfflineSource(String name) {
		mName = name;
		mDefaultTag = new Tag("", name, "-100");
		// The engine gets this object as its OperationListener, so its reports come back through
		// onOperationDone.
		mEngine = new DownloadEngine(name, this);
		// Restored tasks enter the list before any observer can subscribe, so no notification is
		// sent for them.
		mTasks.addAll(mEngine.restore());
	}

	/** The engine's news of a task, told with all the tasks. */
	public void onOperationDone(DownloadResponse response) {
		tell(response.getStatus(), response.getOperation(), response.getError(), response.getOfflineAlbum());
	}

	public void setPath(String path) {
		mPath = path != null ? path : "";
	}

	private void tell(TaskStatus status, TaskOperation operation, TaskError error, OfflineAlbum album) {
		List<OfflineAlbum> all;
		synchronized (mTasks) {
			// The snapshot is taken under the lock, so observers walk a copy while other calls go
			// on changing mTasks.
			all = new ArrayList<OfflineAlbum>(mTasks);
		}
		// Observable's notifyObservers does nothing unless setChanged was called first.
		setChanged();
		notifyObservers(new DownloadResponse(status, operation, error, album, all));
	}

	/**
	 * Scans linearly and returns the first task whose key matches, or null if none does.
	 */
	private OfflineAlbum find(String key) {
		synchronized (mTasks) {
			for (OfflineAlbum a : mTasks) {
				if (a.getKey().equals(key)) {
					return a;
				}
			}
		}
		return null;
	}

	/**
	 * This can only promote a task. A missing file leaves the status and progress as they were.
	 */
	private static void check(OfflineAlbum a) {
		if (new File(a.getQviFileName()).isFile()) {
			a.setStatus(OfflineAlbum.Status.COMPLETE);
			a.setProgress(100);
		}
	}

	/** One task per album, the lowest episode first, in the order they were added. */
	private List<Album> albums() {
		// Each OfflineAlbum is also an Album, which is why getAllAlbumAsync can cast the results
		// back. For example, tasks A/3, B/1, A/1 give [A/1, B/1].
		List<Album> albums = new ArrayList<Album>();
		List<String> seen = new ArrayList<String>();
		synchronized (mTasks) {
			for (OfflineAlbum a : mTasks) {
				if (!seen.contains(a.qpId)) {
					seen.add(a.qpId);
					// getEpisodes takes the same lock again, which Java monitors allow on the same
					// thread. Index 0 is the lowest order.
					albums.add(getEpisodes(a.qpId).get(0));
				}
			}
		}
		return albums;
	}

	public void setUid(String uid) {
		mUid = uid;
	}

	public void setCookie(String cookie) {
		mCookie = cookie;
	}

	public void add(OfflineAlbum album, String definition) {
		add(album, definition, mPath);
	}

	public void add(OfflineAlbum album, String definition, String path) {
		if (album == null) {
			return;
		}
		// A task whose key is already in the list is refused with an ERROR/ADD/UNKOWN notification
		// and is not stored.
		if (find(album.getKey()) != null) {
			tell(TaskStatus.ERROR, TaskOperation.ADD, TaskError.UNKOWN, album);
			return;
		}
		album.setDefinite(definition);
		album.setPath(path);
		album.setStatus(OfflineAlbum.Status.WAITING);
		check(album);
		synchronized (mTasks) {
			mTasks.add(album);
		}
		// Observers hear of the addition before the engine is given the task.
		tell(TaskStatus.ADDING, TaskOperation.ADD, TaskError.NONE, album);
		if (album.isWaiting()) {
			mEngine.download(album, mCookie);
		}
	}

	public void add(List<Album> albums, String definition) {
		for (Album a : albums) {
			// Each album is wrapped with a null second argument and stored under mPath.
			add(new OfflineAlbum(a, null), definition);
		}
	}

	public void start() {
		synchronized (mTasks) {
			for (OfflineAlbum a : mTasks) {
				// Only paused or failed tasks restart. Completed, waiting and downloading tasks
				// are left alone. The notification carries a null album.
				if (a.isPaused() || a.isError()) {
					a.setStatus(OfflineAlbum.Status.WAITING);
					mEngine.download(a, mCookie);
				}
			}
		}
		tell(TaskStatus.WAITING, TaskOperation.START, TaskError.NONE, null);
	}

	public void start(OfflineAlbum album) {
		OfflineAlbum task = album != null ? find(album.getKey()) : null;
		// An unknown task yields ERROR/UNKOWN with a null album. A completed task is not restarted
		// but is still reported as WAITING.
		if (task != null && !task.isCompleted()) {
			task.setStatus(OfflineAlbum.Status.WAITING);
			check(task);
			if (task.isWaiting()) {
				mEngine.download(task, mCookie);
			}
		}
		tell(task != null ? TaskStatus.WAITING : TaskStatus.ERROR, TaskOperation.START,
				task != null ? TaskError.NONE : TaskError.UNKOWN, task);
	}

	public void pause(Album album) {
		// If no task is found, task is null. PAUSED is still sent, with a null album.
		OfflineAlbum task = album != null ? find(album.qpId + "_" + album.tvQid) : null;
		if (task != null && !task.isCompleted()) {
			task.setStatus(OfflineAlbum.Status.PAUSE);
			mEngine.pause(task);
		}
		tell(TaskStatus.PAUSED, TaskOperation.PAUSE, TaskError.NONE, task);
	}

	public void pauseAll() {
		synchronized (mTasks) {
			for (OfflineAlbum a : mTasks) {
				if (a.isWaiting() || a.isDownloading()) {
					a.setStatus(OfflineAlbum.Status.PAUSE);
					mEngine.pause(a);
				}
			}
		}
		tell(TaskStatus.PAUSED, TaskOperation.PAUSE, TaskError.NONE, null);
	}

	public void delete(Album album) {
		OfflineAlbum task = album != null ? find(album.qpId + "_" + album.tvQid) : null;
		synchronized (mTasks) {
			// add never stores null, so removing a null task leaves the list unchanged.
			mTasks.remove(task);
		}
		if (task != null) {
			mEngine.remove(task);
		}
		tell(TaskStatus.NOT_TASK, TaskOperation.DELETE, TaskError.NONE, task);
	}

	public void deleteEpisodes(String albumId) {
		// The episodes are every task whose qpId equals albumId. The list is edited under the
		// lock, and the engine is called after it is released.
		List<OfflineAlbum> episodes = getEpisodes(albumId);
		synchronized (mTasks) {
			mTasks.removeAll(episodes);
		}
		for (OfflineAlbum a : episodes) {
			mEngine.remove(a);
		}
		tell(TaskStatus.NOT_TASK, TaskOperation.DELETE, TaskError.NONE, null);
	}

	public void deleteAll() {
		List<OfflineAlbum> all;
		synchronized (mTasks) {
			// The tasks are copied and cleared in one locked step, so the engine removals run on
			// the copy without the lock held.
			all = new ArrayList<OfflineAlbum>(mTasks);
			mTasks.clear();
		}
		for (OfflineAlbum a : all) {
			mEngine.remove(a);
		}
		tell(TaskStatus.NOT_TASK, TaskOperation.CLEAR, TaskError.NONE, null);
	}

	public void closeDb() {
	}

	public void changePath(OfflineAlbum album, String path) {
		OfflineAlbum task = album != null ? find(album.getKey()) : null;
		if (task != null) {
			// An unfinished or failed download starts again on the new storage.
			boolean running = task.isWaiting() || task.isDownloading() || task.isError();
			// The engine drops an unfinished task before its path changes. check then looks for
			// the file at the new path.
			if (!task.isCompleted()) {
				mEngine.remove(task);
			}
			task.setPath(path);
			check(task);
			// A task that was paused before the move stays paused, because running was false. For
			// example, a DOWNLOADING task whose file already exists at the new path becomes
			// COMPLETE and is not restarted.
			if (running && !task.isCompleted()) {
				task.setStatus(OfflineAlbum.Status.WAITING);
				mEngine.download(task, mCookie);
			}
		}
		tell(TaskStatus.UPDATE_TASKS, TaskOperation.CHANGE_PATH, TaskError.NONE, task);
	}

	public OfflineAlbum getAlbum(String tvQid) {
		synchronized (mTasks) {
			for (OfflineAlbum a : mTasks) {
				if (a.tvQid != null && a.tvQid.equals(tvQid)) {
					return a;
				}
			}
		}
		return null;
	}

	public List<OfflineAlbum> getEpisodes(String albumId) {
		// The matches are copied under the lock and sorted outside it, in ascending order. A null
		// albumId matches nothing.
		List<OfflineAlbum> episodes = new ArrayList<OfflineAlbum>();
		synchronized (mTasks) {
			for (OfflineAlbum a : mTasks) {
				if (a.qpId != null && a.qpId.equals(albumId)) {
					episodes.add(a);
				}
			}
		}
		Collections.sort(episodes, new Comparator<OfflineAlbum>() {
			public int compare(OfflineAlbum a, OfflineAlbum b) {
				return a.order - b.order;
			}
		});
		return episodes;
	}

	public TaskStatus getEpisodesStatus(String albumId, Context context) {
		List<OfflineAlbum> episodes = getEpisodes(albumId);
		if (episodes.isEmpty()) {
			return TaskStatus.NOT_TASK;
		}
		// The first downloading episode returns DOWNLOADING at once. Otherwise WAITING beats
		// PAUSED, which beats COMPLETED; COMPLETED needs every episode done, and anything else is
		// ERROR. For example, one complete episode plus one failed episode gives ERROR.
		boolean done = true, paused = false, waiting = false;
		for (OfflineAlbum a : episodes) {
			if (a.isDownloading()) {
				return TaskStatus.DOWNLOADING;
			}
			waiting |= a.isWaiting();
			paused |= a.isPaused();
			done &= a.isCompleted();
		}
		return waiting ? TaskStatus.WAITING : paused ? TaskStatus.PAUSED : done ? TaskStatus.COMPLETED : TaskStatus.ERROR;
	}

	public int getEpisodesProgress(String albumId) {
		List<OfflineAlbum> episodes = getEpisodes(albumId);
		int sum = 0;
		for (OfflineAlbum a : episodes) {
			sum += a.getProgress();
		}
		// This is an integer mean: progress values 100 and 35 give 135 / 2 = 67. An album with no
		// tasks gives 0, which avoids dividing by zero.
		return episodes.isEmpty() ? 0 : sum / episodes.size();
	}

	public boolean isDownloading() {
		synchronized (mTasks) {
			for (OfflineAlbum a : mTasks) {
				// Waiting tasks count as downloading too.
				if (a.isDownloading() || a.isWaiting()) {
					return true;
				}
			}
		}
		return false;
	}

	public String getLocalVideoUrl(String tvQid) {
		OfflineAlbum a = getAlbum(tvQid);
		// A path is returned only when the file is actually on the storage.
		return a != null && new File(a.getQviFileName()).isFile() ? a.getQviFileName() : null;
	}

	public String getLocalUrlWithPlayOrder(String albumId, int order) {
		for (OfflineAlbum a : getEpisodes(albumId)) {
			if (a.order == order && new File(a.getQviFileName()).isFile()) {
				return a.getQviFileName();
			}
		}
		return null;
	}

	public void updatePlayHistory(String albumId, int order, int playTime) {
		for (OfflineAlbum a : getEpisodes(albumId)) {
			// playTime is set on every matching episode, and no notification is sent.
			if (a.order == order) {
				a.playTime = playTime;
			}
		}
	}

	public void getAllAlbumAsync(int pageNo, int pageSize) {
		List<OfflineAlbum> page = new ArrayList<OfflineAlbum>();
		// Both page arguments are clamped to at least 1. The response carries this page of first
		// episodes instead of the full task list, and it is sent before the method returns.
		for (Album a : BaseAlbumSet.page(albums(), Math.max(1, pageNo), Math.max(1, pageSize))) {
			page.add((OfflineAlbum) a);
		}
		DownloadResponse response = new DownloadResponse(TaskStatus.GET_TASK_DONE, TaskOperation.GET_TASK,
				TaskError.NONE, null, page);
		response.setTasksStatus(TaskStatus.GET_TASK_DONE);
		setChanged();
		notifyObservers(response);
	}

	/** The size is known only once a file is on the storage. */
	public void getAlbumSize(OfflineAlbum album, String definition, FetchAlbumSizeCallback callback) {
		FetchAlbumSizeResponse response = new FetchAlbumSizeResponse();
		response.setAlbum(album);
		File file = album != null ? new File(album.getQviFileName()) : null;
		if (file != null && file.isFile()) {
			album.setTotalLen(file.length());
		} else {
			// A null album or a missing file reports NET_DISCONNECT, and the callback is still
			// called on the caller's thread.
			response.setError(TaskError.NET_DISCONNECT);
		}
		callback.OnGetSizeDone(response);
	}

	@Override
	public String getChannelName() {
		return mName;
	}

	@Override
	public String getChannelId() {
		return null;
	}

	@Override
	public Tag getDefaultTag() {
		return mDefaultTag;
	}

	@Override
	public IAlbumSet getAlbumSet(Tag tag) {
		// The tag argument is ignored. Each page recomputes albums(), so mTotal counts albums, not
		// tasks.
		return new BaseAlbumSet(mDefaultTag) {
			@Override
			protected List<Album> loadPage(int pageNo, int pageSize) {
				List<Album> all = albums();
				mTotal = all.size();
				return page(all, pageNo, pageSize);
			}
		};
	}

	@Override
	public IAlbumSet getSearchAlbumSet(Tag tag) {
		return null;
	}

	@Override
	public void getTags(ITagCallback callback) {
		callback.onSuccess(Collections.singletonList(mDefaultTag));
	}

	@Override
	public boolean isSimulcast() {
		return false;
	}

	@Override
	public boolean isVirtual() {
		return false;
	}

	@Override
	public List<TwoLevelTag> getMultiTags() {
		return null;
	}

	@Override
	public Tag getDefaultMultiTag() {
		return null;
	}
}
