/*
 * Hosts the star page: onCreate wires a data manager, a presenter and a StarsFragment together and
 * attaches the fragment, and key events go to the fragment before the base class sees them. The
 * launching intent's extras must carry a serialized AlbumIntentModel under "intent_model". That
 * model is wrapped in an AlbumInfoModel, which both the data manager and the fragment receive. The
 * fragment reference is dropped in onDestroy, and after that keys skip the fragment.
 */
package com.velreren.video.ui.star;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.model.AlbumIntentModel;
import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.star.data.StarDataFactory;
import com.velreren.video.ui.star.data.StarDataManager;
import com.velreren.video.ui.star.pingback.Preconditions;
import com.velreren.video.ui.star.presenter.StarsPresenterImpl;

public class StarsActivity extends QMultiScreenActivity {

    private View contentView;
    private StarsFragment fragment;
    private StarsPresenterImpl presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pending image loads are stopped on entry, as they are again on Back or Escape.
        stopImageTasks();
        StarsFragment starsFragment = StarsFragment.newInstance();
        this.fragment = starsFragment;
        Bundle args = getIntent().getExtras();
        AlbumIntentModel intentModel = (AlbumIntentModel) args.getSerializable("intent_model");
        AlbumInfoModel infoModel = new AlbumInfoModel(intentModel);
        StarDataManager dataManager = StarDataFactory.create(AppContextProvider.getContext());
        dataManager.setAlbumInfo(infoModel);
        // The fragment reads this key in its own onCreate, so it must be put into the bundle
        // before setArguments.
        args.putSerializable("album_info_model", infoModel);
        starsFragment.setArguments(args);
        // StarsFragment.onCreateView calls start() on its presenter field, so the fragment needs a
        // presenter bound through setPresenter or bindPresenter before its view is built.
        this.presenter = new StarsPresenterImpl(dataManager, starsFragment);
        Preconditions.attachFragment(getFragmentManager(), this.fragment, 16908290);
    }

    private void stopImageTasks() {
        ImageProviderApi.getImageProvider().stopAllTasks();
    }

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        boolean handled;
        // Events other than key-down go straight to the base class. Otherwise the fragment's
        // detail view gets the key first, and a consumed key never reaches the back handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            handled = super.handleKeyEvent(keyEvent);
        } else if (this.fragment != null && this.fragment.dispatchKey(keyEvent)) {
            handled = true;
        } else {
            switch (keyEvent.getKeyCode()) {
                // Back and Escape stop image tasks and finish with a transition, and the event
                // is still passed to the base class.
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    stopImageTasks();
                    ActivityNavigator.finishWithTransition(this);
                    break;
            }
            handled = super.handleKeyEvent(keyEvent);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so handleKeyEvent stops forwarding keys to a destroyed fragment.
        this.fragment = null;
    }

    private View findContentView() {
        // Looked up once and cached; the id is the same container the fragment is attached to in
        // onCreate.
        if (this.contentView == null) {
            this.contentView = getWindow().getDecorView().findViewById(16908290);
        }
        return this.contentView;
    }

    @Override
    protected View getContentView() {
        return findContentView();
    }

}
