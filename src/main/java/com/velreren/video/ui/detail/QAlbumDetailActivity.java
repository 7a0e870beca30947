/*
 * onCreate binds the views, wires the buttons, creates the offline manager and then loads the
 * album named by the intent. Once the album info call answers, showAlbum fills the page on the UI
 * thread, hands the album to the offline manager and the guess-you-like controller, and starts the
 * episode and favourite reads. The offline manager drives the offline button and its dialogs
 * through showStatus, the listener setters and the show methods. The static intent stack is shared
 * by every instance of the page, and back pops it.
 */
package com.velreren.video.ui.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.detail.app.AlbumDetailOfflineManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayerUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.ProgressBarItem;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Album detail page: the album's facts and episodes, a play button, a favourite toggle that
 * changes the user's favourites, and the offline (download) button. Opened with the album
 * ("albumInfo") or its id ("albumId"); an album the server does not know shows the error page.
 */
public class QAlbumDetailActivity extends QMultiScreenActivity {
    private static final String TAG = "Detail/QAlbumDetailActivity";

    public enum DlnaKeyEvent {
        SCROLL, FLING
    }

    /**
     * showStatus hides the offline button for UNKNOWN and NOTSUPPORTED and shows it for the other
     * three.
     */
    public enum OfflineViewStatus {
        UNKNOWN, NOTSUPPORTED, NOTSTARTED, TASK_ADDED, COMPLETED
    }

    /**
     * Gets the view and the status the button showed when it was clicked.
     */
    public interface OnOfflineBtnClickListener {
        void onClicked(View view, OfflineViewStatus status);
    }

    public interface OnOfflineSettingCanceledListener {
        void onSettingCanceled();
    }

    /**
     * Gets the chosen definition's value, not its position in the dialog.
     */
    public interface OnOfflineDefinitionSelectedListener {
        void onDefinitionSelected(int definitionCode);
    }

    /**
     * Gets the chosen volume; only volumes not flagged insufficient or unsupported are offered.
     */
    public interface OnOfflineStorageSelectedListener {
        void onStorageSelected(LocalStorageVolume volume);
    }

    /** Detail pages left for another detail page, newest last; back returns to them. */
    private static final LinkedList<Intent> sIntentStack = new LinkedList<Intent>();

    private TextView mTitleView;
    private TextView mDescView;
    private LinearLayout mEpisodeLayout;
    private Button mPlayButton;
    private Button mFavouriteButton;
    private Button mOfflineButton;
    private ProgressBarItem mLoadingView;
    private GlobalQRFeedbackPanel mErrorPanel;

