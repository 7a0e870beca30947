/*
 * Drives one reusable OfflineSettingDialog through the offline-download flow: a loading screen,
 * then a list of definitions, then a storage picker or a single direct option, plus a separate
 * confirm dialog. As an IDownloadView it is fed by the player side through setBitStreams,
 * setStorageVolumes and setOfflineStatus. Each step replaces the dialog's content and its
 * selection listener, so a pick is routed according to the screen on show. The offlineStatus field
 * is the shared state: showOfflineDefinitions sets SHOW_SETTINGS, and showSettingsDialog and
 * setStorageVolumes act only while it holds that value.
 */
package com.velreren.video.ui.detail.overlay.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.R;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.lib.ui.DefinitionListener;
import com.velreren.video.player.lib.ui.DownloadListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;
import com.velreren.video.player.lib.ui.OnVisibilityChangeListener;
import com.velreren.video.player.lib.utils.ExtraItems;
import com.velreren.video.player.lib.utils.PlayerFeatures;
import com.velreren.video.player.ui.layout.VolumeDescriptionHelper;
import com.velreren.video.project.OfflineDialogUISetting;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.resource.offline.OfflineResources;
import com.velreren.video.project.ItemTheme;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.detail.OfflineSettingDialog;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.ItemPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumDetailOfflineDialogCtrl implements IDownloadView
{
    /**
     * Source of string resources and toasts, and the context each dialog is built with.
     */
    Context context;
    
    /**
     * A single dialog reused for every step; showLoading and showDatas swap what it displays.
     */
    OfflineSettingDialog settingDialog;

    /**
     * Set true when the settings or storage list is shown; isShowing reports this flag rather than
     * asking the dialog.
     */
    boolean settingsShowing = false;

    SettingListener settingListener;

    /**
     * Starts at UNKNOWN. It gates the settings and storage screens and lets setOfflineStatus tell
     * a first arrival at TASK_ADDED from a repeat.
     */
    private OfflineStatus offlineStatus = OfflineStatus.UNKNOWN;

    /**
     * Told the new status after every setOfflineStatus call.
     */
    private OfflineDialogListener statusListener;
    
    DefinitionListener definitionChangedListener;

    com.velreren.video.player.lib.ui.OnStorageSelectedListener mStorageSelectedListener;
    
    /**
     * The last list passed to setBitStreams; shown item i matches definitions.get(i) for every i
     * below its size, and extra items come after.
     */
    List<QiyiBitStream> definitions;

    int pendingIndex;

    public AlbumDetailOfflineDialogCtrl(Context context)
    {
        this.context = context;
        // Building the dialog here means settingDialog is non-null once the constructor returns,
        // which showWaitingDialog depends on.
        initDialog();
    }

    private void initDialog()
    {
        // create setting dialog for offline
        settingDialog = new OfflineSettingDialog(context, true, new DialogCloseListener(this));
        // This first selection listener is replaced by whichever step shows content next.
        settingDialog.setOnDataSelectedListener(new DialogConfirmListener(this));
        // The project config supplies both the hint popup style and the top margin used below.
        OfflineDialogUISetting offlineDialogUISetting = ProjectManager.getInstance().getConfig().getOfflineDialogUISetting();
        ItemPopupWindow.HintWindowStyle style = new ItemPopupWindow.HintWindowStyle(offlineDialogUISetting.getPopupWindowTextSizeResId(),
                offlineDialogUISetting.getPopupWindowBgResId());
        settingDialog.setItemHintStyle(style);

        WindowManager.LayoutParams params = settingDialog.getWindow().getAttributes();
        params.y = offlineDialogUISetting.getOfflineSettingDialogMarginTopPx();
        // With TOP gravity, params.y is an offset in pixels from the top edge, so the margin
        // pushes the dialog down.
        params.gravity = Gravity.TOP;
        settingDialog.getWindow().setAttributes(params);
    }

    public void showOfflineDefinitions()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d("AlbumDetail/Offline/AlbumDetailOfflineDialogCtrl", ">>showOfflineDefinitions");
        }

        // Rebuilds the dialog if it is gone, so this entry point works even when the field was
        // cleared.
        if (settingDialog == null)
        {
            initDialog();
        }
        settingDialog.showLoading(context.getResources().getString(R.string.offline_setting_clarity),
                        context.getResources().getString(R.string.offline_setting_waiting_message));
        // Picks made during loading go to the waiting listener until a later step sets another
        // one.
        settingDialog.setOnDataSelectedListener(new WaitingDialogListener(this));

        settingDialog.show();

        // Set directly, with no statusListener notice, unlike setOfflineStatus; this value is what
        // unlocks showSettingsDialog and setStorageVolumes.
        offlineStatus = OfflineStatus.SHOW_SETTINGS;
    }

    public void showConfirmDialog()
    {
        // A fresh dialog is built on each call; both listeners get it along with this controller.
        GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(context);
        final GlobalDialogPositiveListener confirmContinue = new GlobalDialogPositiveListener(this,dialog);
        final GlobalDialogNegativeListener abortContinue = new GlobalDialogNegativeListener(this,dialog);
    	String strConfirm = context.getResources().getString(ProjectManager.getInstance().getConfig().getOfflineDialogUISetting().getOfflineGuideConfirmStringResId());
    	String strAbort = context.getResources().getString(R.string.global_dialog_cancel);
        dialog.setParams(context.getResources().getString(ProjectManager.getInstance().getConfig().getOfflineDialogUISetting().getOfflineGuideTitleStringResId()), strConfirm,
                confirmContinue, strAbort, abortContinue);

        dialog.setMessageGravity(Gravity.CENTER);
        
        /* Voice_CTRL */
		VoiceManager.instance().onDialogShow(dialog);

        dialog.show();
    }

    public void showSettingsDialog()
    {

        // Outside SHOW_SETTINGS the call does nothing, leaving the dialog and the flag as they
        // are.
        if (offlineStatus == OfflineStatus.SHOW_SETTINGS)
        {
            List<String> datas = new ArrayList<String>();
            datas.add(context.getResources().getString(R.string.offline_setting_direct));
            // One item only, with null for the index list and the hint map, so the direct option
            // has no hints.
            settingDialog.showDatas(
                    context.getResources().getString(R.string.offline_setting_send_offline_message),
                    datas, null, null);

            settingDialog.setOnDataSelectedListener(new SettingsItemListener(this));
            settingsShowing = true;

            settingDialog.show();
        }
    }

    /**
     * Returns null when ListUtils.isEmpty reports the list empty. Otherwise it fills two parallel
     * lists, a description and a removable flag per volume at the same index, and hands both to
     * VolumeDescriptionHelper for the final labels; two volumes give two descriptions and two
     * flags.
     */
    private List<String> buildVolumeDescriptions(List<LocalStorageVolume> logicStorageVolumes)
    {
        List<String> volumesDescriptions = null;
        if (!ListUtils.isEmpty(logicStorageVolumes))
        {
            volumesDescriptions = new ArrayList<String>();
            List<Boolean> isRemovableList = new ArrayList<Boolean>();
            for (int i = 0; i < logicStorageVolumes.size(); i++)
            {
                LocalStorageVolume logicStorageVolume = logicStorageVolumes.get(i);
                volumesDescriptions.add(logicStorageVolume.getDescription(context));
                isRemovableList.add(logicStorageVolume.isRemovable());
            }

            volumesDescriptions = VolumeDescriptionHelper.buildDescriptions(context, volumesDescriptions,
                    isRemovableList);
        }
        return volumesDescriptions;
    }

    public void showWaitingDialog()
    {


        // Changes only the content: no show() call and no new listener, so whatever dialog is open
        // keeps its current listener.
        settingDialog.showLoading(context.getResources().getString(R.string.offline_setting_send_offline_message),
                context.getResources().getString(R.string.offline_setting_waiting_message));
    }

    public void setSettingListener(SettingListener settingListener)
    {
        this.settingListener = settingListener;
    }

    public void setStatusListener(OfflineDialogListener statusListener)
    {
        this.statusListener = statusListener;
    }

    @Override
    public void setOfflineResources(OfflineResources resources, ItemTheme theme)
    {

    }

    @Override
    public void setBitStreams(List<QiyiBitStream> defList, QiyiBitStream defaultDef)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d("AlbumDetail/Offline/AlbumDetailOfflineDialogCtrl", "setDefinitions() defList="+defList);
        }
        
        definitions = defList;

        // On a null or empty list the dialog stays on its loading screen and only a short toast
        // appears.
        if (definitions != null && !definitions.isEmpty())
        {
            List<String> datas = new ArrayList<String>(definitions.size());
            for (int i = 0; i < definitions.size(); i++)
            {
                // Labels follow the list order, so a selected position maps straight back into
                // definitions.
                datas.add(definitions.get(i).getDisplayName(context));
            }
            
            if (PlayerFeatures.isExtraItemsEnabled())
            {
                // Extras go after the definitions: with three definitions and two extras, items 0
                // to 2 are definitions and items 3 and 4 are extras.
                datas.addAll(ExtraItems.getDefinitionItems());
            }
            
            if (LogUtils.mIsDebug)
            {
                LogUtils.d("AlbumDetail/Offline/AlbumDetailOfflineDialogCtrl", "mOfflineSettingDialog.showDatas");
            }
            // No listener is set here, so a pick goes to the one already on the dialog, the
            // waiting listener when showOfflineDefinitions ran first.
            settingDialog.showDatas(
                    context.getResources().getString(R.string.offline_setting_clarity), datas,
                    null, null);
        }
        else
        {
            ToastHelper.showToast(context, R.string.offline_setting_no_clarity, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setOfflineStatus(OfflineStatus offlineStatus)
    {
        // A null status throws NullPointerException here, since Java cannot switch on a null enum.
        switch (offlineStatus)
        {
            case NOTSTARTED:
                if (settingDialog != null && settingDialog.isShowing())
                {
                    settingDialog.dismiss();
                }
                break;
            case TASK_ADDED:
                // Only the move into TASK_ADDED dismisses the dialog and shows the long toast; a
                // repeated TASK_ADDED report stays silent.
                if (this.offlineStatus != OfflineStatus.TASK_ADDED)
                {
                    // The toast appears only if the dialog was open, so an added task with no
                    // dialog gives no message.
                    if (settingDialog != null && settingDialog.isShowing())
                    {
                        settingDialog.dismiss();
                        ToastHelper.showToast(context, ProjectManager.getInstance().getConfig().getOfflineTaskAddedToastStringId(),
                                Toast.LENGTH_LONG);
                    }
                }
                break;
            default:
                break;
        }

        // Stored after the switch, so the TASK_ADDED check above compares against the previous
        // status.
        this.offlineStatus = offlineStatus;

        if (statusListener != null)
        {
            statusListener.onOfflineStatusChanged(this.offlineStatus);
        }

    }

    @Override
    public void setProgress(int progress)
    {
    }

    @Override
    public void setDuration(long durationMs)
    {
        
    }

    @Override
    public boolean isShowing()
    {
        return settingsShowing;
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void setStorageVolumes(List<LocalStorageVolume> logicStorageVolumes,List<Integer> logicStorageVolumeIndex,List<Integer> logicStorageVolumeIndex2)
    {
        // Ignored unless the flow is in SHOW_SETTINGS; a null volume list then throws at addAll.
        if (offlineStatus == OfflineStatus.SHOW_SETTINGS)
        {
            // The copy is what gets shown and what StorageItemListener receives, so the positions
            // it resolves match the items listed even if the caller's list changes later.
            List<LocalStorageVolume> tmpList = new ArrayList<LocalStorageVolume>();
            tmpList.addAll(logicStorageVolumes);
            
            List<String> volumesDescriptions = buildVolumeDescriptions(tmpList);
            LogUtils.d("AlbumDetail/Offline/AlbumDetailOfflineDialogCtrl", "showStorage: volume descriptions list=" + volumesDescriptions);
            
            if (PlayerFeatures.isExtraItemsEnabled())
            {
                // With extras on and no volumes, a new list is made so the extra items still
                // appear.
                if (volumesDescriptions == null)
                {
                    volumesDescriptions = new ArrayList<String>();
                }
                volumesDescriptions.addAll(ExtraItems.getStorageItems());
            }

            // Both index lists are merged into one list that goes to the dialog with the items;
            // for [1] and [2] it is [1, 2].
            List<Integer> tmpIndex = new ArrayList<Integer>();
            tmpIndex.addAll(logicStorageVolumeIndex);
            tmpIndex.addAll(logicStorageVolumeIndex2);
            
            HashMap<Integer, ItemPopupWindow.ItemHint> itemHints = null;

            // The hint map stays null when both index lists are empty.
            if (!logicStorageVolumeIndex.isEmpty() || !logicStorageVolumeIndex2.isEmpty())
            {
                itemHints = new HashMap<Integer, ItemPopupWindow.ItemHint>();
                String indexString = context.getResources().getString(
                        R.string.offline_setting_cannot_operation_hint);
                for (Integer i : logicStorageVolumeIndex)
                {
                    // First-list indices get the first hint text; for [1] and [2] the map ends up
                    // as 1 to the first hint and 2 to the second.
                    itemHints.put(i, new ItemPopupWindow.ItemHint(indexString));
                }

                indexString = context.getResources().getString(
                        R.string.offline_setting_cannot_operation_hint2);
                for (Integer i : logicStorageVolumeIndex2)
                {
                    // put replaces any earlier entry, so an index in both lists ends up with the
                    // second hint text.
                    itemHints.put(i, new ItemPopupWindow.ItemHint(indexString));
                }
            }

            settingDialog.showDatas(
                    context.getResources().getString(R.string.offline_setting_send_offline_message),
                    volumesDescriptions, tmpIndex, itemHints);
            settingDialog.setOnDataSelectedListener(new StorageItemListener(this, tmpList));

            settingsShowing = true;
            settingDialog.show();
        }
    }

    @Override
    public void hide()
    {
    }

    @Override
    public void setOnDownloadListener(DownloadListener listener)
    {

    }

	@Override
	public void setOnDefinitionChangedListener(DefinitionListener listener) {
		// Only stored; nothing in these methods calls it.
		this.definitionChangedListener = listener;
	}

    @Override
    public void setOnStorageSelectedListener(com.velreren.video.player.lib.ui.OnStorageSelectedListener listener)
    {
        this.mStorageSelectedListener = listener;
        
    }

    @Override
    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener)
    {
        
    }
}
