/*
 * Builds the home-screen PageModel for a tab from a resource-group detail response and works out
 * how it differs from the cached page. fetchGroupDetail and requestGroupDetail start the request
 * and hand the result to GroupDetailCallback or PageJsonCallback. parseGroupDetail turns the JSON
 * into ApiResultGroupDetail, and buildPageModel turns each resource group into a CardModel through
 * buildCardModel, which picks a widget type from the template ids and fills items through
 * CardListBuilder. computeChangeStatus compares the new page with the old one, stamps
 * WidgetChangeStatus values onto the page, its cards and its items, and notifies HomeDataNotifier.
 * groupTimeStamps is static state shared by every call and keyed by resource group id.
 */
package com.velreren.video.home.data.tool;

import com.alibaba.fastjson.JSON;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.GroupKvs;
import com.velreren.tvapi.vrs.model.ResourceGroup;
import com.velreren.tvapi.vrs.result.ApiResultGroupDetail;
import com.velreren.video.api.ApiFactory;
import com.velreren.video.api.ICommonApi;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.config.HomeDataConfig;
import com.velreren.video.home.data.config.HomeDataConfig.ItemType;
import com.velreren.video.home.data.HomeDataHelper;
import com.velreren.video.home.data.hdata.HomeDataType;
import com.velreren.video.home.data.model.CardBuildParms;
import com.velreren.video.home.data.model.CardModel;
import com.velreren.video.home.data.model.ItemModel;
import com.velreren.video.home.data.model.PageModel;
import com.velreren.video.home.data.model.TabModel;
import com.velreren.video.home.data.notifier.HomeDataNotifier;
import com.velreren.video.home.data.provider.TabListProvider;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.home.data.provider.PageProvider;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the only shared state is the API handle and the time-stamp map.
 */
public class PageBuildTool {
    /**
     * Obtained once when the class loads and used only by requestGroupDetail.
     */
    private static ICommonApi commonApi = ApiFactory.getCommonApi();
    // resource group id -> time stamp sent with the last group detail request
    static Map<String, String> groupTimeStamps = new Hashtable();
    
    /**
     * Requests the detail for the tab's resource group through VrsHelper.groupDetail.callSync and
     * sends the time stamp stored for that group. The key, the cached page and both singletons go
     * to GroupDetailCallback. When no page is cached for the group, the stored stamp is replaced
     * with an empty string first, so an older stamp is never sent for a group without a cached
     * page.
     */
    public static void fetchGroupDetail(TabModel tabModel) {
	PageProvider pageProvider = PageProvider.getInstance();
	HomeDataNotifier homeDataNotifier = HomeDataNotifier.getInstance();
	String key = tabModel.getResourceGroupId();
	// markRequest(1) is called only while HomeDataConfig.isRequestMarked is false.
	if (!HomeDataConfig.isRequestMarked) {
	    HomeDataHelper.markRequest(1);
	}
	// The cached page is looked up before the call so the callback gets the page the new data will
	// be compared against.
	PageModel oldPage = pageProvider.getPage(tabModel.getResourceGroupId(), tabModel);
	if (EmptyUtils.isNull(oldPage)) {
	    groupTimeStamps.put(key, "");
	}
	LogUtils.d("PageBuildTool", "group detail-time stamp is "+ groupTimeStamps.get(key));
	VrsHelper.groupDetail.callSync(new GroupDetailCallback(key, oldPage, tabModel, pageProvider, homeDataNotifier), 
		tabModel.getResourceGroupId(), groupTimeStamps.get(key));
    }
    
    /**
     * Adds the trailing channel card only for channel tabs whose channel id is not 1000005, and
     * only to a non-null page with at least one card. Widget type 254 is the type addChannelTag
     * gives its card, so the check on the last card keeps repeated calls on the same page from
     * adding a second one.
     */
    public static void addChannelTagIfNeeded(TabModel tabModel, PageModel newPageModel, WidgetChangeStatus status) {
	if (tabModel.isChannelTab() && tabModel.getChannelId() != 1000005 && !EmptyUtils.isNull(newPageModel)) {
	    List<CardModel> newCards = newPageModel.getCardList();
	    if (!EmptyUtils.isEmptyList(newCards) && newCards.get(newCards.size() - 1 ).getWidgetType() != 254) {
		addChannelTag(newPageModel, tabModel, status);
	    }
	}
    }
    
