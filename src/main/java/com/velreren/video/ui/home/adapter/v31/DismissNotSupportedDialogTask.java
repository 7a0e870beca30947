package com.velreren.video.ui.home.adapter.v31;

import android.app.Dialog;

/** Closes the "not supported" tip of the settings tab when its time is up. */
class DismissNotSupportedDialogTask extends DismissContactDialogTask {

    DismissNotSupportedDialogTask(QTabPage page, Dialog dialog) {
        super(page, dialog);
    }
}
