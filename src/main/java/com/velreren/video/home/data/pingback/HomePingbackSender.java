/*
 * Gathers the home page's tracking calls behind one shared instance. That instance keeps page
 * context: the home and tab data sources, page source, card list and player event ids. Callers set
 * the data sources first. Tab show and tab item click then build an r_source of "tab_" plus a
 * source name, with an empty name when the source is null. Every method fills QiyiPingBack2
 * parameters by position, padding with empty strings, so an argument's place decides which field
 * it fills.
 */
package com.velreren.video.home.data.pingback;

import com.velreren.video.home.HomeUtils;
import com.velreren.video.home.component.CardList;
import com.velreren.video.home.data.DataSource;
import com.velreren.video.project.QLogRecordUtils;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.utils.LogUtils;

/**
 * Home页相关埋点数据控制类。
 */
public class HomePingbackSender {

	/**
	 * Created when the class loads, so getInstance never returns null and all callers share one
	 * state.
	 */
	private static final HomePingbackSender sInstance = new HomePingbackSender();
	
	private String pageSource;
	private CardList component;
	private DataSource homeSource;
	private DataSource tabSource;
	private String playerEventId;
	private String previousPlayerEventId;
	
	
	/**
	 * The page source is "manual" until setPageSource replaces it.
	 */
	private HomePingbackSender() {
		pageSource = "manual";
	}

	public static HomePingbackSender getInstance() {
		return sInstance;
	}
	public void setHomeSource(DataSource source){
		homeSource = source;
	}
	/**
	 * Saves the current id as the previous one before asking QiyiPingBack2 for a new id.
	 * getPlayerEventId returns null until this has run once.
	 */
	public void rotatePlayerEventId(){
		previousPlayerEventId = playerEventId;
		playerEventId = QiyiPingBack2.get().creatPlayerEventId();
	}
	
	public String getPlayerEventId(){
		return playerEventId;
	}
	
	public String getPageSource() {
		return pageSource;
	}

	public void setPageSource(String pageSource) {
		this.pageSource = pageSource;
	}

	public void setComponent(CardList comp) {
		component = comp;
	}

	public CardList getComponent() {
		return component;
	}
	
	/**
	 * Gives an empty string when no home source has been set. The mode-switch pingback builds its
	 * "tab_" page from this value.
	 */
	public String getTabName(){
		return homeSource == null?"":homeSource.getName();
	}

	public void setTabSource(DataSource source) {
		tabSource = source;
	}

	/**
	 * r goes first and block second, the reverse of this method's order, so callers must pass
	 * values in this signature's order.
	 */
	public void sendFullPageClickPingback(String block, String rt, String rseat, String rpage, String e, String r_source_extra, String vt,
			String vd, String r, String ft, String hw, String hsrc, String abtest, String set, String seat, String block2, String rpage2, String extra) {
		QiyiPingBack2.get().pageClick(r, block, rt, rseat, rpage, "", e, r_source_extra, "", vt, "", "", vd, "", "", "", "", "", "", "", "", "", "",
				"", "", "", ft, hw, hsrc, abtest, set, "", "", "", "", "", seat, block2, "", "", "", "", "", rpage2, extra);
	}

    /**
     * Called only by sendTabShowPingback. It logs the event, sends the current time as a string,
     * then clears HomeUtils state.
     */
    private void sendPageShowOnHomePingback(String rpage, String r_source, String event, long curtime,
            String card, String cur_site) {

        HomeUtils.logEvent("sendPageShowPingbackOnHomePage");
        QiyiPingBack2.get().pageShow(rpage, "", r_source, "", "", "", "", event, String.valueOf(curtime), card, "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", cur_site);
        HomeUtils.clearState();
    }
    
    public void sendTabShowPingback(long cur_time,boolean isPlaying,boolean isFirst){
        // On first show the tab source names the page, and later the home source does. A source
        // named "Movies" gives "tab_Movies", and a null source gives just "tab_".
        String r_source = isFirst?
        		"tab_"+(tabSource!=null?tabSource.getName():""):
        		"tab_"+(homeSource!=null?homeSource.getName():"");
        String event = r_source;
        // The same r_source fills both the source and the card slot, and the current player event
        // id is the event. cur_site is "1" while playing and "0" otherwise.
        sendPageShowOnHomePingback("1", r_source,getPlayerEventId(), cur_time, event, isPlaying?"1":"0");
    }

    /**
     * Called only from sendTabItemClickPingback. rcn goes through String.valueOf, so a null
     * becomes the text "null".
     */
    private void sendCardShowOnHomePingback(String rpage, String r_source, String event, String card, String ad, String r_src_for, String cur_site,
            String af, String card_ad_id, String pl_id, String bl_id, String rcn) {

        HomeUtils.logEvent("sendCardShowPingbackOnHomePage");
        QiyiPingBack2.get().pageShow(rpage, "", r_source, "", "", "", "", event, card, ad, "", "", "", "", "", r_src_for, cur_site, "", "", "", "", "", af, card_ad_id,
                pl_id, "", "", "", "", "", "", "", "", "", "", bl_id, String.valueOf(rcn));
        HomeUtils.clearState();
    }