    /**
     * Unlike fetchGroupDetail, this sends no time stamp and does not look up the cached page. The
     * URL is a fixed base followed by the resource group id and the suffix "page", and the result
     * goes to PageJsonCallback.
     */
    public static void requestGroupDetail(TabModel tabModel) {
	PageProvider pageProvider = PageProvider.getInstance();
	HomeDataNotifier homeDataNotifier = HomeDataNotifier.getInstance();
	if (!HomeDataConfig.isRequestMarked) {
	    HomeDataHelper.markRequest(1);
	}
	LogUtils.d("PageBuildTool", "GroupDetail start to call, id = "+tabModel.getResourceGroupId());
	commonApi.call("http://203.0.113.10:8088/"+tabModel.getResourceGroupId() + "page", new PageJsonCallback(tabModel, pageProvider, homeDataNotifier), false, "groupDetail" );
    }
    
    /**
     * Parses raw response bytes with fastjson and logs the time the parse took in milliseconds.
     */
    public static ApiResultGroupDetail parseGroupDetail(byte[] bytes) {
        long t = System.currentTimeMillis();
        ApiResultGroupDetail result = JSON.parseObject(bytes, ApiResultGroupDetail.class);
        LogUtils.d("PageBuildTool", "parse bytes time = "+(System.currentTimeMillis()-t));
        return result;
    }
    
