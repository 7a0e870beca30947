/*
 * Runs the combined favourites and watch-history screen. On creation it turns the launch intent
 * into an AlbumInfoModel and chooses the starting page from it. It then wires the navigation
 * fragment, the content fragment and a RecordFavouritePresenter together, with this activity as
 * the listener for focus, clicks, menu choices and page state. Key handling opens and closes the
 * delete menu and leaves edit mode. Page load and switch callbacks update the title and the
 * directions in which focus may leave the navigation list.
 */
package com.velreren.video.ui.recordfavourite;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.home.widget.actionbar.ActionBarListener;
import com.velreren.video.home.widget.actionbar.ActionBarManager;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.album4.channel.ChannelUtils;
import com.velreren.video.ui.album4.constant.TitleStrings;
import com.velreren.video.ui.album4.enums.IFootEnum;
import com.velreren.video.ui.album4.helper.PageHelper;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.model.AlbumIntentModel;
import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.album4.utils.PageStatistics;
import com.velreren.video.ui.album4.widget.DeleteClearMenu;
import com.velreren.video.ui.album4.widget.MenuClickCallback;
import com.velreren.video.ui.recordfavourite.contract.ContentView;
import com.velreren.video.ui.recordfavourite.contract.NavigationView;
import com.velreren.video.ui.recordfavourite.contract.RecordFavouriteContract;

/**
 * 收藏 / 观看历史 合一
 */
public class RecordFavouriteActivity extends QMultiScreenActivity implements View.OnFocusChangeListener, RecyclerView.OnItemClickListener, MenuClickCallback, PageStateListener {

    /**
     * Created in initFragments, after the content fragment is found.
     */
    RecordFavouriteContract presenter;

    NavigationView navigationView;

    private DeleteClearMenu deleteMenu;

    /**
     * Both callbacks are built at field initialization with a reference to this activity.
     */
    private NavigationCallback navigationCallback = new NavigationCallbackImpl(this);
    private ActionBarListener actionBarListener = new ActionBarListenerImpl(this);

    private ContentView contentFragment;

    private TextView titleView;

    /**
     * Decided once in resolvePageType and also passed to the presenter as its starting page.
     */
    private IFootEnum.FootLeftRefreshPage pageType;

    PageHelper pageHelper;
    /**
     * Saved by showMenu so that hideMenu can return focus to where it was.
     */
    private View lastFocusedView;

