/*
 * Decides which home tab pages free their memory and which reload it as the user moves between
 * tabs. notifyPageChanged compares the new index with the stored currentIndex to classify the move
 * as one step left, one step right (wrapping between first and last) or a skip. It then trims the
 * page now two away and restores the page newly adjacent. A skip trims every page and restores the
 * new page and its two neighbours. The page array comes from setTabPages and is shared by all
 * calls through the eagerly created singleton. With three pages or fewer, notifyPageChanged
 * neither trims nor restores anything.
 */
package com.velreren.video.ui.home.profile;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;

import java.util.ArrayList;
import java.util.List;

public class HomeScheduleMemoryStrategy {
    private static final String TAG = "home/HomeScheduleMemoryStrategy";
    private static HomeScheduleMemoryStrategy sInstance = new HomeScheduleMemoryStrategy();
    private BaseTabPage[] tabPages;
    /**
     * Reused for every call: each getter clears and refills it, so the caller must finish with a
     * returned list before the next call.
     */
    private List<BaseTabPage> restorePages = new ArrayList<BaseTabPage>();
    private List<BaseTabPage> trimPages = new ArrayList<BaseTabPage>();
    /**
     * Updated only when setTabPages gets a non-null array; reset sets it back to zero, which stops
     * all trimming and restoring until the next setTabPages.
     */
    private int pageCount = 0;
    /**
     * Index of the last page passed to notifyPageChanged; getPageDirection reads it as the
     * previous page.
     */
    private int currentIndex = 0;

    private HomeScheduleMemoryStrategy() {
    }

    enum Direction {
        LEFT, RIGHT, SKIP
    }

    public void setTabPages(BaseTabPage tabPages[]) {
        this.tabPages = tabPages;
        LogUtils.d(TAG, "set TabPages = " + this.tabPages);
        if (null != this.tabPages) {
            pageCount = this.tabPages.length;
            LogUtils.d(TAG, "DataScheduleStrategy init total pages = " + pageCount);
        }
    }

    public static HomeScheduleMemoryStrategy getInstance() {
        return sInstance;
    }

    public void updatePage(int pageIndex) {
        // Restores only a page within one index of currentIndex by plain difference, so here the
        // first and last pages do not count as neighbours.
        if (pageCount > 0 && pageIndex < pageCount
                && Math.abs(pageIndex - (currentIndex)) <= 1) {
            LogUtils.d(TAG, "update page index = " + pageIndex);
            if (null != tabPages) {
                tabPages[pageIndex].onRestoreMemory();
            }
        }
    }

    public void notifyPageChanged(int pageIndex) {
        LogUtils.d(TAG, "notifyPageChanged page index = " + pageIndex);
        List<BaseTabPage> trimPages = getTrimPages(pageIndex);
        if (!trimPages.isEmpty()) {
            for (BaseTabPage page : trimPages) {
                page.onTrimMemory();
            }
        }
        // Restoring after trimming matters on a skip: every page has just been trimmed, and this
        // brings back the new page and its neighbours.
        List<BaseTabPage> backPages = getRestorePages(pageIndex);
        if (!backPages.isEmpty()) {
            for (BaseTabPage page : backPages) {
                page.onRestoreMemory();
            }
        }
        // Updated last because both getters call getPageDirection, which needs the old index.
        currentIndex = pageIndex;
    }

    private List<BaseTabPage> getRestorePages(int currentIndex) {
        restorePages.clear();
        // 如果不超过3页的话不需要释放
        if (pageCount > 3) {
            // 左逻辑
            if (getPageDirection(currentIndex) == Direction.LEFT) {
                // Moving left, the page before the new one becomes adjacent; with 5 pages and new
                // index 0 this is (0 - 1 + 5) % 5 = 4.
                restorePages.add(tabPages[(currentIndex - 1 + pageCount) % pageCount]);
            }
            // 右逻辑
            else if (getPageDirection(currentIndex) == Direction.RIGHT) {
                restorePages.add(tabPages[(currentIndex + 1) % pageCount]);
            }
            // 默认：恢复当前页及相邻页
            else {
                restorePages.add(tabPages[currentIndex]);
                restorePages.add(tabPages[(currentIndex - 1 + pageCount) % pageCount]);
                restorePages.add(tabPages[(currentIndex + 1) % pageCount]);
            }

        }
        return restorePages;
    }

    private List<BaseTabPage> getTrimPages(int currentIndex) {
        trimPages.clear();
        // 如果不超过3页的话不需要释放
        if (pageCount > 3) {
            // 左逻辑，当前页+2
            if (getPageDirection(currentIndex) == Direction.LEFT) {
                // Moving left pushes the page two to the right out of range; with 4 pages, going
                // from 1 to 0 trims page 2.
                trimPages.add(tabPages[(currentIndex + 2) % pageCount]);

            }
            // 右逻辑，当前页-2
            else if (getPageDirection(currentIndex) == Direction.RIGHT) {
                // Moving right from 1 to 2 with 4 pages trims (2 - 2 + 4) % 4 = 0.
                trimPages.add(tabPages[(currentIndex - 2 + pageCount) % pageCount]);
            }
            // 默认
            else {
                //Add all pages and restore by need.
                for(BaseTabPage page : tabPages){
                    trimPages.add(page);
                }
            }
        }
        return trimPages;
    }

    private Direction getPageDirection(int currentIndex) {
        Direction direction = Direction.SKIP;
        // 如果上一页不是首页也不是末页
        if (0 != this.currentIndex && this.currentIndex != (pageCount - 1)) {
            // 如果滑动一格
            if (Math.abs(currentIndex - this.currentIndex) == 1) {
                direction = currentIndex > this.currentIndex ? Direction.RIGHT
                        : Direction.LEFT;
            } else {
                direction = Direction.SKIP;
            }
        } else {
            // 从首页循环到末页，或从末页循环到首页
            if (Math.abs(currentIndex - this.currentIndex) == pageCount - 1) {
                direction = (this.currentIndex == 0 ? Direction.LEFT
                        : Direction.RIGHT);
            }
            // 非循坏下一页
            else if (Math.abs(currentIndex - this.currentIndex) == 1) {
                // From page 0 a one-step move can only go right, and from the last page only left.
                direction = this.currentIndex == 0 ? Direction.RIGHT
                        : Direction.LEFT;
            } else {
                direction = Direction.SKIP;
            }
        }
        LogUtils.d(TAG, "page move direction = " + direction);
        return direction;
    }

    public void reset() {
        pageCount = 0;
        currentIndex = 0;
    }

}