    /**
     * Same as the byte overload, for a JSON string.
     */
    public static ApiResultGroupDetail parseGroupDetail(String json) {
        long t = System.currentTimeMillis();
        ApiResultGroupDetail result = JSON.parseObject(json, ApiResultGroupDetail.class);
        LogUtils.d("PageBuildTool", "parse string time = "+(System.currentTimeMillis()-t));
        return result;
    }
    /**
     * Returns null when the response, its data or its item list is null or empty, or when no card
     * survives the filtering below. Card and item limits depend on the device memory level: level
     * 1 allows 5 cards of 10 items, level 0 allows 4 cards of 10 items, and any other level allows
     * 10 cards of 20 items.
     */
    public static PageModel buildPageModel(ApiResultGroupDetail data, TabModel tabModel, boolean isUseSubTitle) {
	LogUtils.d("PageBuildTool", "page resource id = "+tabModel.getResourceGroupId());
	if (EmptyUtils.isNull(data) || EmptyUtils.isNull(data.data) 
		|| EmptyUtils.isEmptyList(data.data.items)) {
	    return null;
	}
	List<ResourceGroup> group = data.data.items;
	List<CardModel> cardList = new ArrayList<CardModel>();
	boolean hasFocusCard = false, hasSpecialCard = false, hasSettingCard = false;
	int index = 0;
	int maxItemSize = 0;
	int maxCardSize = 0;
	// lower device memory levels get fewer cards and items per card
	int memoryLevel = PlayerConfigProvider.getInstance().getConfig().getMemoryLevelDevice();
	if (memoryLevel == 1) {
	    maxItemSize = 10;
	    maxCardSize = 5;
	} else if (PlayerConfigProvider.getInstance().getConfig().getMemoryLevelDevice() == 0) {
	    maxItemSize = 10;
	    maxCardSize = 4;
	} else {
	    maxItemSize = 20;
	    maxCardSize = 10;
	}
	// Groups that lack kvs, an id or items are skipped. Cards that come back with no items are
	// also skipped.
	for (int i = 0; i< group.size(); i++) {
	    ResourceGroup resourceGroup = group.get(i);
	    if (EmptyUtils.isNull(resourceGroup.groupKvs) || EmptyUtils.isNull(resourceGroup.id)
		    || EmptyUtils.isNull(resourceGroup.items)) {
		continue;
	    }
	    LogUtils.d("HomeDataCenter", "resource id = "+resourceGroup.id+",name = ");
	    CardModel cardModel = buildCardModel(resourceGroup.groupKvs, resourceGroup.items, 
		 tabModel, maxItemSize, isUseSubTitle);
	    if (cardModel.isEmpty()) {
		continue;
	    }
	    // Only the first card of widget type 25 is kept.
	    if (cardModel.getWidgetType() == 25) {
		if (hasFocusCard) {
		    continue;
		}
		hasFocusCard = true;
	    }
	    // A template 311 card is kept only when no card has been kept before it, so it can appear
	    // only in first position.
	    if (cardModel.getTemplateId().equals("311")
		    && cardList.size() != 0) {
		continue;
	    }
	    // Widget types 20, 21 and 22 share one slot, and only the first of them is kept. Type 23
	    // is handled the same way in its own slot, so at most two such cards reach the limit step
	    // below.
	    if (cardModel.getWidgetType() == 21
		    || cardModel.getWidgetType() == 20
		    || cardModel.getWidgetType() == 22) {
		if (hasSpecialCard) {
		    continue;
		}
		hasSpecialCard = true;
	    }
	    if (cardModel.getWidgetType() == 23) {
		if (hasSettingCard) {
		    continue;
		}
		hasSettingCard = true;
	    }
	    // Id, title and line are set only on kept cards, and index advances only for them.
	    cardModel.setId(resourceGroup.id);
	    cardModel.setTitle(resourceGroup.groupKvs.card_name);
	    cardModel.setCardLine(index);
	    cardList.add(cardModel);
	    index++;
	}
	if (cardList.size() > 0) {
	    int cardListSize = cardList.size();
	    if (!tabModel.isFocusTab() && cardListSize > maxCardSize) {
		// cards beyond the limit are dropped, except setting and app cards
		List<CardModel> specialCards = new ArrayList<CardModel>();
		for (int i = maxCardSize; i < cardListSize; i++) {
		    CardModel tempCardModel = cardList.get(i);
		    if (tempCardModel.getWidgetType() == 23
			|| tempCardModel.getWidgetType() == 22
			|| tempCardModel.getWidgetType() == 21
			|| tempCardModel.getWidgetType() == 20) {
			specialCards.add(tempCardModel);
		    }
		}
		int specialCardsSize = specialCards.size();
		// From here cardList is a subList view over the first maxCardSize entries, and the later
		// adds go through that view.
		cardList = cardList.subList(0, maxCardSize);
		if (specialCardsSize > 0) {
		    for (CardModel model : specialCards) {
			cardList.add(model);
		    }
		}
	    }
	    PageModel pageModel = new PageModel();
	    pageModel.setCardList(cardList);
	    return pageModel;
	}
	LogUtils.d("PageBuildTool", "card list = null-"+tabModel.getResourceGroupId());
	return null;
    }
    
