package com.velreren.video.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;

import com.telledex.downloadmanager.DownloadManagerFactory;
import com.telledex.downloadmanager.IDownloadManager;
import com.telledex.downloadmanager.data.DownloadData;
import com.telledex.downloadmanager.data.DownloadInfo;
import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.IDownloadData;
import com.telledex.downloadmanager.data.RequestInfo;
import com.telledex.downloadmanager.download.IDownloadStatusListener;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.AppContext;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.callback.OperationListener;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskError;
import com.velreren.video.downloader.task.TaskInfo.TaskOperation;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.downloader.task.a.TaskRequest;
import com.velreren.video.downloader.utils.AlbumSerializer;
import com.velreren.video.downloader.utils.NotifyUtils;
import com.velreren.video.downloader.utils.SqlUtils;
import com.velreren.video.downloader.utils.TaskUtils;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The download engine of an offline (or weekend) source. The tasks handed to it wait in a queue and
 * are fetched one at a time, in the order queued, by the download manager: from the address of the
 * task's stream in its definition (as the content API names it; a playlist's segments joined) to
 * the task's file on its storage.
 * Start, progress, completion and errors go to the listener through NotifyUtils, on the main thread.
 * The tasks are kept in the engine's albums table (rows as SqlUtils writes them), so that they are
 * there again at the next start.
 */
public class DownloadEngine implements IDownloadStatusListener {
	private static final String TAG = "Downloader/DownloadEngine";
	private final String mName;
	private final OperationListener mListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<TaskRequest> mQueue = new ArrayList<TaskRequest>();
	/** The download manager's id of each task's download, by task key. */
	private final Map<String, Integer> mIds = new HashMap<String, Integer>();
	private IDownloadManager mManager;
	private OfflineAlbum mCurrent;
	private String mCookie = "";
	private SQLiteDatabase mDb;

	public DownloadEngine(String name, OperationListener listener) {
		mName = name;
		mListener = listener;
	}

	private IDownloadManager manager() {
		if (mManager == null) {
			mManager = DownloadManagerFactory.createDownloadManager(AppContext.getInstance().getContext(), mName);
			mManager.setListener(this);
		}
		return mManager;
	}

	/** Queues the task; it downloads once those queued before it are done. */
	public void download(OfflineAlbum album, String cookie) {
		if (cookie != null) {
			mCookie = cookie;
		}
		if (album == null || album == mCurrent) {
			return;
		}
		for (TaskRequest request : mQueue) {
			if (request.getAlbum() == album) {
				return;
			}
		}
		mQueue.add(TaskUtils.createAddTask(null, album, true));
		save(album);
		next();
	}

	/** Stops the task's download (it stays queued no more). */
	public void pause(OfflineAlbum album) {
		dequeue(album);
		save(album);
		Integer id = mIds.get(album.getKey());
		if (album == mCurrent) {
			// Without an id its address is still being asked for, and it does not start.
			if (id != null) {
				manager().pause(id);
			}
			mCurrent = null;
			next();
		}
	}

	/** Ends the task's download and removes its file. */
	public void remove(OfflineAlbum album) {
		dequeue(album);
		if (db() != null) {
			db().execSQL(SqlUtils.buildDeleteSql(Constants.DeleteType.DELETE_SIGNLE, album.qpId, album.tvQid,
					album.getOfflineType()));
		}
		Integer id = mIds.remove(album.getKey());
		if (id != null) {
			manager().remove(id);
		}
		if (album == mCurrent) {
			mCurrent = null;
			next();
		}
		new File(album.getQviFileName()).delete();
		partOf(album).delete();
	}

	/** The file a task downloads into; it becomes the task's file once complete. */
	private static File partOf(OfflineAlbum album) {
		return new File(album.getQviFileName() + ".part");
	}

