/*
 * Drives the offline-download feature on an album detail page by binding to an
 * AlbumDetailOfflineDialogCtrl and showing the album's download state on it. Callers set the album
 * with setDetailData and the controller with setDownloadView before calling refreshOfflineData.
 * That method requests m3u8 info, registers a download observer with OfflineManager and maps the
 * stored OfflineAlbum status to an OfflineStatus. Once a file size is stored, checkStorageSpace
 * filters mounted volumes and flags those without enough space or with too small a maximum file
 * size. Activity events tie storage listening and cleanup to the page lifecycle.
 */
package com.velreren.video.ui.newdetail;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.R;
import com.velreren.video.common.user.UserManager;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.provider.VideoProvider;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.player.event.ActivityEventListener;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.ui.DefinitionChangedListener;
import com.velreren.video.player.ui.IDownloadView.OfflineStatus;
import com.velreren.video.player.ui.StorageListener;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.newdetail.data.DetailData;
import com.velreren.video.ui.newdetail.ui.overlay.AlbumDetailOfflineDialogCtrl;
import com.velreren.video.ui.newdetail.ui.overlay.OfflineDialogCallback;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.UtilHelper;
import com.velreren.video.utils.storage.LocalStorageEventListener;
import com.velreren.video.utils.storage.LocalStorageManager;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observer;

/**
 * Class for controlling offline feature
 */
public class AlbumDetailOfflineManager implements ActivityEventListener {
	private static final String TAG = "AlbumDetailOfflineManager";

	Context context;

	/**
	 * Current observer registered with OfflineManager. Keeping the reference is what lets
	 * refreshOfflineData replace it and release remove it.
	 */
	private Observer downloadObserver;

	/**
	 * Provider for offline data
	 */
	VideoInfo dataProvider;

	private DetailData detailData;

	/**
	 * View for offline feature, showed on top of album detail
	 */
	AlbumDetailOfflineDialogCtrl offlineDialogCtrl;

	UtilHelper helper;

	protected OfflineAlbum offlineAlbum = null;

	/**
	 * These listener instances are created once per manager, so setDownloadView attaches the same
	 * objects to whichever controller is bound.
	 */
	private OfflineDialogCallback downloadViewListener = new DialogCallback(this);
	private DefinitionChangedListener definitionChangedListener = new DefinitionChangedHandler(this);
	private StorageListener storageSelectedListener = new StorageSelectedHandler(this);

	/**
	 * Handler whose pending callbacks and messages are all cleared in release.
	 */
	Handler handler = new OfflineHandler(this);

	private LocalStorageEventListener storageEventListener = new StorageEventHandler(this);

	/**
	 * Volumes from the last checkStorageSpace run that found at least one; an empty result leaves
	 * the previous list in place.
	 */
	List<LocalStorageVolume> storageVolumes = new ArrayList<LocalStorageVolume>();

	/**
	 * Size in bytes of the file to download. It stays -1 until onFileSizeFetched stores a value,
	 * and checkStorageSpace compares it with each volume's free space and maximum file size.
	 */
	private long offlineFileSize = -1;

	Definition definition = null;

	public AlbumDetailOfflineManager(Context context) {
		this.context = context;
	}

	/**
	 * Switching albums rebuilds the provider from the album and clears the cached offline album
	 * and definition, so nothing from the previous album carries over. refreshOfflineData must run
	 * again to show the new state.
	 */
	public void setDetailData(DetailData initData) {
		detailData = initData;

		dataProvider = new VideoProvider(null, detailData.getAlbum());
		offlineAlbum = null;
		definition = null;
	}

	/**
	 * Refresh all offline status
	 */
	public void refreshOfflineData() {
		// Needs both setDetailData and setDownloadView to have run; if the provider or the
		// controller is missing it logs and returns without changing any status.
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> refreshOfflineData");
		}