    private AlbumInfoModel albumInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSPARENT);
        // Any outstanding image tasks are stopped before this screen's layout is set.
        ImageProviderApi.getImageProvider().stopAllTasks();
        setContentView(R.layout.act_qymultiscreen_foot);

        init();
    }

    private void init() {
        // The order matters: parseIntent creates albumInfo, resolvePageType reads it, and
        // setBackground and initFragments follow.
        parseIntent();
        resolvePageType();
        setBackground();
        initFragments();
    }

    private void resolvePageType() {
        // Only the exact string "FootFavouriteFragment" opens the favourites page; any other
        // value, including null, opens the long play history.
        if ("FootFavouriteFragment".equals(albumInfo.getPageType())) {
            pageType = IFootEnum.FootLeftRefreshPage.FAVOURITE;
        } else {
            pageType = IFootEnum.FootLeftRefreshPage.PLAY_HISTORY_LONG;
        }
    }

    private void initFragments() {
        deleteMenu = (DeleteClearMenu) findViewById(R.id.stl_menu);
        deleteMenu.setOnClickCallback(this);
        pageHelper = new PageHelper(this, findMenuRoot(), albumInfo);

        // The layout must declare a NavigationBarFragment with this id, or the cast fails.
        navigationView = (NavigationBarFragment) getFragmentManager().findFragmentById(R.id.content_navigation);
        navigationView.setCallback(navigationCallback);
        navigationView.setOnFocusChangeListener(this);
        navigationView.setOnItemClickListener(this);
        // Setting the default page here moves list focus to that page's row, and showTags later
        // reads it as the starting highlight.
        navigationView.setDefaultPage(pageType);
        // The controller is not stored here; its constructor receives the view and the album info.
        new NavigationController(navigationView, albumInfo);

        contentFragment = (RecordFavouriteContentFragment) getFragmentManager().findFragmentById(R.id.content_portal);
        contentFragment.setPageStateListener(this);
        presenter = new RecordFavouritePresenter(this, (RecordFavouriteContentFragment) contentFragment, albumInfo, pageType);
        presenter.setStateListener(this);

        findViewById(R.id.content_navi_bg_pool).setVisibility(View.VISIBLE);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText(TitleStrings.defaultTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageHelper.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        pageHelper.start();
        // The listener is added in onStart and removed in onStop, so it only hears action bar
        // events between the two.
        ActionBarManager.getInstance().addListener(actionBarListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        pageHelper.stop();
        ActionBarManager.getInstance().removeListener(actionBarListener);
    }

    private View findMenuRoot() {
        return findViewById(R.id.menu_root);
    }

    public void setBackground() {
        Drawable curDrawable;
        // Low-memory devices get the plain app drawable instead of the theme background.
        if (PlayerConfigProvider.getDeviceProfile().isLowMemoryDevice()) {
            curDrawable = AppContextProvider.getDrawable(R.drawable.app_bg);
        } else {
            curDrawable = PlayerConfigProvider.getInstance().getTheme().getBackgroundDrawable();
        }
        getWindow().setBackgroundDrawable(curDrawable);
    }

    private void parseIntent() {
        AlbumIntentModel intentModel = null;
        Intent intent = getIntent();
        if (intent != null) {
            intentModel = (AlbumIntentModel) intent.getSerializableExtra("intent_model");
            // Without a serialized model, one is built from the channel id, which defaults to -1.
            // For example, channel 5 gives the from value "channel[5]". When the intent itself is
            // null, albumInfo is built from a null model.
            if (intentModel == null) {
                int channelId = intent.getIntExtra("intent_channel_id", -1);
                String channelName = ChannelUtils.getChannelName(channelId);
                intentModel = new AlbumIntentModel();
                intentModel.setFrom("channel[" + channelId + "]");
                intentModel.setChannelId(channelId);
                intentModel.setChannelName(channelName);
            }
        }
        albumInfo = new AlbumInfoModel(intentModel);
        // The identification is always overwritten with this fixed string, whichever page is
        // opened.
        albumInfo.setIdentification("FootPlayhistoryFragment");
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        int keyCode = event.getKeyCode();
        // Key repeats and key-up events skip this block and go straight to the superclass.
        if (down && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (isMenuShown()) {
                    hideMenu();
                    return true;
                } else if (!contentFragment.isMenuDisabled()) {
                    showMenu();
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back checks run in order: first close the menu, then leave edit mode, and only
                // then finish. Only the first two consume the event.
                if (isMenuShown()) {
                    hideMenu();
                    return true;
                } else if (contentFragment.isInEditMode()) {
                    contentFragment.exitEditMode();
                    return true;
                } else {
                    // After starting the finish transition, the event still falls through to the
                    // superclass.
                    ActivityNavigator.finishWithTransition(this);
                }
            }
        }

        return super.handleKeyEvent(event);
    }

    private void showMenu() {
        lastFocusedView = getWindow().getDecorView().findFocus();
        deleteMenu.setVisibility(View.VISIBLE);
        // Focus goes to the first menu entry so the remote can choose at once.
        deleteMenu.requestFocusByIndex(0);
        PageStatistics.sendShow(0, 0, albumInfo);
    }

    private void hideMenu() {
        if (lastFocusedView != null) {
            lastFocusedView.requestFocus();
        }
        deleteMenu.setVisibility(View.GONE);
        PageStatistics.sendHide(4);
    }

    private boolean isMenuShown() {
        return deleteMenu.isShown();
    }

    @Override
    public void onMenuItemSelected(int which) {
        // Entry 0 selects every item; any other index clears the selection.
        if (which == 0) {
            contentFragment.selectAll();
        } else {
            contentFragment.clearSelection();
        }
        hideMenu();
        PageStatistics.sendClick(which);
    }

    @Override
    public void onPageLoaded(IFootEnum.FootLeftRefreshPage page, int count, int total) {
        // An empty page is detected when either the loaded count or the total is zero.
        if (count == 0 || total == 0) {
            // When no page has been chosen yet and history was opened, focus moves to the first
            // row.
            if (navigationView.getSelectedPage() == null && pageType == IFootEnum.FootLeftRefreshPage.PLAY_HISTORY_LONG) {
                navigationView.setFocusPosition(0);
            }

            // When pageHelper reports no content, focus goes back to the navigation list.
            if (!pageHelper.hasContent()) {
                navigationView.requestListFocus();
            }
        }

        // Editable content lets focus move right into it; otherwise right is blocked as well as
        // down.
        if (contentFragment.isEditable()) {
            navigationView.forbidFocusLeave(View.FOCUS_DOWN);
        } else {
            navigationView.forbidFocusLeave(View.FOCUS_DOWN | View.FOCUS_RIGHT);
        }

        // The title shows the total, not the number loaded on this page.
        updateTitle(page, total);
    }

    @Override
    public void onPageSwitched(IFootEnum.FootLeftRefreshPage page) {
        navigationView.requestListFocus();

        if (contentFragment.isEditable()) {
            navigationView.forbidFocusLeave(View.FOCUS_DOWN);
        } else {
            navigationView.forbidFocusLeave(View.FOCUS_DOWN | View.FOCUS_RIGHT);
        }

        // A count of 0 gives a title without a number until onPageLoaded supplies the total.
        updateTitle(page, 0);
    }

    /**
     * FAVOURITE uses an empty prefix and the favourites label. PLAY_HISTORY_ALL uses the history
     * prefix with the all-history label, and every other page uses the plain history label. A
     * non-zero count is formatted with prefix, suffix and count, while zero joins prefix and
     * suffix with a space.
     */
    public void updateTitle(IFootEnum.FootLeftRefreshPage page, int count) {
        String prefix;
        String suffix;
        if (page == IFootEnum.FootLeftRefreshPage.FAVOURITE) {
            prefix = "";
            suffix = TitleStrings.favouriteLabel;
        } else {
            prefix = TitleStrings.historyPrefix;
            if (page == IFootEnum.FootLeftRefreshPage.PLAY_HISTORY_ALL) {
                suffix = TitleStrings.historyAllLabel;
            } else {
                suffix = TitleStrings.historyLabel;
            }
        }
        if (count != 0) {
            String countFormat = getResources().getString(R.string.title_deteled_goods_format);
            getTitleView().setText(String.format(countFormat, prefix, suffix, count));
        } else {
            getTitleView().setText(prefix + " " + suffix);
        }
    }

    private TextView getTitleView() {
        // The title view is looked up under the menu root only once, and it is made visible at
        // that time.
        if (titleView == null) {
            titleView = (TextView) findMenuRoot().findViewById(R.id.menu_title);
            titleView.setVisibility(View.VISIBLE);
        }

        return titleView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Each view that gains focus takes its up-target from pageHelper, and its id is
            // recorded as the last focused id.
            v.setNextFocusUpId(pageHelper.getNextFocusUpId());
            pageHelper.setLastFocusId(v.getId());
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, RecyclerView.ViewHolder viewHolder) {
        // Every click in the navigation list goes to the content fragment without the clicked row.
        contentFragment.onItemClicked();
    }

}
