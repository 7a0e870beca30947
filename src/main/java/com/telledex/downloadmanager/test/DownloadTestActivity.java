/*
 * Lists downloads held by an IDownloadManager and lets the user control them. initData creates the
 * manager for a named database, registers a status listener and fills mDownloadInfoMap from the
 * stored downloads. Listener callbacks change that map, or record progress, and then post a
 * message to mHandler. The handler copies the map into the adapter and refreshes the list. The add
 * button queues one request for each entry in fileUris. The menu key opens a dialog whose choice
 * is applied to the selected row or to all downloads. onDestroy releases the manager under the
 * same database name.
 */
package com.telledex.downloadmanager.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telledex.downloadmanager.DownloadManagerFactory;
import com.telledex.downloadmanager.IDownloadManager;
import com.telledex.downloadmanager.R;
import com.telledex.downloadmanager.data.DownloadInfo;
import com.telledex.downloadmanager.data.RequestInfo;
import com.telledex.downloadmanager.download.IDownloadStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * a activity for testing download manager.
 * 
 */
public class DownloadTestActivity extends Activity {

	private static final String TAG = "DownloadTest";

	/**
	 * The index of each label is the which value switched on in the dialog listener: 0 start, 1
	 * pause, 2 resume, 3 remove, 4 startAll, 5 stopAll. Reordering this array means changing that
	 * switch as well.
	 */
	private static String[] menuItems = new String[] { "Start", "Pause",
			"Resume", "Remove", "startAll", "stopAll" };

	private IDownloadStatusListener mStatusListener = null;

	private IDownloadManager mDownloadManager = null;

	private Button addButton = null;

	private ListView mListView = null;

	private DownloadListAdapter mListAdapter = null;

	private List<DownloadInfo> mDownloadInfos = null;

	/**
	 * Keyed by download id. The adapter rebuilds its rows from this map, and the listener adds,
	 * removes or changes status entries in it.
	 */
	private Map<Integer, DownloadInfo> mDownloadInfoMap = null;

	/**
	 * Latest progress value for each id, written only by the what == 2 branch of mHandler.
	 * onRemove does not clear it, but getView reads only ids that still have a row.
	 */
	private Map<Integer, Integer> mDownloadProgressMap = null;

	private AlertDialog.Builder mAlertDialog = null;

	private boolean isUpdateProgress = false;

	private String[] fileUris = {
			"http://downloads.example/20141219/yqzsf1219.apk",
			"http://downloads.example/20141224/xxalx1224.apk" };

