/*
 * Screen that shows the weekend view chosen by the project config and routes key presses to it.
 * Back clears a selection by refreshing, or finishes when nothing is selected. Menu always
 * refreshes. The view's task manager is released when the activity is destroyed.
 */
package com.velreren.video.weekendmovie.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.weekendmovie.widget.AbsWeekendView;

public class WeekendMovieActivity extends QMultiScreenActivity {
    private AbsWeekendView weekendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weekendView = ProjectManager.getInstance().getConfig().getWeekendView(this);
        setContentView(weekendView);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (weekendView.hasSelection()) {
                    weekendView.refresh();
                    return true;
                } else {
                    // After finish(), break leads to the superclass handler, so this Back press is
                    // still passed on; the refresh branches consume it.
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                weekendView.refresh();
                return true;
            }
        }
        return super.handleKeyEvent(event);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeekendTaskManager that the view obtained in its constructor.
        weekendView.release();
    }

}
