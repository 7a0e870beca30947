/*
 * Drives the recommended home tab: it binds tile controllers by position (0 to 14), fills them
 * from the recommend and channel-list request singletons, and routes clicks, voice commands, key
 * presses and video pulls to them. generateChildViewForIndex must run first, since the other
 * methods read the controller fields it sets. Data goes from getNewData into fields, then
 * showImageByNewData pushes those fields into the controllers and fills the eight-tile grid last.
 * The small-window-play flag decides whether position 5 holds a daily-news controller or a plain
 * fallback tile, and it shifts which common item each grid tile shows.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.album4.AlbumLauncher;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.controller.BaseViewController;
import com.velreren.video.ui.home.controller.QDailyNewsController;
import com.velreren.video.ui.home.controller.QExtrudeController;
import com.velreren.video.ui.home.controller.QIMailController;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ClickParams;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.ui.home.request.v31.QRecommendDataRequest;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.ui.imail.IMailListActivity;
import com.velreren.video.ui.search.QSearchActivity;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

@SuppressLint("HandlerLeak")
public class QTabRecommendPage extends QControllerTabPage
{
    public QTabRecommendPage(Context context, QTabInfo tabInfo)
    {
        super(context, tabInfo);
        TAG = "EPG/home/QTabRecommendPage";
        
        mQtcurl = "tab_rec";
    }
    
    private QExtrudeController extrudeController ;
    private QIMailController mailController;
    private QDailyNewsController dailyNewsController;
    private BaseViewController hotController;
    private BaseViewController fallbackController;
    private BaseViewController subjectController;
    private List<BaseViewController> gridControllers;
    
    /**
     * Set by getNewData; the extrude list feeds the extrude controller and voice clicks, the
     * common list feeds the fallback tile and the grid.
     */
    private List<AppStoreItem> extrudeDataList;
    private List<AppStoreItem> commonDataList;
    
    private AppStoreItem newsChannel;
    private AppStoreItem hotChannel;
    private AppStoreItem subjectChannel;
    /**
     * Shared singleton; getNewData declares a local of the same name for the channel-list request,
     * which hides this field inside that method.
     */
    final QRecommendDataRequest dataRequest = QRecommendDataRequest.getInstance();
    
    // order in which the grid tiles take the common data
    private final int[] gridOrder =
    {
        0, 3, 6, 
        1, 4, 7, 
        2, 5
    };
    @Override
    protected void generateChildViewForIndex()
    {
        gridControllers = new ArrayList<BaseViewController>();
        mVoiceKeyWords = new ArrayList<>();
        // Positions are fixed: 0 extrude, 3 mail, 4 hot, 5 daily news or fallback, 6 to 13 grid,
        // 14 subject. The list must hold at least 15 controllers, and these casts throw
        // ClassCastException if a position holds another type.
        extrudeController = (QExtrudeController) controllers.get(0);
        mailController = (QIMailController) controllers.get(3);
        hotController = controllers.get(4);
        if(ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()){
        	// dailyNewsController is only assigned under small window play and stays null
        	// otherwise, so every later use of it is guarded by the same flag.
        	dailyNewsController = (QDailyNewsController) controllers.get(5);
        	if(ProjectManager.getInstance().getProjectConfig().isLitchi()){
        		dailyNewsController.setDefault(null, R.drawable.menu_settings_about_qr);
        	}
        	// The daily-news view is placed in the extrude controller's bottom-right area.
        	extrudeController.setRightBottomView(dailyNewsController.getView());
        }else{
        	fallbackController = controllers.get(5);
        }
        // gridControllers[i] becomes controllers[6 + gridOrder[i]], giving positions 6, 9, 12, 7,
        // 10, 13, 8, 11; so the grid's second entry is the tile at position 9.
        for (int index : gridOrder)
        {
            BaseViewController c = controllers.get(6 + index);
            gridControllers.add(c);
        }
        subjectController = controllers.get(14);
    }
    
    @Override
    protected void showDefaultImage()
    {
    }

    @Override
    protected boolean getNewData()
    {
        LogUtils.d(TAG, "getNewData," + "daliy news size:" +ListUtils.getCount(dataRequest.getDailyNewsList()));
        extrudeDataList = dataRequest.getExtrudeDataList();
        commonDataList = dataRequest.getCommonDataList();
        if(ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()) {
        	// Guarded by the same flag that created dailyNewsController, since it is null without
        	// small window play.
        	dailyNewsController.setDatas(dataRequest.getDailyNewsList());
		}
        // This local hides the dataRequest field, so the three lookups below go to the
        // channel-list request, not the recommend request.
        QChannelListDataRequest dataRequest = QChannelListDataRequest.getInstance();
        newsChannel = dataRequest.getChannelByID(10007);
        hotChannel = dataRequest.getChannelByID(10009);
        subjectChannel = dataRequest.getChannelByID(10008);

        // Always reports new data, so showImageByNewData follows every fetch.
        return true;
    }

    @Override
    protected void showImageByNewData()
    {
        setExtrudeData(extrudeController, extrudeDataList);
        hotController.setData(hotChannel);
        subjectController.setData(subjectChannel);
        if(ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()) {
        	if(ProjectManager.getInstance().getProjectConfig().isLitchi()) {
        		// In this configuration an empty daily-news list hands DailyNewsLoadTask to
        		// ThreadUtils.execute instead of showing anything now; otherwise the first item is
        		// shown.
        		List<AppStoreItem> list = dataRequest.getDailyNewsList();
        		if(ListUtils.isEmpty(list)) {
        			ThreadUtils.execute(new DailyNewsLoadTask(this));
        		}else {
        			dailyNewsController.setData(list != null ? list.get(0) : null);
        		}
        	} else {
        		dailyNewsController.setData(newsChannel);
        	}
        	// Rotation restarts after every data refresh; onStop and onTabPageScrollExit stop it.
        	dailyNewsController.startDailySwitch();
		}else {
			// The fallback tile shows commonDataList[0], and the grid then starts from index 1 via
			// getDataOffset so that item is not shown twice.
			if(!ListUtils.isEmpty(commonDataList))
				fallbackController.setData(commonDataList.get(0));
		}
        // Runs last so the grid reflects the commonDataList just fetched by getNewData.
        restoreMemoryAsync();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The extrude controller sees the key first; the base class handles it only if the extrude
        // controller does not consume it.
        if (extrudeController != null && extrudeController.dispatchKeyEvent(event))
            return true;
        return super.onKeyDown(keyCode, event);
    }
    
    private void setExtrudeData(final QExtrudeController controller, final List<AppStoreItem> l)
    {
        extrudeController.setDatas(l);
    }

    private void restoreMemoryAsync()
    {
        // Grid tile i shows commonDataList[i + offset] while that index exists and is cleared with
        // null beyond it; e.g. 5 items and offset 1 give tiles 0 to 3 items 1 to 4 and tiles 4 to
        // 7 null. A null list counts as zero items and clears every tile.
        int childCount = gridControllers.size();
        int dataCount = commonDataList == null ? 0 : commonDataList.size();
        final int dataOffset = getDataOffset();
        
        for(int i = 0; i < childCount; i ++)
        {
            BaseViewController c = gridControllers.get(i);
            if(i + dataOffset < dataCount)
            {
                c.setData(commonDataList.get(i + dataOffset));
            }
            else
            {
                c.setData(null);
            }
        }
    }
    
    // without small window play the first common item is shown by the fallback tile
    private int getDataOffset()
    {
        return ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay() ? 0 : 1;
    }
    
    @Override
    protected void onClick(View v, int position)
    {
        QiyiPingBack.get().setSeIdByStartEventId();
        // Positions 2 and 3 are handled before the state check, so history and mail open even when
        // checkStateIllegal returns false.
        if(position == 2)
        {
        	QiyiPingBack.get().pageClick("", "rec", "i", "history", "rec", "");
            AlbumLauncher.startHistoryActivity(getActivity());
            LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_START, LogUtils.TraceAction.EPG_History, "rec to history");
        }
        else if(position == 3)
        {
        	if(ProjectManager.getInstance().getProjectConfig().isEnabledIMail()){
        		getActivity().startActivity(new Intent(getActivity(), IMailListActivity.class));
	        	QiyiPingBack.get().pageClick("", "rec", "i", "mailbox", "rec", "");
	            LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_START, LogUtils.TraceAction.EPG_Aixin, "rec to aixin");
        	} else{
        		// With the mail feature disabled in the project config, the tile only shows a
        		// not-supported dialog.
        		showNotSupportedDialog();
        	}
        }
        else
        {
            // When checkStateIllegal returns false the click is dropped and only logged in debug
            // builds.
            if (!HomeDataManager.getInstance().checkStateIllegal())
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(TAG, "onClick() -> checkStateIllegal=false");
                }
                return;
            }
            
            switch (position) {
            case 0: {
                extrudeController.onClick();
                return;
            }
            case 1:{
            	QiyiPingBack.get().pageClick("", "rec", "i", "search", "rec", "");
            	getActivity().startActivity(new Intent(getActivity(), QSearchActivity.class));
	            LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_START, LogUtils.TraceAction.EPG_Search, "rec to search");
	            return;
            }
	        case 4: {
                // Opens the channel activity for the same channel ID, 10009, that getNewData loads
                // into hotChannel.
                AlbumLauncher.startChannelActivity(getActivity(), 10009, "热播榜", 30);
                LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_START, LogUtils.TraceAction.EPG_Hot, "rec to hot");
                QiyiPingBack.get().pageClick("", "rec", "i", "hot", "rec", "");
                return;
            }
	        case 5: {
	            // Without small window play, position 5 is the fallback tile, so it breaks out and
	            // is handled below as a data tile like the grid.
	            if(ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()){
                    dailyNewsController.onClick();
	                return;
				}
	            break;
	        }
            case 14:{
            	QiyiPingBack.get().pageClick("", "rec", "i", "topic", "rec", "");
            	ProjectManager.getInstance().getProjectConfig().startSubjectActivity(getActivity()); 
            	LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_START, LogUtils.TraceAction.EPG_Subject, "rec to subject");
	            return;
            }
	        default:
                break;
            }
            // Tiles with no dedicated case read the AppStoreItem stored as the view tag; a null
            // tag means data has not arrived yet.
            AppStoreItem dataModel = (AppStoreItem) v.getTag();
            if (dataModel == null)
            {
                HomeDataManager.getInstance().onDataNotReady();
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(TAG, "onClick() -> view.getTag() == null, no data");
                }
                return;
            }
            // The block index is position minus 4, e.g. the fallback at 5 gives homerec[1], grid
            // tile 6 gives homerec[2] and tile 13 gives homerec[9].
            QiyiPingBack.get().pageClick("", "rec", "i", "homerec[" + (position - 4) + "]", "rec", "");
            String block = "homerec[" + (position - 4) + "]";
            ClickParams params = new ClickParams();
            params.setContext(getActivity());
            params.setBlock(block);
            dataModel.onClick(params);
        }
    }
    
    @Override
    protected void onVoiceClick(View v, int channelId, int id)
    {
        // Voice channel 3 picks the id-th extrude item; id is zero-based while the block index is
        // one-based, e.g. id 0 gives homerec[1][1]. Other channels go to the base class.
        if (channelId == 3)
        {
            if(ListUtils.isEmpty(extrudeDataList))
            {
                LogUtils.e(TAG, TAG + "----onVoiceClick()---data is null");
                HomeDataManager.getInstance().onDataNotReady();
                return;
            }
           
            QiyiPingBack.get().pageClick("", "rec", "i", "homerec[1]", "rec", "");
            AppStoreItem videoItem = extrudeDataList.get(id);
            if (videoItem != null)
            {
                String block = "homerec[1][" + (id+1) + "]";
                ClickParams params = new ClickParams();
                params.setContext(getActivity());
                params.setBlock(block);
                videoItem.onClick(params);
            }
            else
            {
                HomeDataManager.getInstance().onDataNotReady();
            }
           
        }
        else
        {
            super.onVoiceClick(v, channelId, id);
        }
    }
    @Override
    public int getIndexFromTabBarToUp()
    {
        return 3;
    }
    
    /**
     * Position 0 yields the extrude controller's current item; positions from 7 minus the data
     * offset up to 14 (7 to 14 with small window play, 6 to 14 without) yield the focused view's
     * tag; any other position gives null. A tag that is not an AppStoreItem is caught and logged,
     * leaving null.
     */
    public AppStoreItem getVideoToPull(final View focusedChild)
    {
        AppStoreItem childData = null;
        int index = getIndex(focusedChild);
        if(index == 0)
        {
        	childData = extrudeController.getSelected();
        }
        else if(index >= 7 - getDataOffset() && index < 15)
        {
            try
            {
                childData = (AppStoreItem)focusedChild.getTag();
            }
            catch (Exception e1)
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(TAG, "getVideoToPull() -> Exceptione =" + e1);
                }
            }
        }
        return childData;
    }
    
    @Override
    public void update(Observable observable, Object data)
    {
        super.update(observable, data);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // The unread count is refreshed every time the page resumes.
        mailController.updateUnReadMessage();
        
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // Registered here and unregistered in onStop, so each start must be matched by one stop.
        mailController.registerMessageReceiver();
        // The extrude timer only starts here if this tab is visible; otherwise
        // onTabPageScrollEnter starts it when the tab scrolls in.
        if(isThisTabShowing()) {
        	extrudeController.startTimer();
        	extrudeController.refreshCurItem();
        }
        if(ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()) {
        	dailyNewsController.startDailySwitch();
        }
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        // Runs the hidden-tab handling before releasing the receiver and stopping the extrude and
        // daily-news rotation.
        onTabPageScrollToHidden();
        mailController.unRegisterMessageReceiver();
        extrudeController.stopSwitchImage();
        if(ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()) {
        	dailyNewsController.stopDailySwitch();
		}
    }

    @Override
    public boolean canPullVideo()
    {
        return true;
    }
    
    @Override
    public void pullVideo()
    {
        // Acts only while the page holds focus; the focused tile is mapped to its item through
        // getVideoToPull.
        if (hasFocus())
        {
            View childFocused = getTileView().getFocusedChild();
            if (childFocused == null)
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(TAG, "pullVideo() -> focusedChild == null");
                }
                return;
            }
            
            AppStoreItem dataModel = getVideoToPull(childFocused);
            if (dataModel != null)
            {
                dataModel.pullVideo();
            }else{
                LogUtils.e(TAG, "pullVideo() -> dataModel=" + dataModel);
            }
        }
    }

    @Override
    public void requestDefaultFocus()
    {
        super.requestDefaultFocus();
        // Focuses the child at getDefaultFocusIndex, then resets scroll according to whether focus
        // was actually obtained.
        requestFocus(getChildByIndex(getDefaultFocusIndex()));
        resetScroll(hasFocus());
    }
    
    @Override
    public void onTrimMemory()
    {
        super.onTrimMemory();
    }
    
    @Override
    public void onTabPageScrollEnter()
    {
        super.onTabPageScrollEnter();
        // Scroll is reset only when the tab is entered without focus.
        if(! hasFocus())
        {
            resetScroll(false);
        }
        LogUtils.e(TAG, "onTabPageScrollEnter()");
        extrudeController.startTimer();
       if( ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()) {
    	   dailyNewsController.startDailySwitch();
       }
    }
    
    @Override
    public void onTabPageScrollExit()
    {
        super.onTabPageScrollExit();
        LogUtils.e(TAG, "onTabPageScrollExit()");
        extrudeController.stopSwitchImage();
        extrudeController.resetKeyCode();
        if(ProjectManager.getInstance().getProjectConfig().isSupportSmallWindowPlay()) {
        	dailyNewsController.stopDailySwitch();
        }
    }
    
    @Override
    public void onTileStartScroll()
    {
        super.onTileStartScroll();
    }
    @Override
    public void onTileFinishScroll()
    {
        super.onTileFinishScroll();
    }

    @Override
    protected int getTileWidth()
    {
        // The int cast truncates any fractional pixel size.
        return (int)DimenUtils.getDimen(mContext, R.dimen.home_recommend_grid_width);
    }

    @Override
    protected int getMarginLeft()
    {
        return (int)DimenUtils.getDimen(mContext, R.dimen.tile_qtabrecommendpage_tile_recommentpage_layout_margin_left);
    }
}
