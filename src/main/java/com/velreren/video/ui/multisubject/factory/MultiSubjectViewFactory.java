/*
 * Static lookup tables that turn an integer widget type into layout sizes (row height, extra
 * height, vertical margin, offset, gap, top padding and card height), plus a factory that builds
 * the matching Item for a widget type. No state is shared, and each method is an independent
 * switch on its argument. The metric getters return 0 for types they do not size, and some also
 * log an error. createItem returns null for any type it does not map.
 */
package com.velreren.video.ui.multisubject.factory;

import com.velreren.video.home.component.item.AccountSettingItem;
import com.velreren.video.home.component.item.ChannelListItem;
import com.velreren.video.home.component.item.CircleItem;
import com.velreren.video.home.component.item.CommonSettingItem;
import com.velreren.video.home.component.item.CoverFlowItem;
import com.velreren.video.home.component.item.DailyNewsItem;
import com.velreren.video.home.component.item.ShortcutItem;
import com.velreren.video.home.component.item.LoadingItem;
import com.velreren.video.home.component.item.NetWorkSettingItem;
import com.velreren.video.home.component.item.SearchHistoryItem;
import com.velreren.video.home.component.item.SettingItem;
import com.velreren.video.home.component.item.SkewItem;
import com.velreren.video.home.component.item.TextViewItem;
import com.velreren.video.home.component.item.TitleInItem;
import com.velreren.video.home.component.item.TitleOutItem;
import com.velreren.video.home.component.item.UpgradeSettingItem;
import com.velreren.video.home.component.item.FunctionEntryItem;
import com.velreren.video.home.component.item.AppsItem;
import com.velreren.video.home.component.item.CarouselChannelItem;
import com.velreren.video.home.component.item.CarouselItem;
import com.velreren.video.home.component.Item;
import com.velreren.video.home.component.Widget;
import com.velreren.video.utils.LogUtils;

public class MultiSubjectViewFactory
{
    /**
     * Returns the height of one row for a widget type, starting from 410. Types 1, 6 and 17 keep
     * 410. Type 4 also keeps 410 unless channelListType is non-zero. Every type not listed falls
     * to the default case and gets 0.
     */
    public static int getItemHeight(int widgetType, int channelListType)
    {
        int singleItemHeight = 410;
        switch (widgetType)
        {
            case 1:
            case 6:
            case 17:
                break;

            case 2:
            case 3:
                singleItemHeight = 230;
                break;

            // type 4 keeps the default height when channelListType is 0
            case 4:
            case 5:
                // Any non-zero channelListType makes types 4 and 5 use 226. With channelListType
                // 0, only type 5 changes: for example, getItemHeight(5, 0) gives 360 and
                // getItemHeight(4, 0) stays 410.
                if(channelListType != 0)
                {
                    singleItemHeight = 226;
                } else if (widgetType == 5) {
                    singleItemHeight = 360;
                }
                break;
                
            case 7:
                singleItemHeight = 302;
                break;

            case 8:
                singleItemHeight = 226;
                break;

            case 9:
            case 10:
            case 11:
                singleItemHeight = 360;
                break;

            case 12:
            case 13:
            case 14:
                singleItemHeight = 226;
                break;

            case 15:
                singleItemHeight = 360;
                break;

            case 16:
                singleItemHeight = 402;
                break;

            case 18:
            case 23:
                singleItemHeight = 260;
                break;
            
            case 19:
                singleItemHeight = 250;
                break;

            // Unmatched types return 0 here without any log entry, unlike the unsupported-type
            // branches in the other getters.
            default:
                singleItemHeight = 0;
        }
        return singleItemHeight;
    }

    /**
     * Returns the extra height added to a row for a widget type, starting from 42. Type 2 gives
     * 102, types 9 to 15 give 124, and types 3 and 8 keep 42.
     */
    public static int getItemExtraHeight(int widgetType)
    {
        int extraInMarginHeight = 42;
        switch (widgetType)
        {
            // These types are explicitly rejected: they are logged as an error and sized 0. Types
            // that are neither listed nor rejected also give 0, but without a log entry.
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 254:
                LogUtils.e("EPG/multisubject/MultiSubjectViewFactory", "getItemExtraHeight，widgettype error is not support, type:" + widgetType);
                extraInMarginHeight = 0;
                break;

            case 2:
                extraInMarginHeight = 102;
                break;

            // No assignment is needed here, because the initial 42 is the value for these two
            // types.
            case 3:
            case 8:
                break;

            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                extraInMarginHeight = 124;
                break;

            default:
                extraInMarginHeight = 0;
                break;
        }
        return extraInMarginHeight;
    }

    /**
     * Returns the vertical margin for a widget type: 36 for types 9 to 15 and 0 for all other
     * types. No log is written for any type.
     */
    public static int getItemMargin(int widgetType)
    {
        int marginVertical = 0;
        switch (widgetType)
        {
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                marginVertical = 36;
                break;
            default:
                marginVertical = 0;
        }
        return marginVertical;
    }

