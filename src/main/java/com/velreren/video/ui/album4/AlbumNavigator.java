/*
 * Static shortcuts, each handing the context to one UnifiedIntents start method: VIP album list,
 * play history or favourites.
 */
package com.velreren.video.ui.album4;

import android.content.Context;

import com.velreren.video.ui.albumlist3.UnifiedIntents;

/**
 * The album screens a page can open.
 */
public class AlbumNavigator {
    public static void startVip(Context context) {
        UnifiedIntents.startVIPAlbumlistActivity(context);
    }

    /**
     * Opens the same screen as AlbumLauncher.startHistoryActivity.
     */
    public static void startHistory(Context context) {
        UnifiedIntents.startPlayHistoryActivity(context);
    }

    public static void startFavorite(Context context) {
        UnifiedIntents.startFavoriteActivity(context);
    }
}
