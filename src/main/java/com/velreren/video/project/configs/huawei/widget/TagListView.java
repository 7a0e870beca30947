/*
 * Shows a three-item menu of ok, clear and cancel whose items wrap focus in a ring and report an
 * integer tag to mOnClickCallback when the centre key is pressed. Hiding ok through
 * setItemVisibility or setDeleteItemDisable shrinks the container to the 172dp height, and showing
 * it again restores 246dp. The delete variants also rewire focus so the ring skips a hidden ok.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.widget.MenuPanel4Delete;

public class TagListView extends MenuPanel4Delete {
	
	private LinearLayout mOk;
    private LinearLayout mClear;
    private LinearLayout mCancel;
    private RelativeLayout mContainer;

    public TagListView(Context context) {
        super(context);
        initView();
    }

    /* 初始化显示内容 */
    private void initView() {
        View view = inflate(getContext(), R.layout.huawei_view_tag_offline_list, null);
        addView(view);
        mContainer = (RelativeLayout) view.findViewById(R.id.menu_container);
        mOk = (LinearLayout) view.findViewById(R.id.menu_ok);
        mClear = (LinearLayout) view.findViewById(R.id.menu_clear);
        mCancel = (LinearLayout) view.findViewById(R.id.menu_cancel);

        // Down moves from ok to clear to cancel and back to ok, and up runs the reverse, so focus
        // never leaves the three items.
        mOk.setNextFocusDownId(R.id.menu_clear);
        mOk.setNextFocusUpId(R.id.menu_cancel);
        mClear.setNextFocusDownId(R.id.menu_cancel);
        mClear.setNextFocusUpId(R.id.menu_ok);
        mCancel.setNextFocusDownId(R.id.menu_ok);
        mCancel.setNextFocusUpId(R.id.menu_clear);

        // These tags are the indices passed to the click callback.
        mOk.setTag(0);
        mClear.setTag(1);
        mCancel.setTag(2);
    }

    /**
     * which values 0 to 2 select ok, clear and cancel; any other value changes nothing.
     */
    @Override
    public void setItemVisibility(int which, int visibility) {
        if (which == 0) {
            mOk.setVisibility(visibility);
            // When ok is not visible, clear reports index 0 and the container is set to the 172dp
            // height; otherwise clear reports index 1 and the container is set to the 246dp height.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
            if (visibility != VISIBLE) {
                mClear.setTag(0);
                p.height = (int)getResources().getDimension(R.dimen.dimen_172dp);
            } else {
                mClear.setTag(1);
                p.height = (int)getResources().getDimension(R.dimen.dimen_246dp);
            }
        } else if (which == 1) {
            mClear.setVisibility(visibility);
        } else if (which == 2) {
            mCancel.setVisibility(visibility);
        }
    }
    
    /**
     * Puts ok back into the focus ring. Clear's tag is left as it is, since only
     * setItemVisibility(0, ...) changes it.
     */
    @Override
    public void setDeleteItemEnable() {
        mOk.setVisibility(VISIBLE);
        mClear.setNextFocusUpId(R.id.menu_ok);
        mCancel.setNextFocusDownId(R.id.menu_ok);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        p.height = (int)getResources().getDimension(R.dimen.dimen_246dp);
    }

    /**
     * Closes the ring around clear and cancel only, so focus cannot land on the hidden ok.
     */
    @Override
    public void setDeleteItemDisable() {
        mOk.setVisibility(GONE);
        mClear.setNextFocusUpId(R.id.menu_cancel);
        mCancel.setNextFocusDownId(R.id.menu_clear);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        p.height = (int) getResources().getDimension(R.dimen.dimen_172dp);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a DPAD_CENTER key-down reports a click, using the tag of the focused descendant.
        // The event still goes on to super afterwards, so it is not consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
                View v = findFocus();
                if (v != null) {
                    if (mOnClickCallback != null) {
                        mOnClickCallback.OnClickCallback((Integer) v.getTag());
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