	/**
	 * The Handler is created on the main thread with the activity, so list updates run there. what
	 * 1 means the map changed. what 2 carries the download id in arg1 and the progress value in
	 * arg2.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				mListAdapter.setData(mDownloadInfoMap);
				mListAdapter.notifyDataSetChanged();
			} else if (msg.what == 2) {

				int downloadId = msg.arg1;
				int progress = msg.arg2;
				// The map is null only before initData runs, and in that case the progress message
				// is dropped.
				if (mDownloadInfoMap != null && mDownloadManager != null) {
					mDownloadProgressMap.put(downloadId, progress);
					mListAdapter.setData(mDownloadInfoMap);
					mListAdapter.notifyDataSetChanged();
				}

			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity);

		initUI();
		initData();
	}

	private void initUI() {
		addButton = (Button) findViewById(R.id.test_download_add);
		addButton.requestFocus();
		mListView = (ListView) findViewById(R.id.test_download_list);

		mAlertDialog = new AlertDialog.Builder(this).setTitle("Menu")
				.setSingleChoiceItems(menuItems, 0, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// -1 means no row is selected. The dialog then closes without doing
						// anything, even for the startAll and stopAll choices, which need no id.
						if (mListView.getSelectedItemPosition() == -1) {
							dialog.dismiss();
						} else {
							// The row position is turned into a download id through the adapter's
							// array. That array follows HashMap iteration order, not the order of
							// insertion.
							int id = mListAdapter.getItem(
									mListView.getSelectedItemPosition())
									.getDownloadId();
							switch (which) {
							case 0:
								mDownloadManager.start(id);
								break;
							case 1:
								mDownloadManager.pause(id);
								break;
							case 2:
								mDownloadManager.resume(id);
								break;
							case 3:
								mDownloadManager.remove(id);
								break;
							case 4:
								mDownloadManager.startAll();
								break;
							case 5:
								mDownloadManager.stopAll();
								break;
							default:
								break;
							}
							dialog.dismiss();
						}

					}
				});
	}

	private void initData() {
		mDownloadInfoMap = new HashMap<Integer, DownloadInfo>();
		mDownloadProgressMap = new HashMap<Integer, Integer>();
		// This database name must match the one passed to DownloadManagerFactory.release in
		// onDestroy.
		mDownloadManager = DownloadManagerFactory.createDownloadManager(
				getApplicationContext(), "downloadmanager.db");

		mStatusListener = new IDownloadStatusListener() {

			@Override
			public void onRemove(int downloadId) {
				mDownloadInfoMap.remove(downloadId);
				mHandler.sendMessage(mHandler.obtainMessage(1));
			}

			@Override
			public void onAdd(DownloadInfo downloadInfo) {
				mDownloadInfoMap.put(downloadInfo.getDownloadId(), downloadInfo);
				mHandler.sendMessage(mHandler.obtainMessage(1));
			}

			@Override
			public void onWait(int downloadId) {
				// A callback for an id that is not in the map is ignored and posts no refresh. The
				// status codes set here match the labels in getView: 0 started, 1 paused, 2
				// waited, 3 stopped, 4 completed.
				if (mDownloadInfoMap.get(downloadId) != null) {
					mDownloadInfoMap.get(downloadId).setStatus(2);
					mHandler.sendMessage(mHandler.obtainMessage(1));
				}
			}

			@Override
			public void onStop(int downloadId) {
				if (mDownloadInfoMap.get(downloadId) != null) {
					mDownloadInfoMap.get(downloadId).setStatus(3);
					mHandler.sendMessage(mHandler.obtainMessage(1));
				}
			}

			@Override
			public void onStart(int downloadId) {
				Log.d(TAG, "download " + downloadId + "started!");
				if (mDownloadInfoMap.get(downloadId) != null) {
					mDownloadInfoMap.get(downloadId).setStatus(0);
					mHandler.sendMessage(mHandler.obtainMessage(1));
				}
			}

			@Override
			public void onPaused(int downloadId) {
				Log.d(TAG, "download " + downloadId + "paused!");
				if (mDownloadInfoMap.get(downloadId) != null) {
					mDownloadInfoMap.get(downloadId).setStatus(1);
					mHandler.sendMessage(mHandler.obtainMessage(1));
				}
			}

			@Override
			public void onStarting(int downloadId) {
			}

			@Override
			public void onPauseing(int downloadId) {
			}

			@Override
			public void onError(int downloadId, int errorCode, String errorMsg) {
				Log.d(TAG, "download " + downloadId + "error:" + errorMsg);
				Log.d(TAG, "download " + downloadId + "paused!");
				if (mDownloadInfoMap.get(downloadId) != null) {
					// An error sets status 1, the same code as onPaused, so the row shows paused.
					mDownloadInfoMap.get(downloadId).setStatus(1);
					mHandler.sendMessage(mHandler.obtainMessage(1));
				}
			}

			@Override
			public void onComplete(int downloadId) {
				Log.d(TAG, "download " + downloadId + "complete!");
				if (mDownloadInfoMap.get(downloadId) != null) {
					mDownloadInfoMap.get(downloadId).setStatus(4);
					mHandler.sendMessage(mHandler.obtainMessage(1));
				}
			}

			@Override
			public void onProgress(int downloadId, int downloadSize) {
				Log.d(TAG, "update progress id:" + downloadId + " progress:"
						+ downloadSize);
				// The value is passed on unscaled in arg2 and reaches ProgressBar.setProgress as
				// it is.
				mHandler.sendMessage(mHandler.obtainMessage(2, downloadId,
						downloadSize));
			}

		};

		mDownloadManager.setListener(mStatusListener);

		mDownloadInfos = new ArrayList<DownloadInfo>();
		// The list from the manager replaces the empty list made on the line above. A null result
		// leaves the map empty.
		mDownloadInfos = mDownloadManager.getDownloadInfoList();
		if (mDownloadInfos != null) {
			for (DownloadInfo downloadInfo : mDownloadInfos) {
				// If two stored entries share an id, the later one replaces the earlier in the
				// map.
				mDownloadInfoMap.put(downloadInfo.getDownloadId(), downloadInfo);
			}
		}

		mListAdapter = new DownloadListAdapter();
		mListAdapter.setData(mDownloadInfoMap);
		mListView.setAdapter(mListAdapter);

		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for (int i = 0; i < fileUris.length; i++) {
					RequestInfo requestInfo = new RequestInfo();
					int index = fileUris[i].lastIndexOf('/');
					requestInfo.setDestination("/mnt/sdcard/"
							+ fileUris[i].substring(index + 1));
					requestInfo.setMd5("");
					requestInfo.setMimetype("text");
					requestInfo.setUri(fileUris[i]);
					requestInfo.setLimitSpeed(true);
					// Every click queues both URIs again. Nothing here checks whether they are
					// already queued.
					mDownloadManager.enqueue(requestInfo);
				}
			}
		});
		isUpdateProgress = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isUpdateProgress = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isUpdateProgress = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isUpdateProgress = false;
		mStatusListener = null;
		// Releases with the same database name used in createDownloadManager.
		DownloadManagerFactory.release("downloadmanager.db");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// A menu key with ACTION_DOWN shows the dialog and returns false. A menu key with any
		// other action has no break, so it falls through to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				mAlertDialog.show();
				result = false;
				break;
			}
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	class DownloadListAdapter extends BaseAdapter {

		DownloadInfo[] downloadRecords = null;
		LayoutInflater inflater = null;

		public DownloadListAdapter() {
			inflater = LayoutInflater.from(getApplicationContext());
		}

		public void setData(Map<Integer, DownloadInfo> downloadRecords) {
			// The array is sized to the map and then filled from its values, giving a snapshot.
			// Later map changes are not shown until setData runs again.
			this.downloadRecords = new DownloadInfo[downloadRecords.size()];
			downloadRecords.values().toArray(this.downloadRecords);

		}

		@Override
		public int getCount() {
			return downloadRecords == null ? 0 : downloadRecords.length;
		}

		@Override
		public DownloadInfo getItem(int position) {
			// Position -1 gives null. Any other position outside the array throws
			// ArrayIndexOutOfBoundsException.
			return downloadRecords != null && position != -1 ? downloadRecords[position]
					: null;
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position, so it does not stay fixed to a download when the array
			// is rebuilt.
			return downloadRecords != null ? position : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DownloadInfo item = downloadRecords[position];
			ViewHolder viewHolder = null;
			// A row view is inflated only when there is none to reuse. Its child views are found
			// once and stored in the tag, and a recycled view gets them back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.download_item, null);
				viewHolder = new ViewHolder();

				viewHolder.nameTextView = (TextView) convertView
						.findViewById(R.id.download_item_name);
				viewHolder.statusTextView = (TextView) convertView
						.findViewById(R.id.download_item_status);
				viewHolder.progressBar = (ProgressBar) convertView
						.findViewById(R.id.download_item_progress);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.nameTextView.setText(item.getDownloadId() + "");
			String status = null;
			// A status code outside 0 to 4 leaves status null when it is passed to setText.
			switch (item.getStatus()) {
			case 0:
				status = "started";
				break;
			case 4:
				status = "completed";
				break;
			case 1:
				status = "paused";
				break;
			case 2:
				status = "waited";
				break;
			case 3:
				status = "stopped";
				break;
			}
			viewHolder.statusTextView.setText(status);

			// The bar shows the progress recorded for this id. Otherwise it is reset to 0.
			if(mDownloadProgressMap.containsKey(item.getDownloadId())){
				viewHolder.progressBar.setProgress(mDownloadProgressMap
					.get(item.getDownloadId()));
			} else {
				viewHolder.progressBar.setProgress(0);
			}

			
			return convertView;
		}

	}

	/**
	 * Holds a row's child views between recycles. getView assigns only the name, status and
	 * progress views.
	 */
	class ViewHolder {
		public TextView nameTextView;
		public TextView statusTextView;
		public Button startButton;
		public Button pauseButton;
		public Button removeButton;
		public ProgressBar progressBar;

	}

}