	/** The engine's table of tasks, or null before the app has a context. */
	private SQLiteDatabase db() {
		Context context = AppContext.getInstance().getContext();
		if (mDb == null && context != null) {
			mDb = context.openOrCreateDatabase("offline_" + Integer.toHexString(mName.hashCode()) + ".db",
					Context.MODE_PRIVATE, null);
			mDb.execSQL("CREATE TABLE IF NOT EXISTS albums(id INTEGER PRIMARY KEY AUTOINCREMENT, qp_id TEXT,"
					+ " tv_qid TEXT, album_mid TEXT, play_order INTEGER, qp_album TEXT, vrs_tvid TEXT, vrs_vid TEXT,"
					+ " definite TEXT, priority INTEGER, status INTEGER, type INTEGER, play_time INTEGER, path TEXT,"
					+ " qvi_name TEXT, file_name TEXT, download_len INTEGER, total_len INTEGER, qvi_video_path TEXT,"
					+ " time_stamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
		}
		return mDb;
	}

	/** Writes the task's row: its status and size, or the whole row when it has none yet. */
	private void save(OfflineAlbum album) {
		if (db() == null) {
			return;
		}
		int type = album.getOfflineType();
		SQLiteStatement update = db().compileStatement(SqlUtils.buildUpdateSql(Constants.UpdateField.UPDATE_STATUS,
				album.getStatus().getStatus(), album.tvQid, type));
		int rows;
		try {
			rows = update.executeUpdateDelete();
		} finally {
			update.close();
		}
		if (rows == 0) {
			db().execSQL(SqlUtils.buildInsertPlaceholderSql(), new Object[] { album.qpId, album.tvQid, album.order,
					AlbumSerializer.serialize(album), album.getAuthVrsTvId(), album.getAuthVrsVid(), album.getDefinite(),
					album.getPriority(), album.getStatus().getStatus(), type, album.playTime, album.getPath(),
					album.getQviFileName() });
		}
		db().execSQL(SqlUtils.buildUpdateSql(Constants.UpdateField.UPDATE_TOTALLEN, album.getTotalLen(), album.tvQid, type));
	}

	/**
	 * The tasks kept from before; the unfinished ones that were not paused are queued again.
	 */
	public List<OfflineAlbum> restore() {
		List<OfflineAlbum> albums = new ArrayList<OfflineAlbum>();
		if (db() == null) {
			return albums;
		}
		Cursor cursor = db().rawQuery(SqlUtils.buildSelectAllSql(), null);
		try {
			while (cursor.moveToNext()) {
				OfflineAlbum album = AlbumSerializer.deserialize(cursor.getString(cursor.getColumnIndex("qp_album")));
				album.setDefinite(cursor.getString(cursor.getColumnIndex("definite")));
				album.setPath(cursor.getString(cursor.getColumnIndex("path")));
				album.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
				album.setOfflineType(cursor.getInt(cursor.getColumnIndex("type")));
				album.playTime = cursor.getInt(cursor.getColumnIndex("play_time"));
				album.setTotalLen(cursor.getLong(cursor.getColumnIndex("total_len")));
				album.setStatus(OfflineAlbum.Status.values()[cursor.getInt(cursor.getColumnIndex("status"))]);
				if (album.isCompleted()) {
					album.setProgress(100);
				}
				albums.add(album);
			}
		} finally {
			cursor.close();
		}
		for (OfflineAlbum album : albums) {
			if (album.isWaiting() || album.isDownloading()) {
				album.setStatus(OfflineAlbum.Status.WAITING);
				download(album, null);
			}
		}
		return albums;
	}

	private void dequeue(OfflineAlbum album) {
		for (TaskRequest request : new ArrayList<TaskRequest>(mQueue)) {
			if (request.getAlbum() == album) {
				mQueue.remove(request);
			}
		}
	}

	private void next() {
		if (mCurrent != null || mQueue.isEmpty()) {
			return;
		}
		final OfflineAlbum album = mQueue.remove(0).getAlbum();
		mCurrent = album;
		LogUtils.d(TAG, "next: " + album.getKey() + " in definition " + album.getDefinite());
		final String uuid = Project.get().getConfig().getVrsUUID();
		final String cookieOfUser = mCookie;
		// The definitions of the video first, then the address of the chosen one's stream.
		VrsHelper.m3u8FromTvidVid.call(new IVrsCallback<ApiResultM3u8>() {
			@Override
			public void onSuccess(ApiResultM3u8 result) {
				String vid = album.vid;
				for (Vid v : result.data.vidl) {
					if (String.valueOf(v.vd).equals(album.getDefinite())) {
						vid = v.vid;
					}
				}
				VrsHelper.m3u8FromTvidVid.call(new IVrsCallback<ApiResultM3u8>() {
					@Override
					public void onSuccess(final ApiResultM3u8 stream) {
						mHandler.post(new Runnable() {
							public void run() {
								start(album, stream.data.m3u);
							}
						});
					}

					@Override
					public void onException(ApiException e) {
						fail(album);
					}
				}, album.tvQid, vid, uuid, cookieOfUser);
			}

			@Override
			public void onException(ApiException e) {
				fail(album);
			}
		}, album.tvQid, album.vid, uuid, cookieOfUser);
	}

	private void start(OfflineAlbum album, String address) {
		if (album != mCurrent) {
			return;
		}
		File file = partOf(album);
		file.getParentFile().mkdirs();
		RequestInfo request = new RequestInfo();
		request.setUri(address);
		request.setDestination(file.getPath());
		int id = manager().enqueue(request);
		if (id == -1) {
			// A download of this address is kept from before (paused, or from an earlier run): it
			// starts again, to this task's file.
			IDownloadData data = DownloadData.getInstance(AppContext.getInstance().getContext());
			for (DownloadInfo info : manager().getDownloadInfoList()) {
				if (address.equals(data.getDownloadParm(info.getDownloadId()).getUri())) {
					manager().remove(info.getDownloadId());
				}
			}
			id = manager().enqueue(request);
		}
		mIds.put(album.getKey(), id);
		manager().start(id);
	}

	private void fail(final OfflineAlbum album) {
		mHandler.post(new Runnable() {
			public void run() {
				if (album != mCurrent) {
					return;
				}
				album.setStatus(OfflineAlbum.Status.ERROR);
				save(album);
				NotifyUtils.notifyStart(album, null, TaskError.NET_DISCONNECT, mListener);
				mCurrent = null;
				next();
			}
		});
	}

	/**
	 * Where the stream's address names an HLS playlist, the download holds the playlist: the segments
	 * it lists, fetched in order (a relative address from the playlist's), take its place, so that
	 * the file is the video. False when a segment cannot be fetched.
	 */
	private static boolean joinSegments(DownloadParam download) {
		File file = new File(download.getDestination());
		byte[] head = new byte[7];
		List<String> segments = new ArrayList<String>();
		try {
			InputStream in = new FileInputStream(file);
			try {
				if (in.read(head) != head.length || !"#EXTM3U".equals(new String(head, "US-ASCII"))) {
					return true;
				}
			} finally {
				in.close();
			}
			BufferedReader playlist = new BufferedReader(new FileReader(file));
			try {
				for (String line = playlist.readLine(); line != null; line = playlist.readLine()) {
					if (line.trim().length() > 0 && !line.startsWith("#")) {
						segments.add(line.trim());
					}
				}
			} finally {
				playlist.close();
			}
			File joined = new File(file.getPath() + ".ts");
			OutputStream out = new FileOutputStream(joined);
			try {
				byte[] buffer = new byte[8192];
				for (String segment : segments) {
					URLConnection connection = new URL(new URL(download.getUri()), segment).openConnection();
					InputStream part = connection.getInputStream();
					try {
						long left = connection.getContentLengthLong();
						for (int n = part.read(buffer); n != -1; n = part.read(buffer)) {
							out.write(buffer, 0, n);
							left -= n;
						}
						if (left > 0) {
							throw new IOException("segment " + segment + " ended " + left + " bytes short");
						}
					} finally {
						part.close();
					}
				}
			} finally {
				out.close();
			}
			return joined.renameTo(file);
		} catch (IOException e) {
			LogUtils.d(TAG, "joinSegments: " + e);
			return false;
		}
	}

	/** The task being downloaded, when the download manager's id is its download's. */
	private OfflineAlbum albumOf(int id) {
		return mCurrent != null && Integer.valueOf(id).equals(mIds.get(mCurrent.getKey())) ? mCurrent : null;
	}

	@Override
	public void onAdd(DownloadInfo info) {
	}

	@Override
	public void onRemove(int id) {
	}

	@Override
	public void onWait(int id) {
	}

	@Override
	public void onStarting(int id) {
	}

	@Override
	public void onStart(final int id) {
		mHandler.post(new Runnable() {
			public void run() {
				OfflineAlbum album = albumOf(id);
				if (album != null) {
					album.setStatus(OfflineAlbum.Status.DOWNLOADING);
					NotifyUtils.notifyStart(album, null, TaskError.NONE, mListener);
				}
			}
		});
	}

	@Override
	public void onPauseing(int id) {
	}

	@Override
	public void onPaused(int id) {
	}

	@Override
	public void onStop(int id) {
	}

	@Override
	public void onProgress(final int id, final int progress) {
		mHandler.post(new Runnable() {
			public void run() {
				OfflineAlbum album = albumOf(id);
				if (album != null && album.isDownloading()) {
					album.setProgress(progress);
					NotifyUtils.notifyObservers(TaskStatus.DOWNLOADING, TaskOperation.UPDATE_PROGRESS, TaskError.NONE,
							album, null, mListener);
				}
			}
		});
	}

	@Override
	public void onError(final int id, int errorcode, String errorreason) {
		LogUtils.d(TAG, "onError(" + id + ", " + errorcode + ", " + errorreason + ")");
		mHandler.post(new Runnable() {
			public void run() {
				OfflineAlbum album = albumOf(id);
				if (album != null) {
					album.setStatus(OfflineAlbum.Status.ERROR);
					save(album);
					NotifyUtils.notifyObservers(TaskStatus.ERROR, TaskOperation.UPDATE_PROGRESS, TaskError.NET_DISCONNECT,
							album, null, mListener);
					mCurrent = null;
					next();
				}
			}
		});
	}

	@Override
	public void onComplete(final int id) {
		if (!joinSegments(DownloadData.getInstance(AppContext.getInstance().getContext()).getDownloadParm(id))) {
			onError(id, -1, "a segment of the playlist could not be fetched");
			return;
		}
		mHandler.post(new Runnable() {
			public void run() {
				OfflineAlbum album = albumOf(id);
				if (album != null) {
					partOf(album).renameTo(new File(album.getQviFileName()));
					album.setStatus(OfflineAlbum.Status.COMPLETE);
					album.setProgress(100);
					album.setTotalLen(new File(album.getQviFileName()).length());
					save(album);
					NotifyUtils.notifyObservers(TaskStatus.COMPLETED, TaskOperation.UPDATE_PROGRESS, TaskError.NONE,
							album, null, mListener);
					mCurrent = null;
					next();
				}
			}
		});
	}
}
