/*
 * Backs a channel album page that has a label list on the left and an album grid or recommend
 * panel on the right. initIntent reads the label extras first. initSwitch then picks one of three
 * paths: open straight on a label passed in the intent, show a person's works, or attach a
 * LeftFragment and let the subclass load labels through initLabelData. Label and search/filter
 * clicks come back from LeftFragment through the listener methods and end in changeTag. The right
 * side swaps a recommend fragment in or out by tag type. mLeftFragment is only known once the
 * fragment attaches, so setLabelAdapter retries on a short delay until it does.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.model.Tag;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.project.Project;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.utils.MultiUtil;
import com.velreren.video.ui.albumlist3.utils.QAPingback;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.ui.search.QSearchActivity;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.MultiMenuPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理基类
 *
 */
@SuppressLint("HandlerLeak")
public abstract class BaseLabelActivity extends BaseAlbumActivity implements LeftFragment.LeftFragmentListener
{
    private final String TAG = "BaseLabelActivity";

    public final static int RESUME_INDEX = TagKeyUtil.generateTagKey();
    protected List<Tag> mTagLabelList = new ArrayList<Tag>();//获取到的可用标签Tag的list
    protected List<ChannelLabel> mChannelLabelList = new ArrayList<ChannelLabel>();//获取到的标签ChannelLabel的list
    protected LeftFragment mLeftFragment = null;
    /**
     * The recommend fragment currently placed in the main panel, or null when none is shown; only
     * showRecommendFragment sets it and hideRecommendFragment clears it.
     */
    private BaseRecommendFragment mRecommendFragment = null;
    /**
     * Counts consecutive setLabelAdapter calls made while the left fragment is still missing; it
     * goes back to 0 on success or when retrying stops.
     */
    private int mLoopCount = 0;
    /**
     * Selects the recommend fragment class: 1 gives RecommendFragment1 and 2 gives
     * RecommendFragment2; manageDiffSource resets it to 0.
     */
    protected int mRecommendType = 0;
    protected Tag mCurrentTag, mDefaultTag, mRecommendTag;
    /**
     * Set to 1 on the person-works path (label type 1).
     */
    protected int mManageType = 0;

    protected int mLoadIndex = 1;
    protected int mTotalCount = 0;
    protected boolean mHasLoadRecommend1 = false;

    /**
     * 通过OpenApi埋点 保存的参数
     */
    private int mIntentLabelFlag;
    private String mIntentLabelId;
    private String mIntentLabelName;
    private int mIntentLabelType;
    /**
     * Taken from the "label_limit" extra, -1 when the extra is absent.
     */
    protected int mLabelLimitSize;
    /**
     * mIntentLabelFlag 的值
     */
    private static final int INTENT_LABEL_FLAG_DEFAULT = -1;
    /**
     * -1 means no "label_flag" extra was sent. 0 and 1 open the label with the left panel hidden;
     * 2 and 3 open it with the left label kept.
     */
    private static final int INTENT_LABEL_FLAG_ALL = INTENT_LABEL_FLAG_DEFAULT + 1; /** 0 */
    private static final int INTENT_LABEL_FLAG_RECOMMEND = INTENT_LABEL_FLAG_ALL + 1; /** 1 */
    private static final int INTENT_LABEL_FLAG_TOP = INTENT_LABEL_FLAG_ALL + 2; /** 2 */
    private static final int INTENT_LABEL_FLAG_HISTORY = INTENT_LABEL_FLAG_ALL + 3; /** 3 */

    @Override
    protected void initIntent()
    {
        Intent intent = getIntent();
        mIntentLabelId = intent.getStringExtra("label_id");
        mIntentLabelName = intent.getStringExtra("label_name");
        mIntentLabelType = intent.getIntExtra("label_type", 0);
        mIntentLabelFlag = intent.getIntExtra("label_flag", INTENT_LABEL_FLAG_DEFAULT);
        mLabelLimitSize = intent.getIntExtra("label_limit", -1);
        LogUtils.d(TAG, "initIntent --- LabelId = " + mIntentLabelId + ", LabelName = " + mIntentLabelName + ",LabelType = "
                + mIntentLabelType + ", LabelFlag = " + mIntentLabelFlag + ", LabelLimit = "
                + mLabelLimitSize);
    }

