/*
 * A dialog that raises its window to a system alert. When it is set up with no cancel button, it
 * closes on a press of center, enter or back.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.velreren.video.widget.GlobalDialog;

public class HuaweiLogReportDialog extends HuaWeiGlobalDialog {

    /**
     * Returns true for every key event, so the dialog swallows all keys, even those that do not
     * dismiss it.
     */
    private DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Dismisses on key down only, so one press closes the dialog once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                        || keyCode == KeyEvent.KEYCODE_BACK) {
                    HuaweiLogReportDialog.this.dismiss();
                }
            }
            return true;
        }
    };

    public HuaweiLogReportDialog(Context context) {
        super(context);
    }

    @Override
    public GlobalDialog setParams(String content, String okBtnText,
            View.OnClickListener okBtnListener,
            String cancelBtnText, View.OnClickListener cancelBtnListener) {

        // Set before the base setParams builds the content.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);// putting in front
        GlobalDialog dialog = super.setParams(content, okBtnText, okBtnListener, cancelBtnText, cancelBtnListener);
        // The key listener goes on only for a dialog with no cancel button, giving such a dialog a
        // way to close from the remote.
        if (cancelBtnText == null) {
            this.setOnKeyListener(mOnKeyListener);
        }
        return dialog;
    }
}
