/*
 * Handles a raw JSON reply for a tab's group detail: the string is parsed, kept on the result,
 * built into a page model and compared against the page the provider holds for the tab's resource
 * group id. For channel tabs other than channel 1000005, a channel tag is added to the new page.
 * The tag is also added to the stored page before comparison, unless that page's last card already
 * has widget type 254. On success the page and JSON are saved and posted with the computed status.
 * A null page or an exception posts a NoData placeholder, and only the null-page path also saves
 * it.
 */
package com.velreren.video.home.data.tool;

import com.velreren.tvapi.vrs.result.ApiResultGroupDetail;
import com.velreren.video.api.ICommonApiCallback;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.config.HomeDataConfig;
import com.velreren.video.home.data.HomeDataStats;
import com.velreren.video.home.data.notifier.HomeDataNotifier;
import com.velreren.video.home.data.hdata.HomeDataType;
import com.velreren.video.home.data.model.CardModel;
import com.velreren.video.home.data.model.PageModel;
import com.velreren.video.home.data.model.TabModel;
import com.velreren.video.home.data.provider.PageCacheManager;
import com.velreren.video.home.data.provider.PageProvider;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * Unlike GroupDetailCallback, it keeps no timestamp per resource and never sets the tab's request
 * result.
 */
final class PageJsonCallback implements ICommonApiCallback
{
    final HomeDataNotifier dataCallback;
    final PageProvider pageProvider;
    final TabModel tab;
    
    PageJsonCallback(TabModel tabmodel, PageProvider pageprovider, HomeDataNotifier homedatanotifier)
    {
    	tab = tabmodel;
        pageProvider = pageprovider;
        dataCallback = homedatanotifier;
    }

    @Override
    public void onSuccess(String s) 
    {
        ApiResultGroupDetail apiresultgroupdetail = PageBuildTool.parseGroupDetail(s);
        LogUtils.d("PageBuildTool", (new StringBuilder("GroupDetail is successful, id = ")).append(tab.getResourceGroupId()).toString());
        // Keeps the raw reply on the result so it can be saved as the page's JSON further down.
        apiresultgroupdetail.json = s;
        PageModel pagemodel = PageBuildTool.buildPageModel(apiresultgroupdetail, tab, false);
        if (tab.isChannelTab() && tab.getChannelId() != 1000005 && !EmptyUtils.isNull(pagemodel))
        {
        	PageBuildTool.addChannelTag(pagemodel, tab, WidgetChangeStatus.NoChange);
        }
        
        if (pagemodel != null)
        {
            pagemodel.setResourceId(tab.getResourceGroupId());
            pagemodel.setIsVipTab(tab.isVipTab());
            PageModel pagemodel1 = pageProvider.getPage(tab.getResourceGroupId(), tab);
            if (tab.isChannelTab() && tab.getChannelId() != 1000005 && !EmptyUtils.isNull(pagemodel1))
            {
                List<CardModel> list = pagemodel1.getCardList();
                // Reads the last card at index size - 1; the empty-list check comes first so get
                // cannot throw on an empty list.
                if (!EmptyUtils.isEmptyList(list) && list.get(-1 + list.size()).getWidgetType() != 254)
                {
                	PageBuildTool.addChannelTag(pagemodel1, tab, WidgetChangeStatus.NoChange);
                }
            }
            // pagemodel1 is null when the provider has no page for this id, and it is passed to
            // computeChangeStatus as is.
            WidgetChangeStatus widgetchangestatus = PageBuildTool.computeChangeStatus(pagemodel, pagemodel1);
            if (tab.getChannelId() == 1000002)
            {
                PageCacheManager.getInstance().setPage(pagemodel);
            }
            pageProvider.savePage(pagemodel);
            pageProvider.saveJson(apiresultgroupdetail.json, tab.getResourceGroupId());
            if (HomeDataConfig.statsEnabled)
            {
                HomeDataStats.record(0);
            }
            dataCallback.post(HomeDataType.HOME_DATA, widgetchangestatus, pagemodel);
        }
        else
        {
	        PageModel pagemodel1 = new PageModel();
	        pagemodel1.setResourceId(tab.getResourceGroupId());
	        pagemodel1.setWidgetChangeStatus(WidgetChangeStatus.NoData);
	        pageProvider.savePage(pagemodel1);
	        dataCallback.post(HomeDataType.HOME_DATA, WidgetChangeStatus.NoData, pagemodel1);
        }
           
    }

    @Override
    public void onException(Exception exception, String s)
    {
    	// Unlike the null-page case, the placeholder is only posted, not saved, and neither the
    	// exception nor s is used.
    	PageModel pagemodel = new PageModel();
        pagemodel.setResourceId(tab.getResourceGroupId());
        pagemodel.setWidgetChangeStatus(WidgetChangeStatus.NoData);
    	dataCallback.post(HomeDataType.HOME_DATA, WidgetChangeStatus.NoData, pagemodel);
        LogUtils.d("PageBuildTool", "GroupDetail is failed");
    }
}