    @Override
    protected VerticalGridView.VerticalViewParams getDefaultGridParams() {
        VerticalGridView.VerticalViewParams params = super.getDefaultGridParams();
        if (mHasLeftLabel){
            mLineItemNum = 5;
            params.numColumns = mLineItemNum;
            params.horizontalSpacing = getDimen(R.dimen.dimen_35dp);
            params.scrollBarMarginRight = getDimen(R.dimen.dimen_15dp);

            // Default focus is turned on only when the page was opened from source "8".
            mGridView.setUseDefaultFocus(mFrom.equals("8"));
            mGridView.setCanLeftScroll(false);
            mGridView.setCanLoseFocus4Top(false);

            Project.get().getConfig().getUIStyle().setGridVerticalViewParams(params);
        }else {
            mLineItemNum = 6;
            params.numColumns = mLineItemNum;
            params.horizontalSpacing = getDimen(R.dimen.dimen_35dp);
            params.scrollBarMarginRight = getDimen(R.dimen.dimen_20dp);
        }
        return params;
    }

    @Override
    protected void initSwitch()
    {
        // 栏目id非空，则不通过请求获取左栏标签
        if (mIntentLabelId != null)
        {
            // With flag 0 or 1, manageFromOpenApi returns true and the rest of the setup is
            // skipped.
            if (manageFromOpenApi()) {//通过查询参数消息右侧列表
                return;
            }

            // Acts only for label type 1; other types fall through unchanged.
            fetchPeopleDataInSearch();

        }

        initVariable();

        if (mIntentLabelId == null)
        {
        	 manageDiffSource();
        }

        //华为背景
        View view = findViewById(R.id.huawei_tab_bg);
        Project.get().getConfig().getUIStyle().setBackgroundVisible(view);
    }

	/**
	 * Returns true only for flag 0 or 1: the left panel is hidden and data is fetched at once.
	 * Flags 2 and 3 also fetch, but keep the left label and return false. Any other flag, such as
	 * the default -1, fetches nothing and returns false.
	 */
	private boolean manageFromOpenApi() {
		boolean isByOpenApi = true;
		View leftView = findViewById(R.id.albumpage_left_panel);

		if (Project.get().getConfig().isLitchi()) {
		    leftView.setBackgroundResource(R.drawable.ic_tab_bg_litchi);
		}
		if (mIntentLabelFlag == INTENT_LABEL_FLAG_ALL || mIntentLabelFlag == INTENT_LABEL_FLAG_RECOMMEND) {
		    leftView.setVisibility(View.GONE);
		    fetchDataFromApi();
		} else {
		    if (mIntentLabelFlag == INTENT_LABEL_FLAG_TOP || mIntentLabelFlag == INTENT_LABEL_FLAG_HISTORY) {
		        mHasLeftLabel = true;
		        fetchDataFromApi();
		    }
		    isByOpenApi = false;
		}

		return isByOpenApi;
	}

	/**
	 * Maps the intent label type to a tag type string: 4 gives "-103", 5 gives "-106", and 6 or
	 * any other value gives "-100". For example, label type 5 with id X becomes Tag(X, name or "",
	 * "-106").
	 */
	private void fetchDataFromApi() {
		String type = "-100";
		if (mIntentLabelType == 4) {
		    type = "-103";
		} else if (mIntentLabelType == 6) {
		    type = "-100";
		} else if (mIntentLabelType == 5) {
		    type = "-106";
		}
		
		// The album source is created before changeTag so that the tag change has a source to load
		// from.
		mAlbumSource = onCreateAlbumSource();

		Tag tag = new Tag(mIntentLabelId, mIntentLabelName == null ? "" : mIntentLabelName, type);
		changeTag(tag, isDefaultTag(tag));
	}

    /**
     * 人物的作品
     */
	private void fetchPeopleDataInSearch() {
		if (mIntentLabelType == 1) {
		    mManageType = 1;
		    mHasLeftLabel = true;
		    initData(DataSetType.GET_SET);
		}
	}

