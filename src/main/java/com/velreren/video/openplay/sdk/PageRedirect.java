/*
 * Maps an integer action code and one integer argument from an SDK client to an Android Intent for
 * the matching app page. getRedirectIntent switches on PARAM_INDEX constants and calls one builder
 * per action; most builders set an action name and "source" or "enterType" extras. Some actions do
 * their work directly and return null instead: daily news starts playback, and the two setters
 * write the stream type or skip setting to the project config. The getter actions return an Intent
 * with no action whose only content is the current config value as an extra.
 */
package com.velreren.video.openplay.sdk;

import android.content.Intent;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.project.Project;
import com.velreren.video.project.util.SDKPingback;
import com.velreren.video.sdk.constants.PARAM_INDEX;
import com.velreren.video.ui.SearchActivity;
import com.velreren.video.ui.albumlist3.albumpage.AlbumListActivity;
import com.velreren.video.ui.albumlist3.albumpage.FavouriteActivity;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.albumlist3.albumpage.OfflineActivity;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.albumlist3.albumpage.SearchResultActivity;
import com.velreren.video.ui.detail.QAlbumDetailActivity;
import com.velreren.video.ui.myaccount.LoginActivity;
import com.velreren.video.ui.subject.activity.HorizontalSubjectAlbumActivity;
import com.velreren.video.ui.subject.activity.VerticalSubjectAlbumActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayerUtils;

public class PageRedirect {

    private static Intent openFavorite() {
        Intent intent = new Intent(IntentUtils.getActionName(FavouriteActivity.class.getName()));
        intent.putExtra("source", "favorite");
        return intent;
    }

    private static Intent openAccount() {
        Intent intent = new Intent(IntentUtils.getActionName(LoginActivity.class.getName()));
        intent.putExtra("source", "out");
        return intent;
    }

    private static Intent openPlayHistory() {
        Intent intent = new Intent(IntentUtils.getActionName(PlayHistoryActivity.class.getName()));
        intent.putExtra("source", "8");
        return intent;
    }

    private static Intent open7DaysNew() {
        Intent intent = new Intent(IntentUtils.getActionName(AlbumListActivity.class.getName()));
        intent.putExtra("enterType", 1);
        intent.putExtra("source", "7new");
        return intent;
    }

    /**
     * TV Channel Page
     */
    private static Intent openChannel(int chnId) {
        // The action is left unset here and chosen below from the channel id; the extras are the
        // same for every channel.
        Intent intent = new Intent();
        intent.putExtra("enterType", 0);
        intent.putExtra("source", "channel");
        LogUtils.i("PageRedirect", "openChannel chnId = " + chnId);
        // Channel ids 1, 2, 4, 6, 10004 and 100005 open the album list page; any other id, for
        // example 3, falls to the horizontal page.
        if (chnId == 2 || chnId == 1 || chnId == 10004 || chnId == 100005 || chnId == 4 || chnId == 6) {
            intent.setAction(IntentUtils.getActionName(AlbumListActivity.class
                    .getName()));
        } else {
            intent.setAction(IntentUtils.getActionName(HorizontalActivity.class
                    .getName()));
        }

        return intent;
    }

    /**
     * TV Theme Page .
     */
    private static Intent openSubjectPage(int layout) {
        // switch layout ,1 : HorizontalSubjectAlbumActivity, 2 :
        // VerticalSubjectAlbumActivity
        Class<?> clazz;
        // Any layout other than 1 or 2, such as 0, also gets the vertical page.
        switch (layout) {
            case 1:
                clazz = HorizontalSubjectAlbumActivity.class;
                break;
            case 2:
                clazz = VerticalSubjectAlbumActivity.class;
                break;
            default:
                clazz = VerticalSubjectAlbumActivity.class;
                break;
        }
        Intent intent = new Intent();
        // The activity is picked only by its full class name set as the action; no extras are
        // added.
        intent.setAction(clazz.getName());
        return intent;
    }

    /**
     * Album detail page
     */
    private static Intent openAlbum() {
        Intent intent = new Intent(IntentUtils.getActionName(QAlbumDetailActivity.class
                .getName()));
        intent.putExtra("from", "out_homerec");
        return intent;
    }

    /**
     * Starts daily news playback directly; no intent is returned.
     */
    private static Intent openDailyNews() {
        // Playback starts at once from the application context with fixed arguments, so the null
        // return tells getRedirectIntent's caller there is nothing to launch.
        PlayerUtils.startVideoPlayForDailyLoop(QiyiVideoClient.get().getApplicationContext(),23,"homerec[1][1]");
        return null;

    }

    private static Intent openSearch() {
        return new Intent(IntentUtils.getActionName(SearchActivity.class.getName()));
    }

    private static Intent searchAlbumInfoes(int model) {
        Intent intent = new Intent(IntentUtils.getActionName(SearchResultActivity.class.getName()));
        // model is the search mode passed by the three search-by wrappers below: 5 for actor, 6
        // for album name, 7 for first letter; the source is always "3".
        intent.putExtra("enterType", model);
        intent.putExtra("source", "3");
        return intent;
    }

