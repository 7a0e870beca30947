/*
 * Detail overlay for one Star. The first show inflates the stub under the parent view, makes the
 * description scroll and hold focus, and binds the name, description and cover. Later shows and
 * hides only toggle the visibility of the cover and container. While the overlay is shown,
 * handleKey consumes center, enter and back and notifies the DismissListener. The cover is loaded
 * through StarImageLoader with a main-looper Handler, after a placeholder drawable is set.
 */
package com.velreren.video.ui.star.widget;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.R;
import com.velreren.video.player.ui.widget.views.AlignmentTextView;
import com.velreren.video.ui.album4.utils.AppContextProvider;

/**
 * Star detail overlay inflated from a stub on first show; setStar must be called before show.
 */
public class StarDetailView {
    private View parentView;
    private View stubView;

    private Star star;
    private LinearLayout container;
    private ImageView coverImage;
    private String coverUrl;
    private boolean coverLoaded = false;
    private TextView nameText;
    private AlignmentTextView descText;

    private boolean shown = false;
    private DismissListener listener;
    /**
     * Created on the main looper whatever thread builds this object, and passed to StarImageLoader
     * for the cover load.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public StarDetailView(View parent) {
        parentView = parent;
    }

    private void inflateView() {
        ViewStub stub = (ViewStub) parentView.findViewById(R.id.album_star_detail_stub);
        stubView = stub.inflate();
        // The inflated root is made visible once here; show and hide afterwards only touch the
        // container and cover inside it.
        stubView.setVisibility(View.VISIBLE);

        container = (LinearLayout) stubView.findViewById(R.id.star_detail_container);
        coverImage = (ImageView) stubView.findViewById(R.id.star_detail_cover);
        nameText = (TextView) stubView.findViewById(R.id.star_detail_title);
        descText = (AlignmentTextView) stubView.findViewById(R.id.star_detail_desc);
    }

    public void show() {
        if (shown) {
            return;
        }

        if (star == null) {
            // Binding needs the star, so calling show before setStar fails immediately instead of
            // leaving blank text.
            throw new RuntimeException("mStar should be set before show()");
        }

        // Text setup and binding happen only on first inflation; a star set after the first show
        // is not rebound.
        if (stubView == null) {
            inflateView();
            setupText();
            bindStar();
        }

        coverImage.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);

        // Focus goes to the description so D-pad keys scroll it while the overlay is open.
        descText.requestFocus();
        shown = true;
    }

    public void hide() {
        if (!shown) {
            return;
        }

        container.setVisibility(View.GONE);
        coverImage.setVisibility(View.GONE);

        shown = false;
    }

    /**
     * Makes the description scrollable and keeps focus on it in every direction.
     */
    private void setupText() {
        descText.setLineSpace(AppContextProvider.getDimen(R.dimen.dimen_6dp));
        descText.setMovementMethod(ScrollingMovementMethod.getInstance());
        descText.setScrollbarFadingEnabled(false);

        descText.setNextFocusDownId(R.id.star_detail_desc);
        descText.setNextFocusForwardId(R.id.star_detail_desc);
        descText.setNextFocusLeftId(R.id.star_detail_desc);
        descText.setNextFocusRightId(R.id.star_detail_desc);
        descText.setNextFocusUpId(R.id.star_detail_desc);
    }

    private void bindStar() {
        if (star == null) {
            return;
        }
        // The cover URL is kept in a field and passed to the loader together with the handler.
        coverUrl = star.cover;
        nameText.setText(star.name);
        descText.setText(star.desc);

        if (!coverLoaded) {
            Drawable d = AppContextProvider.getDrawable(R.drawable.star_detail_loading_default);
            // A new drawable from the constant state avoids sharing mutable state, such as bounds,
            // with other users of the cached resource drawable.
            coverImage.setImageDrawable(d.getConstantState().newDrawable());
            coverLoaded = true;
        }

        StarImageLoader.loadImage(coverImage, coverUrl, handler);
    }

    public boolean handleKey(KeyEvent event) {
        if (!shown) {
            return false;
        }

        // Only these three keys are consumed. The overlay does not hide itself here, and any other
        // key returns false so the caller can handle it.
        if (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()
            || KeyEvent.KEYCODE_ENTER == event.getKeyCode()
            || KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            notifyDismiss();
            return true;
        }

        return false;
    }

    private synchronized void notifyDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /*******************************************************************************************
     * get && set
     ******************************************************************************************/
    public void setStar(Star star) {
        this.star = star;
    }

    public void setListener(DismissListener l) {
        this.listener = l;
    }
}
