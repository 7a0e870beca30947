/*
 * A Runnable that moves focus to a stored button when it runs, so the focus request can be posted
 * and carried out later.
 */
package com.velreren.video.ui.multisubject.widget;

import android.widget.Button;

class FocusButtonRunnable implements Runnable 
{
    final Button button;
    final SubjectErrorView errorView;

    FocusButtonRunnable(SubjectErrorView errorView, Button button) 
    {
        this.errorView = errorView;
        this.button = button;
    }

    @Override
    public void run() 
    {
        button.requestFocus();
    }
}
