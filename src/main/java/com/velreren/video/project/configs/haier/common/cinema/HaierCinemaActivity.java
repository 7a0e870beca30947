/*
 * Shows a one-row, three-tile cinema home whose tiles are filled from locally cached album lists,
 * together with an on-screen search keyboard driven by remote-control keys. Clicking a tile starts
 * either the movie activity or the album gallery with a channel id. Touching the read-only input
 * frame, or pressing enter on it, shows the custom keyboard and starts a one-time background
 * capture that builds up to three blurred keyboard backgrounds. Keyboard callbacks rewrite the
 * input text and query the search provider, whose results choose the keyboard's background and
 * rows. onResume hands shared back-home state to BackHomeHelper and, after the first visit,
 * rereads the tile caches.
 */
package com.velreren.video.project.configs.haier.common.cinema;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.common.cinema.adapter.CinemaTypeAdapter;
import com.velreren.video.project.configs.haier.common.cinema.mode.CinemaAlbum;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumProvider;
import com.velreren.video.project.configs.haier.common.cinema.request.SearchListener;
import com.velreren.video.project.configs.haier.common.cinema.request.SearchProvider;
import com.velreren.video.project.configs.haier.common.utils.BitmapUtils;
import com.velreren.video.project.configs.haier.common.utils.BlurUtils;
import com.velreren.video.project.configs.haier.common.utils.HaierIntentUtils;
import com.velreren.video.project.configs.haier.common.utils.HaierUiUtils;
import com.velreren.video.project.configs.haier.common.wiget.HaierSearchKeyBoard;
import com.velreren.video.project.configs.haier.common.wiget.HaierSearchKeyBoard.ConstValue;
import com.velreren.video.project.configs.haier.common.wiget.HaierSearchKeyBoard.KeyType;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.weekendmovie.ui.WeekendMovieActivity;
import com.velreren.video.widget.IPageViewListener;
import com.velreren.video.widget.view.GridViewPager;

import java.util.ArrayList;
import java.util.List;

public class HaierCinemaActivity extends QMultiScreenActivity implements SearchListener {
    private final String TAG = HaierCinemaActivity.class.getSimpleName();
    private final String RT = "hr";
    private GridViewPager<CinemaAlbum> mViewPager;
    private ArrayList<CinemaAlbum> mCinemaAlbums = new ArrayList<CinemaAlbum>();
    private EditText mSearchKeywordInputFrame;
    private HaierSearchKeyBoard mKeyBoard;
    /**
     * Main-looper handler used to move focus back onto the keyboard's control row 1000 ms after an
     * album search is launched.
     */
    private Handler mInputKeywordsHandler = new Handler(Looper.getMainLooper());
    /**
     * 首次进入时 onCreate 已加载数据，onResume 不再调用 refreshData()
     */
    private boolean mIsFirstEnter = true;
    /**
     * Filled in order 01, 02, 03 by the startBlur worker thread and read on the UI thread; each
     * stays null until its blur is done, and setKeyBoardBlurBg then uses a bundled drawable
     * instead.
     */
    private Drawable mKeyBardBlurBg01, mKeyBardBlurBg02, mKeyBardBlurBg03;
    private Drawable mKeyBardDefaultBlurBg;
    /**
     * Set to true before the blur thread starts, not when it ends, so the window is captured at
     * most once per activity instance, even if the first capture throws.
     */
    private boolean mIsBluredFinish;
    private SearchProvider mSearchProvider;
    private SpannableStringBuilder mHinTextBuilder;
    /**
     * Static, so it is shared by every instance; each onCreate replaces it through initDownloader,
     * and onResume passes it to BackHomeHelper.
     */
    public static WeekendCinema downloader;