	/**
	 * Starts the normal channel path: it empties the label list, resets the recommend type,
	 * creates the album source only if none exists, and hands off to the subclass's initLabelData.
	 */
	private void manageDiffSource() {
		mTagLabelList.clear();
		mRecommendType = 0;

		if (mAlbumSource == null) {
		    mAlbumSource = onCreateAlbumSource();
		}
		initLabelData();
	}

    /**
     * Looks up the entry channel by mChannelId. A null or non-numeric id throws inside the try and
     * leaves mChannel null, and so does a channel whose impData is not a Channel. It then forces
     * the left label on and attaches the left fragment.
     */
    private void initVariable()
    {
        try
        {
            AppStoreItem entryChannel = QChannelListDataRequest.getInstance().getChannelByID(Integer.parseInt(mChannelId));
            if (entryChannel != null && entryChannel.getImpData() instanceof Channel)
            {
                mChannel = (Channel) entryChannel.getImpData();
            }
            else
            {
                mChannel = null;
            }
        }
        catch (Exception e)
        { //防止mChannelId为空
            mChannel = null;
        }

        mHasLeftLabel = true;
        mTagLabelList.clear();
        hideTopBackImageView();
        initLeftFragment();

    }

    private void hideTopBackImageView()
    {
        View topBack = findViewById(R.id.channel_back);
        topBack.setVisibility(View.GONE);
    }

    /** 初始化左边标签栏Fragment和添加适配器 */
    private void initLeftFragment()
    {
        // The commit is asynchronous and mLeftFragment is not set here; it is set later in
        // onAttachActivity, which is why setLabelAdapter has to wait for it.
        LeftFragment myFragment = new LeftFragment();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        tran.replace(R.id.albumpage_left_panel, myFragment);
        tran.commit();
    }

    /**
     * 标签点击回调
     */
    @Override
    public void onLabelViewSelect(View v, Tag tag, int position)
    {
        if (LogUtils.mIsDebug) {
            Log.d(TAG, "--onLabelViewSelect-- position = " + position);
        }
        // Cleared before changeTag so that changeTag keeps the left panel's last position and
        // focus view instead of applying the filter-menu reset.
        mIsFetchingByMenu = false;
        QAPingback.labelTagClickPingback(tag, mChannelName, mFrom);
        sendBaiStat(tag, mChannelName);
        changeTag(tag, isDefaultTag(tag));
    }

    /**
     * 搜索，筛选点击回调
     */
    @Override
    public void onSelectViewClick(View v, Tag tag, int position)
    {
        if (LogUtils.mIsDebug) {
            Log.d(TAG, "--onSelectViewClick-- position = " + position);
        }
        // -2 opens search and -1 opens the filter menu; any other position is ignored.
        if (position == -2) // 搜索
        {
            onSearchViewClick();
        }
        else if (position == -1) // 筛选
        {
            onSelectViewClick();
        }
    }

    @Override
    public void onAttachActivity(LeftFragment newFragment)
    {
        // This callback is the only place mLeftFragment is assigned.
        mLeftFragment = newFragment;
    }

    @Override
    public void onDetachActivity(LeftFragment newFragment)
    {
        // Clears the field only when the detaching fragment is the one stored, so a newer fragment
        // that has already attached is not dropped.
        if (mLeftFragment == newFragment)
        {
            mLeftFragment = null;
        }
    }

    /** 搜索 */
    private void onSearchViewClick()
    {
        if (LogUtils.mIsDebug) {
            Log.d(TAG, "--onSearchViewClick-- ");
        }
        Intent searchIntent = new Intent(BaseLabelActivity.this, QSearchActivity.class);
        searchIntent.putExtra("search_tag_channelId", mChannelId);
        searchIntent.putExtra("search_tag_channelName", mChannelName);
        startActivity(searchIntent);

        // Search is recorded as a label click with an empty id and the search title as its name.
        QAPingback.labelTagClickPingback(new Tag("", getString(R.string.search_title)), mChannelName, mFrom);
    }

