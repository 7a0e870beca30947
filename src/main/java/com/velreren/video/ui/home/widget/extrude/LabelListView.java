package com.velreren.video.ui.home.widget.extrude;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.ui.home.request.model.AppStoreItem;

import java.util.List;

/**
 * The titles of the extrude items, one a row; up/down moves the extrude to another item, down
 * from the last row goes on to the bottom view. A row without a title shows its keyword.
 */
class LabelListView extends LinearLayout {
    private final String[] keywords;
    private ExtrudeItemListener callBack;
    private View bottomView;
    private int lastKeyCode;
    private int selection;
    private int count;

    LabelListView(Context context, String[] keywords) {
        super(context);
        this.keywords = keywords;
        setOrientation(VERTICAL);
        // The extrude card, added after the list, spans the tile too: the titles are drawn above it.
        setTranslationZ(1);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setActivated(hasFocus);
                if (callBack != null) {
                    callBack.onFocusChange(hasFocus);
                }
            }
        });
    }

    public void setData(List<AppStoreItem> items) {
        removeAllViews();
        count = items == null ? 0 : Math.min(items.size(), keywords.length);
        for (int i = 0; i < count; i++) {
            TextView label = new TextView(getContext());
            String text = items.get(i).getTextContent();
            label.setText(text == null || text.length() == 0 ? keywords[i] : text);
            label.setSingleLine(true);
            label.setGravity(Gravity.CENTER_VERTICAL);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        setSelection(selection < count ? selection : 0, -1);
    }

    void setSelection(int position, int lastPosition) {
        selection = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.LTGRAY);
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || count == 0) {
            return false;
        }
        int next = selection;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            next--;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            next++;
        } else {
            return false;
        }
        if (next < 0) {
            return false;
        }
        if (next >= count) {
            return bottomView != null && bottomView.requestFocus();
        }
        setSelection(next, selection);
        if (callBack != null) {
            callBack.onItemChange(next);
        }
        return true;
    }

    public void setCallBack(ExtrudeItemListener callBack) {
        this.callBack = callBack;
    }

    /** The extrude's picture is shown by the extrude view; the list keeps to the titles. */
    public void updateDrawable(Drawable drawable) {
    }

    public void setLastKeyCode(int lastKeyCode) {
        this.lastKeyCode = lastKeyCode;
    }

    public View getBottomView() {
        return bottomView;
    }

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }
}
