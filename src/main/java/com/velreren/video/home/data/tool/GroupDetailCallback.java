/*
 * Handles the reply to a group-detail request for one tab. On success it either reuses the cached
 * page, when the result is flagged latest, or builds a new page model from the result. It then
 * compares that page with the cached page to get a change status, stores it through the page
 * provider and posts it to the notifier. The per-resource timestamp map in PageBuildTool receives
 * the result's timestamp on success, and an empty string on failure or when no page results. The
 * tab's request result is set to 1 after a successful post and to -1 otherwise.
 */
package com.velreren.video.home.data.tool;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultGroupDetail;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.config.HomeDataConfig;
import com.velreren.video.home.data.HomeDataStats;
import com.velreren.video.home.data.notifier.HomeDataNotifier;
import com.velreren.video.home.data.hdata.HomeDataType;
import com.velreren.video.home.data.model.PageModel;
import com.velreren.video.home.data.model.TabModel;
import com.velreren.video.home.data.provider.PageCacheManager;
import com.velreren.video.home.data.provider.PageProvider;
import com.velreren.video.utils.LogUtils;

final class GroupDetailCallback implements IVrsCallback
{
    final TabModel tab;
    /**
     * Page previously cached for this tab; it is reused unchanged when the reply is marked latest,
     * and it is also the baseline for the change status.
     */
    final PageModel cachedPage;
    final HomeDataNotifier dataCallback;
    final PageProvider pageProvider;
    final String resourceId;
    
    GroupDetailCallback(String s, PageModel pagemodel, TabModel tabmodel, PageProvider pageprovider, HomeDataNotifier homedatanotifier) // 参数:资源id, 已缓存PageModel信息, TabModel信息, PageProvider实例, HomeDataNotifier实例
    {
    	resourceId = s; 
        cachedPage = pagemodel;
        tab = tabmodel;
        pageProvider = pageprovider;
        dataCallback = homedatanotifier;
    }

    @Override
    public void onSuccess(ApiResult apiresult)
    {
        // The cast assumes the API delivers an ApiResultGroupDetail for this callback; any other
        // result type throws ClassCastException here.
        handleGroupDetail((ApiResultGroupDetail)apiresult);
    }
    
    public void handleGroupDetail(ApiResultGroupDetail apiresultgroupdetail)
    {
        PageModel pagemodel1;
        LogUtils.d("PageBuildTool", "GroupDetail is successful " + resourceId);
        long l = System.currentTimeMillis();
        // A latest reply means the cached page is still current, so no rebuild is done; if
        // cachedPage is null, the no-data branch below runs.
        if (apiresultgroupdetail.latest)
        {
            LogUtils.d("PageBuildTool", "group detail-latest is true");
            pagemodel1 = cachedPage;
        }
        else
        {
            pagemodel1 = PageBuildTool.buildPageModel(apiresultgroupdetail, tab, false);
        }
        
        long l1 = System.currentTimeMillis();
        LogUtils.d("PageBuildTool", (new StringBuilder("build page time = ")).append(l1 - l).append("id - ").append(resourceId).toString());
        if (pagemodel1 != null)
        {
            // The cached page goes through the same tag step just below, so both pages are in the
            // same form when computeChangeStatus compares them.
            PageBuildTool.addChannelTagIfNeeded(tab, pagemodel1, WidgetChangeStatus.NoChange);
            pagemodel1.setResourceId(resourceId);
            pagemodel1.setIsVipTab(tab.isVipTab());
            PageModel pagemodel = cachedPage;
            PageBuildTool.addChannelTagIfNeeded(tab, pagemodel, WidgetChangeStatus.NoChange);
            WidgetChangeStatus widgetchangestatus = PageBuildTool.computeChangeStatus(pagemodel1, pagemodel);
            long l2 = System.currentTimeMillis();
            LogUtils.d("PageBuildTool", (new StringBuilder("check Page info time = ")).append(l2 - l1).append("id - ").append(resourceId).toString());
            // Only the tab with channel id 1000002 also puts the page in the shared
            // PageCacheManager singleton.
            if (tab.getChannelId() == 1000002)
            {
                PageCacheManager.getInstance().setPage(pagemodel1);
            }
            pageProvider.savePage(pagemodel1);
            // For a latest reply the cached page was used, so no new JSON is stored; otherwise the
            // raw reply is saved under resourceId next to the page.
            if (!apiresultgroupdetail.latest)
            {
                pageProvider.saveJson(apiresultgroupdetail.json, resourceId);
            }
            if (HomeDataConfig.statsEnabled)
            {
                HomeDataStats.record(0);
            }
            // Records the reply's timestamp per resource; both failure paths store an empty string
            // instead.
            PageBuildTool.groupTimeStamps.put(resourceId, apiresultgroupdetail.timestamp);
            dataCallback.post(HomeDataType.HOME_DATA, widgetchangestatus, pagemodel1);
            tab.setRequestResult(1);
            LogUtils.d("PageBuildTool", (new StringBuilder("send post = ")).append(System.currentTimeMillis() - l1).append("id - ").append(resourceId).toString());
        }
        else
        {
            PageBuildTool.groupTimeStamps.put(resourceId, "");
            PageModel pagemodel = new PageModel();
            pagemodel.setIsVipTab(tab.isVipTab());
            // Keyed by the tab's resource group id, not by resourceId as on the success path.
            pagemodel.setResourceId(tab.getResourceGroupId());
            pagemodel.setWidgetChangeStatus(WidgetChangeStatus.NoData);
            pageProvider.savePage(pagemodel);
            dataCallback.post(HomeDataType.HOME_DATA, WidgetChangeStatus.NoData, pagemodel);
            tab.setRequestResult(-1);
        
        }
    }

    @Override
    public void onException(ApiException apiexception)
    {
        // Unlike the empty-result path, nothing is saved through the page provider and the VIP
        // flag is not set on the placeholder page.
        PageBuildTool.groupTimeStamps.put(resourceId, "");
        PageModel pagemodel = new PageModel();
        pagemodel.setResourceId(tab.getResourceGroupId());
        pagemodel.setWidgetChangeStatus(WidgetChangeStatus.NoData);
        dataCallback.post(HomeDataType.HOME_DATA, WidgetChangeStatus.NoData, pagemodel);
        LogUtils.d("PageBuildTool", "GroupDetail is failed");
        tab.setRequestResult(-1);
    }
}
