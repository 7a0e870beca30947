package com.velreren.video.ui.star.pingback;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;

/** Argument checks and small view helpers of the star page. */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Puts the fragment into the container with that id, at once. */
    public static void attachFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commit();
        manager.executePendingTransactions();
    }

    public static LayoutInflater layoutInflaterFor(Context context) {
        return LayoutInflater.from(context);
    }
}