    /**
     * Maps a template id to a widget type and an item builder. For 302, 308, 309 and 314,
     * sub_template_cid, sub_template_tid or sub_template_chid picks the variant. The card's item
     * list is left unset for an unknown template id, for 313 with no items, for 313 app cards of
     * type 20 or 21 on memory level below 2, and for 314 with any other chid or without carousel
     * support.
     */
    protected static CardModel buildCardModel(GroupKvs groupKvs,
	    List<ChannelLabel> channelLabelList, TabModel tabModel, int maxItems, boolean isUseSubTitle) {
	CardModel cardModel = new CardModel(tabModel);
	String templateId = groupKvs.template_id;
	cardModel.setTemplateId(templateId);
	List<ItemModel> itemList = null;
	CardBuildParms parms = new CardBuildParms(channelLabelList, false, tabModel, isUseSubTitle);
	if (templateId.equals("301")) {
	    cardModel.setWidgetType(1);
	    itemList = CardListBuilder.build301Items(parms);
	} else if (templateId.equals("302")) {
	    if (groupKvs.sub_template_cid == 1) {
		cardModel.setWidgetType(2);
		itemList = CardListBuilder.build302Cid1Items(parms);
	    } else {
		cardModel.setWidgetType(3);
		itemList = CardListBuilder.build302Items(parms);
	    }
	} else if (templateId.equals("303")) {
	    cardModel.setWidgetType(4);
	    itemList = CardListBuilder.build303Items(parms);
	} else if (templateId.equals("304")) {
	    cardModel.setWidgetType(5);
	    itemList = CardListBuilder.build304Items(parms);
	} else if (templateId.equals("305")) {
	    cardModel.setWidgetType(6);
	    itemList = CardListBuilder.build305Items(parms);
	} else if (templateId.equals("306")) {
	    cardModel.setWidgetType(7);
	    itemList = CardListBuilder.build306Items(parms);
	} else if (templateId.equals("307")) {
	    cardModel.setWidgetType(8);
	    itemList = CardListBuilder.build307Items(parms);
	} else if (templateId.equals("308")) {
	    if (groupKvs.sub_template_tid == 2) {
		cardModel.setWidgetType(10);
		itemList = CardListBuilder.build308Tid2Items(parms);
	    } else if (groupKvs.sub_template_tid == 3) {
		cardModel.setWidgetType(11);
		itemList = CardListBuilder.build308Tid3Items(parms);
	    } else {
		cardModel.setWidgetType(9);
		itemList = CardListBuilder.build308Items(parms);
	    }
	} else if (templateId.equals("309")) {
	    if (groupKvs.sub_template_tid == 2) {
		cardModel.setWidgetType(13);
		itemList = CardListBuilder.build309Tid2Items(parms);
	    } else if (groupKvs.sub_template_tid == 3) {
		cardModel.setWidgetType(14);
		itemList = CardListBuilder.build309Tid3Items(parms);
	    } else {
		cardModel.setWidgetType(12);
		itemList = CardListBuilder.build309Items(parms);
	    }
	} else if (templateId.equals("310")) {
	    cardModel.setWidgetType(15);
	    itemList = CardListBuilder.build310Items(parms);
	} else if (templateId.equals("311")) {
	    cardModel.setWidgetType(16);
	    itemList = CardListBuilder.build311Items(parms);
	} else if (templateId.equals("312")) {
	    cardModel.setWidgetType(17);
	    itemList = CardListBuilder.build312Items(parms);
	} else if (templateId.equals("313")) {
            // For 313 the widget type depends on the first built item. SETTING gives 23, APP takes
            // the type configured in HomeDataProvider, and anything else gives 18.
            itemList = CardListBuilder.build313Items(parms);
            if (EmptyUtils.isEmptyList(itemList)) {
                return cardModel;
            }
            if (itemList.get(0).getItemType().equals(ItemType.SETTING)) {
                cardModel.setWidgetType(23);
            } else if (itemList.get(0).getItemType().equals(ItemType.APP)) {
                int appWidgetType = HomeDataProvider.getInstance().getAppCardWidgetType();
                // these app card types are only shown on devices with memory level 2 or higher
                if (appWidgetType == 20 || appWidgetType == 21) {
                    if (PlayerConfigProvider.getInstance().getConfig().getMemoryLevelDevice() < 2) {
                        return cardModel;
                    }
                }
                cardModel.setWidgetType(appWidgetType);
            } else {
                cardModel.setWidgetType(18);
            }
	} else if (templateId.equals("314")) {
	    // Chid 3 and 4 both build carousel items and need device carousel support. They differ
	    // only in widget type, and 25 is the type buildPageModel keeps just once per page.
	    if (groupKvs.sub_template_chid == 2) {
		cardModel.setWidgetType(19);
		itemList = CardListBuilder.build314Chid2Items(parms);
	    } else if (groupKvs.sub_template_chid == 3
		    && HomeDataProvider.getInstance().getDeviceConfig().isSupportCarousel) {
		cardModel.setWidgetType(24);
		itemList = CardListBuilder.buildCarouselItems(parms);
	    } else if (groupKvs.sub_template_chid == 4 
		    && HomeDataProvider.getInstance().getDeviceConfig().isSupportCarousel) {
		cardModel.setWidgetType(25);
		itemList = CardListBuilder.buildCarouselItems(parms);
	    }
	}
	// 314 cards keep all their items. Other cards are cut to maxItems, so 14 items with a limit of
	// 10 keep the first 10. hasAllEntry is true when the first item is of type TV_TAG_ALL.
	if (!EmptyUtils.isEmptyList(itemList)) {
	    if (templateId.equals("314")) {
		cardModel.setItemModelList(itemList);
	    } else {
		if (itemList.size() > maxItems) {
		    itemList = itemList.subList(0, maxItems);
		}
		cardModel.setItemModelList(itemList);
		if (itemList.get(0) != null) {
		    cardModel.setHasAllEntry(itemList.get(0).getItemType() == ItemType.TV_TAG_ALL);
		}
	    }
	}
	return cardModel;
    }
    
