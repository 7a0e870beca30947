/*
 * Fills the recommendations row with one button per album that the guess-like service returns for
 * the current album. setAlbum must come before loadRecommendations, or nothing is requested.
 * runOnUiThread moves the rebuild of the row onto the UI thread, whatever thread the answer
 * arrives on. A click first tells the event listener, which DetailState sets, and then the control
 * listener, each only if it is set.
 */
package com.velreren.video.ui.detail.app;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.VrsChannelId;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * The recommendations row of the album detail page: albums like the one shown, each a button
 * that the page's listener opens.
 */
public class RecommendController {
    private static final String TAG = "AlbumDetail/RecommendController";

    /**
     * The page's own reaction to a click. It runs after the event listener.
     */
    public interface RecommendControlListener {
        void onClick(Album item);
    }

    private final Activity mActivity;
    private final LinearLayout mRow;
    private RecommendControlListener mListener;
    private DetailEventListener mEventListener;
    private Album mAlbum;

    public RecommendController(Activity activity) {
        mActivity = activity;
        // The row must exist in the activity's current layout, because show uses it without a
        // check.
        mRow = (LinearLayout) activity.findViewById(R.id.album_detail_recommend);
    }

    public void setListener(RecommendControlListener listener) {
        mListener = listener;
    }

    void setEventListener(DetailEventListener listener) {
        mEventListener = listener;
    }

    /** The album the recommendations are for. */
    public void setAlbum(Album album) {
        mAlbum = album;
    }

    /** Loads the recommendations of the album, if it is known. */
    public void loadRecommendations() {
        // The album is copied into a final local, so the callbacks log and describe the album that
        // was asked for even if setAlbum changes it in the meantime.
        final Album album = mAlbum;
        if (album == null) {
            return;
        }
        // The last request argument is "0" when the project shows VIP content and "1" otherwise.
        String isFree = Project.get().getConfig().isShowVIP() ? "0" : "1";
        VrsHelper.guessLikeAlbums.call(new IVrsCallback<ApiResultRecommendListQipu>() {
            @Override
            public void onSuccess(final ApiResultRecommendListQipu result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(result.getAlbumList());
                    }
                });
            }

            @Override
            public void onException(ApiException e) {
                // A failure leaves the row as it was and only writes a log line.
                LogUtils.e(TAG, "no recommendations for " + album.qpId + ": " + e);
            }
        }, "1", "21", album.tvQid, album.qpId, VrsChannelId.getArea(album.chnId), String.valueOf(album.chnId), isFree);
    }

    private void show(List<Album> albums) {
        // The old buttons are removed first, so a null list leaves the row empty rather than
        // stale.
        mRow.removeAllViews();
        if (albums == null) {
            return;
        }
        for (final Album album : albums) {
            Button button = new Button(mActivity);
            button.setText(album.name);
            button.setTag(album);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event listener hears the click before the control listener does.
                    if (mEventListener != null) {
                        mEventListener.onRecommendClick(album);
                    }
                    if (mListener != null) {
                        mListener.onClick(album);
                    }
                }
            });
            mRow.addView(button);
        }
    }
}
