package com.velreren.video.ui;

import android.app.Fragment;

/** Base of the app's fragments. */
public class QBaseFragment extends Fragment {
}