    public void sendTabItemClickPingback(int itemID, String text, String block_type, boolean needComponent, String rseat, String r_source_ext,
            String r_source_for, String r_src, String cur_site, String video_name_click) {

		// Picks the tab source when needComponent is true, otherwise the home source, with the
		// same empty-name fallback as tab show.
		String r_source = "";
		if (needComponent) {
			r_source = "tab_" + (tabSource!=null?tabSource.getName():"");
		} else {
			r_source = "tab_" + (homeSource!=null?homeSource.getName():"");
		}

		String r_source_ext_name = "";
		// Item ids of 0 or below give no label; 20, 21, 22 and 254 give fixed names; any other id
		// falls back to block_type. For example, id 21 yields "应用" and id 7 yields block_type.
		if (itemID <= 0) {
			r_source_ext_name = "";
		} else if (itemID == 20) {
			r_source_ext_name = "全部应用";
		} else if (itemID == 21) {
			r_source_ext_name = "应用";
		} else if (itemID == 22) {
			r_source_ext_name = "应用推荐";
		} else if (itemID == 254) {
			r_source_ext_name = "全部";
		} else {
			r_source_ext_name = block_type;
		}

		// Despite the click name, this sends a page show: rseat becomes the event, text the card,
		// the derived label the ad slot, and video_name_click the last slot.
		sendCardShowOnHomePingback("1", r_source, rseat, text, r_source_ext_name, r_source_for, cur_site, r_source_ext, "", r_src, "",
				video_name_click);

	}

    public void sendPageClickWithExtraPingback(String r, String rpage, String block, String rt, String rseat, String extra) {
        QiyiPingBack2.get().pageClick(r, block, rt, rseat, rpage, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", extra);
    }

    public void sendPageClickPingback(String r, String rpage, String block, String rt, String rseat) {
        QiyiPingBack2.get().pageClick(r, block, rt, rseat, rpage);
    }

    public void sendItemClickPingback(String r, String rpage, String block, String rt, String rseat) {
        QiyiPingBack2.get().pageClick(r, block, rt, rseat, rpage);
    }

    /**
     * Makes a fresh event id for each error and passes it to QLogRecordUtils.setEventId before
     * reporting. It leaves the instance's own ids unchanged.
     */
    public static void sendErrorPlayingPingback(String rpage, String rseat, String bklt_e, String type, String rpage_extra) {
        String mPlayerEventId = QiyiPingBack2.get().creatPlayerEventId();
        QLogRecordUtils.setEventId(mPlayerEventId);
        QiyiPingBack2.get().errorPlaying("", "", rpage, rseat, bklt_e, mPlayerEventId, "", "", "", "", "", "", "", "", "", "", "", type, "", "", "", rpage_extra, "",
                "");
    }
    
    public static void sendPageShowPingback(String rpage, String e, String ea){
        QiyiPingBack2.get().pageShow(rpage, "", e, "", "", "", "", "", "", ea);
    }
    
    public static void sendPageShowWithExtraPingback(String rpage, String e, String ea, String rseat, String rpage_extra){
        QiyiPingBack2.get().pageShow(rpage, "", e, "", "", "", "", "", "", ea, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", rpage_extra, "", rseat);
    }

    public static void sendItemClickPingbackByMode(String rpage, String rtype, String rseat) {
        QiyiPingBack2.get().pageClick("", rtype, "i", rseat, rpage);
    }

    // 设置错误埋点
    public static void sendDataRequestPingback(String rpage, String type, String errorCode) {
        QiyiPingBack2.get().dataRequest(rpage, "", "", errorCode, "", "", "", type);
    }
    
    public static void sendDataRequestErrorPingback(String rpage, String errorCode, String type) {
        QiyiPingBack2.get().dataRequest(rpage, "", "", errorCode, "", "", "", type);
    }
    
    public static void sendAdLoadFinishPingback(String rpage, String rseat) {
        QiyiPingBack2.get().loadADFinish(rpage, rseat);
    }

    /**
     * 埋点发送模式切换
     * 
     * @param page
     */
    public static void sendModeSwitchPingback(String page) {
        // Names the page "tab_" plus the singleton's home tab name, so it depends on setHomeSource
        // having run.
        QiyiPingBack2.get().pageClick(page, "top", "i", "模式切换", "tab_" + getInstance().getTabName(), "");
    }
    
    public static void sendItemClickWithBlockPingback(String rpage, String block, String item_name, String r_source){
    	 QiyiPingBack2.get().pageClick(rpage, block, "i", item_name, r_source);
    }

    /**
     * 菜单面板埋点
     */
    public static void sendMenuPanelClickPingback(String rpage, String itemName, String rpage_extra) {
        QiyiPingBack2.get().pageClick(rpage, "menupanel", "i", itemName, rpage_extra);
    }
    
    /**
     * 埋点菜单悬浮层中设置面板各项按钮
     */
    public static void sendMenuFloatLayerSettingClickPingback(String page,
            String block, String rseat, String rpage) {
        LogUtils.d("HomePingbackSender", "sendHomeMenuFloatLayerSettingItemClickPingback, r = "
                + page + " block = " + block + " rseat = " + rseat + " rpage = " + rpage);
        QiyiPingBack2.get().pageClick(page, block, "i", rseat, rpage);
    }
    
    public static void sendPageShowStaticPingback(String rpage, String r_s, String bklt_qy){
    	QiyiPingBack2.get().pageShow(rpage, "", r_s, "", "", "", "", "", "", bklt_qy);
    }
    
    /**
     * Reuses the ad-load-finish call with the fixed page "dnchg".
     */
    public static void sendChangeSkinResultPingback(String bklt_r_extra, String bklt_r) {
        LogUtils.i("HomePingbackSender", "sendChangeSkinResultPingback td=" + bklt_r_extra);
        QiyiPingBack2.get().loadADFinish("dnchg", bklt_r_extra, bklt_r);
    }
    
    public static void sendCarouselChannelPingback(String bklt_r, String bklt_e) {
        QiyiPingBack2.get().carouselChannel(bklt_r, bklt_e);
    }
}
