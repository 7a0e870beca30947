package com.velreren.video.ui;

import com.velreren.video.ui.albumlist3.listpage.AppListActivity;

/**
 * The app management page: the installed apps, each started by a click.
 */
public class QAppManageActivity extends AppListActivity {
}
