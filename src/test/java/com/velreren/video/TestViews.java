package com.velreren.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What several tests look for in a view tree: the view showing a text, or the first view of a class. */
public final class TestViews {

    private TestViews() {
    }

    /** The first text view below root (root included) that shows exactly text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view below root (root included) of that class, or null. */
    public static <T> T ofType(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = ofType(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