    /**
     * Returns the vertical offset of an item for a widget type. Types 2 and 3 give 26, and every
     * other type, including unknown values, keeps the initial -18.
     */
    public static int getItemOffsetY(int widgetType)
    {
        int itemOffsetY = -18;
        switch (widgetType)
        {
            case 2:
            case 3:
                itemOffsetY = 26;
                break;
                
            default:
                break;
        }
        return itemOffsetY;
    }
    
    /**
     * Returns 25 for every widget type, because the argument is not read.
     */
    public static int getItemGap(int widgetType)
    {
        return 25;
    }

    /**
     * Returns the top padding for a widget type. The rejected types below are logged and return 0,
     * and unlisted types return 0 silently. For example, type 10 gives 122 and type 9 gives 28.
     */
    public static int getItemViewPaddingTop(int widgetType)
    {
        int paddingTop = 0;
        switch (widgetType)
        {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 254:
                LogUtils.e("EPG/multisubject/MultiSubjectViewFactory", "getItemViewPaddingTop，widgettype error is not support, type:" + widgetType);
                paddingTop = 0;
                break;

            case 2:
            case 3:
                paddingTop = 30;
                break;

            case 8:
                paddingTop = 20;
                break;

            case 9:
            case 11:
            case 12:
            case 14:
                paddingTop = 28;
                break;

            case 10:
            case 13:
            case 15:
                paddingTop = 122;
                break;

            default:
                break;
        }
        return paddingTop;
    }

    /**
     * Returns the card height for a widget type and follows the same rejection pattern as the
     * padding getter. For example, type 13 gives 470 and type 2 gives 380, while unlisted types
     * give 0.
     */
    public static int getCardHeight(int widgetType)
    {
        int cardHeight = 0;
        switch (widgetType)
        {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 254:
                LogUtils.e("EPG/multisubject/MultiSubjectViewFactory", "getCardHeight，widgettype error is not support, type:" + widgetType);
                cardHeight = 0;
                break;

            case 2:
                cardHeight = 380;
                break;

            case 3:
                cardHeight = 332;
                break;

            case 8:
                cardHeight = 305;
                break;

            case 9:
            case 11:
                cardHeight = 508;
                break;

            case 10:
            case 15:
                cardHeight = 603;
                break;

            case 12:
            case 14:
                cardHeight = 376;
                break;

            case 13:
                cardHeight = 470;
                break;

            default:
                break;
        }
        return cardHeight;
    }

    /**
     * Builds a new Item for a widget type and returns it as a Widget. The type is also passed to
     * the item's constructor, so one item class can serve several types. Unknown types are logged
     * and return null, so callers must check the result before using it.
     */
    public static Widget createItem(int widgetType)
    {
        Item itemView = null;
        switch (widgetType)
        {
            case 257:
                itemView = new DailyNewsItem(widgetType);
                break;

            case 258:
                itemView = new CarouselChannelItem(widgetType);
                break;

            case 259:
                itemView = new FunctionEntryItem(widgetType);
                break;

            case 260:
                itemView = new SkewItem(widgetType);
                break;

            case 261:
                itemView = new CoverFlowItem(widgetType);
                break;

            case 262:
                itemView = new CarouselItem(widgetType);
                break;

            case 263:
                itemView = new ShortcutItem(widgetType);
                break;

            case 264:
                itemView = new AppsItem(widgetType);
                break;

            case 265:
                itemView = new ChannelListItem(widgetType);
                break;

            case 266:
                itemView = new CircleItem(widgetType);
                break;

            case 267:
                itemView = new SearchHistoryItem(widgetType);
                break;

            case 268:
                itemView = new TitleInItem(widgetType);
                break;

            case 269:
                itemView = new TitleOutItem(widgetType);
                break;

            // These four types share DailyNewsItem with type 257, and each one is told apart only
            // by the type passed in.
            case 294:
            case 295:
            case 296:
            case 297:
                itemView = new DailyNewsItem(widgetType);
                break;

            case 509:
                itemView = new LoadingItem(widgetType);
                break;

            case 510:
                itemView = new TextViewItem(widgetType);
                break;

            case 524:
                itemView = new SettingItem(widgetType);
                break;

            case 525:
                itemView = new UpgradeSettingItem(widgetType);
                break;

            case 526:
                itemView = new NetWorkSettingItem(widgetType);
                break;

            case 527:
                itemView = new CommonSettingItem(widgetType);
                break;

            case 528:
                itemView = new SettingItem(widgetType);
                break;

            case 529:
                itemView = new AccountSettingItem(widgetType);
                break;

            // SettingItem is also used for types 524 and 528, so it covers eight type codes in
            // all.
            case 530:
            case 531:
            case 532:
            case 533:
            case 534:
                itemView = new SettingItem(widgetType);
                break;

            default:
                LogUtils.e("EPG/multisubject/MultiSubjectViewFactory", "createItem,widgettype error is not support, type:" + widgetType);
                break;
        }
        return itemView;
    }
}
