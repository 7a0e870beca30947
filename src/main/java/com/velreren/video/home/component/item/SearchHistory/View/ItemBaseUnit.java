/*
 * A CloudView base for history items that treats confirm keys as clicks and passes its focus
 * changes on to a list of registered listeners. Registering and removing both lock on that list,
 * and both ignore null; registering also skips duplicates. onFocusChanged lets the superclass run
 * first, then calls every listener with this view and the new focus state.
 */
package com.velreren.video.home.component.item.SearchHistory.View;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.cloudui.CloudView;
import com.velreren.video.home.component.item.widget.ItemFocusListenerHost;

import java.util.ArrayList;
import java.util.List;

public class ItemBaseUnit extends CloudView implements ItemFocusListenerHost {
    protected String LOG_TAG = "ItemBaseUnit";
    /**
     * Listeners are kept in registration order, and the duplicate check in
     * registerFocusChangeListener means each one is called once per focus change.
     */
    private final List<OnFocusChangeListener> focusChangeListeners = new ArrayList();

    public ItemBaseUnit(Context context) {
        super(context);
    }

    // ENTER (66) or DPAD_CENTER (23) on ACTION_DOWN acts as a click
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == 66 || event.getKeyCode() == 23) && event.getAction() == 0) {
            performClick();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void registerFocusChangeListener(OnFocusChangeListener listener) {
        // A null listener is ignored rather than stored.
        if (listener != null) {
            synchronized (this.focusChangeListeners) {
                if (!this.focusChangeListeners.contains(listener)) {
                    this.focusChangeListeners.add(listener);
                }
            }
        }
    }

    @Override
    public void unregisterFocusChangeListener(OnFocusChangeListener listener) {
        if (listener != null) {
            synchronized (this.focusChangeListeners) {
                this.focusChangeListeners.remove(listener);
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Listeners run in the order they were registered.
        for (OnFocusChangeListener listener : this.focusChangeListeners) {
            listener.onFocusChange(this, focused);
        }
    }
}