    /**
     * Set only in showAlbum and stays null after an error; toggleFavourite, pushCurrentIntent and
     * the pull request check it.
     */
    private Album mAlbum;
    private String mFrom;
    /**
     * Stays false until readFavourite answers, and toggleFavourite asks the server for the
     * opposite of this value.
     */
    private boolean mIsFavourite;
    /**
     * The last status given to showStatus; it is passed to the offline click listener.
     */
    private OfflineViewStatus mOfflineStatus = OfflineViewStatus.UNKNOWN;
    private OnOfflineBtnClickListener mOfflineBtnClickListener;
    private OnOfflineSettingCanceledListener mOfflineCanceledListener;
    private OnOfflineDefinitionSelectedListener mDefinitionSelectedListener;
    private OnOfflineStorageSelectedListener mStorageSelectedListener;
    /**
     * Kept so that isStorageShown can tell whether the storage picker is still open.
     */
    private AlertDialog mStorageDialog;
    private List<Definition> mDefinitions;
    private AlbumDetailOfflineManager mOfflineManager;
    /**
     * Created with the page, but it gets its source and album only in showAlbum.
     */
    private final GuessLikeViewController mGuessLikeController = new GuessLikeViewController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qalbum_detail_activity);
        mTitleView = (TextView) findViewById(R.id.detail_title);
        mDescView = (TextView) findViewById(R.id.detail_desc);
        mEpisodeLayout = (LinearLayout) findViewById(R.id.detail_episodes);
        mPlayButton = (Button) findViewById(R.id.detail_play);
        mFavouriteButton = (Button) findViewById(R.id.detail_favourite);
        mOfflineButton = (Button) findViewById(R.id.detail_offline);
        mLoadingView = (ProgressBarItem) findViewById(R.id.detail_loading);
        mErrorPanel = (GlobalQRFeedbackPanel) findViewById(R.id.detail_error);
        mLoadingView.setText(getString(R.string.album_list_loading));
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerUtils.startVideoPlay(QAlbumDetailActivity.this, mAlbum, mFrom);
            }
        });
        mFavouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavourite();
            }
        });
        mOfflineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener has been set are ignored.
                if (mOfflineBtnClickListener != null) {
                    mOfflineBtnClickListener.onClicked(v, mOfflineStatus);
                }
            }
        });
        // The button starts hidden until a real status is reported.
        showStatus(OfflineViewStatus.UNKNOWN);
        // Created before loadAlbum, because showAlbum and the resume and pause hooks call into it.
        mOfflineManager = new AlbumDetailOfflineManager(this);
        mOfflineManager.init(this);
        loadAlbum(getIntent());
    }

    private void loadAlbum(Intent intent) {
        // This tag goes with every play request and to the guess-you-like controller.
        mFrom = intent.getStringExtra("from");
        Album album = (Album) intent.getSerializableExtra("albumInfo");
        // An album in the intent wins over "albumId", and it is fetched again by its qpId anyway.
        // For example, albumInfo with qpId "A" plus albumId "B" requests "A".
        String albumId = album != null ? album.qpId : intent.getStringExtra("albumId");
        LogUtils.d(TAG, "loadAlbum: albumId=" + albumId + ", from=" + mFrom);
        // With neither an album nor an id, the error page is shown without a code.
        if (StringUtils.isEmpty(albumId)) {
            showError(null);
            return;
        }
        TVApi.albumInfo.call(new IApiCallback<ApiResultAlbum>() {
            @Override
            public void onSuccess(final ApiResultAlbum result) {
                // Both outcomes touch views, so each one is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlbum(result.data);
                    }
                });
            }

            @Override
            public void onException(final ApiException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(e);
                    }
                });
            }
        }, albumId);
    }

    /**
     * The exception is null when there was no id to ask for.
     */
    private void showError(ApiException e) {
        LogUtils.e(TAG, "album not loaded: " + e);
        mLoadingView.setVisibility(View.GONE);
        findViewById(R.id.detail_content).setVisibility(View.GONE);
        String text = getString(R.string.detail_load_error);
        // The server code is appended only when present; a code "E1" gives the message followed by
        // " (E1)".
        if (e != null && !StringUtils.isEmpty(e.getCode())) {
            text = text + " (" + e.getCode() + ")";
        }
        mErrorPanel.setText(text);
        mErrorPanel.setVisibility(View.VISIBLE);
    }

    private void showAlbum(Album album) {
        // Stored first, because the episode buttons, the favourite scan and the toggle read
        // mAlbum.
        mAlbum = album;
        mLoadingView.setVisibility(View.GONE);
        mErrorPanel.setVisibility(View.GONE);
        findViewById(R.id.detail_content).setVisibility(View.VISIBLE);
        mTitleView.setText(album.getAlbumSubName());
        // An empty desc falls back to focus.
        mDescView.setText(StringUtils.isEmpty(album.desc) ? album.focus : album.desc);
        mPlayButton.requestFocus();
        // The manager gets this album before it refreshes, so the refresh works on it.
        mOfflineManager.setAlbumDetailInfo(new DetailDataHelper.DetailAlbumInfo(album));
        mOfflineManager.refreshOfflineData();
        mGuessLikeController.setFrom(mFrom);
        mGuessLikeController.init(this, album);
        // Episodes and favourites are read at the same time; if the episode call fails, it is only
        // logged and the episode row stays empty.
        TVApi.episodeList.call(new IApiCallback<ApiResultEpisodeList>() {
            @Override
            public void onSuccess(final ApiResultEpisodeList result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEpisodes(result.data);
                    }
                });
            }

            @Override
            public void onException(ApiException e) {
                LogUtils.e(TAG, "episodes not loaded: " + e);
            }
        }, album.qpId, album.sourceCode, "1", "1", "60");
        readFavourite();
    }

    private void showEpisodes(List<Episode> episodes) {
        // Cleared first, so a repeated call does not add the buttons twice.
        mEpisodeLayout.removeAllViews();
        for (final Episode episode : episodes) {
            Button button = new Button(this);
            // Source-type albums, and episodes without a name, get the order-based label; all
            // others show the episode name.
            button.setText(mAlbum.isSourceType() || StringUtils.isEmpty(episode.name)
                    ? getString(R.string.offline_album_play_order, episode.order) : episode.name);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerUtils.startEpisodePlay(QAlbumDetailActivity.this, mAlbum, episode.order, episode.tvQid,
                            episode.vid, mFrom);
                }
            });
            mEpisodeLayout.addView(button);
        }
    }

    private boolean isLogin() {
        return PassportPreference.isLogin(this);
    }

    /**
     * Read fresh on each call, so the identity follows the login state at the moment of the
     * request.
     */
    private String getFavouriteUserId() {
        return isLogin() ? PassportPreference.getCookie(this) : QiyiVideoClient.get().getDefaultUserId();
    }

    private void readFavourite() {
        IApiCallback<ApiResultCollectList> callback = new IApiCallback<ApiResultCollectList>() {
            @Override
            public void onSuccess(ApiResultCollectList result) {
                boolean found = false;
                // The whole list is scanned with |=, so a match anywhere counts and entries with a
                // null qpId never match. For example, qpIds [a, null, b] checked for b gives true.
                for (Album album : result.data) {
                    found |= album.qpId != null && album.qpId.equals(mAlbum.qpId);
                }
                // Copied to a final local so the posted Runnable can use it.
                final boolean favourite = found;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setFavourite(favourite);
                    }
                });
            }

            @Override
            public void onException(ApiException e) {
                // On failure mIsFavourite stays false and the button label is left as it was.
                LogUtils.e(TAG, "favourites not read: " + e);
            }
        };
        if (isLogin()) {
            UserHelper.collectList.call(callback, getFavouriteUserId(), "1", "1000");
        } else {
            UserHelper.collectListForAnonymity.call(callback, getFavouriteUserId(), "1", "1000");
        }
    }

    private void setFavourite(boolean favourite) {
        mIsFavourite = favourite;
        // The label names what a click will do: remove when the album is already a favourite.
        mFavouriteButton.setText(favourite ? R.string.detail_favourite_remove : R.string.detail_favourite_add);
    }

    private void toggleFavourite() {
        if (mAlbum == null) {
            return;
        }
        // The wanted state is fixed here, but mIsFavourite changes only on success, so a second
        // click before the answer asks for the same change again.
        final boolean favourite = !mIsFavourite;
        IApiCallback<ApiResultCode> callback = new IApiCallback<ApiResultCode>() {
            @Override
            public void onSuccess(ApiResultCode result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag, the label and the watch-track record change only after the
                        // server agrees.
                        setFavourite(favourite);
                        if (favourite) {
                            WatchTrack.get().addFavRecord(mAlbum);
                        } else {
                            WatchTrack.get().deleteSingleFavRecord(mAlbum);
                        }
                    }
                });
            }

            @Override
            public void onException(ApiException e) {
                LogUtils.e(TAG, "favourite not changed: " + e);
            }
        };
        // The add and remove calls take different argument lists: add is (user, album, ""), and
        // remove is ("", "", user, album).
        if (favourite) {
            (isLogin() ? UserHelper.collect : UserHelper.collectForAnonymity).call(callback, getFavouriteUserId(), mAlbum.qpId, "");
        } else {
            (isLogin() ? UserHelper.cancelCollect : UserHelper.cancelCollectForAnonymity).call(callback, "", "", getFavouriteUserId(), mAlbum.qpId);
        }
    }

    /** Remembers this page, so back from the next detail page comes here again. */
    public void pushCurrentIntent() {
        // A copy of the launch intent, plus the loaded album, so the restored page has it even
        // when it was opened by id; loadAlbum still fetches it again by qpId.
        Intent intent = new Intent(getIntent());
        if (mAlbum != null) {
            intent.putExtra("albumInfo", (Serializable) mAlbum);
        }
        // Appended at the end and popped from the end, so back returns to the most recent page
        // first.
        sIntentStack.add(intent);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // Only a back key press with a saved page is taken here; every other key, and back on an
        // empty stack, goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && !sIntentStack.isEmpty()) {
            startActivity(sIntentStack.removeLast());
            // Finished so that this page does not stay beneath the page it restores.
            finish();
            return true;
        }
        return super.handleKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mOfflineManager.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_RESUMED));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause event carries isFinishing, so the manager can tell leaving from a plain pause.
        mOfflineManager.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_PAUSED, isFinishing()));
    }

    /** Voice: a guess-you-like album is chosen by its name or its place on the page. */
    @Override
    public void onGetSceneAction(KeyValue keyValue) {
        mGuessLikeController.fillOnInteractMessage(keyValue);
    }

    /** The phone pulls the album this page shows. */
    @Override
    public String onActionNotifyEvent(MSMessage.RequestKind kind, String data) {
        // Only a pull with a loaded album is acted on; every request returns null.
        if (kind == MSMessage.RequestKind.PULLVIDEO && mAlbum != null) {
            mGuessLikeController.pullCurrentVideo();
        }
        return null;
    }

    /**
     * For example, TASK_ADDED shows the button with the added label, NOTSTARTED shows it with the
     * plain download label, and NOTSUPPORTED hides it.
     */
    public void showStatus(OfflineViewStatus status) {
        mOfflineStatus = status;
        mOfflineButton.setVisibility(status == OfflineViewStatus.NOTSUPPORTED || status == OfflineViewStatus.UNKNOWN
                ? View.GONE : View.VISIBLE);
        mOfflineButton.setText(status == OfflineViewStatus.COMPLETED ? R.string.detail_offline_done
                : status == OfflineViewStatus.TASK_ADDED ? R.string.detail_offline_added : R.string.detail_offline);
    }

    public void setOnOfflineBtnClickListener(OnOfflineBtnClickListener listener) {
        mOfflineBtnClickListener = listener;
    }

    public void setOnOfflineSettingCanceledListener(OnOfflineSettingCanceledListener listener) {
        mOfflineCanceledListener = listener;
    }

    public void setOnDefinitionSelectedListener(OnOfflineDefinitionSelectedListener listener) {
        mDefinitionSelectedListener = listener;
    }

    public void setOnStorageSelectedListener(OnOfflineStorageSelectedListener listener) {
        mStorageSelectedListener = listener;
    }

    public void setDefinitions(List<Definition> definitions) {
        mDefinitions = definitions;
    }

    public void showOfflineLoadingView() {
        // The loading text stays until the next showStatus sets the label again.
        mOfflineButton.setText(R.string.album_list_loading);
    }

    public void showOfflineGuideDialog() {
        // The positive button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.detail_offline_guide)
                .setPositiveButton(R.string.detail_offline, null).show();
    }

    /** Lets the user pick the quality to download in. */
    public void showOfflineDefinitions() {
        // With no definitions, no dialog opens and the cancel listener is not called.
        if (mDefinitions == null || mDefinitions.isEmpty()) {
            return;
        }
        String[] names = new String[mDefinitions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDefinitions.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mDefinitionSelectedListener != null) {
                    // The index works because the names were built in the same order as
                    // mDefinitions.
                    mDefinitionSelectedListener.onDefinitionSelected(mDefinitions.get(which).getValue());
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOfflineCanceledListener != null) {
                    // Fires when the dialog is dismissed without a choice.
                    mOfflineCanceledListener.onSettingCanceled();
                }
            }
        }).show();
    }

    public boolean isStorageShown() {
        // False before any picker has been shown.
        return mStorageDialog != null && mStorageDialog.isShowing();
    }

    public void showNoStorageDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.detail_offline_no_storage)
                .setPositiveButton(R.string.exit_cancel_btn, null).show();
    }

    /** Lets the user pick where to download; storages too small or unfit are not offered. */
    public void showStorage(final List<LocalStorageVolume> storages, List<Integer> insufficient,
            List<Integer> unsupported) {
        // Storages are filtered by their position in the list. For example, [A, B, C] with
        // insufficient [1] gives [A, C].
        final List<LocalStorageVolume> usable = new LinkedList<LocalStorageVolume>();
        for (int i = 0; i < storages.size(); i++) {
            if (!insufficient.contains(i) && !unsupported.contains(i)) {
                usable.add(storages.get(i));
            }
        }
        // When every storage is filtered out, the no-storage dialog shows instead and
        // mStorageDialog keeps its old value.
        if (usable.isEmpty()) {
            showNoStorageDialog();
            return;
        }
        String[] names = new String[usable.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = usable.get(i).getDescription(this);
        }
        mStorageDialog = new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mStorageSelectedListener != null) {
                    // The index here counts within the usable list, not the full list; in the
                    // example above, row 1 is C.
                    mStorageSelectedListener.onStorageSelected(usable.get(which));
                }
            }
        }).show();
    }
}
