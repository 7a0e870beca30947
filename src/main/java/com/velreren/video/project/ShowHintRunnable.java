/*
 * Shows the second five-second hint toast with the owning LogRecordCallback's context. That
 * callback posts this runnable five seconds after its first toast, so the two run back to back.
 */
package com.velreren.video.project;

import com.velreren.video.ui.HintToast;

class ShowHintRunnable implements Runnable
{
    final LogRecordCallback owner;
    ShowHintRunnable(LogRecordCallback owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        HintToast.show(owner.context, "\u5982\u679c\u60a8\u4e0d\u5c0f\u5fc3\u5f00\u542f\u4e86\u6b64\u529f\u80fd\uff0c\u53ef\u4ee5\u8fde\u63095\u6b21\u83dc\u5355\u952e\u5173\u95ed", 
                5000);
    }
}