    /**
     * Picks the fallback drawable when the matching blurred background is still null: ONLY_KEY_BG
     * maps to bg01, HAS_WARN_BG to bg03 and HAS_HOT_RESULT_BG to bg02.
     */
    private enum BlurDefaultBg {
        ONLY_KEY_BG,
        HAS_WARN_BG,
        HAS_HOT_RESULT_BG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initAlbums fills mCinemaAlbums before init hands that list to the pager,
        // and init looks up the views and builds the hint before setViewAttribute uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haier_weekend_cinema_home);
        initDownloader();
        initAlbums();
        init();
        setViewAttribute();
        mSearchProvider = new SearchProvider(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BackHomeHelper.getInstance(HaierCinemaActivity.this).setShouldBackToHome(true);
        BackHomeHelper.getInstance(HaierCinemaActivity.this).setDownloader(downloader);
        BackHomeHelper.getInstance(HaierCinemaActivity.this).registerUsbReceiver();
        // On the first resume, onCreate has just read the caches, so nothing is reread; later
        // resumes reread every tile so cache changes made while away show up.
        if(!mIsFirstEnter ){
            refreshData();
        }
        mIsFirstEnter = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The back-home flag is set in onResume and cleared here, so it is true only while this
        // activity is resumed.
        BackHomeHelper.getInstance(HaierCinemaActivity.this).setShouldBackToHome(false);
    }