		if (dataProvider == null || offlineDialogCtrl == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< refreshOfflineData: invalid current video!");
			}
			return;
		}

		/*
		 * Decide if offline feature should be shown
		 */
		boolean isSupportOffline = dataProvider.isSupportOffline();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, " refreshOfflineData: isSupportOffline=" + isSupportOffline);
		}

		// Unsupported videos just show NOTSUPPORTED. Otherwise the code requests m3u8 info for the
		// tvId and vid with the project's VRS UUID and device id, then hooks up the observer and
		// reads the stored album status.
		if (!isSupportOffline) {
			offlineDialogCtrl.setOfflineStatus(OfflineStatus.NOTSUPPORTED);
		} else {
			/**
			 * directly invoke tvapi vrs interface to get m3u8 info
			 */
			VrsHelper.m3u8FromTvidVid.call(new M3u8Callback(this), dataProvider.getTvId(),
					dataProvider.getVid(),
					ProjectConfig.getInstance().getProjectInfo().getVrsUUID(),
					UserManager.getDeviceId(context));

			/**
			 * Re-create download observer
			 */
			if (downloadObserver != null) {
				// The previous observer is removed before a new one is added, so repeated
				// refreshes leave only one observer from this manager on OfflineManager.
				OfflineManager.getInstance().deleteObserver(downloadObserver);

				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "initOfflineDatas: unregister old observer {"
							+ downloadObserver + "}");
				}
			}

			downloadObserver = new DownloadObserver(this);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "refreshOfflineData: add downloadObserver {" + downloadObserver
						+ "}");
			}

			OfflineManager.getInstance().addObserver(downloadObserver);

			/**
			 * Update Download Status
			 */
			OfflineAlbum offlineAlbum = OfflineManager.getOfflineAlbum(dataProvider.getTvId());
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "refreshOfflineData: offline album=" + offlineAlbum);
			}

			// No stored album for this tvId means no task exists yet, so the button starts in
			// NOTSTARTED.
			if (offlineAlbum == null) {
				offlineDialogCtrl.setOfflineStatus(OfflineStatus.NOTSTARTED);
			} else {
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "refreshOfflineData: offline albumId=" + offlineAlbum.qpId
							+ ", playOrder=" + offlineAlbum.order + ", status="
							+ offlineAlbum.getStatus());
				}

				// Every in-progress or failed state, including PAUSE, ERROR and DEVICE_NOT_EXIST,
				// collapses to TASK_ADDED, so a click asks for confirmation rather than a new
				// definition choice. Any status not listed falls back to NOTSTARTED.
				switch (offlineAlbum.getStatus()) {
				case ADDING:
				case WAITING:
				case DOWNLOADING:
				case PAUSE:
				case ERROR:
				case DEVICE_NOT_EXIST:
					offlineDialogCtrl.setOfflineStatus(OfflineStatus.TASK_ADDED);
					break;

				case COMPLETE:
					offlineDialogCtrl.setOfflineStatus(OfflineStatus.COMPLETED);
					break;

				default:
					offlineDialogCtrl.setOfflineStatus(OfflineStatus.NOTSTARTED);
					break;

				}

				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "<< refreshOfflineData");
				}
			}
		}

	}

	public void setDownloadView(AlbumDetailOfflineDialogCtrl downloadView) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> setDownloadView: old={" + offlineDialogCtrl + "}, new={"
					+ downloadView + "}");
		}

		// Passing the controller that is already bound does nothing, which avoids detaching and
		// reattaching the same listeners.
		if (downloadView == offlineDialogCtrl) {
			return;
		}

		// Listeners are cleared from the outgoing controller first so it can no longer call back
		// into this manager; passing null only detaches.
		if (offlineDialogCtrl != null) {
			offlineDialogCtrl.setOnDefinitionChangedListener(null);
			offlineDialogCtrl.setOnStorageSelectedListener(null);
			offlineDialogCtrl.setCallbackListener((OfflineDialogCallback) null);
		}
		offlineDialogCtrl = downloadView;

		if (offlineDialogCtrl != null) {
			offlineDialogCtrl.setCallbackListener(downloadViewListener);
			offlineDialogCtrl.setOnDefinitionChangedListener(definitionChangedListener);
			offlineDialogCtrl.setOnStorageSelectedListener(storageSelectedListener);
		}

	}

	/**
	 * call back when download button is clicked
	 * @param status
	 */
	public void handleOfflineBtnClick(OfflineStatus status) {
		// NOTSTARTED opens the definition dialog and TASK_ADDED the confirm dialog, while
		// NOTSUPPORTED and COMPLETED only show a toast; any other value does nothing. The dialog
		// cases use offlineDialogCtrl directly, so a controller must already be bound.
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onOfflineBtnClick(" + status + ")");
		}

		switch (status) {
		// Prompt for definition selection with download button is clicked at first time.
		case NOTSTARTED:
			offlineDialogCtrl.showDefinitionDialog();
			break;

		// Prompt for device not support.
		case NOTSUPPORTED:
			ToastHelper.showToast(context, R.string.detail_notsupported_prompt,
					Toast.LENGTH_SHORT);
			break;

		// Prompt for download task has been added
		case TASK_ADDED:
			offlineDialogCtrl.showConfirmDialog();
			break;

		// Prompt for download task has been completed
		case COMPLETED:
			ToastHelper.showToast(context, R.string.detail_completed_prompt,
					Toast.LENGTH_SHORT);
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a one-line log description of a download response. It returns "{NULL response}" for
	 * null and leaves out album id and play order when the response has no album.
	 */
	private String describeResponse(DownloadResponse response) {
		if (response == null)
			return "{NULL response}";

		int status = response.getStatus();
		OfflineAlbum album = response.getOfflineAlbum();

		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("status=");
		sb.append(status);
		sb.append(", offlineAlbum=");
		sb.append(album != null ? album.name : "NULL");
		if (album != null) {
			sb.append(", albumId=");
			sb.append(album.qpId);
			sb.append(", playOrder=");
			sb.append(album.order);
		}
		sb.append("}");

		return sb.toString();
	}

	/**
	 * Stores the size and immediately reruns the storage check, so the volume flags always reflect
	 * the latest size.
	 */
	private void onFileSizeFetched(long fileSize) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onOfflineFileSizeFetched: fileSize=" + fileSize);
		}

		offlineFileSize = fileSize;

		checkStorageSpace();
	}

	/**
	 * Get available storage volume list
	 */
	private List<LocalStorageVolume> getAvailableVolumes() {
		// Returns a new list that is empty, not null, when the manager reports no volumes. Only
		// volumes in the "mounted" state qualify, and when the project hides inner storage only
		// removable ones are kept.
		List<LocalStorageVolume> storageList = new ArrayList<LocalStorageVolume>();

		LocalStorageVolume[] volumes = LocalStorageManager.instance(context).getVolumeList();

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "getAvailableVolumes: all volume list=" + Arrays.toString(volumes));
		}

		if (volumes != null) {
			for (LocalStorageVolume volume : volumes) {
				String state = volume.getState();
				boolean isExtVolume = volume.isRemovable();

				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getAvailableVolumes: volume={" + volume.getPath() + ", "
							+ state + ", emulated:" + volume.isEmulated() + "}");
				}

				// We only list mounted storage
				if ("mounted".equals(state)) {
					if (!ProjectConfig.getInstance().getProjectInfo().isShowInnerStorage()) {
						// Internal storage is not shown, only removable storage is listed
						if (isExtVolume) {
							storageList.add(volume);
						}
					} else {
						// We use all available storage including internal
						storageList.add(volume);
					}
				}
			}

			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "getAvailableVolumes: available storage list=" + storageList);
			}
		}

		return storageList;
	}

	/**
	 * Check if there are enough spaces to start the offline job
	 */
	final void checkStorageSpace() {
		// Check the availability of storage
		List<LocalStorageVolume> storages = getAvailableVolumes();
		// An empty volume list ends the check with a prompt. The project config picks either a
		// storage dialog, or a long toast plus a reset to NOTSTARTED so the user can start again.
		if (ListUtils.isEmpty(storages)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onOfflineFileSizeFetched: storage list is null!!");
			}

			// Project config decides whether a dialog or a toast is shown
			if (ProjectConfig.getInstance().getProjectInfo().isShowNoStorageDialogInDetailPage()) {
				// Show dialog to prompt
				offlineDialogCtrl.showStorageDialog();
			} else {
				// Show toast to prompt
				ToastHelper.showToast(context, R.string.detail_insufficient_storage_prompt,
						Toast.LENGTH_LONG, true);

				// Reset offline status
				offlineDialogCtrl.setOfflineStatus(OfflineStatus.NOTSTARTED);
			}
		} else {
			storageVolumes = storages;

			List<Integer> insufficientVolumes = new ArrayList<Integer>();
			List<Integer> unsupportedVolumes = new ArrayList<Integer>();
			// Indices recorded below are positions in storages, the same list handed to the
			// controller, so each flag lines up with its volume.
			int volumeNum = storages.size();
			for (int i = 0; i < volumeNum; ++i) {
				String path = storages.get(i).getPath();
				long remainingSpace = LocalStorageManager.instance(context).getVolumeAvailableBytes(
						path);

				// For internal storage, leave at least 1G remaining space,
				// for external storage, leave at least 500M
				long remainingToFulfil = 0;
				boolean isInnerVolume = LocalStorageManager.instance(context).isInternalStorage(
						storages.get(i));
				// Reserve kept free: 1024*1024*1024 = 1073741824 bytes on internal storage, and
				// 500*1024*1024 = 524288000 on other volumes; both products fit in an int.
				if (isInnerVolume) {
					remainingToFulfil = 1024 * 1024 * 1024;
				} else {
					remainingToFulfil = 500 * 1024 * 1024;
				}

				// Example: an internal volume with 3221225472 bytes free has 2147483648 usable
				// after the reserve. A 2684354560-byte file exceeds that and is marked
				// insufficient, while a 1073741824-byte file goes on to the max-file-size check.
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "storage #" + i + ": remaining space=" + remainingSpace
							+ ", reserved bytes=" + remainingToFulfil);
				}

				// Check remaining space
				if (offlineFileSize > (remainingSpace - remainingToFulfil)) {
					insufficientVolumes.add(i);
				} else {
					// Check file size support
					long maxFileSize = storages.get(i).getMaxFileSize();
					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "storage #" + i + ": maxFileSize=" + maxFileSize
								+ ", path=" + path);
					}

					// Only volumes with enough space are checked against their maximum file size,
					// so a volume lands in at most one of the two lists.
					if (offlineFileSize > maxFileSize) {
						unsupportedVolumes.add(i);
					}
				}
			}

			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onOfflineFileSizeFetched: insufficient storage list="
						+ insufficientVolumes + ", unsupported storage list=" + unsupportedVolumes);
			}

			// Volumes in neither list are passed too; the controller receives every candidate plus
			// the two index lists.
			offlineDialogCtrl.setStorageVolumes(storages, insufficientVolumes, unsupportedVolumes);
		}

	}

	/**
	 * The storage listener is registered on every resume. A pause releases resources only when the
	 * activity is finishing, read from the event's first param, which must be a Boolean.
	 */
	@Override
	public void onActivityEvent(ActivityEvent event) {
		switch (event.getType()) {
		case ACTIVITY_RESUMED:
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onActivityEvent, onResumed, register storage listener");
			}

			// Listen to system storage event
			LocalStorageManager.instance(context).registerListener(storageEventListener);
			break;

		case ACTIVITY_PAUSED:
			boolean isFinishing = ((Boolean) event.getParam(0)).booleanValue();
			if (isFinishing) {
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "onActivityEvent: onPause, finishing");
				}

				release();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Undoes what this manager registered: the download observer, the storage listener and all
	 * handler messages, since a null token matches every one of them.
	 */
	public void release() {
		if (downloadObserver != null) {
			OfflineManager.getInstance().deleteObserver(downloadObserver);

			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "Delete old observer {" + downloadObserver + "}");
			}
		}

		// Unregister storage listener
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "Unregister storage listener");
		}

		LocalStorageManager.instance(context).unregisterListener(storageEventListener);

		handler.removeCallbacksAndMessages(null);
	}

}