    /** 筛选 */
    private void onSelectViewClick()
    {
        if (LogUtils.mIsDebug) {
            Log.d(TAG, "--onSelectViewClick-- ");
        }
        // The filter acts only when the menu view is a MultiMenuPanel. It opens the menu, marks
        // the fetch as menu-driven and applies the panel's checked tag. The pingback is sent in
        // every case.
        if (mMenuView != null && mMenuView instanceof MultiMenuPanel) {
            showMenu();
            MultiMenuPanel panel = (MultiMenuPanel) mMenuView;
            mIsFetchingByMenu = true;
            changeTag(panel.getCheckedTag(), panel.getIsDefault());
        }
        QAPingback.labelTagClickPingback(new Tag("", getString(R.string.label_select)), mChannelName, mFrom);
    }

    @Override
    protected void changeTag(final Tag tag, boolean isDefault)
    {
        if (mLeftFragment != null)
        {
            mLeftFragment.changeSelectViewTheme();
            if (mIsFetchingByMenu) {
                mLeftFragment.setLastDataPosition(-1);
                GLOBAL_LAST_FOCUS_VIEW = mLeftFragment.getSelectView().getSelectItem();
            }
        }
    }

    /**
     * Fills the left labels only once, while mTagLabelList is empty, copying them from the fetched
     * album set. It then selects position 0 and records an "all" label click.
     */
    protected void setLabelTagAfterFetch(List<ChannelAlbumInfo> albumList) {
        if (ListUtils.isEmpty(mTagLabelList) && mHasLeftLabel && mLeftFragment != null) {
            mTagLabelList.addAll(mAlbumSet.getTagList());
            mLeftFragment.setLastDataPosition(0);

            mLeftFragment.setFirstLoadLabelData(false);
            setLabelAdapter(0);
            QAPingback.labelTagClickPingback(new Tag("", getString(R.string.label_all)), mChannelName, mFrom);
        }
    }

