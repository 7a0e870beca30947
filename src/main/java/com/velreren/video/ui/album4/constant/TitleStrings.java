/*
 * Title texts read once from resources when the class loads, through AppContextProvider's context.
 * That context must be set before first use, and these texts do not follow a later locale change.
 */
package com.velreren.video.ui.album4.constant;

import com.velreren.video.R;
import com.velreren.video.ui.album4.utils.AppContextProvider;

/** Title words of the history and favourites screen. */
public class TitleStrings {
    public static final String defaultTitle = text(R.string.record_title);
    public static final String favouriteLabel = text(R.string.record_favourite);
    public static final String historyPrefix = text(R.string.record_history_prefix);
    public static final String historyLabel = text(R.string.record_history_long);
    public static final String historyAllLabel = text(R.string.record_history_all);

    private static String text(int resId) {
        return AppContextProvider.getContext().getString(resId);
    }
}
