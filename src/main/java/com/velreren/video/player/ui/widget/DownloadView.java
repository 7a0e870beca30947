/*
 * Drives the offline-download panel of the player control bar. It shows a row of definitions, a
 * row of storage volumes, a status message with an icon and an action button, and a loading
 * spinner. Child views are bound only once both resources and theme are set, and later calls
 * depend on that. setOfflineStatus picks the visible block and the button text, then setProgress
 * and setDuration rewrite the message for that status. The action button, definition picks and
 * storage picks go out through listeners, and focusPending carries a storage pick over to the next
 * status so that status's view takes the focus.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.lib.ui.DefinitionListener;
import com.velreren.video.player.lib.ui.DownloadListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;
import com.velreren.video.player.lib.ui.OnFocusUpdateListener;
import com.velreren.video.player.lib.ui.OnVisibilityChangeListener;
import com.velreren.video.player.lib.ui.ViewStateListener;
import com.velreren.video.player.lib.utils.ExtraItems;
import com.velreren.video.player.lib.utils.PlayerFeatures;
import com.velreren.video.player.ui.layout.VolumeDescriptionHelper;
import com.velreren.video.project.ItemTheme;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.resource.offline.OfflineResources;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;
import com.velreren.video.widget.ItemPopupWindow;
import com.velreren.video.widget.MyRadioGroup;
import com.velreren.video.widget.MyRadioGroup.OnMyItemClickListener;
import com.velreren.video.widget.util.AnimationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadView extends FrameLayout implements IDownloadView {
    /**
     * Read once when the class loads; every radio group gets it as its zoom setting in
     * setupMyRadioGroupCommon.
     */
    private static final boolean animationEnabled = ProjectManager.getInstance().getConfig().isOpenAnimation();
    private static final String TAG = "Player/Ui/DownloadView";

    Button actionButton;
    private TextView messageText;
    private TextView extraText;
    private LinearLayout loadingLayout;
    private FrameLayout contentFrame;
    private OfflineResources resources = null;
    private ItemTheme theme = null;
    private Context context;
    /**
     * Set only by setBitStreams. Item positions in definitionGroup match indices here, and any
     * extra items appended after them have no entry, so itemListener ignores them.
     */
    List<QiyiBitStream> definitions;

    /**
     * speedText and progress are cached so that updateProgressText can join the latest of each,
     * whichever was updated last.
     */
    private String speedText;
    private int progress;
    private MyRadioGroup definitionGroup;
    private MyRadioGroup storageGroup;

    private TextView definitionTitle, storageTitle;
    private LinearLayout definitionLayout;

    private LinearLayout storageLayout;
    private HorizontalScrollView definitionScroll;
    private HorizontalScrollView storageScroll;

    DownloadListener listener;
    private DefinitionListener defListener;
    private com.velreren.video.player.lib.ui.OnStorageSelectedListener storageListener;
    private OnFocusUpdateListener focusListener;
    private OnVisibilityChangeListener visibilityListener;
    /**
     * Created in every constructor, so listeners can be added before inflation; dispatchHidden
     * walks it at the start of setStorageVolumes.
     */
    private ArrayList<ViewStateListener> stateListeners;
    
    /**
     * Null until the first setOfflineStatus; the action click and setProgress return early while
     * it is null.
     */
    private OfflineStatus status;
    /**
     * Updated only at the end of setOfflineStatus; setDuration formats a speed only while this is
     * ONGOING.
     */
    OfflineStatus lastStatus = OfflineStatus.UNKNOWN;
    /**
     * Set by a storage pick and cleared either when the next status's default view takes the focus
     * or by hide2.
     */
    boolean focusPending;

    public DownloadView(Context context) {
        super(context);
        stateListeners = new ArrayList<ViewStateListener>();
        this.context = context;
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateListeners = new ArrayList<ViewStateListener>();
        this.context = context;
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        stateListeners = new ArrayList<ViewStateListener>();
        this.context = context;
    }

    @Override
    public void setOnDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setOnFocusUpdateListener(OnFocusUpdateListener l) {
        focusListener = l;
    }

    /**
     * v may be null, for example after an UNKNOWN status or an unlisted one.
     */
    private void notifyFocusChanged(View v, boolean focused) {
        if (focusListener != null) {
            focusListener.onFocusUpdate(v, focused);
        }
    }

    @Override
    public void setOnDefinitionChangedListener(DefinitionListener l) {
        defListener = l;
    }

    private void notifyDefinitionChanged(QiyiBitStream definition) {
        if (defListener != null) {
            defListener.onDefinitionChanged(this, definition);
        }
    }

    @Override
    public void setOnStorageSelectedListener(com.velreren.video.player.lib.ui.OnStorageSelectedListener l) {
        storageListener = l;
    }

    private void notifyStorageSelected(LocalStorageVolume volume) {
        if (storageListener != null) {
            storageListener.onStorageSelected(this, volume);
        }
    }

    @Override
    public void setOnVisibilityChangeListener(OnVisibilityChangeListener l) {
        visibilityListener = l;
    }

    private void notifyShown() {
        if (visibilityListener != null) {
            visibilityListener.onChanged(this, true);
        }
    }

    private void notifyHidden() {
        if (visibilityListener != null) {
            visibilityListener.onChanged(this, false);
        }
    }

    /**
     * Only tells the visibility listener; the view's own visibility is not changed here.
     */
    public void show() {
        notifyShown();
    }

    /**
     * focusPending is cleared first so that a status arriving after hiding does not pull the focus
     * back.
     */
    public void hide2() {
        focusPending = false;
        notifyHidden();
    }

    /**
     * Binds the views now if setOfflineResources already ran; otherwise that call does it later.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initOfflineViews();
    }
    
    @Override
    public void setOfflineResources(OfflineResources resources, ItemTheme theme) {
        this.resources = resources;
        this.theme = theme;

        /**
         * NOTE: now we've got the resources and theme, can init off-line views
         */
        initOfflineViews();
    }

    /**
     * This runs from onFinishInflate and from setOfflineResources, but does nothing until both
     * resources and theme are set, so whichever call comes last binds the views. Every other
     * method that touches child views needs this to have run first.
     */
    public void initOfflineViews() {
        if (resources == null || theme == null) {
            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "initOfflineViews()");
        }

        // Both layouts use the same child ids, so each lookup goes through its own parent layout;
        // a lookup on the whole view would return the definition row's children for both.
        definitionLayout = (LinearLayout) findViewById(R.id.player_controlbar_offline_bitstream_layout);
        definitionScroll = (HorizontalScrollView) definitionLayout.findViewById(R.id.player_controlbar_offline_bitstream_scroll);
        definitionGroup = (MyRadioGroup) definitionLayout.findViewById(R.id.player_controlbar_offline_bitstream_list);
        definitionTitle = (TextView) definitionLayout.findViewById(R.id.player_controlbar_offline_bitstream_text);
        setupMyRadioGroupCommon(definitionGroup);
        alignLayouts(definitionGroup, definitionLayout);
        
        storageLayout = (LinearLayout) findViewById(R.id.player_controlbar_offline_storage_layout);
        storageScroll = (HorizontalScrollView) storageLayout.findViewById(R.id.player_controlbar_offline_bitstream_scroll);
        storageGroup = (MyRadioGroup) storageLayout.findViewById(R.id.player_controlbar_offline_bitstream_list);
        storageTitle = (TextView) storageLayout.findViewById(R.id.player_controlbar_offline_bitstream_text);
        setupMyRadioGroupCommon(storageGroup);
        alignLayouts(storageGroup, storageLayout);
        // Only the storage group gets a hint popup style, since setStorageVolumes is the only
        // place that sets item hints.
        storageGroup.setItemHintStyle(new ItemPopupWindow.HintWindowStyle(R.dimen.offline_bubble_width, resources.getHintBackground()));

        contentFrame = (FrameLayout) findViewById(R.id.player_controlbar_offline_message_frame);

        messageText = (TextView) findViewById(R.id.player_controlbar_offline_message_text);

        extraText = (TextView) findViewById(R.id.player_controlbar_offline_message_extra_text);

        actionButton = (Button) findViewById(R.id.player_controlbar_offline_action_button);
        actionButton.setOnClickListener(actionClickListener);

        loadingLayout = (LinearLayout) findViewById(R.id.player_controlbar_offline_loading_layout);
        if (ProjectManager.getInstance().getConfig()
                .isEnableHardwareAccelerated()) {
            actionButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Swaps the message frame's background depending on whether the action button holds the
        // focus, so the frame shows which state it is in.
        actionButton.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if(hasFocus){
					contentFrame.setBackgroundResource(R.drawable.qiyi_sdk_play_offline_message_bg);
				}else{
					contentFrame.setBackgroundResource(R.drawable.daohang_focused_bg_fullcheck_daohang);
				}
			}
		});
    }

	/**
	 * Hides the definition group and the message frame, shows the storage group, and moves the
	 * focus to it only if it is actually on screen.
	 */
	@Override
	public void hide() {
		if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "showErrorStorageExitRetry");
        }
        
        definitionGroup.setVisibility(View.GONE);
        
        storageGroup.setVisibility(View.VISIBLE);
        if (storageGroup.isShown()) {
            storageGroup.requestFocus();
        }

        contentFrame.setVisibility(View.GONE);
        
	}
    
    @Override
    public void setOfflineStatus(OfflineStatus status) {
        this.status = status;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "showStatus(" + status + ")");
        }
        View defaultFocusedView = null;
        
        // reset the layouts
        switch (status) {
            // First pass sets visibility only: UNKNOWN shows just the spinner, NOTSTARTED shows
            // just the definition row, and every other status shows the message frame.
            case UNKNOWN:
                showLoading();
                contentFrame.setVisibility(View.GONE);
                definitionLayout.setVisibility(View.GONE);
                break;
            case NOTSTARTED:
                definitionLayout.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
                break;
            default:
                contentFrame.setVisibility(View.VISIBLE);
                definitionLayout.setVisibility(View.GONE);
        }
        // Cleared for every status, so WAITING, ONGOING, PAUSED, ERROR and ERROR_NOSTORAGE show a
        // blank message until setProgress fills it in.
        messageText.setText(null);
        messageText.setCompoundDrawables(null, null, null, null);
        
        // Stays true for every status except UNKNOWN, which clears it below.
        boolean focusChanged = true;
        
        // now set up ui according to the status
        int defaultTextColor = resources.getDefaultTextColor();
        int errorTextColor = resources.getErrorTextColor();
        StringBuilder messageSb = new StringBuilder();
        switch (status) {
        case UNKNOWN:
        	focusChanged = false;
        	break;
            case NOTSTARTED:
                // Labels are added in the same order as definitions, so a click index maps
                // straight back to the bitstream.
                if(definitions != null && definitions.size() > 0){
                    List<String> list = new ArrayList<String>(definitions.size());
                    for (int i = 0; i <definitions.size(); i++) {
                        list.add(definitions.get(i).getDisplayName(context));
                    }
                    if (PlayerFeatures.isExtraItemsEnabled()) {
                        list.addAll(ExtraItems.getDefinitionItems());
                    }
                    LogUtils.d(TAG, "onTabChanged: offline definitions=" + list);
                    definitionGroup.setDataSource(list, -1);
                    
                    setupDefinitionTitle();
                    definitionScroll.setClipChildren(false);
                    definitionLayout.setClipChildren(true);

                    definitionGroup.setOnItemClickListener(itemListener);
                }
                // Set even when definitions is null or empty, so the group still gets the focus
                // request.
                defaultFocusedView = definitionGroup;
                
                break;
            case NOSTORAGE:
                // The config flag chooses which of the two no-storage messages appears.
                messageSb.append(!ProjectManager.getInstance().getConfig()
                        .isShowInnerStorage() ? getContext().getResources().getString(R.string.no_offline_sd_message) : getContext()
                        .getResources().getString(R.string.no_offline_message));
                showMessage(resources.getErrorIcon(), messageSb, errorTextColor, false);
                break;
            // NOTSUPPORTED and NOTSUPPORTED_CHANNEL hide both the extra text and the button, so no
            // view is chosen for focus; NOSTORAGE leaves both as they were.
            case NOTSUPPORTED:
                messageSb.append(getContext().getResources().getString(R.string.not_support_offline_video));
                extraText.setVisibility(View.GONE);
                showMessage(resources.getErrorIcon(), messageSb, errorTextColor, false);
                actionButton.setVisibility(View.GONE);
                break;
            case NOTSUPPORTED_CHANNEL:
                messageSb.append(getContext().getResources().getString(R.string.not_support_offline_channel));
                extraText.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                showMessage(resources.getErrorIcon(), messageSb, errorTextColor, false);
                break;
            case WAITING:
                extraText.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.waiting_offline_button);
                defaultFocusedView = actionButton;
                break;
            case ONGOING:
                extraText.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.pause_offline_button);// button title: pause
                defaultFocusedView = actionButton;
                
                break;
            case PAUSED:
            	extraText.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.resume_offline_button);// button title resume
                defaultFocusedView = actionButton;
                
            	break;
            // Both share a fixed 100% message with the completed icon and a shadow. The button is
            // hidden, so nothing is chosen for focus and a pending focus stays set.
            case COMPLETED:
            case OFFLINE_PLAYBACK:
                messageSb.append(getContext().getResources().getString(R.string.offline_and_play)).append("  ")
                        .append("(").append("100%").append(")");
                showMessage(resources.getCompletedIcon(), messageSb, defaultTextColor, true);
                extraText.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);

                break;
            // ERROR and ERROR_NOSTORAGE both make the button call onRetry; only ERROR_NOSTORAGE
            // shows the extra hint text. Their message comes from setProgress.
            case ERROR:
                extraText.setVisibility(View.GONE);
                actionButton.setText(R.string.retry_button); // button title: retry
                actionButton.setVisibility(View.VISIBLE);
                defaultFocusedView = actionButton;
            	break;
            case ERROR_NOSTORAGE:
            	extraText.setVisibility(View.VISIBLE);
            	extraText.setText(R.string.no_storage_extra_text);
            	actionButton.setText(R.string.retry_choose_storage);
            	actionButton.setVisibility(View.VISIBLE);
            	defaultFocusedView = actionButton;
            	break;
        	// An unlisted status is logged, and listeners then get a focus update with a null
        	// view.
        	default:
                focusChanged = true;
        		LogUtils.e(TAG, "unknown offline status: " + status);
        }

        // notify focus changed after layout changed
        notifyFocusChanged(defaultFocusedView, focusChanged);
        
        // The focus is taken only when a storage pick is waiting and the chosen view is on screen.
        // Clearing focusPending means just one status change claims it.
        if (defaultFocusedView != null && focusPending && defaultFocusedView.isShown()) {
            focusPending = false;
            defaultFocusedView.requestFocus();
        }
        // Hidden once the status's view has the focus: a focused storage hidden first gives the
        // focus back to the menu's first tab, which leaves this tab.
        storageLayout.setVisibility(View.GONE);

        /** stop loading when started download */
        if (status != OfflineStatus.UNKNOWN) {
            hideLoading();
        }
        
        // Recorded last, so setDuration starts formatting speeds only after the ONGOING layout is
        // in place.
        lastStatus = status;
    }

    /**
     * The icon is scaled to a 25dp square, the same size for every status. Text and color are
     * applied only when the drawable loads, but the shadow is set or cleared either way.
     */
    private void showMessage(int drawableId, StringBuilder message, int color, boolean autoShadow) {
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
		int drawableWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_25dp);
        if (drawable != null) {
			drawable.setBounds(0, 0, drawableWidth, drawableWidth);
            messageText.setCompoundDrawables(drawable, null, null, null);
            messageText.setTextColor(color);
            messageText.setText(message);
        }

        if (autoShadow) {
            applyShadow(messageText);
        } else {
            clearShadow(messageText);
        }
    }
    
    
    /**
     * Shown only for NOTSTARTED, when the definition row has data.
     */
    private void setupDefinitionTitle() {
        definitionTitle.setVisibility(View.VISIBLE);
        definitionTitle.setText(R.string.delete_offline_and_select_bitrate);
        definitionTitle.setGravity(Gravity.CENTER_VERTICAL);
        definitionTitle.setTextColor(getContext().getResources().getColor(R.color.white_70_transparent));

    }
    
	/**
	 * Puts the focus on the loading layout and restarts the configured animation on the spinner
	 * image. If the config returns no animation, the image is left still.
	 */
	private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setFocusable(true);
        loadingLayout.requestFocus();

        ImageView loading = (ImageView) loadingLayout.findViewById(R.id.player_controlbar_loadingview);
        Animation animation = ProjectManager.getInstance().getConfig().getProgressBarAnimation();
        if (animation != null) {
            loading.clearAnimation();
            loading.setAnimation(animation);
            animation.startNow();
        }
    }

    /**
     * Runs for every status except UNKNOWN, and also when storage is shown; clearing the animation
     * stops the spinner.
     */
    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);

        ImageView loading = (ImageView) loadingLayout.findViewById(R.id.player_controlbar_loadingview);
        loading.clearAnimation();
    }
    
	
    /**
     * Returns null when the volume list is null or empty. Otherwise it builds two parallel lists,
     * descriptions and removable flags at the same index, and VolumeDescriptionHelper turns them
     * into the final labels.
     */
    private List<String> getVolumeDescriptions(List<LocalStorageVolume> volumeList) {
        List<String> valueList = new ArrayList<String>();
        final List<Boolean> isRemovableList = new ArrayList<Boolean>();

        if (!ListUtils.isEmpty(volumeList)) {
            LocalStorageVolume volume;
            for (int i = 0; i < volumeList.size(); ++i) {
                volume = volumeList.get(i);
                valueList.add(volume.getDescription(context));
                isRemovableList.add(volume.isRemovable());
            }

            return VolumeDescriptionHelper.buildDescriptions(context, valueList, isRemovableList);
        }

        return null;
    }
    
    
    /**
     * Swaps the panel to the storage row and tells state listeners the panel is hidden. Labels
     * keep volume order so click indices map back to volumeList.
     */
    @Override
    public void setStorageVolumes(List<LocalStorageVolume> volumeList, List<Integer> disabledIndices, List<Integer> dangerIndices) {
        dispatchHidden();
        List<String> valueList = getVolumeDescriptions(volumeList);
        
        LogUtils.d(TAG, "showStorage: volume descriptions list=" + valueList);

        if (PlayerFeatures.isExtraItemsEnabled()) {
            // getVolumeDescriptions returns null when there are no volumes, so a fresh list is
            // needed before the extra items are appended.
            if (valueList == null) {
                valueList = new ArrayList<String>();
            }
        	valueList.addAll(ExtraItems.getStorageItems());
        }
        storageGroup.setDataSource(valueList, -1);
        storageScroll.setClipChildren(false);
        storageLayout.setClipChildren(true);
        
        // Disabled and danger indices are merged so both kinds are unselectable. An index in both
        // lists gets the danger hint, because danger hints are written last: disabled [1] and
        // danger [1] leave index 1 with the danger hint.
        final List<Integer> disabled = new ArrayList<Integer>();
        disabled.addAll(disabledIndices);
        disabled.addAll(dangerIndices);
        storageGroup.setDisabledItemIndices(disabled);
        
        // When neither list has entries, setItemHints is not called at all.
        if(!disabledIndices.isEmpty() || !dangerIndices.isEmpty()){
            
            final HashMap<Integer, ItemPopupWindow.ItemHint> itemHints = new HashMap<Integer, ItemPopupWindow.ItemHint>();
            String errHint = context.getResources().getString(R.string.offline_storage_unavailable);
            for (Integer index : disabledIndices) {
                itemHints.put(index, new ItemPopupWindow.ItemHint(errHint));
            }
            String dangerHint = context.getResources().getString(R.string.offline_storage_danger);
            for (Integer index : dangerIndices) {
                itemHints.put(index, new ItemPopupWindow.ItemHint(dangerHint));
            }
            storageGroup.setItemHints(itemHints);
        }
        
        // Captured at this call, so later calls replace the listener along with the list it reads.
        final List<LocalStorageVolume> list = volumeList;
        storageGroup.setOnItemClickListener(new OnMyItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The click index is used directly on volumeList, matching the order in which
                // getVolumeDescriptions built the labels. Extra items past the volumes are ignored.
                if (list == null || index >= list.size()) {
                    return;
                }
                LocalStorageVolume volume = list.get(index);
                LogUtils.d(TAG, "onItemClick option index:" + index);
                // The status this choice brings takes the focus from the storage list.
                focusPending = true;
                notifyStorageSelected(volume);
            }
        });

        // The storage row is made visible before asking isShown, since focus can only go to a view
        // that is on screen.
        storageLayout.setVisibility(View.VISIBLE);
        setupStorageTitle();
        if (storageGroup.isShown()) {
            storageGroup.requestFocus();
        }
        // Hidden once the storage list has the focus: a focused definition or status button hidden
        // first gives the focus back to the menu's first tab, which shows the definitions again.
        definitionLayout.setVisibility(View.GONE);
        contentFrame.setVisibility(View.GONE);

        hideLoading();

        // Listeners hear about the storage group with focused set to false.
        notifyFocusChanged(storageGroup, false);
    }
    
    @Override
    public boolean isShowing() {
        return isShown();
    }

    /**
     * Checks only storageGroup's own flag, which hide sets to VISIBLE. setOfflineStatus and
     * setStorageVolumes toggle storageLayout instead.
     */
    public boolean isStorageListShown() {
		return storageGroup.getVisibility() == View.VISIBLE;
	}
    
    /**
     * Sets the parent height to the group's padded item height. Each side margin grows by the
     * width an item gains when zoomed, and the left margin also adds the item background's left
     * padding. Example: width 200, ratio 1.1 and left padding 8 give delta 20, a left margin of 28
     * and a right margin of 20. theme must be set.
     */
    public void alignLayouts(MyRadioGroup radioGroup, LinearLayout parentLayout) {
        int itemWidth = theme.getItemWidth();
        int itemHeight = radioGroup.getItemPaddedHeight();
        int deltaWidth = (int) (itemWidth * (AnimationUtils.getDefaultZoomRatio() - 1));
        ViewGroup.MarginLayoutParams parentLayoutParams = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams radioGroupLayoutParams = (ViewGroup.MarginLayoutParams) radioGroup.getLayoutParams();

        // calculate padding
        int itemBackground = theme.getItemBackground();
        Rect rect = new Rect();
        context.getResources().getDrawable(itemBackground).getPadding(rect);
        int startMargin = rect.left;

        // set parent height
        parentLayoutParams.height = itemHeight;

        // set gallery margin left & right
        radioGroupLayoutParams.leftMargin = startMargin + deltaWidth;
        radioGroupLayoutParams.rightMargin = deltaWidth;

        radioGroup.setLayoutParams(radioGroupLayoutParams);
        parentLayout.setLayoutParams(parentLayoutParams);
    }

    /**
     * Acts on the status last passed to setOfflineStatus. WAITING starts the download with a null
     * argument, ONGOING pauses, PAUSED resumes, both error states retry, and COMPLETED and
     * OFFLINE_PLAYBACK do nothing.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
            if (status == null) {
                return;
            }
            switch (status) {
			case NOSTORAGE:
				if (listener != null) {
					listener.onNoStorage();
				}
				break;
			case NOTSUPPORTED:
				if (listener != null) {
					listener.onNotsupported();
				}
				break;
			case NOTSUPPORTED_CHANNEL:
				if (listener != null) {
					listener.onNotsupportedChannel();
				}
				break;
			case WAITING:
                if (listener != null) {
                    listener.onStartDownload(null);
                }
				break;
            case ONGOING:
                if (listener != null) {
                    listener.onPauseDownload();
                }
                break;
            case PAUSED:
                if (listener != null) {
                    listener.onResumeDownload();
                }
                break;
			case COMPLETED:
			case OFFLINE_PLAYBACK:
				
				break;
			case ERROR:
            case ERROR_NOSTORAGE:
				if (listener != null) {
					listener.onRetry();
				}
				
				break;
			default:
				break;
			}
            
		}
	};
	

    private OnMyItemClickListener itemListener = new OnMyItemClickListener() {
        @Override
        public void onItemClick(int index) {
        	// Only indices inside definitions are forwarded, and the listener gets the bitstream,
        	// not the list position.
        	if(definitions != null){
	            if(index < definitions.size()){
	                QiyiBitStream definition = definitions.get(index);
	                notifyDefinitionChanged(definition);
	            }
        	}
        }
    };

	/**
	 * Uses the title color from the offline resources, whereas the definition title uses a fixed
	 * color resource.
	 */
	private void setupStorageTitle() {
		storageTitle.setVisibility(View.VISIBLE);
		storageTitle.setText(R.string.select_offline_path);
		storageTitle.setTextColor(resources.getTitleTextColor());
		storageTitle.setGravity(Gravity.CENTER_VERTICAL);
	}

    /**
     * Does nothing without a theme. The dimens array is width then height, and items are not
     * aligned to the top.
     */
    private void setupMyRadioGroupCommon(MyRadioGroup radioGroup) {
        if (theme != null) {
            radioGroup.setTextSize(theme.getTextSize());
            radioGroup.setTextColors(theme.getNormalTextColor(), theme.getFocusedTextColor(),
                    theme.getSelectedTextColor(), theme.getDisabledTextColor());
            radioGroup.setItemBackground(theme.getItemBackground());
            radioGroup.setDimens(new int[] {
                    theme.getItemWidth(), theme.getItemHeight() });
            radioGroup.setZoomEnabled(animationEnabled);
            radioGroup.setChildAutoAlignTop(false);
            radioGroup.setContentSpacing(theme.getContentSpacing());

            radioGroup.setDividerPadding(getContext().getResources().getDimensionPixelSize(
                    R.dimen.dimen_20dp));
            // 7: dividers at beginning, middle and end
            radioGroup.setShowDivider(theme.isShowDivider() ? 7
                    : 0);
            radioGroup.setDividerDrawable(R.drawable.offline_middle_line_selector);
        }
    }
    
    /**
     * Needs initOfflineViews to have bound definitionGroup.
     */
    public int getDesirableHeight() {
        return definitionGroup.getItemPaddedHeight();
    }

    /**
     * value is treated as KB/s. The text is truncated to one decimal in MB/s: 2345 gives "2.3MB/s"
     * and 1999 gives "1.9MB/s", while 0 or less gives "0KB/s".
     */
    @Override
    public void setDuration(long value) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> showSpeed(" + value + "): offline status=" + lastStatus);
        }
        if (lastStatus != OfflineStatus.ONGOING) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "showSpeed: not downloading, ignore");
            }
            return;
        }
        
        if (value <= 0) {
            speedText = "0KB/s";
        } else if(value > 0 && value < 1000){
            speedText = value + "KB/s";
        }else{
            // The integer part is value / 1000 and the decimal digit is (value % 1000) / 100, so
            // 1050 becomes "1.0MB/s".
            speedText = (int)(value) / 1000 + "." + (int)(value % 1000) /100 + "MB/s";
        }
        updateProgressText();
    }

    /**
     * progress is stored before the null-status check so that a later ONGOING update or speed
     * refresh shows it. resources is read first, so setOfflineResources must have been called.
     */
    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "showProgress(" + progress + ")");
        }

        StringBuilder messageSb = new StringBuilder();
        int defaultTextColor = resources.getDefaultTextColor();
        int errorTextColor = resources.getErrorTextColor();

        if (status == null) {
            return;
        }
        switch (status) {
            case ONGOING:
                updateProgressText();
                break;
            // PAUSED and WAITING show the percentage with a % sign; the two error states show the
            // bare number in brackets.
            case PAUSED:
            	messageSb.append(context.getResources().getString(R.string.offline_paused)).append("  ")
            	.append("(").append(this.progress).append("%").append(")");
            	showMessage(resources.getPausedIcon(), messageSb, defaultTextColor, true);
        		break;
            case WAITING:
                messageSb.append(context.getResources().getString(R.string.offline_waiting)).append("  ")
                .append("(").append(progress).append("%").append(")");
                showMessage(resources.getWaitingIcon(), messageSb, defaultTextColor, true);
                break;
            case ERROR:
            	messageSb.append(context.getResources().getString(R.string.offline_failed_and_retry)).append("  ")
				.append("(").append(progress).append(")");
        		showMessage(resources.getErrorIcon(), messageSb, errorTextColor, false);
        		break;
        	case ERROR_NOSTORAGE:
        		messageSb.append(context.getResources().getString(R.string.offline_failed_and_choose_storage)).append("  ")
        		.append("(").append(progress).append(")");
        		showMessage(resources.getErrorIcon(), messageSb, errorTextColor, false);
        		break;
        		default:
        			break;
        }
    }
    
    /**
     * Combines the cached progress and speed, for example 42 and "1.2MB/s" become "(42% 1.2MB/s)"
     * after the downloading text.
     */
    private void updateProgressText(){
        String temp = context.getResources().getString(R.string.offline_downloading);
        StringBuilder messageSb = new StringBuilder();
        messageSb.append(temp).append("  ")
                .append("(").append(progress).append("%").append(" ").append(speedText).append(")");
        showMessage(resources.getDownloadingIcon(), messageSb, resources.getDefaultTextColor(), true);
    }


    /**
     * Sets a shadow with radius 25, offset 3 by 3 and a fixed color; the result is the same
     * whichever way the config check goes.
     */
    private void applyShadow(TextView textView) {
        if (textView != null) {

            if (ProjectManager.getInstance().getConfig().isLitchi()) {
                textView.setShadowLayer(25, 3, 3, 0xFF8AC911);
            } else {
                textView.setShadowLayer(25, 3, 3, 0xFF8AC911);
            }
        }
    }

    /**
     * Zero radius and a transparent color remove any shadow left by an earlier status.
     */
    private void clearShadow(TextView textView) {
        if (textView != null) {
            textView.setShadowLayer(0, 0, 0, 0);
        }
    }
    /**
     * ArrayList allows duplicates, so a listener added twice is called twice, and one remove drops
     * only one copy.
     */
    public void addStateListener(ViewStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(ViewStateListener listener) {
        stateListeners.remove(listener);
    }
    
    /**
     * Calls listeners in the order they were added.
     */
    final void dispatchShown() {
        for (ViewStateListener l : stateListeners) {
            l.onViewShown();
        }
    }

    private void dispatchHidden() {
        for (ViewStateListener l : stateListeners) {
            l.onViewHidden();
        }
    }

/**
 * Only stores the list; currentBitStream is just logged. The definition row is rebuilt from it on
 * the next NOTSTARTED status.
 */
@Override
public void setBitStreams(List<QiyiBitStream> bitStreams, QiyiBitStream currentBitStream) {
	if (LogUtils.mIsDebug) {
		LogUtils.d(TAG, "setDefinitions() defList=" + bitStreams + " currDef=" + currentBitStream);
	}
	
	definitions = bitStreams;
}
}
