/*
 * Shows the programmes of one album as a list and starts playback of the one that is clicked. The
 * constructor reads the album and the source from the extras and wires the list to an adapter over
 * mPrograms. When there is an album, it then asks the episode service for the list; answers are
 * posted to the root view's queue and ignored after onDestroy. Without an album, the error panel
 * shows at once and nothing is loaded. Multiscreen key events are replayed on the activity as a
 * key press followed by a key release.
 */
package com.velreren.video.ui.detail.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.multiscreen.utils.MsUtils;
import com.velreren.video.ui.detail.SourceDetailListViewAdapter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayerUtils;
import com.velreren.video.widget.GlobalQRFeedbackPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the source detail page: lists the dated programmes of the album in the extras
 * ("albumInfo", "from") and plays the one clicked. The page holds no player of its own, so
 * resume, pause, stop and a pull from the phone leave nothing to do.
 */
public class SourceDetailController {
    private static final String TAG = "Albumdetail/SourceDetailController";
    private final View mRoot;
    private final Album mAlbum;
    private final String mFrom;
    private final ListView mListView;
    private final View mLoadingView;
    private final GlobalQRFeedbackPanel mErrorPanel;
    /**
     * Shared with the adapter. The list is filled in place and the adapter is then notified; the
     * list object itself is never replaced.
     */
    private final List<Album> mPrograms = new ArrayList<Album>();
    /**
     * Set by onDestroy. Late answers check it before they touch any view.
     */
    private boolean mDestroyed;

    public SourceDetailController(Bundle extras, View root) {
        mRoot = root;
        // Missing extras and a missing key both give a null album, which the constructor turns
        // into the error panel.
        mAlbum = extras != null ? (Album) extras.getSerializable("albumInfo") : null;
        mFrom = extras != null ? extras.getString("from") : null;
        mListView = (ListView) root.findViewById(R.id.source_detail_list);
        mLoadingView = root.findViewById(R.id.source_detail_loading);
        mErrorPanel = (GlobalQRFeedbackPanel) root.findViewById(R.id.source_detail_error);
        mListView.setAdapter(new SourceDetailListViewAdapter(mPrograms, root.getContext()));
        // position indexes mPrograms directly. That holds because the adapter was built over this
        // same list.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlayerUtils.startEpisodePlay(mRoot.getContext(), mAlbum, mPrograms.get(position).order,
                        mPrograms.get(position).tvQid, mPrograms.get(position).vid, mFrom);
            }
        });
        // The adapter and the click listener are set before this check, so the page is wired even
        // when it only shows the error.
        if (mAlbum == null) {
            showError(null);
            return;
        }
        ((TextView) root.findViewById(R.id.source_detail_title)).setText(mAlbum.getAlbumSubName());
        loadPrograms();
    }

    private void loadPrograms() {
        // Sends the same episode request, with the same arguments, that the album loader makes.
        TVApi.episodeList.call(new IApiCallback<ApiResultEpisodeList>() {
            @Override
            public void onSuccess(final ApiResultEpisodeList result) {
                // Posting to the root view makes the views change on the UI thread rather than on
                // the thread that delivered the answer.
                mRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        showPrograms(result.data);
                    }
                });
            }

            @Override
            public void onException(final ApiException e) {
                mRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        showError(e);
                    }
                });
            }
        }, mAlbum.qpId, mAlbum.sourceCode, "1", "1", "60");
    }

    private void showPrograms(List<Episode> episodes) {
        if (mDestroyed) {
            return;
        }
        // Each episode is wrapped as an Album for the adapter. The episodes are appended to
        // whatever the list already holds.
        for (Episode episode : episodes) {
            mPrograms.add(new Album(episode));
        }
        mLoadingView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        ((SourceDetailListViewAdapter) mListView.getAdapter()).notifyDataSetChanged();
        mListView.requestFocus();
    }

    private void showError(ApiException e) {
        // The log line is written even after destroy. e is null when the extras had no album.
        LogUtils.e(TAG, "no programmes for " + mAlbum + ": " + e);
        if (mDestroyed) {
            return;
        }
        mLoadingView.setVisibility(View.GONE);
        mErrorPanel.setText(mRoot.getContext().getString(R.string.detail_load_error));
        mErrorPanel.setVisibility(View.VISIBLE);
    }

    /** The page is destroyed: answers that come later are dropped. */
    public void onDestroy() {
        // The request keeps running; only its answer is ignored.
        mDestroyed = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onPullVideo() {
    }

    /** Keys go to the page's own views. */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean handleMultiKey(MultiKeyEvent event) {
        // The root's context is cast to Activity, so the root view must belong to an activity.
        Activity activity = (Activity) mRoot.getContext();
        // Both the press and the release are sent even if the press was handled. The event counts
        // as handled when either was.
        boolean down = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode()));
        boolean up = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, event.getKeyCode()));
        return down || up;
    }

    public void handleKeyKind(MSMessage.KeyKind kind) {
        // System keys go through MsUtils rather than through the page's views.
        MsUtils.sendSysKey(mRoot.getContext(), kind);
    }

    public MultiEvent handlePhoneSync(MultiPhoneSyncEvent event) {
        return null;
    }

    public boolean handlePlayEvent(MultiPlayEvent event) {
        return false;
    }
}
