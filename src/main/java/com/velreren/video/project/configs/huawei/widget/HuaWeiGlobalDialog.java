/*
 * Keeps GlobalDialog's behaviour but swaps in its own layout and content resources and its own
 * button sizes through initParams. When no button is shown, it trims the text container's bottom
 * padding. For a single button, it only widens the OK button. When a view gains focus, it is
 * brought to the front and its parent is redrawn, so the focused view draws above its siblings.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.velreren.video.R;
import com.velreren.video.widget.GlobalDialog;

/**
 * customized Dialog like Global Dialog, initialize with different resource ID for layout/id
 */

public class HuaWeiGlobalDialog extends GlobalDialog {

    public HuaWeiGlobalDialog(Context context, int theme) {
        super(context, theme);
    }

    public HuaWeiGlobalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public HuaWeiGlobalDialog(Context context) {
        super(context);
    }

    @Override
    protected void initParams() {
        mDialogLayoutResId = R.layout.huawei_global_dialog_layout;
        mContentResId = R.layout.huawei_global_dialog_text_view;
        // All sizes are read as dimension resources. The first and second buttons share the same
        // 176dp by 35dp size.
        mDialogWidth = getDimen(R.dimen.dimen_466dp);
        mOnlyOneBtnHeight = getDimen(R.dimen.dimen_39dp);
        mOnlyOneBtnWidth = getDimen(R.dimen.dimen_406dp);
        mFirstBtnWidth = getDimen(R.dimen.dimen_176dp);
        mFirstBtnHeight = getDimen(R.dimen.dimen_35dp);
        mSecondBtnWidth = getDimen(R.dimen.dimen_176dp);
        mSecondBtnHeight = getDimen(R.dimen.dimen_35dp);
    }

    @Override
    protected void layoutNoButtonUI() {
        super.layoutNoButtonUI();

        final LinearLayout dialogTxtContainerLL = (LinearLayout) findViewById(R.id.dialog_text_container);
        // Only the bottom padding changes, halved with integer division: for example 20px becomes
        // 10px, and 15px becomes 7px.
        dialogTxtContainerLL.setPadding(dialogTxtContainerLL.getPaddingLeft(), dialogTxtContainerLL.getPaddingTop(),
                dialogTxtContainerLL.getPaddingRight(), dialogTxtContainerLL.getPaddingBottom() / 2);
    }

    @Override
    protected void layoutOneButton(String oneButtonName, View.OnClickListener listener) {

        LinearLayout.LayoutParams txtOkParams;
        // The cast requires mTextOK's parent to be a LinearLayout. Only the width of the existing
        // params object is changed, to mOnlyOneBtnWidth from initParams.
        txtOkParams = (LinearLayout.LayoutParams) mTextOK.getLayoutParams();
        txtOkParams.width = mOnlyOneBtnWidth;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing here. On gaining focus, bringToFront changes the parent's
        // child order, and invalidate redraws the parent in that new order.
        if(view != null && hasFocus){
            view.bringToFront();
            ViewParent parent = view.getParent();
            if(parent != null){
                ViewGroup group = (ViewGroup) parent;
                if(group != null){
                    group.invalidate();
                }
            }
        }
    }
}
