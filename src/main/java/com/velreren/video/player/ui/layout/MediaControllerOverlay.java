/*
 * Frame layout that holds the player controls, inflated from one layout. Subclasses call initView,
 * then show and hide parts by view id under that root; a show with a positive timeout posts its
 * own later hide. Turning 3D on or off walks the overlay's view tree and passes the flag to each
 * IThreeDimensional view it finds.
 */
package com.velreren.video.player.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velreren.tv.client.plugin.player.IThreeDimensional;
import com.velreren.video.R;
import com.velreren.video.player.project.ui.ThreeDimensional;

/**
 * The layer of playback controls over the video. Its parts are shown and hidden by view id; a part
 * shown with a timeout hides itself again.
 */
public class MediaControllerOverlay extends FrameLayout implements ThreeDimensional {
    protected static final int VIEWID_SYSTIME = R.id.play_systime;
    protected Context mContext;
    protected View mRoot;

    public MediaControllerOverlay(Context context) {
        super(context);
    }

    public MediaControllerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates without attaching so the root can be added as one child; showView and hideView need
     * this to have run first.
     */
    protected void initView() {
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.player_media_controller, this, false);
        addView(mRoot);
    }

    /** Shows the parts; with a timeout above 0 (ms) they hide again after it. */
    protected void showView(int timeout, final int... ids) {
        // Each id must name a view inside mRoot, or findViewById returns null and this throws.
        for (int id : ids) {
            mRoot.findViewById(id).setVisibility(VISIBLE);
        }
        if (timeout > 0) {
            // Each call posts its own hide, and a later show does not remove hides already posted.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideView(ids);
                }
            }, timeout);
        }
    }

    protected void hideView(int... ids) {
        for (int id : ids) {
            mRoot.findViewById(id).setVisibility(GONE);
        }
    }

    @Override
    public void setThreeDimensional(boolean enabled) {
        setThreeDimensional(this, enabled);
    }

    private static void setThreeDimensional(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search stops at an IThreeDimensional view and leaves its children to it; other
            // groups are searched in turn.
            if (child instanceof IThreeDimensional) {
                ((IThreeDimensional) child).setThreeDimensional(enabled);
            } else if (child instanceof ViewGroup) {
                setThreeDimensional((ViewGroup) child, enabled);
            }
        }
    }
}