    /**
     * Returns the page-level status and stamps statuses onto the new page, its cards and its
     * items. With no cached page, the result is PageLayoutChange if a tab for the same resource id
     * is in TabLayoutChange, and InitChange otherwise. With a cached page the same tab check runs
     * first, and then cards are compared by position.
     */
    public static WidgetChangeStatus computeChangeStatus(PageModel newPageModel, PageModel oldPageModel) {
	List<TabModel> tabList =  TabListProvider.getInstance().getTabList();
	if (EmptyUtils.isNull(oldPageModel)) {
	    if (!EmptyUtils.isEmptyList(tabList)) {
		for (TabModel tab : tabList) {
		    if (tab.getResourceGroupId().equals(newPageModel.getResourceId())
			    && tab.getWidgetChangeStatus() == WidgetChangeStatus.TabLayoutChange) {
			LogUtils.d("PageBuildTool", "checkPageInfoChanged-"
				+ "status = "+WidgetChangeStatus.PageLayoutChange
				+ ", id= "+newPageModel.getResourceId());
			// The whole page lays out again, so the layout index starts at card 0.
			newPageModel.setPageLayoutIndex(0);
			applyPageChangeStatus(newPageModel, WidgetChangeStatus.PageLayoutChange);
			return WidgetChangeStatus.PageLayoutChange;
		    }
		}
	    }
	    LogUtils.d("PageBuildTool", "checkPageInfoChanged-"
		    + "status= "+WidgetChangeStatus.InitChange+", id= "+newPageModel.getResourceId());
	    applyPageChangeStatus(newPageModel, WidgetChangeStatus.InitChange);
	    return WidgetChangeStatus.InitChange;
	} else {
	    if (!EmptyUtils.isEmptyList(tabList)) {
		for (TabModel tab : tabList) {
		    if (tab.getResourceGroupId().equals(newPageModel.getResourceId())
			    && tab.getWidgetChangeStatus() == WidgetChangeStatus.TabLayoutChange) {
			LogUtils.d("PageBuildTool", "checkPageInfoChanged-"
				+ "status= "+WidgetChangeStatus.PageLayoutChange
				+ ", id= "+newPageModel.getResourceId());
			newPageModel.setPageLayoutIndex(0);
			applyPageChangeStatus(newPageModel, WidgetChangeStatus.PageLayoutChange);
			return WidgetChangeStatus.PageLayoutChange;
		    }
		}
	    }
	    // An identical page object is stamped NoChange and notified right away. The comparison
	    // below still runs on the same lists.
	    if (newPageModel == oldPageModel) {
		LogUtils.d("PageBuildTool", "page new == page cache");
		applyPageChangeStatus(newPageModel, WidgetChangeStatus.NoChange);
		HomeDataNotifier.getInstance().notifyChange(HomeDataType.HOME_DATA, WidgetChangeStatus.NoChange, newPageModel);
	    }
	    WidgetChangeStatus status = WidgetChangeStatus.NoChange;
	    List<CardModel> newCardModelList = newPageModel.getCardList();
	    List<CardModel> oldCardModelList = oldPageModel.getCardList();
	    
	    int newCardSize = newCardModelList.size();
	    int oldCardSize = oldCardModelList.size();
	    LogUtils.d("PageBuildTool", "id-"+newPageModel.getResourceId()
		    + " cache size=" + oldCardSize + " new size=" + newCardSize);
	    // length is the smaller card count. With 6 new cards and 4 cached ones it is 4, and new
	    // cards 4 and 5 count as added.
	    int length = newCardSize;
	    if (newCardSize > oldCardSize) {
		length = oldCardSize;
	    }
	    boolean isTemplateOrIndexChanged = false;
	    boolean isItemTemplateChanged = false;
	    boolean isLayoutNotified = false, isNoChangeStateNotified = false;
	    // Items are compared until the first card whose widget type differs. From that card on,
	    // every compared card gets CardChange and all its items get InitChange. pageLayoutIndex
	    // records the first mismatch.
	    for (int p = 0; p < length; p++) {
		CardModel newCard = newCardModelList.get(p);
		CardModel oldCard = oldCardModelList.get(p);
		if (!isTemplateOrIndexChanged) {
		    if (newCard.getWidgetType() != oldCard.getWidgetType()) {
			status = WidgetChangeStatus.PageLayoutChange;
			newPageModel.setPageLayoutIndex(p);
			// Only one notification fires here: CardLayoutChange if an earlier card had item
			// changes, NoChange otherwise. The two flags stop the add and delete steps from
			// sending another.
			if (isItemTemplateChanged) {
			    HomeDataNotifier.getInstance().notifyChange(HomeDataType.HOME_DATA, WidgetChangeStatus.CardLayoutChange, newPageModel);
			    isLayoutNotified = true;
			}
			if (!isLayoutNotified) {
			    HomeDataNotifier.getInstance().notifyChange(HomeDataType.HOME_DATA, WidgetChangeStatus.NoChange, newPageModel);
			    isNoChangeStateNotified = true;
			}
			newPageModel.setWidgetChangeStatus(WidgetChangeStatus.PageLayoutChange);
			isTemplateOrIndexChanged = true;
			LogUtils.d("PageBuildTool", "Card template or card index is changed-"+newPageModel.getResourceId()
				+ "-" + newCard.getTitle() + "-"+"index=" +p);
		    } else {
			List<ItemModel> newItemModelList = newCard.getItemModelList();
			List<ItemModel> oldItemModelList = oldCard.getItemModelList();
			int itemModelLength = newItemModelList.size();
			if (itemModelLength > oldItemModelList.size()) {
			    itemModelLength = oldItemModelList.size();
			}
			boolean isTemplateChanged = false;
			// The first changed item in a card marks the card CardLayoutChange and marks that item
			// and every later item in the card ItemLayoutChange. Earlier items are left as they
			// are.
			for (int q = 0; q < itemModelLength; q++) {
			    ItemModel newItemModel = newItemModelList.get(q);
			    ItemModel oldItemModel = oldItemModelList.get(q);
			    if (!isTemplateChanged) {
				if (isItemChanged(newItemModel, oldItemModel)) {
				    newCard.setWidgetChangeStatus(WidgetChangeStatus.CardLayoutChange);
				    // status goes from NoChange to CardLayoutChange but never replaces
				    // PageLayoutChange.
				    status = status == WidgetChangeStatus.NoChange ? WidgetChangeStatus.CardLayoutChange : status;
				   
				    LogUtils.d("PageBuildTool", "Item template or item layout or item layout is changed - "
					    + newPageModel.getResourceId() + "-"
					    + newCard.getTitle()+ "-" 
					    +newItemModel.getTitle());
				    isTemplateChanged = true;
				    isItemTemplateChanged = true;
				}
			    }
			    if (isTemplateChanged) {
				newItemModel.setWidgetChangeStatus(WidgetChangeStatus.ItemLayoutChange);
			    }
			}
			// When the new card has more items than the cached one, the extra items get InitChange
			// and the card counts as a layout change.
			if (itemModelLength < newItemModelList.size()) {
			    newCard.setWidgetChangeStatus(WidgetChangeStatus.CardLayoutChange);
			    status = status == WidgetChangeStatus.NoChange ? WidgetChangeStatus.CardLayoutChange : status;
			    for (int q = itemModelLength; q < newItemModelList.size(); q++) {
				ItemModel tempItemModel = newItemModelList.get(q);
				tempItemModel.setWidgetChangeStatus(WidgetChangeStatus.InitChange);
			    }
			    
			    isItemTemplateChanged = isItemTemplateChanged ? true : true;
			    LogUtils.d("PageBuildTool", " Item template or item layout or item layout is changed(new > cache) - "
				    + newPageModel.getResourceId() + "-"
				    + newCard.getTitle());
			}
			// When the new card has fewer items than the cached one, only the card is marked,
			// because the removed items have no model left to stamp.
			if (itemModelLength < oldItemModelList.size()) {
			    status = status == WidgetChangeStatus.NoChange ? WidgetChangeStatus.CardLayoutChange : status;
			    newCard.setWidgetChangeStatus(WidgetChangeStatus.CardLayoutChange);
			    isItemTemplateChanged = true;
			}
			
		    }
		}
		if (isTemplateOrIndexChanged) {
		    newCard.setWidgetChangeStatus(WidgetChangeStatus.CardChange);
		    List<ItemModel> newItemModleList = newCard.getItemModelList();
		    if (!EmptyUtils.isEmptyList(newItemModleList)) {
			for (ItemModel itemModel : newItemModleList) {
			    itemModel.setWidgetChangeStatus(WidgetChangeStatus.InitChange);
			}
		    }
		}
	    }
	    // Cards were added. pageLayoutIndex points at the first added card unless an earlier
	    // mismatch already set it. Because length is the smaller count, this step and the delete
	    // step never both run.
	    if (length < newCardSize) {
		LogUtils.d("PageBuildTool", "Card add changed-" 
			+ newPageModel.getResourceId() 
			+ "index=" + length );
		if (status != WidgetChangeStatus.PageLayoutChange) {
		    newPageModel.setPageLayoutIndex(length);
		}
		status = WidgetChangeStatus.PageLayoutChange;
		if(!isLayoutNotified) {
		    if(isItemTemplateChanged) {
			HomeDataNotifier.getInstance().notifyChange(HomeDataType.HOME_DATA, WidgetChangeStatus.CardLayoutChange, newPageModel);
			isLayoutNotified = true;
		    }
		}
		if(!isLayoutNotified && !isNoChangeStateNotified) { 
		    HomeDataNotifier.getInstance().notifyChange(HomeDataType.HOME_DATA, WidgetChangeStatus.NoChange, newPageModel);
		    isNoChangeStateNotified = true;
		}
		newPageModel.setWidgetChangeStatus(WidgetChangeStatus.PageLayoutChange);
		// Added cards and all their items get InitChange.
		for (int m = length; m < newCardSize; m++) {
		    CardModel tempCardModel = newCardModelList.get(m);
		    tempCardModel.setWidgetChangeStatus(WidgetChangeStatus.InitChange);
		    List<ItemModel> newItemModelList = tempCardModel.getItemModelList();
		    for (ItemModel tempItemModel : newItemModelList) {
			tempItemModel.setWidgetChangeStatus(WidgetChangeStatus.InitChange);
		    }
		
		}
	    }  
	    // Cards were removed. The index and notification rules are the same as in the add step,
	    // and nothing is stamped for the cards that no longer exist.
	    if (length < oldCardSize) {
		LogUtils.d("PageBuildTool", "Card delete changed-" 
			+ newPageModel.getResourceId() 
			+ "index=" + length );
		if (status != WidgetChangeStatus.PageLayoutChange) {
		    newPageModel.setPageLayoutIndex(length);
		}
		status = WidgetChangeStatus.PageLayoutChange;
		if(!isLayoutNotified) {
		    if(isItemTemplateChanged) {
			HomeDataNotifier.getInstance().notifyChange(HomeDataType.HOME_DATA, WidgetChangeStatus.CardLayoutChange, newPageModel);
			isLayoutNotified = true;
		    }
		}
		if(!isLayoutNotified && !isNoChangeStateNotified) { 
		    HomeDataNotifier.getInstance().notifyChange(HomeDataType.HOME_DATA, WidgetChangeStatus.NoChange, newPageModel);
		}
		newPageModel.setWidgetChangeStatus(WidgetChangeStatus.PageLayoutChange);
	    }   
	    return status;
	}
    }
    /**
     * Items are compared by position. A different qpId, item type, width or height counts as a
     * change.
     */
    private static boolean isItemChanged(ItemModel newItemModel, ItemModel oldItemModel) {
	return !newItemModel.getQpId().equals(oldItemModel.getQpId()) 
		|| newItemModel.getItemType() != oldItemModel.getItemType()
		|| newItemModel.getWidth() != oldItemModel.getWidth()
		|| newItemModel.getHigh() != oldItemModel.getHigh() ;
    }
    
    
    /**
     * A null page is ignored. For PageLayoutChange the page gets that status while every card and
     * item gets InitChange. Any other status is copied to the page, its cards and its items.
     */
    public static void applyPageChangeStatus(PageModel pageModel, WidgetChangeStatus status) {
	if (!EmptyUtils.isNull(pageModel)) {
	    pageModel.setWidgetChangeStatus(status);
	    if (status == WidgetChangeStatus.PageLayoutChange) { 
		if (!EmptyUtils.isEmptyList(pageModel.getCardList())) {
		    for (CardModel cardModel : pageModel.getCardList()) {
			cardModel.setWidgetChangeStatus(WidgetChangeStatus.InitChange);
			if (!EmptyUtils.isEmptyList(cardModel.getItemModelList())) {
			    for (ItemModel itemModel : cardModel.getItemModelList()) {
				itemModel.setWidgetChangeStatus(WidgetChangeStatus.InitChange);
			    }
			}
		    }
		}
	    } else {
		if (!EmptyUtils.isEmptyList(pageModel.getCardList())) {
		    for (CardModel cardModel : pageModel.getCardList()) {
			cardModel.setWidgetChangeStatus(status);
			if (!EmptyUtils.isEmptyList(cardModel.getItemModelList())) {
			    for (ItemModel itemModel : cardModel.getItemModelList()) {
				itemModel.setWidgetChangeStatus(status);
			    }
			}
		    }
		}
	    }
	}
    }
    
    

