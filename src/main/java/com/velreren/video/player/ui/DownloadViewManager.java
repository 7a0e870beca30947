/*
 * Connects an IDownloadView to the offline-download backend for the current VideoItem. When the
 * view becomes visible, or a storage volume or download task changes, refreshOfflineData works out
 * which offline status and progress the view shows. Picking a definition stores the chosen bit
 * stream and then offers the mounted volumes, flagging the ones short of space. Picking a storage
 * volume then adds a new offline task or moves an existing one. setVideo and setDownloadView may
 * come in either order, since each pushes the bit-stream list to the view once both are present,
 * and the activity lifecycle callbacks add and remove the storage listener, the observer and the
 * queued handler messages.
 */
package com.velreren.video.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.tv.client.plugin.activity.ActivityHooker;
import com.velreren.tv.client.plugin.event.SpecialEvent;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.player.lib.PlayerVideoListener;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.data.IVideoProvider.SubType;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.offline.OfflineType;
import com.velreren.video.player.lib.ui.DefinitionListener;
import com.velreren.video.player.lib.ui.DownloadListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.player.lib.ui.OnStorageSelectedListener;
import com.velreren.video.player.lib.ui.OnVisibilityChangeListener;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.VideoChangeHandler;
import com.velreren.video.utils.storage.LocalStorageEventListener;
import com.velreren.video.utils.storage.LocalStorageManager;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class DownloadViewManager extends ActivityHooker implements PlayerVideoListener
{
	private static final String TAG = "Player/App/DownloadViewManager";

	Context context;
	VideoItem video;
	/**
	 * Task record for the current video, read by the handler; setVideo clears it and
	 * refreshOfflineData reloads it.
	 */
	protected OfflineAlbum offlineAlbum = null;
	/**
	 * refreshOfflineData removes the previous observer before adding a new one, so repeated
	 * refreshes do not stack observers on the offline source.
	 */
	private Observer offlineObserver;
	IDownloadView downloadView;
	/**
	 * Outside listener, told after a storage pick has been applied.
	 */
	OnStorageSelectedListener downloadStateListener;
	/**
	 * Outside listener, told after a definition pick has been stored.
	 */
	DefinitionListener definitionCallback;
	VideoChangeHandler videoChangeHandler;
	/**
	 * Stream picked in the definition list; it stays null after setVideo until the user picks one,
	 * and a new task is only added while it is set.
	 */
	QiyiBitStream bitStream = null;
	
	/**
	 * Refreshes only when the view becomes visible; hiding it does nothing.
	 */
	private OnVisibilityChangeListener visibilityListener = new OnVisibilityChangeListener() {
		
		@Override
		public void onChanged(View view, boolean visible) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, ">> onChanged: visible=" + visible);
			}
			
			if(visible) {
				refreshOfflineData();
			}
		}
	};
	
	private DownloadListener downloadListener = new DownloadListener() {
		
		@Override
		public void startDownload(View view) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, ">> startDownload: video=" + video);				
			}
			
			if(video == null) {
				if(LogUtils.mIsDebug) {
					LogUtils.w(TAG, ">> startDownload: invalid current video!");
				}
				return;
			}
			
			// No size is known here, so -1 is passed; in updateStorageOptions a volume then counts
			// as short of space only when its free bytes fall more than one byte below its
			// reserve. For example, internal storage with 900 MiB free against a 1 GiB reserve
			// gives about -124 MiB of headroom, which -1 exceeds.
			onFileSizeFetched(-1L);
		}

		@Override
		public void onPauseDownload() {
			// Pause and resume hand the current video straight to the offline manager without
			// refreshing the view here.
			OfflineManager.pauseOffline(video);
		}

		@Override
		public void onResumeDownload() {
			OfflineManager.startOffline(video);
		}
	};
	
	private DefinitionListener definitionChangedListener = new DefinitionListener() {
		
		@Override
		public void onDefinitionChanged(View view, QiyiBitStream stream) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, ">> definitionChangedListener.onDefinitionChanged(" + stream + ")");
			}
			// A null stream drops the change. The chosen stream is kept for the download, and the
			// storage choices follow.
			if(stream == null) {
				return;
			}
			
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, " set definition to " + stream.getDefinition());
			}
			bitStream = stream;
			downloadListener.startDownload(view);
			// The outside callback hears of the change only after startDownload has run.
			if(definitionCallback != null) {
				definitionCallback.onDefinitionChanged(view, stream);
			}
		}
	};
	
	private OnStorageSelectedListener storageSelectedListener = new OnStorageSelectedListener() {
		
		@Override
		public void onStorageSelected(View view, LocalStorageVolume volume) {
			if(LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onStorageSelected: storage=" + volume + ", offlineAlbum=" + offlineAlbum);
			}
			
			if(volume == null) {
				if(LogUtils.mIsDebug) {
					LogUtils.w(TAG, "onStorageSelected: storage volume is unreadable!");
				}
				return;
			}
			
			// An existing task moves to the chosen storage; otherwise the video is queued in the
			// chosen stream.
			if(OfflineManager.alreadyExist(video)) {
				OfflineManager.changeOffline(video, volume.getPath());
			} else if(bitStream != null) {
				OfflineManager.addOffline(video, bitStream.getValue(), volume.getPath());
			}
			// The outside listener is told even when neither branch ran, for example for a new
			// video with no stream picked yet.
			if(downloadStateListener != null) {
				downloadStateListener.onStorageSelected(view, volume);
			}
		}
	};

	TaskInfo.TaskOperation taskOperation;
	/**
	 * Bound to the looper of the thread that builds this manager. Message 101 copies the current
	 * album's progress into the view once, and onDestroy drops any pending one.
	 */
	Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, ">> handleMessage: what=" + msg.what);
			}
			
			switch(msg.what) {
			case 101:
				if(offlineAlbum != null && downloadView != null) {
					downloadView.setProgress(offlineAlbum.getProgress());
				}
				break;
			}
		}
	};
	
	/**
	 * Last list given to the view by updateStorageOptions.
	 */
	List<LocalStorageVolume> volumes = new ArrayList<LocalStorageVolume>();
	/**
	 * Size used to rule out volumes; it is -1 until a size is passed to onFileSizeFetched.
	 */
	private long fileSize = -1L;
	
	/**
	 * Stores the size and recomputes the storage options with it.
	 */
	private void onFileSizeFetched(long size) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onOfflineFileSizeFetched: fileSize=" + size);
		}
		
		fileSize = size;
		updateStorageOptions();
	}
	
	public DownloadViewManager(Context context)
	{
		this.context = context;
	}
	
	@Override
	public void setVideo(VideoItem video)
	{
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setVideo("+video+")");
		}
		this.video = video;
		// Clears the old video's album and stream so that a storage pick cannot reuse them for the
		// new video.
		this.offlineAlbum = null;
		this.bitStream = null;
		// Needs both a video and a view; setDownloadView pushes the list if the view arrives
		// later.
		if(this.video != null && downloadView != null)
		{
			downloadView.setBitStreams(this.video.getBitStreamList().getBitStreams(), this.video.getCurrentBitStream());
		}
		if(this.videoChangeHandler != null) {
			this.videoChangeHandler.onVideoChanged();			
		}
	}

	/**
	 * Checks run in a fixed order and the first match decides the status: no usable storage,
	 * playing from an offline copy, video not supported, channel not supported. Only past all of
	 * them is an observer registered and the task status read.
	 */
	final void refreshOfflineData() {
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> refreshOfflineData");
		}
		
		if(video == null || downloadView == null) {
			if(LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< refreshOfflineData: invalid current video!");
			}
			return;
		}
		
		// getAvailableVolumes may already have set NOSTORAGE itself and returned null in that
		// case.
		List<LocalStorageVolume> availableStorageList = getAvailableVolumes();
		if(ListUtils.isEmpty(availableStorageList)) {
			downloadView.setOfflineStatus(IDownloadView.OfflineStatus.NOSTORAGE);
			
			LogUtils.e(TAG, "refreshOfflineData: no storage");
			return;
		}
		
		boolean playingOffline = (OfflineManager.getOfflineType(video.getTvId()) == OfflineType.OFFLINE);
		boolean supported = OfflineManager.isSupportOffline(video);
		
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, " refreshOfflineData: isPlayingOffline="+playingOffline+", isSupportOffline="+supported);
		}
		if(playingOffline) {
			downloadView.setOfflineStatus(IDownloadView.OfflineStatus.OFFLINE_PLAYBACK);
			return;
		} 
		
		if(!supported) {
			downloadView.setOfflineStatus(IDownloadView.OfflineStatus.NOTSUPPORTED);
			return;
		}
		
		SourceType playType = video.getProvider().getSourceType();
		SubType subType = video.getProvider().getSubType();
		
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "refreshOfflineData: playType="+playType+"subType="+subType);
		}
		// Only this source and sub-type together are turned away; either one alone passes.
		if(playType == SourceType.I_KAN_TAB && subType == SubType.IKAN) {
			if(LogUtils.mIsDebug) {
				LogUtils.w(TAG, "refreshOfflineData: I Kan channel does not support offline!");
			}
			downloadView.setOfflineStatus(IDownloadView.OfflineStatus.NOTSUPPORTED_CHANNEL);
			return;
		}
		
		// Getting offline states
		if(this.offlineObserver != null) {
			OfflineManager.getOfflineSource().deleteObserver(this.offlineObserver);
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "initOfflineDatas: unregister old observer {" + offlineObserver + "}");
			}
		}
		// Any DownloadResponse from the offline source reruns this method, which registers a fresh
		// observer each time.
		this.offlineObserver = new Observer() {
			@Override
			public void update(Observable observable, Object data) {
				if(data instanceof DownloadResponse) {
					if(LogUtils.mIsDebug) {
						LogUtils.d(TAG, "update: response=" + responseToString((DownloadResponse)data));
					}
					refreshOfflineData();
				}
			}
		};
		OfflineManager.getOfflineSource().addObserver(this.offlineObserver);
		// The offlineAlbum field is assigned here so the handler can read it.
		this.offlineAlbum = OfflineManager.getOfflineAlbum(video.getTvId());
		
		if(LogUtils.mIsDebug)
			LogUtils.d(TAG, "refreshOfflineData: offline album=" + offlineAlbum);
		if(offlineAlbum != null) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "refreshOfflineData: offline albumId=" + offlineAlbum.qpId
						+ ", playOrder=" + offlineAlbum.order + ", status=" + offlineAlbum.getStatus());
			}
			// Maps the task status to the view's status; progress is shown for every status except
			// complete and the default.
			switch (offlineAlbum.getStatus()) {
				case ADDING:
				case WAITING:
					downloadView.setOfflineStatus(IDownloadView.OfflineStatus.WAITING);
					downloadView.setProgress(offlineAlbum.getProgress());
					break;
				case DOWNLOADING:
					downloadView.setOfflineStatus(IDownloadView.OfflineStatus.ONGOING);
					downloadView.setProgress(offlineAlbum.getProgress());
					downloadView.setDuration(0L);
					if(LogUtils.mIsDebug) {
						LogUtils.d(TAG, "onGetAlbumInfoDone: DOWNLOADING, updated progress=" + offlineAlbum.getProgress());
					}
					// Removing first keeps at most one 101 message queued, however often this
					// runs.
					handler.removeMessages(101);
					handler.sendEmptyMessage(101);
					
					break;
				case PAUSE:
					downloadView.setOfflineStatus(IDownloadView.OfflineStatus.PAUSED);
					downloadView.setProgress(offlineAlbum.getProgress());
					if(LogUtils.mIsDebug) {
						LogUtils.d(TAG, "onGetAlbumInfoDone: PAUSED, updated progress=" + offlineAlbum.getProgress());
					}
					break;
				case ERROR:
					// A failed task whose album is not on the device is shown as a storage error
					// rather than a plain error.
					if(offlineAlbum == null || offlineAlbum.isOnDevice(context)) {
						downloadView.setOfflineStatus(IDownloadView.OfflineStatus.ERROR);
					} else {
						downloadView.setOfflineStatus(IDownloadView.OfflineStatus.ERROR_NOSTORAGE);
					}
					downloadView.setProgress(offlineAlbum.getProgress());
					break;
				case COMPLETE:
					downloadView.setOfflineStatus(IDownloadView.OfflineStatus.COMPLETED);
					break;
				case DEVICE_NOT_EXIST:
					downloadView.setOfflineStatus(IDownloadView.OfflineStatus.ERROR_NOSTORAGE);
					downloadView.setProgress(offlineAlbum.getProgress());
					break;
				default:
					downloadView.setOfflineStatus(IDownloadView.OfflineStatus.NOTSTARTED);
					break;
			}
			
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "<< refreshOfflineData");
			}
		} else {
			downloadView.setOfflineStatus(IDownloadView.OfflineStatus.NOTSTARTED);
		}
	}
	
	@Override
	public void setDownloadView(IDownloadView downloadView) {
		
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> setDownloadView: old={" + this.downloadView + "}, new={" + downloadView + "}");
		}
		// Passing the same view again does nothing, so listeners and style are not applied twice.
		if(downloadView != this.downloadView) {
			
			// Detaches the old view so its callbacks no longer reach this manager.
			if(this.downloadView != null) {
				this.downloadView.setOnDownloadListener(null);
				this.downloadView.setOnDefinitionChangedListener(null);
				this.downloadView.setOnStorageSelectedListener(null);
				this.downloadView.setOnVisibilityChangeListener(null);
			}
			
			this.downloadView = downloadView;
			
			if(this.downloadView != null) {
				this.downloadView.setOfflineResources(ProjectManager.getInstance().getConfig().getUIStyle().getDownloadViewStyle(), ProjectManager.getInstance().getConfig().getRadioGroupUISetting());
				this.downloadView.setOnDownloadListener(downloadListener);
				this.downloadView.setOnDefinitionChangedListener(definitionChangedListener);
				this.downloadView.setOnStorageSelectedListener(storageSelectedListener);
				this.downloadView.setOnVisibilityChangeListener(visibilityListener);
				
				// A view attached after setVideo gets the bit-stream list here.
				if(video != null) {
					this.downloadView.setBitStreams(video.getBitStreamList().getBitStreams(), video.getCurrentBitStream());
				}
			}
		}
	}
	
	@Override
	public void setDownloadStateListener(OnStorageSelectedListener l)
	{
		this.downloadStateListener = l;
	}
	
	@Override
	public void setDefinitionCallback(DefinitionListener l)
	{
		this.definitionCallback = l;
	}
	
	/**
	 * Builds debug text for the observer log; a null response or null album is written as a
	 * placeholder.
	 */
	private String responseToString(DownloadResponse response) {
		if(response == null) {
			return "{NULL response}";
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("status=");
		sb.append(response.getStatus());
		
		OfflineAlbum album = response.getOfflineAlbum();
		sb.append(", offlineAlbum=");
		sb.append(album == null ? "NULL" : album.name);
		if(album != null) {
			sb.append(", albumId=");
			sb.append(album.qpId);
			sb.append(", playOrder=");
			sb.append(album.order);
		}
		
		sb.append("}");
		
		return sb.toString();
	}
	
	/**
	 * Keeps volumes in the mounted state, and only removable ones when the config hides inner
	 * storage. A null volume array yields an empty list. If no volume is kept while inner storage
	 * is hidden, it sets NOSTORAGE on the view and returns null, so downloadView must be set when
	 * that happens.
	 */
	private List<LocalStorageVolume> getAvailableVolumes() {
		
		List<LocalStorageVolume> availableStorageList = new ArrayList<LocalStorageVolume>();
		LocalStorageVolume[] allVolumes = LocalStorageManager.instance(context).getVolumeList();

		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "getAvailableVolumes: all volume list=" + Arrays.toString(allVolumes));
		}
		
		if(allVolumes != null) {
			for(LocalStorageVolume volume : allVolumes) {
				String state = volume.getState();
				boolean removable = volume.isRemovable();//removable是false就是内置磁盘
				
				if(LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getAvailableVolumes: volume={" + volume.getPath() + ", " + state + ", emulated:" + volume.isEmulated() + "}");
				}
				// The constant comes first, so a null state simply fails the test.
				if("mounted".equals(state)) {
					if(!ProjectManager.getInstance().getConfig().isShowInnerStorage()) {
						if(removable) {
							availableStorageList.add(volume);
						}
					} else {
						availableStorageList.add(volume);						
					}
				}
	    	}
			
			if(!ProjectManager.getInstance().getConfig().isShowInnerStorage() && ListUtils.isEmpty(availableStorageList)) {
				downloadView.setOfflineStatus(IDownloadView.OfflineStatus.NOSTORAGE);
				availableStorageList = null;
			} else {
				if(LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getAvailableVolumes: available storage list=" + availableStorageList);
				}
			}
		}
		
		return availableStorageList;
	}

	/**
	 * Splits the available volumes into two lists of indices for the view: volumes whose free
	 * bytes minus a reserve cannot hold fileSize, and volumes with room whose per-file limit is
	 * below fileSize. A volume lands in at most one of them.
	 */
	final void updateStorageOptions() {
		List<LocalStorageVolume> volumes = getAvailableVolumes();
		if(ListUtils.isEmpty(volumes)) {
			if(LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onOfflineFileSizeFetched: storage list is null!!");
			}
			return;
		}
		
		// The field is only replaced when a non-empty list was found, so a failed lookup keeps the
		// previous list.
		this.volumes = volumes;
		List<Integer> nospcStorageList = new ArrayList<Integer>();
		List<Integer> limitedStorageList = new ArrayList<Integer>();
		
		for(int idx = 0; idx < volumes.size(); idx ++) {
			String path = volumes.get(idx).getPath();
			long remainingSpace = LocalStorageManager.instance(context).getVolumeAvailableBytes(path);
			// The reserve is 1 GiB on internal storage and 500 MiB elsewhere; for example, a
			// removable volume with 2 GiB free leaves 1.5 GiB of headroom for the file.
			long reservedBytes = LocalStorageManager.instance(context).isInternalStorage(volumes.get(idx)) ? 1024 * 1024 * 1024 : 1024 * 1024 * 500;
            if(LogUtils.mIsDebug) LogUtils.d(TAG, "storage #" + idx + ": remaining space=" + remainingSpace + ", reserved bytes=" + reservedBytes);
			if(fileSize > remainingSpace - reservedBytes) {
				nospcStorageList.add(idx);
			} else {
				long maxFileSize = volumes.get(idx).getMaxFileSize();
				if(LogUtils.mIsDebug) LogUtils.d(TAG, "storage #" + idx + ": maxFileSize="+maxFileSize+", path="+path);
				if(fileSize > maxFileSize)
				{
					limitedStorageList.add(idx);
				}
			}
		}
		
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onOfflineFileSizeFetched: insufficient storage list="
					+nospcStorageList + ", unsupported storage list="+limitedStorageList);
		}
		// The indices are positions in volumes, the same list stored in the field.
		downloadView.setStorageVolumes(volumes, nospcStorageList, limitedStorageList);
	}
	
	/**
	 * Eject, mount, removal and unmount refresh the view's status; other storage events are
	 * ignored.
	 */
	private LocalStorageEventListener storageEventListener = new LocalStorageEventListener() {

		@Override
		public void mediaBadRemoval(LocalStorageVolume volume) {
		}

		@Override
		public void mediaChecking(LocalStorageVolume volume) {
		}

		@Override
		public void mediaEjecting(LocalStorageVolume volume) {
			refreshOfflineData();
		}

		@Override
		public void mediaMounted(LocalStorageVolume volume) {
			refreshOfflineData();
		}

		@Override
		public void mediaNoFs(LocalStorageVolume volume) {
		}

		@Override
		public void mediaRemoved(LocalStorageVolume volume) {
			refreshOfflineData();
		}

		@Override
		public void mediaShared(LocalStorageVolume volume) {
		}

		@Override
		public void mediaUnmountable(LocalStorageVolume volume) {
		}

		@Override
		public void mediaUnmounted(LocalStorageVolume volume) {
			refreshOfflineData();
		}
	};
	
	/**
	 * Removes the offline observer, the storage listener and all queued handler messages, so no
	 * refresh or progress update runs after this point.
	 */
	@Override
	public void onDestroy() {
		if(offlineObserver != null) {
			OfflineManager.getOfflineSource().deleteObserver(offlineObserver);			
		}
		LocalStorageManager.instance(context).unregisterListener(storageEventListener);
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Registers the storage listener on each resume; it is removed in onDestroy or in onPause when
	 * the activity is finishing.
	 */
	@Override
	public void onResume() {
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "register storage listener");
		}
		LocalStorageManager.instance(context).registerListener(storageEventListener);
	}

	/**
	 * Cleans up only when the activity is finishing; an ordinary pause keeps the observer and the
	 * storage listener.
	 */
	@Override
	public void onPause() {
		if(getActivity().isFinishing()) {
			if(offlineObserver != null) {
				AlbumProviderApi.getAlbumProvider().getOfflineSource().deleteObserver(offlineObserver);
				if(LogUtils.mIsDebug) {
					LogUtils.d(TAG, "onPause, finishing, unregister old observer {" + offlineObserver + "}");
				}
			}
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "unregister storage listener");
			}
			LocalStorageManager.instance(context).unregisterListener(storageEventListener);
		}
	}

	/**
	 * No special events are handled.
	 */
	@Override
	public void onSpecialEvent(SpecialEvent event) {
	}
}
