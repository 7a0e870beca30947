/*
 * Process-wide singleton that reads a JSON list of page entries from assets and, for each entry
 * that names its own JSON file, parses that file into a QTabInfo. init must supply a context and
 * path before fetchPageJsonInfoAsync is called. fetchPageJsonInfoAsync registers the listener and
 * starts at most one parse task at a time through ThreadUtils.execute. After a successful parse
 * the list is kept, and later fetches only notify. Each listener is called once and then removed,
 * and a failed parse clears the list and flag so the next fetch retries.
 */
package com.velreren.video.widget.metro.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.metro.PageJsonInfo;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PageJsonDataProvider {

    private ArrayList<PageJsonInfo> pageJsonInfos = null;

    private String jsonPath;

    // 观察者模式
    private List<OnResolveJsonCompleteListener> completeListeners = new ArrayList<PageJsonDataProvider.OnResolveJsonCompleteListener>();

    public static final PageJsonDataProvider mInstance = new PageJsonDataProvider();

    private Context context = null;
    private final Object lock = new Object();
    /**
     * True while a parse task is queued or running; guarded by lock so concurrent fetches start
     * only one task.
     */
    private boolean parsing = false;

    private PageJsonDataProvider() {
    }

    public static PageJsonDataProvider getInstance() {
        return mInstance;
    }

    public void init(Context context, String jsonPath) {
        this.jsonPath = jsonPath;
        this.context = context;
    }

    public void fetchPageJsonInfoAsync(OnResolveJsonCompleteListener onResolveJsonCompleteListener) {
        if (context == null || StringUtils.isEmpty(jsonPath)) {
            // Thrown on the calling thread before anything is queued or registered.
            throw new IllegalStateException("the PageJsonDataProvider is not init!!!");
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("EPG/MetroUI/PageJsonDataProvider", "fetchPageJsonInfoAsync()---");
        }
        synchronized (lock) {
            // 加入监听
            if (onResolveJsonCompleteListener != null && !completeListeners.contains(onResolveJsonCompleteListener)) {
                completeListeners.add(onResolveJsonCompleteListener);
            }

            // If a task is already running, the new listener waits in the list and is served by
            // that task's notify step.
            if (!parsing) {
                parsing = true;
                LogUtils.d("EPG/MetroUI/PageJsonDataProvider", "start execute json parse thread...");
                ThreadUtils.execute(new Runnable() {

                    @Override
                    public void run() {
                        LogUtils.d("EPG/MetroUI/PageJsonDataProvider", "start parse page json ...");
                        try {
                        // Parsed once; after a success, later tasks skip straight to notifying
                        // with the cached list.
                        if (pageJsonInfos == null) {
                            long start = System.currentTimeMillis();
                            if (LogUtils.mIsDebug) {
                                LogUtils.d("EPG/MetroUI/PageJsonDataProvider", "parseJsonInfos()--- mPageJsonInfos = " + pageJsonInfos);
                            }
                            // 从assets 中读取数据
                            pageJsonInfos = (ArrayList<PageJsonInfo>) JSON.parseArray(QAssetsUtils.getDataFromAssets(context, jsonPath),
                                    PageJsonInfo.class);
                            // 解析每个TABPAGE
                            parseTabPageInfos(context);
                            LogUtils.d("EPG/MetroUI/PageJsonDataProvider", "parse page json cost " + (System.currentTimeMillis() - start) + "ms");
                        }
                        } catch (RuntimeException e) {
                            synchronized (lock) {
                                // Resets state so a later fetch retries; the listeners stay
                                // registered and are called by that retry, and the exception still
                                // propagates out of the task.
                                pageJsonInfos = null;
                                parsing = false;
                            }
                            throw e;
                        }

                        synchronized (lock) {
                            // 通知监听者 解析完毕
                            List<OnResolveJsonCompleteListener> oneTimeList = new ArrayList<PageJsonDataProvider.OnResolveJsonCompleteListener>();
                            for (OnResolveJsonCompleteListener completeListener : completeListeners) {
                                completeListener.onResolveCompleted(pageJsonInfos);
                                oneTimeList.add(completeListener);
                            }

                            // 移除观察者
                            completeListeners.removeAll(oneTimeList);

                            parsing = false;
                        }
                    }

                });
            }
        }
    }

    /**
     * 解析TabInfo 信息
     * @param context
     */
    private void parseTabPageInfos(Context context) {
        for (PageJsonInfo pageJsonInfo : pageJsonInfos) {
            String jsonFileName = pageJsonInfo.getJsonFileName();
            // Entries without a file name keep no tab info; a file that parses to null aborts the
            // whole parse through the task's exception path.
            if (!StringUtils.isEmpty(jsonFileName)) {
                String json = QAssetsUtils.getDataFromAssets(context, jsonFileName);
                QTabInfo tabInfo = JSON.parseObject(json, QTabInfo.class);
                if (tabInfo == null) {
                    throw new IllegalStateException("failed to analyze json " + jsonFileName + "!");
                }
                pageJsonInfo.setTabPageInfo(tabInfo);
            }
        }
    }

    public interface OnResolveJsonCompleteListener {
        void onResolveCompleted(ArrayList<PageJsonInfo> pageJsonInfos);
    }
}