    /**
     * Add channel tag to all page to show all channel program.
     */
    static void addChannelTag(PageModel pageModel, TabModel tabModel, WidgetChangeStatus status) {
	// The card line equals the current card count, so the card follows the last existing line. The
	// card holds a single CHANNEL item with widget type 510 and the tab's channel id. Channel
	// 1000002 gets a fixed title, and any other channel gets a fixed prefix joined to the tab
	// title.
	LogUtils.d("PageBuildTool", "add channel tag to page: " + tabModel.getResourceGroupId());
	CardModel cardModel = new CardModel(tabModel);
	cardModel.setWidgetType(254);
	cardModel.setWidgetChangeStatus(status);
	cardModel.setCardLine(pageModel.getCardList().size());
	ItemModel itemModel = new ItemModel(tabModel);
	itemModel.setItemType(ItemType.CHANNEL);
	itemModel.setChannelId(tabModel.getChannelId());
	itemModel.setWidgetChangeStatus(status);
	itemModel.setWidgetType(510);
	if (tabModel.getChannelId() == 1000002) {
	    itemModel.setTitle("全部VIP");
	} else {
	    itemModel.setTitle("全部" + tabModel.getTitle());
	}
	List<ItemModel> itemList = new ArrayList<ItemModel>(1);
	itemList.add(itemModel);
	cardModel.setItemModelList(itemList);
	pageModel.addCardModel(cardModel);
    }
    
}