    /** 初始化左边标签 栏适配器 */
    protected void setLabelAdapter(final int clickPos) {
        // Each call counts one attempt. While the fragment is missing it reposts itself 40 ms
        // later for up to five retries, and on the sixth attempt it stops and shows the no-result
        // panel. For example, a fragment that attaches after 100 ms is found on the call at 120
        // ms, with the count at 4, and the count is then reset.
        mLoopCount++;

        if (mLeftFragment != null) {
            mLoopCount = 0;
            mLeftFragment.setLabelAdapter(mTagLabelList, clickPos);
        } else {
            if (mLoopCount <= 5) {
                mHanler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "BaseLabelActivity---setLabelAdapter ---fragment is null && delay !!");
                        setLabelAdapter(clickPos);
                    }
                }, 40);
            } else {
                mLoopCount = 0;
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showNoResultPanel();
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "BaseLabelActivity---setLabelAdapter---e" + e.getMessage());
                }
            }
        }
    }

    @Override
    protected void showMenu() {
        super.showMenu();

        if (mRecommendFragment != null && mRecommendFragment.getView() != null) {
            ((ViewGroup) mRecommendFragment.getView()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mRecommendFragment.getView().setFocusable(false);
        }
    }

    @Override
    protected void hideMenu() {
        // Focus into the recommend fragment is restored before the parent hides the menu.
        if (mRecommendFragment != null && mRecommendFragment.getView() != null) {
            ((ViewGroup) mRecommendFragment.getView()).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            mRecommendFragment.getView().setFocusable(true);
        }
        super.hideMenu();
    }

    /** 根据请求到的子标签分别进行解析展示不同的右边栏布局样式 */
    protected void setRightByTagType(String tagLaName)
    {
        // The tag type "-101" shows a recommend fragment and any other type removes one that is
        // showing. Exceptions from the fragment transaction are logged rather than thrown.
        if (mHasLeftLabel)
        { // 此逻辑只针对一二级管理频道
            try {
                if ("-101".equals(tagLaName))
                {
                    showRecommendFragment();
                } else if (mRecommendFragment != null){
                    hideRecommendFragment();
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "BaseLabelActivity---setRightByTagType---tran.commit(); ERROR ");
            }
        }
    }

    private void showRecommendFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        // Only types 1 and 2 create a fragment; any other value leaves mRecommendFragment as it
        // was.
        if (mRecommendType == 1) {
            mRecommendFragment = new RecommendFragment1();
        } else if (mRecommendType == 2) {
            mRecommendFragment = new RecommendFragment2();
        }

        tran.replace(R.id.albumpage_main_panel, mRecommendFragment);
        tran.commit();
    }

    private void hideRecommendFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        if (mRecommendFragment != null) {
            tran.remove(mRecommendFragment);
            tran.commit();
            mRecommendFragment = null;
        }
    }

    protected void setRecommendData(List<ChannelAlbumInfo> recommendList,
            List<ChannelAlbumInfo> categoryList) {
        if (LogUtils.mIsDebug) {
            Log.e(TAG, "setRecommendData----mCurFragment = " + mRecommendFragment);
        }
        // Data that arrives while no recommend fragment is shown is dropped.
        if (mRecommendFragment != null) {
            mRecommendFragment.setRecommendData(recommendList, categoryList);
        }
    }

    protected void stopRecommendProgress() {
        // The call may come from any thread; the fragment is removed on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mRecommendFragment != null) {
                    hideRecommendFragment();
                }
            }
        });
    }


    /**
     * Counts as default when no default tag has been set yet or the tag is null; otherwise the two
     * ids are compared. For example, default id "0" and tag id "0" give true.
     */
    protected boolean isDefaultTag(Tag tag) {
        if (mDefaultTag == null) {
            return true;
        }

        if (tag == null) {
            return true;
        }
        return tag.getID().equals(mDefaultTag.getID());
    }


    @Override
    protected String getIntentLabelId() {
        return mIntentLabelId;
    }

    /**
     * 是否是通过菜单选择的
     */
    public boolean getIsByMultiMenu() {
        return mIsFetchingByMenu;
    }


    /**
     * 用来实现记住焦点位置
     */
    public int getLastKeyCode() {
        return mLastKeyCode;
    }

    /**
     * 来源为"3"时为0，频道有标签时为2，其他为1
     */
    public int getSelectType() {
        int type = 1;
        if (mFrom.equals("3")) {
            type = 0;
        } else {
            // If mChannel could not be resolved, the result stays 1.
            if (mChannel != null) {
                if (!ListUtils.isEmpty(mChannel.tags)) {
                    type = 2;
                }
            }
        }
        return type;
    }

    /**
     * 发送百度统计
     */
    private void sendBaiStat(Tag tag, String channelName) {
        // An event is counted only when the tag's name matches the long-video string resource.
        if (tag.getName().equals(getResources().getString(R.string.str_long_video))) {
            BaiduStatEvent event = new BaiduStatEvent(
                    QiyiCustomEvent.EVENT_ID.HISTORY.getEventId(),
                    QiyiCustomEvent.HISTORY_LABEL.LONG_VIDEO.toString());
            BaiduStat.get().onCountEvent(this, event);
        }
    }

    @Override
    public String onActionNotifyEvent(MSMessage.RequestKind requestKind, String params) {
        // A PULLVIDEO request made while a recommend fragment is shown is answered with the album
        // of its focused item, or null when that label has no video. Every other request goes to
        // the parent handler.
        if (mRecommendFragment != null
                && MSMessage.RequestKind.PULLVIDEO.equals(requestKind)) {
            ChannelAlbumInfo info = mRecommendFragment.getFocusedAlbum();
            if (info != null && info.channelLabel != null) {
                Album album = info.channelLabel.getVideo();
                if (LogUtils.mIsDebug) {
                    Log.e(TAG, "BaseLabelActivity---onActionNotifyEvent()----" + album);
                }
                return album == null ? null : MultiUtil.replyMSNotify(this, requestKind, album);
            } else {
                if (LogUtils.mIsDebug) {
                    Log.e(TAG,
                            "BaseLabelActivity---onActionNotifyEvent()---- info == null or info.channelLabel == null");
                }
            }
        }
        if (LogUtils.mIsDebug) {
            Log.e(TAG, "BaseLabelActivity---onActionNotifyEvent()--mCurFragment = null");
        }
        return super.onActionNotifyEvent(requestKind, params);
    }

	@Override
	protected void onNetChanged() {
		// When the network changes, labels are reloaded if the left panel has none yet; otherwise
		// the current data is reloaded.
		if (mHasLeftLabel && mLeftFragment != null && mLeftFragment.getLabelCount() <= 0) {
			initLabelData();
		}else {
			loadDataAsync();
		}
	}

	/**
	 * 子类需要重写的
	 */
	protected abstract void initLabelData();
}
