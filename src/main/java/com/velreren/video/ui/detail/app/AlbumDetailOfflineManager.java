/*
 * Drives the offline-download controls of an album detail page. It checks whether the current
 * video can be downloaded and asks the VRS service for its definitions. It also watches the
 * offline source's observers and passes each download update through a Handler into the activity's
 * status view. When the user picks a definition, it fetches the total download size
 * asynchronously. It then lists the mounted volumes and flags those that lack free space after a
 * reserve, or whose max file size is too small. Picking a volume adds the offline task or moves
 * the existing one. Call setAlbumDetailInfo or setData and then init before refreshOfflineData.
 * Resume registers the storage listener, and release (on a finishing pause or on destroy) undoes
 * the registrations.
 */
package com.velreren.video.ui.detail.app;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.model.FetchAlbumSizeResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoDefinition;
import com.velreren.video.player.data.provider.VideoItem;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.player.event.ActivityEventListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.detail.DetailDataHelper;
import com.velreren.video.ui.detail.QAlbumDetailActivity;
import com.velreren.video.ui.detail.data.AlbumDetailData;
import com.velreren.video.ui.detail.overlay.common.AlbumDetailOfflineDialogCtrl;
import com.velreren.video.utils.CancellableRunnable;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageEventListener;
import com.velreren.video.utils.storage.LocalStorageManager;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AlbumDetailOfflineManager implements ActivityEventListener
{

    private static final String TAG = "AlbumDetailOfflineManager";
    private DetailDataHelper.DetailAlbumInfo mAlbumInfo;
    /**
     * Built from the album in setAlbumDetailInfo and null until then; refreshOfflineData, the
     * handler and getOfflineStatus all check it before use.
     */
    private IVideo mVideo;
    //离线缓存专辑引用
    protected OfflineAlbum mOfflineAlbum = null;
    private Context mContext;

    /**
     * Only stores the context, which is later used for toasts, the passport cookie and
     * LocalStorageManager lookups; no listener is registered here.
     */
    public AlbumDetailOfflineManager(Context context)
    {
        super();
        mContext = context;
    }

    /**
     * albumInfo must be non-null because it is dereferenced at once. The cached offline album and
     * the chosen definition are cleared so that a choice made for the previous album is not reused
     * for the new one.
     */
    public void setAlbumDetailInfo(DetailDataHelper.DetailAlbumInfo albumInfo)
    {
        mAlbumInfo = albumInfo;
        mVideo = new VideoItem(null, mAlbumInfo.getAlbumInfo());
        mOfflineAlbum = null;
        mOfflineDefinition = null;
    }

    /**
     * Sets the offline button state for the current video. It also starts a definition request and
     * replaces the download observer, so it can be called again after the album changes.
     */
    public void refreshOfflineData()
    {
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> refreshOfflineData");
        }
        
        // Both setAlbumDetailInfo (for mVideo) and init (for mActivity) must have run first;
        // otherwise nothing is shown or registered.
        if (mVideo == null || mActivity == null)
        {
            if(LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "<< refreshOfflineData: invalid current video!");
            }
            return;
        }
        
        boolean isSupportOffline = mVideo.isCanDownload();
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, " refreshOfflineData: isSupportOffline=" + isSupportOffline);
        }
        
        // A video that cannot be downloaded gets no definition request and no observer; its status
        // is set to NOTSUPPORTED and the method ends.
        if (!isSupportOffline)
        {
            mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.NOTSUPPORTED);
        }
        else
        {
            //请求一次清晰度信息
            VrsHelper.m3u8FromTvidVid.call(new MyCallback(), mVideo.getTvId(),
                    mVideo.getVid(), Project.get().getConfig().getVrsUUID(), PassportPreference.getCookie(mContext));

            // The previous observer is removed before a new one is created, so repeated refreshes
            // do not stack observers that would each post a duplicate update message.
            if (mDownloadObserver != null)
            {
                OfflineManager.getOfflineSource().deleteObserver(mDownloadObserver);
                if(LogUtils.mIsDebug)
                {
                    LogUtils.d(TAG, "initOfflineDatas: unregister old observer {" + mDownloadObserver + "}");
                }
            }

            //监听离线下载状态
            mDownloadObserver = new Observer()
            {
                @Override
                public void update(Observable observable, Object data)
                {
                    // Wrapping the notification in a message moves its handling onto mHandler's
                    // looper thread, so activity views are updated from that thread whichever
                    // thread notifies the observer.
                    Message msg = Message.obtain(null, MSG_OFFLINE_UPDATE, data);
                    mHandler.sendMessage(msg);
                }
            };
            
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "refreshOfflineData: add downloadObserver {" + mDownloadObserver + "}");
            }
            
            OfflineManager.getOfflineSource().addObserver(mDownloadObserver);

            // The task is looked up by the video's tvId; null means no offline task exists for it
            // yet, so the button offers to start one.
            OfflineAlbum offlineAlbum = OfflineManager.getOfflineAlbum(mVideo.getTvId());
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "refreshOfflineData: offline album=" + offlineAlbum);
            }
            
            if (offlineAlbum == null)
            {
                mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.NOTSTARTED);
                return;
            }
            
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "refreshOfflineData: offline albumId=" + offlineAlbum.qpId + ", playOrder="
                        + offlineAlbum.order + ", status=" + offlineAlbum.getStatus());
            }
            
            //缓存数据不为空，显示UI信息
            switch (offlineAlbum.getStatus())
            {
                // Every in-progress or failed task state, ERROR and DEVICE_NOT_EXIST included,
                // shows TASK_ADDED. For example, a paused task makes the button open the guide
                // dialog rather than the definition list.
                case ADDING:
                case WAITING:
                case DOWNLOADING:
                case PAUSE:
                case ERROR:
                case DEVICE_NOT_EXIST:
                {
                    mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.TASK_ADDED);
                    break;
                }
                case COMPLETE:
                    mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.COMPLETED);
                    break;
                // Any other task status falls back to NOTSTARTED, as if no task existed.
                default:
                    mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.NOTSTARTED);
                    break;
            }
            
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "<< refreshOfflineData");
            }
        }
        
    }

    /**
     * A null activity returns at once, leaving any earlier activity and its listeners in place.
     */
    public void init(QAlbumDetailActivity albumDetailActivity)
    {
        if(albumDetailActivity != null)
        {
            mActivity = albumDetailActivity;
        }
        else
        {
            return;
        }
        
        if (mActivity != null)
        {
            // Wires all four UI callbacks (button click, settings cancel, definition pick, storage
            // pick) to the listeners held in this object.
            mActivity.setOnOfflineBtnClickListener(mBtnClickListener);
            mActivity.setOnOfflineSettingCanceledListener(mCanceledListener);
            mActivity.setOnDefinitionSelectedListener(mDefinitionListener);
            mActivity.setOnStorageSelectedListener(mInnerStorageSelectedListener);
        }
    }
    /**
     * Set only through init; most callbacks below call it without a null check, so init must run
     * before any of them can fire.
     */
    private QAlbumDetailActivity mActivity;
    /**
     * Holds the single observer registered with the offline source, so that refreshOfflineData and
     * release can delete it.
     */
    private Observer mDownloadObserver;

    //按钮点击事件
    private QAlbumDetailActivity.OnOfflineBtnClickListener mBtnClickListener = new QAlbumDetailActivity.OnOfflineBtnClickListener()
    {
        // Picks the action from the status the button currently shows: the guide dialog for an
        // existing task, the definition list to start a new one, and a toast when download is
        // unsupported.
        @Override
        public void onClicked(View view, QAlbumDetailActivity.OfflineViewStatus status)
        {
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "OfflineBtnClickListener.onClicked(" + status + ")");
            }
            
            switch (status)
            {
                case TASK_ADDED:
                {
                    mActivity.showOfflineGuideDialog();
                    break;
                }
                // A completed download has no click action.
                case COMPLETED:
                    break;
                case NOTSTARTED:
                {
                    mActivity.showOfflineDefinitions();
                    break;
                }
                case NOTSUPPORTED:
                {
                    ToastHelper.showToast(mContext, R.string.offline_not_supported, Toast.LENGTH_SHORT);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private QAlbumDetailActivity.OnOfflineSettingCanceledListener mCanceledListener = new QAlbumDetailActivity.OnOfflineSettingCanceledListener()
    {
        // Cancelling a pending file-size runnable makes its run skip onOfflineFileSizeFetched. A
        // size result that arrives after the user backs out therefore does not open the storage
        // list.
        @Override
        public void onSettingCanceled()
        {
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "Offline setting canceled");
            }
            
            if (mFileSizeRunnable != null)
            {
                mFileSizeRunnable.cancel();
            }
        }
    };
    /**
     * Set when a definition is picked and later read by the storage-pick listener for addOffline;
     * setAlbumDetailInfo resets it to null.
     */
    private Definition mOfflineDefinition = null;
    /**
     * Stays -1 until a size is fetched; it is compared against each volume's free space and max
     * file size.
     */
    private long mOfflineFileSize = -1;

    /**
     * Handles a definition pick. It shows a loading view, fetches the total size for that
     * definition, and hands the size to the handler thread as a cancellable runnable.
     */
    private QAlbumDetailActivity.OnOfflineDefinitionSelectedListener mDefinitionListener = new QAlbumDetailActivity.OnOfflineDefinitionSelectedListener()
    {
        @Override
        public void onDefinitionSelected(int definitionCode)
        {
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, ">> onDefinitionSelected(" + definitionCode + "): video=" + mVideo);
            }
            
            // The picked code is turned into a Definition, which is used both for the size request
            // and for addOffline later.
            mOfflineDefinition = Definition.get(definitionCode);
            mActivity.showOfflineLoadingView();

            // Cancelling the previous runnable means only the latest pick proceeds. For example,
            // if the user picks A and then B before A's size returns, A's runnable runs but skips
            // its work, and only B opens the storage list.
            if (mFileSizeRunnable != null)
            {
                mFileSizeRunnable.cancel();
            }

            mFileSizeRunnable = new CancellableRunnable()
            {
                @Override
                public void run()
                {
                    if(LogUtils.mIsDebug)
                    {
                        LogUtils.d(TAG, "FileSizeRunnable.run: cancelled=" + mCancelled);
                    }
                    
                    // mCancelled is checked when the runnable runs on the handler thread, not when
                    // it is posted, so a cancel that happens after posting still takes effect.
                    if (!mCancelled)
                    {
                        onOfflineFileSizeFetched((Long)mParams[0]);
                    }
                }
            };

            // The callback captures this selection's runnable, not whatever mFileSizeRunnable
            // points to later, so a late result can only fire its own, possibly cancelled,
            // runnable.
            final CancellableRunnable fileSizeRunnable = mFileSizeRunnable;
            OfflineManager.getOfflineFileSizeAsync(mVideo, mOfflineDefinition, new FetchAlbumSizeCallback()
            {
                //获取所有下载文件的大小之和结束, 参数:正在获取文件大小的album信息
                @Override
                public void OnGetSizeDone(FetchAlbumSizeResponse response)
                {
                    TaskInfo.TaskError error = response.getError();
                    // A null error and TaskError.NONE both count as success. Any other error shows
                    // a toast and resets the button to NOTSTARTED.
                    if (error != null && error != TaskInfo.TaskError.NONE)
                    {
                        ToastHelper.showToast(mContext, R.string.offline_definition_fetch_error,
                                Toast.LENGTH_SHORT);
                        mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.NOTSTARTED);
                    }
                    else
                    {
                        long fileSize = response.getAlbum().getTotalLen();
                        if(LogUtils.mIsDebug)
                        {
                            LogUtils.d(TAG, "onOfflineDefinitionClicked: offline file size=" + fileSize);
                        }
                        
                        // The size is autoboxed into the runnable's params, which run() reads back
                        // as mParams[0] cast to Long. Posting moves that work onto mHandler's
                        // thread.
                        fileSizeRunnable.setParams(fileSize);
                        mHandler.post(fileSizeRunnable);
                    }
                }
            });
        }

    };
    /**
     * Rebuilds the visible storage list when a volume appears or disappears while the list is on
     * screen.
     */
    private LocalStorageEventListener mStorageListener = new LocalStorageEventListener()
    {

        @Override
        public void onStorageStateChanged(String path, String newState)
        {
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onStorageStateChanged: path={" + path + "}, newState=" + newState);
            }

            // Events with a null or empty path or state are dropped before any state comparison.
            if (path == null || path.isEmpty() || newState == null || newState.isEmpty())
            {
                if(LogUtils.mIsDebug)
                {
                    LogUtils.w(TAG, "onStorageStateChanged: invalid parameter!");
                }
                return;
            }

            // Only mounted and unmounted states are acted on; every other storage state is
            // ignored.
            if (!Environment.MEDIA_MOUNTED.equals(newState) && !Environment.MEDIA_UNMOUNTED.equals(newState))
            {
                if(LogUtils.mIsDebug)
                {
                    LogUtils.w(TAG, "onStorageStateChanged: new state(" + newState + ") ignored!");
                }
                return;
            }

            // The list is rebuilt only while it is on screen; otherwise the next definition pick
            // rebuilds it anyway.
            if (!mActivity.isStorageShown())
            {
                if(LogUtils.mIsDebug)
                {
                    LogUtils.w(TAG, "onStorageStateChanged: storage list not present!");
                }
                return;
            }

            // The event path is matched against the volumes last shown, so an event can be classed
            // as a new volume or a known one.
            LocalStorageVolume oldVolume = null;
            for (LocalStorageVolume v : mMountedVolumes)
            {
                String mountedPath = v.getPath();
                if (mountedPath != null && mountedPath.equals(path))
                {
                    oldVolume = v;
                }
            }

            boolean isAttached;
            boolean isDetached;

            // Attached means an unknown path became mounted, and detached means a known path left
            // the mounted state. For example, an unmounted event for a path not in the list is
            // neither, so nothing is rebuilt.
            if (oldVolume == null && Environment.MEDIA_MOUNTED.equals(newState))
            {
                isAttached = true;
            }
            else
            {
                isAttached = false;
            }

            if (oldVolume != null && !Environment.MEDIA_MOUNTED.equals(newState))
            {
                isDetached = true;
            }
            else
            {
                isDetached = false;
            }

            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onStorageStateChanged: isNewVolumeAttached=" + isAttached
                    + ", isOldVolumeDetached=" + isDetached);
            }

            if (isAttached || isDetached)
            {
                // The rebuild is posted to mHandler so that it runs on the handler thread, where
                // the other list rebuilds also run.
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        updateOfflineStorageList();
                    }
                });
            }
        }
    };
    //合法的可用磁盘列表
    private List<LocalStorageVolume> mMountedVolumes = new ArrayList<LocalStorageVolume>();

    /**
     * 1 GiB (1073741824 bytes) is kept free on internal storage; the long literal stops the
     * multiplication from overflowing int.
     */
    private static final long INTERNAL_STORAGE_RESERVED_BYTES = 1024L * 1024 * 1024;
    /**
     * 500 MiB (524288000 bytes) is kept free on other volumes.
     */
    private static final long EXTERNAL_STORAGE_RESERVED_BYTES = 500L * 1024 * 1024;

    /**
     * Message code under which observer notifications reach mHandler; the object carried is a
     * DownloadResponse.
     */
    private static final int MSG_OFFLINE_UPDATE = 100;
    private static final int MSG_OFFLINE_SPEED = 101;

    /**
     * The runnable for the most recent definition pick; it is kept so that a newer pick or a
     * cancel can stop it.
     */
    private CancellableRunnable mFileSizeRunnable;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this manager. Observer updates, size results and list rebuilds all run there.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Object data = msg.obj;
            switch (msg.what)
            {
                case MSG_OFFLINE_UPDATE:
                {
                    if(LogUtils.mIsDebug)
                    {
                        LogUtils.d(TAG, "offline update: data=" + data);
                    }
                    
                    if (mVideo == null)
                    {
                        if(LogUtils.mIsDebug)
                        {
                            LogUtils.w(TAG, "offline update: null current video");
                        }
                        return;
                    }
                    // The observer passes the source's notification data straight through, so it
                    // is cast here on the assumption that the offline source notifies with
                    // DownloadResponse objects.
                    DownloadResponse response = (DownloadResponse)data;
                    if(LogUtils.mIsDebug)
                    {
                        LogUtils.d(TAG, "offline update: response=" + responseToString(response));
                    }
                    
                    if (response == null)
                    {
                        if(LogUtils.mIsDebug)
                        {
                            LogUtils.w(TAG, "offline update: null response");
                        }
                        return;
                    }
                    
                    OfflineAlbum album = response.getOfflineAlbum();
                    if(LogUtils.mIsDebug)
                    {
                        LogUtils.d(TAG, "offline update: album=" + album);
                    }
                    if (album == null)
                    {
                        if(LogUtils.mIsDebug)
                        {
                            LogUtils.w(TAG, "offline update: null offline album");
                        }
                        return;
                    }

                    // The offline source reports on every album, so the tvId match below keeps out
                    // updates that belong to other videos.
                    String offlineTvId = album.tvQid;
                    String videoTvId = mVideo.getTvId();
                    if(LogUtils.mIsDebug)
                    {
                        LogUtils.d(TAG, "handleMessage() offline tvId=" + offlineTvId + ", video tvId=" + videoTvId);
                    }
                    
                    if (videoTvId == null || offlineTvId == null)
                    {
                        if(LogUtils.mIsDebug)
                        {
                            LogUtils.w(TAG, "offline update: null tvId");
                        }
                        return;
                    }
                    // An update for another video returns here, so this page's status view is not
                    // changed by other downloads.
                    if (!videoTvId.equals(offlineTvId))
                    {
                        if(LogUtils.mIsDebug)
                        {
                            LogUtils.w(TAG, "offline update: tvId mismatch");
                        }
                        return;
                    }

                    handleOfflineViewStatus(response);
                    break;
                }
                default:
                    break;
            }
        }

        // Turns a task status into a button state. The caller has already checked the offline
        // album for null, and the progress value is only logged.
        private void handleOfflineViewStatus(DownloadResponse response)
        {
            TaskInfo.TaskStatus status = response.getStatus();
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "handleOfflineViewStatus: new status=" + status);
            }

            OfflineAlbum offlineAlbum = response.getOfflineAlbum();
            int progress = offlineAlbum.getProgress();

            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "handleOfflineViewStatus: download progress=" + progress);
            }
            
            switch (status)
            {
                case ADDING:
                case WAITING:
                case UPDATE_PROGRESS:
                case DOWNLOADING:
                case PAUSED:
                    mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.TASK_ADDED);
                    break;
                case COMPLETED:
                    mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.COMPLETED);
                    break;
                // Statuses not listed above, such as failures, leave the currently shown state
                // unchanged.
                default:
                    break;
            }
        }
    };

    /**
     * Builds a one-line summary for debug logs; it copes with a null response and a null album.
     */
    private String responseToString(DownloadResponse response)
    {
        if (response == null)
        {
            return "{NULL response}";
        }

        StringBuilder sb = new StringBuilder();

        sb.append("{");
        sb.append("status=").append(response.getStatus());
        OfflineAlbum album = response.getOfflineAlbum();
        sb.append(", offlineAlbum=").append(album != null ? album.name : "NULL");
        if (album != null)
        {
            sb.append(", albumId=").append(album.qpId);
            sb.append(", playOrder=").append(album.order);
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Runs on the handler thread through the file-size runnable. It stores the size so the list
     * rebuild and later storage events can judge each volume.
     */
    private void onOfflineFileSizeFetched(long fileSize)
    {
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "onOfflineFileSizeFetched: fileSize=" + fileSize);
        }
        
        mOfflineFileSize = fileSize;
        updateOfflineStorageList();
    }

    /**
     * Returns only mounted volumes. Non-removable ones are also dropped unless the config allows
     * internal storage to be shown.
     */
    private List<LocalStorageVolume> getAvailableVolumes()
    {
        List<LocalStorageVolume> availableVolumeList = new ArrayList<LocalStorageVolume>();
        LocalStorageVolume[] list = LocalStorageManager.instance(mContext).getVolumeList();

        if(LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getAvailableVolumes: all volume list=" + Arrays.toString(list));
        }
        
        // A null volume array returns an empty list, which makes the caller take the no-storage
        // path.
        if (list == null)
        {
            return availableVolumeList;
        }
        String state = null;
        boolean isRemoveable = false;

        for (LocalStorageVolume volume : list)
        {
            state = volume.getState();
            isRemoveable = volume.isRemovable();
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "getAvailableVolumes: volume={" + volume.getPath() + ", " + state
                        + ", emulated:" + volume.isEmulated() + "}");
            }
            if (Environment.MEDIA_MOUNTED.equals(state))
            {
                //设备挂载
                if (!Project.get().getConfig().isShowInnerStorage())
                {
                    //不显示内部存储设备
                    if (isRemoveable)
                    {
                        availableVolumeList.add(volume);
                    }
                }
                else
                {
                    //显示内部存储设备
                    availableVolumeList.add(volume);
                }
            }
        }
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getAvailableVolumes: available storage list=" + availableVolumeList);
        }

        return availableVolumeList;
    }

    private void updateOfflineStorageList()
    {
        List<LocalStorageVolume> storageList = getAvailableVolumes();
        // With no usable volume, the page shows either a no-storage dialog or a toast with the
        // button reset to NOTSTARTED, as the config chooses.
        if (ListUtils.isEmpty(storageList))
        {
            if(LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "onOfflineFileSizeFetched: storage list is null!!");
            }
            
            if(Project.get().getConfig().isShowNoStorageDialogInDetailPage())
            {
                mActivity.showNoStorageDialog();
            }
            else
            {
                ToastHelper.showToast(mContext, R.string.offline_no_storage, Toast.LENGTH_LONG,
                        true);
                mActivity.showStatus(QAlbumDetailActivity.OfflineViewStatus.NOTSTARTED);
            }
        }
        else
        {
            // Stored so the storage listener can tell whether an event's path belongs to a volume
            // currently shown.
            mMountedVolumes = storageList;
            List<Integer> insufficientStorageIndices = new ArrayList<Integer>();
            List<Integer> unsupportedFileSizeIndices = new ArrayList<Integer>();
            for (int i = 0, size = storageList.size(); i < size; ++i)
            {
                String path = storageList.get(i).getPath();
                long remainingSpace = LocalStorageManager.instance(mContext).getVolumeAvailableBytes(path);
                long reservedBytes;
                // The reserve depends on the kind of volume; LocalStorageManager decides which
                // volumes count as internal.
                if (LocalStorageManager.instance(mContext).isInternalStorage(storageList.get(i)))
                {
                    reservedBytes = INTERNAL_STORAGE_RESERVED_BYTES;
                }
                else
                {
                    reservedBytes = EXTERNAL_STORAGE_RESERVED_BYTES;
                }

                if(LogUtils.mIsDebug)
                {
                    LogUtils.d(TAG, "storage #" + i + ": remaining space=" + remainingSpace
                            + ", reserved bytes=" + reservedBytes);
                }
                
                // Usable space is free bytes minus the reserve. For example, an internal volume
                // with 3221225472 free bytes leaves 2147483648 usable, so a 2684354560-byte
                // download marks it insufficient.
                if (mOfflineFileSize > remainingSpace - reservedBytes)
                {//当前剩余空间小于要下载的文件大小
                    insufficientStorageIndices.add(i);
                }
                else
                {

                    // The max file size is checked only for volumes with enough space, so a
                    // volume's index appears in at most one of the two lists.
                    long maxFileSize = storageList.get(i).getMaxFileSize();
                    if(LogUtils.mIsDebug)
                    {
                        LogUtils.d(TAG, "storage #" + i + ": maxFileSize=" + maxFileSize
                                + ", path=" + path);
                    }
                    if (mOfflineFileSize > maxFileSize)
                    {
                        unsupportedFileSizeIndices.add(i);
                    }
                }
                
            }

            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onOfflineFileSizeFetched: insufficient storage list="
                        + insufficientStorageIndices + ", unsupported storage list="
                        + unsupportedFileSizeIndices);
            }
            
            // Both index lists hold positions in storageList, which the activity receives in the
            // same order.
            mActivity.showStorage(storageList, insufficientStorageIndices,
                    unsupportedFileSizeIndices);
        }
    }

    /**
     * Starts or moves the download once a volume is picked.
     */
    private QAlbumDetailActivity.OnOfflineStorageSelectedListener mInnerStorageSelectedListener = new QAlbumDetailActivity.OnOfflineStorageSelectedListener()
    {
        @Override
        public void onStorageSelected(LocalStorageVolume volume)
        {
            String storagePath = volume.getPath();
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onOfflineStorageListClicked: definition=" + mOfflineDefinition
                        + ", storagePath=" + storagePath);
            }
            // A video that already has a task is moved to the new path with its existing settings.
            // Otherwise a new task is added with the picked definition, which must have been set
            // by a definition pick first.
            if (OfflineManager.alreadyExist(mVideo))
            {
                OfflineManager.changeOffline(mVideo, storagePath);
            }
            else
            {
                OfflineManager.addOffline(mVideo, mOfflineDefinition.getValue(), storagePath);
            }
        }
    };

    /**
     * Receives the definition request made in refreshOfflineData and gives the video and activity
     * the definitions the server reports.
     */
    private class MyCallback implements IVrsCallback<ApiResultM3u8>
    {
        public MyCallback()
        {
        }

        @Override
        public void onSuccess(ApiResultM3u8 result)
        {
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG,
                    "onSuccess(" + result + ") " + (result != null ? result.data : null));
            }
            //保存清晰度信息
            if (result != null && result.data != null)
            {
                M3u8Info m3u8Info = result.data;
                // Each Vid's vd code is copied into the capability array in server order. A null
                // or empty list leaves the current definitions unchanged.
                if (!ListUtils.isEmpty(result.data.vidl))
                {
                    List<Vid> vidList = m3u8Info.vidl;
                    int size = vidList.size();
                    int[] dfinitionCapability = new int[size];
                    for (int i = 0; i < size; i++)
                    {
                        dfinitionCapability[i] = vidList.get(i).vd;
                    }
                    VideoDefinition videoDefinition = new VideoDefinition(dfinitionCapability);
                    mVideo.setDefinitionCapability(videoDefinition);
                    mActivity.setDefinitions(mVideo.getDefinitionCapability().getDefinitions());
                }
            }

        }

        @Override
        public void onException(ApiException e)
        {
            // Failures are only logged, so the activity keeps whatever definitions it had before.
            LogUtils.e(TAG, "onException(" + e + ")");
        }
    }

    /**
     * Reacts to lifecycle events, whether they come from the event system or from the onResume and
     * onPause wrappers below.
     */
    @Override
    public void onActivityEvent(ActivityEvent event)
    {
        switch (event.getType())
        {
            case ACTIVITY_PAUSED:
            {
                // A paused event carries a Boolean finishing flag as its first parameter; only a
                // finishing pause releases resources.
                boolean finishing = (Boolean)event.getParam(0);
                if (finishing)
                {
                    if(LogUtils.mIsDebug)
                    {
                        LogUtils.d(TAG, "onActivityEvent: onPause, finishing");
                    }
                    
                    release();
                }
                
                break;
            }
            case ACTIVITY_RESUMED:
            {
                if(LogUtils.mIsDebug)
                {
                    LogUtils.d(TAG, "onActivityEvent, onResumed, register storage listener");
                }
                
                // The storage listener is registered only on resume and is removed in release.
                LocalStorageManager.instance(mContext).registerListener(mStorageListener);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Optional; when it is set, setData pushes the offline status to it and showOfflineGuide opens
     * its confirm dialog.
     */
    private AlbumDetailOfflineDialogCtrl mDialogCtrl;
    private android.app.Activity mHost;

    /** The dialog of the album detail page's download steps; it is told the album's offline status. */
    public void setDialogCtrl(AlbumDetailOfflineDialogCtrl dialogCtrl)
    {
        mDialogCtrl = dialogCtrl;
    }

    /**
     * Resets the album through setAlbumDetailInfo and then reports the status. That status
     * reflects only whether the video can be downloaded, not any existing task.
     */
    public void setData(AlbumDetailData data)
    {
        setAlbumDetailInfo(new DetailDataHelper.DetailAlbumInfo(data.getAlbum()));
        if (mDialogCtrl != null)
        {
            mDialogCtrl.setOfflineStatus(getOfflineStatus());
        }
    }

    /** NOTSUPPORTED for a video that cannot be downloaded, UNKNOWN before the album is set. */
    public IDownloadView.OfflineStatus getOfflineStatus()
    {
        if (mVideo == null)
        {
            return IDownloadView.OfflineStatus.UNKNOWN;
        }
        return mVideo.isCanDownload() ? IDownloadView.OfflineStatus.NOTSTARTED : IDownloadView.OfflineStatus.NOTSUPPORTED;
    }

    /**
     * Does nothing while no dialog controller is set.
     */
    public void showOfflineGuide()
    {
        if (mDialogCtrl != null)
        {
            mDialogCtrl.showConfirmDialog();
        }
    }

    /** The page whose pause, when it finishes, releases this manager. */
    public void setActivity(android.app.Activity host)
    {
        mHost = host;
    }

    /**
     * Feeds a resumed event through onActivityEvent, which registers the storage listener.
     */
    public void onResume()
    {
        onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_RESUMED));
    }

    /**
     * With no host set, the finishing flag is false, so this pause releases nothing.
     */
    public void onPause()
    {
        onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_PAUSED, mHost != null && mHost.isFinishing()));
    }

    /**
     * Releases unconditionally, whether or not an earlier finishing pause already did.
     */
    public void onDestroy()
    {
        release();
    }

    /**
     * Undoes the observer and storage registrations and removes every pending message and runnable
     * from mHandler. After this, queued updates and file-size results never reach the activity.
     */
    public void release()
    {
        if (mDownloadObserver != null)
        {
            OfflineManager.getOfflineSource().deleteObserver(mDownloadObserver);
            if(LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "Delete old observer {" + mDownloadObserver + "}");
            }
        }
        
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "Unregister storage listener");
        }
        
        LocalStorageManager.instance(mContext).unregisterListener(mStorageListener);
        
        mHandler.removeCallbacksAndMessages(null);
    }


}
