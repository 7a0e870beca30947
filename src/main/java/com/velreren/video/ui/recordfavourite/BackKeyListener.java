package com.velreren.video.ui.recordfavourite;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velreren.video.ui.album4.utils.ActionReporter;

class BackKeyListener
    implements android.content.DialogInterface.OnKeyListener
{

    final RecordFavouriteContentFragment fragment;

    BackKeyListener(RecordFavouriteContentFragment mainfragment)
    {
        this.fragment = mainfragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Reports only on key down, so one press counts once. Returning false leaves
        // the dialog's own key handling in place.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                ActionReporter.reportDialogAction(3);
                break;
            }
        }
        return false;
    }
}
