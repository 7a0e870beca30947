/*
 * Drives the offline-download dialog on an album detail page. It implements IDownloadView, so
 * other code pushes definitions, storage volumes and offline status into it, and it shows them as
 * item lists in one reused OfflineItemDialog. The usual order is showDefinitionDialog first, which
 * sets the status to SHOW_SETTINGS. Only while that status holds do showStorageDialog and
 * setStorageVolumes replace the dialog's items and click listener. Each step installs a new
 * listener that is given this controller. setOfflineStatus closes the dialog on some statuses and
 * passes every status on to the status listener.
 */
package com.velreren.video.ui.newdetail.ui.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.ui.DefinitionChangedListener;
import com.velreren.video.player.ui.DownloadListener;
import com.velreren.video.player.ui.IDownloadView;
import com.velreren.video.player.ui.StorageListener;
import com.velreren.video.player.ui.VisibilityChangeListener;
import com.velreren.video.player.ui.layout.VolumeDescriptionHelper;
import com.velreren.video.player.utils.ExtraOfflineItems;
import com.velreren.video.player.utils.PlayerSettings;
import com.velreren.video.project.AlbumInfo;
import com.velreren.video.project.OfflineDialogUISetting;
import com.velreren.video.project.PlayInfo;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.detail.OfflineItemDialog;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.ItemPopupWindow.HintWindowStyle;
import com.velreren.video.widget.ItemPopupWindow.ItemHint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumDetailOfflineDialogCtrl implements IDownloadView {

    OfflineItemDialog offlineDialog;

    /**
     * Starts as UNKNOWN and is changed only by showDefinitionDialog (SHOW_SETTINGS) and
     * setOfflineStatus. showStorageDialog and setStorageVolumes do nothing unless it is
     * SHOW_SETTINGS.
     */
    private IDownloadView.OfflineStatus offlineStatus = IDownloadView.OfflineStatus.UNKNOWN;

    private OfflineStatusListener statusListener;

    /**
     * Filled by setDefinitions2. When it is null or empty, showDefinitionDialog shows a failure
     * toast and opens no dialog.
     */
    List<Definition> definitions;

    DefinitionChangedListener definitionChangedListener;

    StorageListener storageSelectedListener;

    Context context;

    OfflineCallbackListener        callbackListener;

    int                selectedIndex;

    /**
     * Set to true once a storage or open list has been shown, and read by isDownloadEnabled. No
     * method in this class sets it back to false.
     */
    boolean            settingsShown = false;

    /**
     * The dialog is created at once, so methods that use offlineDialog without a null check find
     * it already built.
     */
    public AlbumDetailOfflineDialogCtrl(Context context) {
        this.context = context;
        createDialog();
    }

    private void createDialog() {
        offlineDialog = new OfflineItemDialog(context, true,
                new OfflineDialogListener(this)
        );
        // This first listener lasts only until a show method installs one for its own item list.
        offlineDialog.setListener(new DialogSelectionListener(this));

        // Set the ui settings
        OfflineDialogUISetting offlineSettings = ProjectConfig
                .getInstance().getConfig().getOfflineDialogUISetting();
        offlineDialog.setHintWindowStyle(new HintWindowStyle(
                offlineSettings.getHintWindowBackground(), offlineSettings.getHintWindowTextColor()));
        // The window attributes are read, changed and written back. With Gravity.TOP, lp.y is the
        // configured offset measured from the top edge of the screen.
        WindowManager.LayoutParams lp = offlineDialog.getWindow().getAttributes();
        lp.y = offlineSettings.getDialogOffsetY();
        lp.gravity = Gravity.TOP;
        offlineDialog.getWindow().setAttributes(lp);
    }

    public void showDefinitionDialog() {
        // This check comes before any dialog work, so an empty list never opens an empty dialog.
        if (definitions == null || definitions.isEmpty()) {
            ToastHelper.showToast(context, R.string.detail_download_definition_failed, Toast.LENGTH_SHORT);
            return;
        }
        if (offlineDialog == null) {
            // Create the dialog if necessary
            createDialog();
        }

        // The definitions
        List<String> definitionList = new ArrayList<String>(definitions.size());
        // Names are added in list order, so dialog position i is definitions.get(i). Extra items
        // are appended after them. For example, 3 definitions and 2 extra items give definitions
        // at positions 0–2 and extras at 3–4.
        for (int i = 0; i < definitions.size(); i++) {
            definitionList.add(definitions.get(i).getName(context));
        }
        if (PlayerSettings.isExtraOfflineItemsEnabled()) {
            definitionList.addAll(ExtraOfflineItems.getDefinitionItems());
        }
        // The two nulls mean no disabled positions and no hint map, matching how setStorageVolumes
        // passes those arguments.
        offlineDialog.setItems(context.getResources().getString(R.string.offline_definition), definitionList, null, null);
        offlineDialog.setListener(new DefinitionItemClickListener(this));
        offlineDialog.show();
        // The status is set after show(), and this is what lets the storage step that follows
        // proceed.
        offlineStatus = IDownloadView.OfflineStatus.SHOW_SETTINGS;
    }

    public void showConfirmDialog() {
        // Each call gets a new GlobalDialog from the project config. Both the confirm listener and
        // the cancel listener are handed that same dialog instance.
        GlobalDialog settingsDialog = ProjectConfig.getInstance().getConfig().getGlobalDialog(context);
        ConfirmClickListener clickListener = new ConfirmClickListener(this, settingsDialog);

        CancelClickListener unlockClickListener = new CancelClickListener(this, settingsDialog);

        // The confirm label and message come from string ids in the config; only the cancel label
        // is a fixed resource here.
        String ok = context.getResources().getString(ProjectConfig.getInstance().getConfig().getOfflineDialogUISetting().getConfirmTextId());
        String notOk = context.getResources().getString(R.string.dialog_cancel);
        settingsDialog.setParams(context.getResources()
                .getString(ProjectConfig.getInstance().getConfig().getOfflineDialogUISetting().getConfirmMessageId()),
                ok, clickListener, notOk, unlockClickListener);

        settingsDialog.setMessageGravity(Gravity.CENTER);
        settingsDialog.show();
    }

    /**
     * Outside SHOW_SETTINGS this does nothing. Inside it, the dialog shows one "open" item instead
     * of a volume list and settingsShown becomes true.
     */
    public void showStorageDialog() {
        if (offlineStatus == IDownloadView.OfflineStatus.SHOW_SETTINGS) {
            List<String> list = new ArrayList<String>();
            list.add(context.getResources().getString(R.string.offline_open));
            offlineDialog.setItems(context.getResources().getString(R.string.offline_download_store_in),list, null, null);
            offlineDialog.setListener(new OpenOfflineItemClickListener(this));
            settingsShown = true;
            offlineDialog.show();
        }
    }

    /**
     * Builds two parallel lists in which each index holds a volume's description and whether it is
     * removable. VolumeDescriptionHelper then turns them into display names. Returns null when
     * ListUtils reports the input empty, and callers replace that null with a new list.
     */
    private List<String> getVolumeDescriptions(List<LocalStorageVolume> volumes) {
        List<String> volumeDescriptions = new ArrayList<String>();
        List<Boolean> ejectableFlags = new ArrayList<Boolean>();
        if (!ListUtils.isEmpty(volumes)) {
            for (int i = 0; i < volumes.size(); i++) {
                LocalStorageVolume volume = volumes.get(i);
                volumeDescriptions.add(volume.getDescription(context));
                ejectableFlags.add(volume.isRemovable());
            }
            return VolumeDescriptionHelper.getDisplayNames(context, volumeDescriptions, ejectableFlags);
        }
        return null;
    }

    /**
     * Only replaces the dialog's content with a title and a no-space message. It neither shows the
     * dialog nor changes the status.
     */
    public void showInfoDialog() {
        offlineDialog.setMessage(context.getResources().getString(R.string.offline_download_store_in),
                context.getResources().getString(R.string.offline_download_no_space_info));
    }

    public void setCallbackListener(OfflineCallbackListener listener) {
        this.callbackListener = listener;
    }

    public void setStatusListener(OfflineStatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void hide() {
    }

    @Override
    public void showAlbumInfo(AlbumInfo albumInfo, PlayInfo playInfo) {
    }

    /**
     * currentDefinition is ignored, and the list is kept as given for the next
     * showDefinitionDialog.
     */
    @Override
    public void setDefinitions2(List<Definition> definitionList,
            Definition currentDefinition) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("AlbumDetail/AlbumDetailDownloadView", "setDefinitions() defList=" + definitionList);
        }
        definitions = definitionList;
    }

    @Override
    public void setOfflineStatus(OfflineStatus status) {
        switch (status) {
        case NOTSTARTED:
            if (offlineDialog != null && offlineDialog.isShowing()) {
                offlineDialog.dismiss();
            }
            break;
        case TASK_ADDED:
            // Because this compares against the previous status, the dismiss and toast happen only
            // on the change into TASK_ADDED and only while the dialog is showing. A repeated
            // TASK_ADDED does nothing.
            if (offlineStatus != IDownloadView.OfflineStatus.TASK_ADDED
                    && offlineDialog != null && offlineDialog.isShowing()) {
                offlineDialog.dismiss();
                ToastHelper.showToast(context,
                        ProjectConfig.getInstance().getConfig().getOfflineTaskAddedToastStringId(),
                        Toast.LENGTH_LONG);
            }
            break;
        default:
            break;
        }
        // The new status is stored only after the switch, because the TASK_ADDED case needs the
        // old value.
        offlineStatus = status;
        // The listener is called for every status, including repeats and values the switch
        // ignores.
        if (statusListener != null) {
            statusListener.onOfflineStatusChanged(offlineStatus);
        }
    }

    @Override
    public void setDownloadProgress(int progress) {
        // Do nothing
    }

    @Override
    public void setAvailableSpace(long availableSpace) {
        // Do nothing
    }

    @Override
    public boolean isDownloadEnabled() {
        return settingsShown;
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void setStorageVolumes(List<LocalStorageVolume> localStorageVolumes,
            List<Integer> netStorageVolumes,
            List<Integer> smbStorageVolumes) {
        if (offlineStatus == IDownloadView.OfflineStatus.SHOW_SETTINGS) {
            List<LocalStorageVolume> volumeList = new ArrayList<LocalStorageVolume>();
            // The same copy is passed to StorageItemClickListener below, so local volume i matches
            // the item at position i.
            volumeList.addAll(localStorageVolumes);
            List<String> storages = getVolumeDescriptions(volumeList);
            if (storages == null) {
                storages = new ArrayList<String>();
            }
            // This log line runs even when debug logging is off, unlike the one in
            // setDefinitions2.
            LogUtils.d("AlbumDetail/AlbumDetailDownloadView", "showStorage: volume descriptions list=" + storages);
            if (PlayerSettings.isExtraOfflineItemsEnabled()) {
                storages.addAll(ExtraOfflineItems.getStorageItems());
            }
            // For hint
            List<Integer> unmountedVolumeIndexes = new ArrayList<Integer>();
            unmountedVolumeIndexes.addAll(netStorageVolumes);
            unmountedVolumeIndexes.addAll(smbStorageVolumes);
            HashMap<Integer, ItemHint> hintsMap = null;
            // When both lists are empty, hintsMap stays null, meaning no hints. The smb loop runs
            // second, so a position in both lists gets the smb hint. For example, net [2] and smb
            // [3] give unmounted positions [2, 3] and hints {2: net text, 3: smb text}.
            if (!netStorageVolumes.isEmpty() || !smbStorageVolumes.isEmpty()) {
                hintsMap = new HashMap<Integer, ItemHint>();
                String netHint = context.getResources().getString(R.string.offline_download_no_netdevice);
                for (Integer index : netStorageVolumes) {
                    hintsMap.put(index, new ItemHint(netHint));
                }
                String smbHint = context.getResources().getString(R.string.offline_download_no_smbdevice);
                for (Integer index : smbStorageVolumes) {
                    hintsMap.put(index, new ItemHint(smbHint));
                }
            }
            offlineDialog.setItems(context.getResources().getString(R.string.offline_download_store_in),
                    storages, unmountedVolumeIndexes, hintsMap);
            offlineDialog.setListener(new StorageItemClickListener(this, volumeList));
            settingsShown = true;
            offlineDialog.show();
        }
    }

    @Override
    public void setOnDownloadListener(DownloadListener listener) {
    }

    @Override
    public void setOnDefinitionChangedListener(DefinitionChangedListener listener) {
        // The definition and storage listeners are only stored here; no method in this class calls
        // them itself.
        definitionChangedListener = listener;
    }

    @Override
    public void setOnStorageSelectedListener(StorageListener listener) {
        storageSelectedListener = listener;
    }

    @Override
    public void setOnVisibilityChangeListener(VisibilityChangeListener visibilityChangeListener) {
    }
}
