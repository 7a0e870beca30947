/*
 * Builds the daily label list from the comma-separated labels and ids in the dynamic result,
 * fetches items for up to six labels through blocking calls, and stores the labels in
 * DailyDataProvider. Each label is filled in by its callback before the list reaches the provider;
 * the first label also gets recommended items when it has fewer than ten. publish always announces
 * a data change, whether or not execute found labels.
 */
package com.velreren.video.home.data.hdata.task;

import android.text.TextUtils;

import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.hdata.HomeDataType;
import com.velreren.video.home.data.model.DailyLabelModel;
import com.velreren.video.home.data.model.DynamicResult;
import com.velreren.video.home.data.notify.HomeDataNotifier;
import com.velreren.video.home.data.provider.DailyDataProvider;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.home.data.tool.EmptyUtils;
import com.velreren.video.ui.album4.utils.RecommendParams;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyNewsRequestTask extends HomeDataTask
{
    @Override
    public String getTaskKey()
    {
        // The key is the class name, so every instance shares one key.
        return getClass().getName();
    }

    @Override
    public void execute()
    {
        // Sort type "0" is used on the first page and "1" otherwise, and is passed to each label
        // request.
        final String sortType = HomeDataProvider.getInstance().isFirstPage() ? "0" : "1";
        
        final DynamicResult result = HomeDataProvider.getInstance().getDynamicResult();

        // 根据时机获取最新每日内容
        if(result==null){
            LogUtils.e("home/DailyNewsRequestTask", "DynamicResult is null");
            return ;
        }
        String dailyLabels = result.dailyLabels;
        String dailyIds = result.dailyIds;
        // Both strings are needed, since labels and ids are paired by position.
        if (TextUtils.isEmpty(dailyLabels) || TextUtils.isEmpty(dailyIds))
        {
            LogUtils.d("home/DailyNewsRequestTask", "getDailyData,dailyLabels=" + dailyLabels + ",dailyIds=" + dailyIds);
            return;
        }
        String[] dailyLabelsArr = dailyLabels.split(",");
        String[] dailyIdsArr = dailyIds.split(",");
        if (dailyLabelsArr == null || dailyIdsArr == null)
        {
            LogUtils.e("home/DailyNewsRequestTask", "daily label or daily id is null from dynamic");
            return;
        }
        // Pairs labels with ids by index up to the shorter array; e.g. labels "A,B,C" with ids
        // "7,8" give count 2, so label C is dropped.
        final int count = (dailyLabelsArr.length < dailyIdsArr.length) ? dailyLabelsArr.length : dailyIdsArr.length;
        // Six is only the starting capacity; more labels can be added.
        List<DailyLabelModel> dailyLabels2=new ArrayList<DailyLabelModel>(6);
        for (int i = 0; i < count; i++)
        {
            DailyLabelModel modeltem = new DailyLabelModel(dailyIdsArr[i], dailyLabelsArr[i]);
            dailyLabels2.add(modeltem);
        }
        // Items load before the list goes to the provider, and the calls are synchronous, so the
        // provider receives filled labels.
        loadLabelItems(dailyLabels2,sortType);
        DailyDataProvider.getInstance().setDailyModels(dailyLabels2);
    }

    /**
     * 根据每日id查询每日每日内容
     */
    private void loadLabelItems(List<DailyLabelModel> dailyInfoList,String sort)
    {
    
        if (!EmptyUtils.isEmptyList(dailyInfoList))
        {
            // Only the first six labels get items; any beyond that are stored without items.
            int count = (6 < dailyInfoList.size())
                    ? 6
                    : dailyInfoList.size();
            for (int i = 0; i < count; i++)
            {
                DailyLabelModel modelItem = dailyInfoList.get(i);
                if (i == 0)
                {
                    VrsHelper.channelLabelsSize.callSync(new DailyLabelCallback(this, modelItem),
                            modelItem.mLabelId, sort,
                            "1.0",
                            "10");
                    // fill up the first label with recommended items when it has too few
                    int mZExpDataSize = Integer.parseInt("10");
                    // Parsing "10" gives 10, so e.g. seven returned items trigger the
                    // recommendation call, which passes 10 as the target size to its callback.
                    if (EmptyUtils.isEmptyList(modelItem.mDailyNewModelList)
                            || modelItem.mDailyNewModelList.size() < mZExpDataSize)
                    {
                        VrsHelper.recommendListQipu.callSync(new DailyRecommendCallback(this, modelItem, mZExpDataSize),
                                RecommendParams.getCategoryId(),
                                RecommendParams.getSubCategoryId(),
                                "10",
                                "-4",
                                "1");
                    }
                }
                else
                {
                    VrsHelper.channelLabelsSize.callSync(new DailyLabelItemsCallback(this, modelItem),
                            modelItem.mLabelId, sort,
                            "1.0",
                            "10");
                }
            }
        }
    }

    @Override
    public void publish()
    {
        HomeDataNotifier.getInstance().notifyChange(HomeDataType.DAILY_INFO,
                WidgetChangeStatus.DataChange, null);
    }
    
}
