/*
 * Holds the layout ids, pixel sizes, popup placement and string ids for an offline setting dialog
 * that shows a list and a popup window. It also holds a flag for list item zoom and backgrounds
 * for focused and unfocused item containers. Unlike the other setting classes here, its getters
 * come before the constructor. The constructor still sets every field once, and nothing changes
 * them later.
 */
package com.velreren.video.project;

import com.velreren.video.widget.ItemPopupWindow;

public class OfflineDialogUISetting {

    private int mOfflineSettingDialogLayoutId;
    private int mOfflineSettingDialogMarginTopPx;
    private int mOfflineSettingListViewItemLayoutId;
    /**
     * A pixel height, like the dialog's top margin, while the item width and height fields carry
     * no Px suffix.
     */
    private int mOfflineSettingListViewMaxHeightPx;
    private int mOfflineSettingListViewItemWidth;
    private int mOfflineSettingListViewItemHeight;
    private int mPopupWindowBgResId;
    private int mPopupWindowTextSizeResId;
    /**
     * The vertical and horizontal popup placements use ItemPopupWindow's position types and are
     * stored without null checks.
     */
    private ItemPopupWindow.VerticalPosition mPopupWindowVerticalPos;
    private ItemPopupWindow.HorizontalPosition mPopupWindowHorizontalPos;
    private boolean mIsListViewItemZoomEnabled;
    private int mItemContainerNormBgId;
    private int mItemContainerFocusBgId;
    private int mOfflineGuideTitleStringResId;
    private int mOfflineGuideConfirmStringResId;
    
    public ItemPopupWindow.VerticalPosition getPopupWindowVerticalPosition() {
        return mPopupWindowVerticalPos;
    }
    
    public ItemPopupWindow.HorizontalPosition getPopupWindowHorizontalPosition() {
        return mPopupWindowHorizontalPos;
    }
    
    public int getItemContainerNormBgId() {
        return mItemContainerNormBgId;
    }

    /**
     * Returns the value passed as itemContainerFocusId, which is stored as
     * mItemContainerFocusBgId.
     */
    public int getItemContainerFocusId() {
        return mItemContainerFocusBgId;
    }
    
    public int getOfflineGuideConfirmStringResId() {
        return mOfflineGuideConfirmStringResId;
    }
    
    public int getOfflineGuideTitleStringResId() {
        return mOfflineGuideTitleStringResId;
    }
    

    public boolean isListViewItemZoomEnabled() {
        return mIsListViewItemZoomEnabled;
    }
    
    public int getOfflineSettingDialogMarginTopPx() {
        return mOfflineSettingDialogMarginTopPx;
    }

    public int getOfflineSettingDialogLayoutId() {
        return mOfflineSettingDialogLayoutId;
    }

    /**
     * Returns a layout resource id even though the name lacks the Id suffix.
     */
    public int getOfflineSettingListViewItemLayout() {
        return mOfflineSettingListViewItemLayoutId;
    }

    public int getOfflineSettingListViewMaxHeightPx() {
        return mOfflineSettingListViewMaxHeightPx;
    }

    public int getPopupWindowBgResId() {
        return mPopupWindowBgResId;
    }

    public int getPopupWindowTextSizeResId() {
        return mPopupWindowTextSizeResId;
    }

    /**
     * The item width and height are returned exactly as given, with no conversion.
     */
    public int getOfflineSettingListViewItemWidth() {
        return mOfflineSettingListViewItemWidth;
    }

    public int getOfflineSettingListViewItemHeight() {
        return mOfflineSettingListViewItemHeight;
    }

    /**
     * Takes fifteen values in field order and stores each one without validation.
     */
    public OfflineDialogUISetting(int offlineSettingDialogLayoutId, int offlineSettingDialogMarginTopPx,
                                  int offlineSettingListViewItemLayoutId, int offlineSettingListViewMaxHeightPx, int offlineSettingListViewItemWidth,
                                  int offlineSettingListViewItemHeight, int popupWindowBgResId, int popupWindowTextSizeResId, 
                                  ItemPopupWindow.VerticalPosition popupWindowVerticalPos,ItemPopupWindow.HorizontalPosition popupWindowHorizontalPos, 
                                  boolean isListViewAnimationEnabled, int itemContainerNormBgId,int itemContainerFocusId,
                                  int offlineGuideTitleStringResId, int offlineGuideConfirmStringResId) {
        super();
        this.mOfflineSettingDialogLayoutId = offlineSettingDialogLayoutId;
        this.mOfflineSettingDialogMarginTopPx = offlineSettingDialogMarginTopPx;
        this.mOfflineSettingListViewItemLayoutId = offlineSettingListViewItemLayoutId;
        this.mOfflineSettingListViewMaxHeightPx = offlineSettingListViewMaxHeightPx;
        this.mOfflineSettingListViewItemWidth = offlineSettingListViewItemWidth;
        this.mOfflineSettingListViewItemHeight = offlineSettingListViewItemHeight;
        this.mPopupWindowBgResId = popupWindowBgResId;
        this.mPopupWindowTextSizeResId = popupWindowTextSizeResId;
        this.mPopupWindowVerticalPos = popupWindowVerticalPos;
        this.mPopupWindowHorizontalPos = popupWindowHorizontalPos;
        // The argument isListViewAnimationEnabled sets the flag that isListViewItemZoomEnabled
        // reports.
        this.mIsListViewItemZoomEnabled = isListViewAnimationEnabled;
        this.mItemContainerNormBgId = itemContainerNormBgId;
        this.mItemContainerFocusBgId = itemContainerFocusId;
        this.mOfflineGuideTitleStringResId = offlineGuideTitleStringResId;
        this.mOfflineGuideConfirmStringResId = offlineGuideConfirmStringResId;
    }

}