    private View.OnTouchListener mInputFrameTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean b = false;
            // Only ACTION_DOWN is consumed; move and up events return false and fall through to
            // the view's normal handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showKeyBoardDoAction();
                b = true;
            }
            return b;
        }
    };

    private HaierSearchKeyBoard.KeyActionCallBack mKeyActionCallBack = new HaierSearchKeyBoard.KeyActionCallBack() {

        @Override
        public void KeyAction(String keys, KeyType controlKey) {
            // The search launches with the full current key string, and the control-row item at
            // index 1 is refocused one second later.
            if (controlKey == KeyType.SEARCH_ALBUMS) {
                HaierIntentUtils.searchAlbumByAlbumChar(HaierCinemaActivity.this, keys);
                mInputKeywordsHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mKeyBoard.getRow(ConstValue.CONTROL_KEY_ROW_ID).getItemByIndex(1)
                                .requestFocus();
                    }
                }, 1000);
                QiyiPingBack.get().searchMovie();
            } else if (KeyType.KEY_CHAR == controlKey || controlKey == KeyType.CLEAR
                    || controlKey == KeyType.DELETE) {
                // The frame is cleared and given exactly keys, so it always mirrors the keyboard's
                // whole string rather than adding one character; for example after DELETE on "ab"
                // the frame shows "a".
                mSearchKeywordInputFrame.setHint("");
                mSearchKeywordInputFrame.getText().clear();
                mSearchKeywordInputFrame.getText().append(keys);
                String keyword = mSearchKeywordInputFrame.getText().toString();
                // Empty keys, such as after CLEAR or deleting the last character, bring back the
                // hint and the key-only background instead of starting a query.
                if (TextUtils.isEmpty(keys)) {
                    mSearchKeywordInputFrame.setHint(mHinTextBuilder);
                    // 清空所有之后， 需要重新设置 下所有的背景图
                    setKeyBoardBlurBg(mKeyBardBlurBg01, BlurDefaultBg.ONLY_KEY_BG);
                } else {
                    // The input time is recorded before each query is sent.
                    mSearchProvider.setInputTime(System.currentTimeMillis());
                    mSearchProvider.searchKeyWord(keyword);
                }
            } else if (KeyType.KEY_WORD == controlKey) {
                // Null or blank words are ignored; others are lowercased before the search by
                // album name.
                if (keys != null && !"".equals(keys.trim())) {
                    String s = keys.toLowerCase();
                    HaierIntentUtils.searchAlbumByAlbumName(HaierCinemaActivity.this, s);
                }
            }
        }
    };

    /**
     * Only ACTION_DOWN is handled here; every other action goes straight to super. While the
     * keyboard is visible, each direction key and any unlisted key is forwarded to it and its
     * result returned.
     */
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        boolean b = true;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (isShowSoftKeyboard()) {
                        return mKeyBoard.dispatchKeyEvent(event);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isShowSoftKeyboard()) {
                        return mKeyBoard.dispatchKeyEvent(event);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // Enter keys open the keyboard only when the input frame has focus; otherwise
                    // they fall through to super.
                    if (mSearchKeywordInputFrame.isFocused()) {
                        showKeyBoardDoAction();
                        return b;
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    return backKeyEvent();
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (isShowSoftKeyboard()) {
                         return mKeyBoard.dispatchKeyEvent(event);
                    } else {
                      // With the keyboard hidden, UP makes the frame focusable and then still goes
                      // through super, so focus can move up onto it.
                      mSearchKeywordInputFrame.setFocusable(true);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (isShowSoftKeyboard()) {
                        return mKeyBoard.dispatchKeyEvent(event);
                   }
                break;
                default:
                    if (isShowSoftKeyboard()) {
                        return mKeyBoard.dispatchKeyEvent(event);
                    }
                    // With the keyboard hidden, ESCAPE acts like BACK, and every unlisted key
                    // returns true without reaching super.
                    if(keyCode == KeyEvent.KEYCODE_ESCAPE)  {
                        backKeyEvent();
                    }
                    return b;
            }
        }
        b = super.handleKeyEvent(event);
        return b;
    }



    private void init() {
        mViewPager = (GridViewPager) findViewById(R.id.view_pager_weekend_home);
        mViewPager.setOffscreenPageLimit(1);
        // Three columns by one row hold the three tiles built by initAlbums on a single page.
        mViewPager.setNumColumn(3);
        mViewPager.setNumRow(1);
        mViewPager.setGridAdapter(CinemaTypeAdapter.class);
        mViewPager.setHorizontalSpacing((int)getResources().getDimension(R.dimen.dimen_30dp));
        mViewPager.setPageViewListener(new IPageViewListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Tile positions match initAlbums order: position 2 starts WeekendMovieActivity,
                // while 0 and 1 open AlbumGalleryActivity with the channel id "63" or "33" as a
                // string extra.
                if (position == 2) {
                    intent.setClassName(getPackageName(),
                            WeekendMovieActivity.class.getName());
                } else {
                    intent.setClassName(getPackageName(),
                            AlbumGalleryActivity.class.getName());
                    if (position == 0) {
                        intent.putExtra("haier_cinema_channel_id", String.valueOf(63));
                    } else {
                        // 1080p
                        intent.putExtra("haier_cinema_channel_id", String.valueOf(33));
                    }
                }
                startActivity(intent);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

         // Hands over the list filled by initAlbums, so initAlbums must run before init.
         mViewPager.setDataSource(mCinemaAlbums);
        mSearchKeywordInputFrame = (EditText) findViewById(R.id.haier_search_edittext);
        mKeyBoard = (HaierSearchKeyBoard) findViewById(R.id.haier_search_keyboard);
        // Built once and reused; setInputFrameHintMsg compares the frame's current hint against
        // this text to see whether the hint is still showing.
        mHinTextBuilder = getHintText();
    }
    private void setViewAttribute() {
        // TYPE_NULL keeps the system input method from editing the frame, so text only arrives
        // through the custom keyboard callback.
        mSearchKeywordInputFrame.setInputType(InputType.TYPE_NULL);
        mSearchKeywordInputFrame.setOnTouchListener(mInputFrameTouchListener);
        mSearchKeywordInputFrame.setHint(mHinTextBuilder);
        mKeyBoard.setkeyActionCallBack(mKeyActionCallBack);
    }

    private void initAlbums() {
        // resId starts with the first tile's drawable and is switched for i 1 and 2. Each tile
        // first gets an empty Album, so it still holds an album when its cache is empty.
        int resId = R.drawable.haier_home_cinema_jiqing;
        for(int i = 0; i < 3; i++){
            CinemaAlbum albumInfo = new CinemaAlbum();
            albumInfo.setAlbum(new Album());
            if(i == 1) {
                resId = R.drawable.haier_home_cinema_1080p;
            } else if(i ==2){
                resId = R.drawable.haier_home_cinema_mine;
            }
            // With isInit true, a non-empty cache replaces the empty Album directly, because the
            // adapter is not attached yet.
            readCacheData(albumInfo, i, true);
            albumInfo.setTypeResId(resId);
            mCinemaAlbums.add(albumInfo);
        }
    }

    private void refreshData(){
        // Rereads each tile with isInit false, so changes go to the pager's adapter instead of the
        // CinemaAlbum objects.
        int size = mCinemaAlbums.size();
        for(int i = 0; i < size; i++){
            readCacheData(mCinemaAlbums.get(i), i, false);
        }
    }

    /**
     * @param isInit 是否首次初始化
     */
    private void readCacheData(CinemaAlbum albumInfo, int i, boolean isInit){
        // The index picks the cache file and only the first album in it is used. Indexes 0 and 1
        // keep their old content when the cache is empty; index 2 on refresh is reset to a blank
        // Album, for example when the file is empty after a visit.
        Album album = null;
        if (i == 0) {
            List<Album> data = CinemaAlbumProvider.readAlbumInfoFromLocal("cinema_jiqing.dem");
            if (!ListUtils.isEmpty(data)) {
                album = data.get(0);
                if(isInit){
                    albumInfo.setAlbum(album);
                }else{
                    refreshItem(i, album);
                }

            }
        }
        if (i == 1) {
            List<Album> data = CinemaAlbumProvider.readAlbumInfoFromLocal("cinema_1080p.dem");
            if (!ListUtils.isEmpty(data)) {
                album = data.get(0);
                if(isInit){
                    albumInfo.setAlbum(album);
                }else{
                    refreshItem(i, album);
                }
            }
        } else
            if (i == 2) {
            List<Album> data = CinemaAlbumProvider.readAlbumInfoFromLocal("cinema_mine.dem");
            if (!ListUtils.isEmpty(data)) {
                album = data.get(0);
                if (isInit) {
                    albumInfo.setAlbum(album);
                } else {
                    refreshItem(i, album);
                }
            } else {
                if (!isInit) {
                    refreshItem(i, new Album());
                }
            }
        }

    }

    private void refreshItem(int index, Album album){
        // The cast holds because init set CinemaTypeAdapter as the pager's grid adapter.
        CinemaTypeAdapter adapter = (CinemaTypeAdapter)mViewPager.getCurAdapter();
        adapter.refreshItem(index, album);

    }
    /**
     * 初始化下载类
     */
    private void initDownloader() {
        // The bound USB device path, VRS UUID and passport cookie are read each time onCreate
        // runs.
        String downLoadPath = Project.get().getConfig().getBindedUsbDevicePath(this);
        String vrsUUID = Project.get().getConfig().getVrsUUID();
        String cookie = PassportPreference.getCookie(this);
        // An empty string is passed as the second argument, and the getInstance result is stored
        // in the static field.
        downloader = WeekendCinema.getInstance(getApplicationContext(), "", downLoadPath,
                vrsUUID, cookie);
    }

    public boolean backKeyEvent() {
        // With the keyboard visible, BACK hides it, restores the hint if no text was typed, and
        // returns true. Otherwise the activity finishes and false is returned to handleKeyEvent's
        // caller.
        boolean b = true;
        if (isShowSoftKeyboard()) {
            b = true;
            hidenSoftKeyboard();
            String textStr = mSearchKeywordInputFrame.getText().toString();
            if (textStr == null || "".equals(textStr)) {
                mSearchKeywordInputFrame.setHint(mHinTextBuilder);
            }
        } else {
            b = false;
             finish();
        }
        return b;

    }

    private void showSoftKeyboard() {
        // The hint is cleared before the keyboard becomes visible and its default key takes focus.
        setInputFrameHintMsg();
        mKeyBoard.setVisibility(View.VISIBLE);
        mKeyBoard.requestDefaultKeyFocus();
    }

    private void hidenSystemKeywordInput() {
        // Both hide calls use the frame's window token, so any system input method opened for the
        // frame is closed as well.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchKeywordInputFrame.getWindowToken(), 0);
            imm.hideSoftInputFromInputMethod(mSearchKeywordInputFrame.getWindowToken(), 0);
        }
    }

    private void hidenSoftKeyboard() {
        mKeyBoard.setVisibility(View.GONE);
    }

    public boolean isShowSoftKeyboard() {
        return mKeyBoard.getVisibility() == View.VISIBLE;
    }

    private void showKeyBoardDoAction() {
        // startBlur is called on every open request but only captures once; the keyboard is shown
        // only if hidden, so repeated enter presses do not reset its focus.
        startBlur();
        hidenSystemKeywordInput();
        if (!isShowSoftKeyboard()) {
            showSoftKeyboard();
        }
    }

    @Override
    public void onSearchKeyWordsSuccess(final String[] keyWords) {
        // Posted with runOnUiThread because the keyboard views are changed here; the provider's
        // thread is not known.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "onSearchKeyWordsSuccess(),length=" + keyWords.length);
                // More than four results pick the second blurred background, and four or fewer the
                // third: 5 results give bg02, while 3 or 0 give bg03.
                if (keyWords.length > 4) {
                    setKeyBoardBlurBg(mKeyBardBlurBg02, BlurDefaultBg.HAS_HOT_RESULT_BG);
                } else {
                    setKeyBoardBlurBg(mKeyBardBlurBg03, BlurDefaultBg.HAS_WARN_BG);
                }
                // With zero results the keyboard shows the no-result string row instead of keyword
                // rows.
                if (keyWords.length > 0) {
                    mKeyBoard.setKeyWords(keyWords);
                } else {
                    String noDataMsg = getString(R.string.tcltvplus_no_searchreuslt);
                    mKeyBoard.showNoDataMsgRow(noDataMsg);
                }
            }
        });

    }

    @Override
    public void onSearchKeyWordsFail() {
    }

    private SpannableStringBuilder getHintText() {
        String frontMsgString = getString(R.string.haier_search_default_text_front);
        String linkMsgString = getString(R.string.haier_search_default_text_link);
        String behindMsgString = getString(R.string.haier_search_default_text_behind);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        SpannableString sfront = new SpannableString(frontMsgString);
        SpannableString slink = new SpannableString(linkMsgString);
        // Only the middle segment is colored #ffb400; the front and back segments keep the frame's
        // default hint color.
        slink.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb400")), 0,
                slink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString sbehind = new SpannableString(behindMsgString);
        ssBuilder.append(sfront).append(slink).append(sbehind);
        return ssBuilder;

    }

    /***
     * 启动背景查询模糊处理， 在显示软键盘的时候 才会执行{参考方法showKeyBoardDoAction}
     */
    private void startBlur() {
        LogUtils.e(TAG, "---startBlur--");
        if (!mIsBluredFinish) {
            mIsBluredFinish = true;
            // The window capture and blurring run off the UI thread; any exception is printed and
            // swallowed, leaving the unfilled drawables null so the fallbacks stay in use.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // One capture of the whole decor view is shared by all three blurs.
                        Bitmap bg = BitmapUtils.getViewCache(getWindow().getDecorView());
                        blur(bg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                void blur(Bitmap bg) {
                    Resources res = getResources();
                    if (bg != null) {
                        int measuredHeight = 0, y = 0;
                        // Each call fills the first null drawable, passing these height and y
                        // values to BlurUtils.blur at x 0 and a width of 1280dp: bg01 uses 231dp
                        // at 489dp, bg02 340dp at 380dp and bg03 285dp at 435dp.
                        if (mKeyBardBlurBg01 == null) {
                            measuredHeight = res.getDimensionPixelSize(R.dimen.dimen_231dp);
                                                         y = res.getDimensionPixelSize(R.dimen.dimen_489dp);
                        } else if (mKeyBardBlurBg02 == null) {
                            measuredHeight = res.getDimensionPixelSize(R.dimen.dimen_340dp);
                            y = res.getDimensionPixelSize(R.dimen.dimen_380dp);
                        } else if (mKeyBardBlurBg03 == null) {
                            measuredHeight = res.getDimensionPixelSize(R.dimen.dimen_285dp);
                            y = res.getDimensionPixelSize(R.dimen.dimen_435dp);
                        }
                        Bitmap btm = BlurUtils.blur(bg, res
                                .getDimensionPixelSize(R.dimen.dimen_1280dp), measuredHeight,
                                0, y);
                        if (mKeyBardBlurBg01 == null) {
                            mKeyBardBlurBg01 = new BitmapDrawable(getResources(), btm);
                        } else if (mKeyBardBlurBg02 == null) {
                            mKeyBardBlurBg02 = new BitmapDrawable(getResources(), btm);
                        } else if (mKeyBardBlurBg03 == null) {
                            mKeyBardBlurBg03 = new BitmapDrawable(getResources(), btm);
                            LogUtils.e(TAG, "---endBlur--");
                        }
                        // Recurses on the same bitmap until bg02 and bg03 are both set, so the
                        // first run makes three blurs in order. A null capture stops it at once.
                        if (mKeyBardBlurBg02 == null || mKeyBardBlurBg03 == null) {
                            blur(bg);
                        }
                    }

                }
            }).start();
        }
    }

    private void setKeyBoardBlurBg(final Drawable bg, BlurDefaultBg defaultBg) {
        // A ready blurred drawable wins; otherwise defaultBg picks the bundled resource that
        // matches the keyboard's current layout.
        if (bg != null) {
            LogUtils.e(TAG, "--setKeyBoardBlurBg-----");
            HaierUiUtils.setViewBackgroud(mKeyBoard, bg);
            if (mKeyBardDefaultBlurBg != null) {
                mKeyBardDefaultBlurBg = null;
            }
        } else {
            LogUtils.e(TAG, "--setKeyBoard default BlurBg-----");
            int defaultBgId = 0;
            switch (defaultBg) {
                case ONLY_KEY_BG:
                    defaultBgId = R.drawable.haier_home_keybard_blur_default_bg01;
                    break;
                case HAS_WARN_BG:
                    defaultBgId = R.drawable.haier_home_keybard_blur_default_bg03;
                    break;
                case HAS_HOT_RESULT_BG:
                    defaultBgId = R.drawable.haier_home_keybard_blur_default_bg02;
                    break;
            }
            mKeyBoard.setBackgroundResource(defaultBgId);
        }

    }

    private void setInputFrameHintMsg() {
        // Acts only while the frame still shows the built hint, comparing it as trimmed plain
        // text. It then clears the hint and, if nothing is typed yet, sets the key-only
        // background.
        if (mHinTextBuilder.toString().equals(
                mSearchKeywordInputFrame.getHint().toString().trim())) {
            mSearchKeywordInputFrame.setHint("");
            String keyWord = mSearchKeywordInputFrame.getText().toString();
            if (TextUtils.isEmpty(keyWord)) {
                setKeyBoardBlurBg(mKeyBardBlurBg01, BlurDefaultBg.ONLY_KEY_BG);
            }
        }
    }

    private void sendPingback(String rseat, String block, String rpage) {
        QiyiPingBack.get().pageClick("", block, RT, rseat, rpage);
    }

}
