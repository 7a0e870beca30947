package com.velreren.video.ui.recordfavourite.contract;

import com.velreren.video.ui.recordfavourite.PageStateListener;

/** What the screen asks of its content part: edit mode, selection and the menu. */
public interface ContentView {
    void setPageStateListener(PageStateListener listener);

    boolean isMenuDisabled();

    boolean isInEditMode();

    void exitEditMode();

    boolean isEditable();

    /** Menu item 0: delete items one by one. */
    void selectAll();

    /** Menu item 1: clear the whole list. */
    void clearSelection();

    void onItemClicked();
}
