package com.velreren.video.ui;

import com.velreren.video.ui.search.QSearchActivity;

/** The search screen (QSearchActivity) under the name outside apps open by action. */
public class SearchActivity extends QSearchActivity {
}