    /**
     * SDK: collect how many times user use search by actor name
     */
    private static Intent searchAlbumByActorName() {
        // The pingback fires here, while the intent is built, whether or not the caller later
        // starts it; the same holds for the other two search wrappers.
        SDKPingback.searchByActor();
        return searchAlbumInfoes(5);
    }

    /**
     * SDK: collect how many times user use search by album name
     */
    private static Intent searchAlbumByAlbumName() {
        SDKPingback.searchByAlbumName();
        return searchAlbumInfoes(6);
    }

    /**
     * SDK : collect how many times user use search by the first letter
     */

    private static Intent searchAlbumByAlbumChar() {
        SDKPingback.searchByFirstLetter();
        return searchAlbumInfoes(7);
    }

    /**
     * Broadcast intent to play a video
     */
    private static Intent getPlayVideoBoardcastIntent() {

        // The action follows the package name reported by the project config; for example a
        // package "a.b" yields "a.b.action.ACTION_PLAYVIDEO".
        String packageName = Project.get().getConfig().getPackageName();

        return new Intent(packageName + ".action.ACTION_PLAYVIDEO");
    }

    /**
     * open offline voucher list page
     */
    private static Intent openOfflinePage() {
        // The action is the activity's full class name as it stands.
        Intent intent = new Intent(OfflineActivity.class.getName());
        intent.putExtra("source", "offline");
        return intent;
    }

    public static Intent getJumpStartEnd() {

        // The returned Intent has no action or component; it only carries the current setting in
        // the skip_status extra.
        boolean status = Project.get().getConfig().shouldSkipVideoHeaderAndTail();
        Intent intent = new Intent();
        intent.putExtra("skip_status", status);
        return intent;
    }

    public static Intent getStreamType() {

        // Same pattern as getJumpStartEnd: the default stream type travels in the streamtype_value
        // extra of an Intent with no action.
        int type = Project.get().getConfig().getDefaultStreamType();
        Intent intent = new Intent();
        intent.putExtra("streamtype_value", type);
        return intent;
    }

    /**
     * set skip status
     */
    public static Intent setJumpStartEnd(int value) {

        // Only 1 turns skipping on; 0, 2 or any other value turns it off. Null is returned because
        // nothing is opened.
        Project.get().getConfig().setSkipVideoHeaderAndTail(value == 1);
        return null;

    }

    public static Intent setStreamType(int type) {
        // The type is stored as given; the null return marks this as a write-only action.
        Project.get().getConfig().setDefaultStreamType(type);
        return null;

    }
    /**
     * interface provide for client
     * @param action
     * @param value
     * @return
     */
    public static Intent getRedirectIntent(int action, int value) {
        // A null result means either an unknown action or one that acted directly (daily news and
        // both setters), so there is nothing to start.
        Intent intent = null;
        // value is read only by the channel, subject and two setter cases; every other case
        // ignores it.
        switch (action) {

            case PARAM_INDEX.HISTORY:// get play history
                intent = openPlayHistory();
                break;
            case PARAM_INDEX.NEW_7_DAY:// get 7days new videos
                intent = open7DaysNew();
                break;
            case PARAM_INDEX.DAILY_NEWS:// get daily news
                intent = openDailyNews();
                break;
            case PARAM_INDEX.ALBUM_DETAIL:// get album page
                intent = openAlbum();
                break;
            case PARAM_INDEX.CHANNEL_PAGE:// get channel page
                intent = openChannel(value);
                break;
            case PARAM_INDEX.SEARCH_INPUT:// get search page (according
                // to the first letter)
                intent = searchAlbumByAlbumChar();
                break;
            case PARAM_INDEX.SEARCH_SUGGEST:// get search page (according to the name of the album)
                intent = searchAlbumByAlbumName();
                break;
            case PARAM_INDEX.SEARCH_ACTOR:// according to search data
                // by the actor name
                intent = searchAlbumByActorName();
                break;
            case PARAM_INDEX.SUBJECT_PAGE:// get subject page
                intent = openSubjectPage(value);
                break;
            case PARAM_INDEX.ACCOUNT:
                intent = openAccount(); // account page
                break;
            case PARAM_INDEX.FAVORITE:
                intent = openFavorite();
                break;
            case PARAM_INDEX.PLAY_VIDEO_BROADCAST:// play appoint video
                intent = getPlayVideoBoardcastIntent();
                break;
            case PARAM_INDEX.OFFLINE:
                intent = openOfflinePage(); // get offline voucher list page
                break;
            case PARAM_INDEX.STREAMTYPE_GET:
                intent = getStreamType();// get streamtype for offline cache
                break;
            case PARAM_INDEX.STREAMTYPE_SET:
                intent = setStreamType(value);// set streamtype for offline cache
                break;
            case PARAM_INDEX.SKIPSE_GET:
                intent = getJumpStartEnd();// get skip status
                break;
            case PARAM_INDEX.SKIPSE_SET:
                intent = setJumpStartEnd(value);// set skip status
                break;
            case PARAM_INDEX.SEARCH:
                intent = openSearch();// get search page
                break;
            default:
                intent = null;
                break;
        }
        return intent;
    }

}
