/*
 * Shows a single QTabIWatchPage built from a JSON asset path and placed inside the list container.
 * onCreate creates the page before fetching its tile view, then focuses, selects and roots it.
 * Each later lifecycle callback reaches the page after the superclass has run.
 */
package com.velreren.video.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.video.R;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.home.adapter.v31.QTabIWatchPage;

public class QIWatchActivity extends QMultiScreenActivity {
    private QTabIWatchPage tabPage;
    private View rootContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_iwatch_content);

        tabPage = new QTabIWatchPage(this, "home/v31/iwatch.json");
        tabPage.onCreate();
        FrameLayout container = (FrameLayout)findViewById(R.id.home_list_container);
        container.addView(tabPage.getTileView());
        tabPage.requestDefaultFocus();
        tabPage.setSelected(true);
        rootContainer = findViewById(R.id.ui_home_content_root);
        tabPage.setRootContainer(rootContainer);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // The page gets each key first; the superclass handles it only when the page declines.
        return tabPage.onKeyDown(event.getKeyCode(), event) || super.handleKeyEvent(event);
    }

    @Override
    protected View getRootContainer() {
        // Looked up on each call rather than read from the rootContainer field set in onCreate.
        return findViewById(R.id.ui_home_content_root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tabPage.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tabPage.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tabPage.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tabPage.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabPage.onDestroy();
    }
}
