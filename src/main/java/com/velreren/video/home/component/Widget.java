/*
 * Base type for home-screen cards and items that pairs a start/stop lifecycle with data, a
 * callback and a container link, plus a static factory that turns integer type codes into concrete
 * subclasses. setData and setCallback store their argument on the widget and mirror it into the
 * shared WidgetState, while stop clears only the mirrored copies before calling onStop. start and
 * stop are idempotent through the started flag, so subclass work belongs in onStart and onStop.
 * create and getTypeName switch over the same set of codes, and releaseAll stops every widget held
 * in the static liveWidgets list.
 */
package com.velreren.video.home.component;

import com.velreren.video.home.component.card.BasicCard;
import com.velreren.video.home.component.card.CarouselChannelCard;
import com.velreren.video.home.component.card.CarouselHistoryCard;
import com.velreren.video.home.component.card.CoverFlowCard;
import com.velreren.video.home.component.card.DemandChannelCard;
import com.velreren.video.home.component.card.DummyCard;
import com.velreren.video.home.component.card.LocalAppCard;
import com.velreren.video.home.component.card.OperateAppCard;
import com.velreren.video.home.component.card.SettingCard;
import com.velreren.video.home.component.card.StoreAppCard;
import com.velreren.video.home.component.card.TimelineCard;
import com.velreren.video.home.component.card.TwoRowCard;
import com.velreren.video.home.component.item.AccountSettingItem;
import com.velreren.video.home.component.item.AppsItem;
import com.velreren.video.home.component.item.ChannelListItem;
import com.velreren.video.home.component.item.CircleItem;
import com.velreren.video.home.component.item.CommonSettingItem;
import com.velreren.video.home.component.item.CoverFlowItem;
import com.velreren.video.home.component.item.DailyNewsItem;
import com.velreren.video.home.component.item.LoadingItem;
import com.velreren.video.home.component.item.NetWorkSettingItem;
import com.velreren.video.home.component.item.SearchHistoryItem;
import com.velreren.video.home.component.item.SettingItem;
import com.velreren.video.home.component.item.SkewItem;
import com.velreren.video.home.component.item.TextViewItem;
import com.velreren.video.home.component.item.TitleInItem;
import com.velreren.video.home.component.item.UpgradeSettingItem;
import com.velreren.video.home.component.item.FunctionEntryItem;
import com.velreren.video.home.component.item.CarouselChannelItem;
import com.velreren.video.home.component.item.CarouselItem;
import com.velreren.video.home.component.item.ShortcutItem;
import com.velreren.video.home.component.item.TitleOutItem;
import com.velreren.video.home.data.DataSource;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses must supply update and getContent; every other member has a default that does nothing
 * or returns a stored value, with getType returning 0.
 */
public abstract class Widget {

    /**
     * Public field with no setter in this class; attachChild and isValid both treat null as having
     * no container.
     */
    public WidgetContainer container;
    /**
     * -1 means no position; releaseAll writes it back to -1 after stopping a widget.
     */
    protected int position = -1;
    /**
     * Starts as InitChange and changes only through setChangeStatus.
     */
    private WidgetChangeStatus changeStatus = WidgetChangeStatus.InitChange;
    
    /**
     * Defaults to true and is only stored and returned here, so its effect rests with whoever
     * reads isRefreshable.
     */
    private boolean refreshable = true;
    
    /**
     * Assigned once at construction and not replaced, so a reference taken from getState stays
     * current; its data and callback are copies of this widget's fields until stop clears them.
     */
    private WidgetState state = new WidgetState();

    private boolean started; //所有widget状态，初始是false
    /**
     * Unlike the state's copy, stop leaves this field set, so getCallback still returns it after
     * stop.
     */
    private WidgetCallback callback;
    /**
     * Also kept through stop, so getData can return a value while state.data is null.
     */
    private DataSource data;

    /**
     * Defaults to false and changes only through setAttached, so isValid stays false until
     * setAttached(true) is called.
     */
    @Deprecated
    private boolean attached;

    public final void start() {
        performStart();
    }
    
    /**
     * onStart runs before started is set, so if onStart throws the flag stays false and the next
     * start tries again; a second start on a started widget does nothing.
     */
    void performStart() {
        if (!started) {
            onStart();
            started = true;
        }
    }
    
    public final void stop() {
        performStop();
    }
    
    /**
     * started is cleared first, so a nested stop from inside onStop returns at once. State data
     * and callback are cleared before onStop, so onStop sees them as null. A later start does not
     * restore them; setData and setCallback must be called again to refill the state.
     */
    void performStop() {
        if (started) {
            started = false;
            state.data = null;
            state.callback = null;
            onStop();
        }
    }
    
    protected void onStart() {
        
    }
    
    /**
     * Returns the live state object itself, so changes made through it are changes to this
     * widget's state.
     */
    public WidgetState getState() {
        return state;
    }
    
    protected void onStop() {
        
    }

    /**
     * 
     * @return callback 回调函数
     */
    public WidgetCallback getCallback() {
        return callback;
    }
    
    /**
     * Writes the widget field and the state copy together; with setData this is the only way to
     * refill the state after stop.
     */
    public void setCallback(WidgetCallback callback) {
        this.callback = callback;
        this.state.callback = callback;
    }
    
    /**
     * Same pairing as setCallback: the field and state.data get the same reference, and passing
     * null clears both.
     */
    public void setData(DataSource data) {
        this.data = data;
        this.state.data = this.data;
    }

    public DataSource getData() {
        return data;
    }
    
    /**
     * 设置变化状态
     * 
     * @param changeStatus
     */
    public void setChangeStatus(WidgetChangeStatus changeStatus) {
        this.changeStatus = changeStatus;
    }
    
    public WidgetChangeStatus getChangeStatus() {
        return changeStatus;
    }
    
    public abstract void update();

    public void onEvent(int what, Object extra) {
        
    }
    
    /**
     * The base value 0 matches no case in create or getTypeName.
     */
    public int getType() {
        return 0;
    }
    
    public WidgetContainer getContainer() {
        return container;
    }

    /**
     * All three must hold; with attached at its default of false this returns false even when a
     * valid container is set.
     */
    public boolean isValid() {
        return (container != null) && container.isValid() && attached;
    }

    @Deprecated
    public boolean isAttached() {
        return attached;
    }
    
    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }
    
    public boolean isRefreshable() {
        return refreshable;
    }
    
    @Deprecated
    protected void setAttached(boolean attached) {
        this.attached = attached;
    }
    
    /**
     * 创建指定类型的子widget并交给container；没有container时返回null
     * 
     * @param type
     */
    
    public Widget attachChild(int type) {
        Widget w;
        if (container != null) {
            w = Widget.create(type);
            // the result does not decide what is returned
            if (container.addChild(this, w) >= 0) {
            }
        } else {
            w = null;
        }
        
        // Callers get null both when there is no container and when create does not know the type.
        return w;
    }

    public abstract Object getContent();
    
    //===========================================================
    //widget管理
    //===========================================================
    protected static final List<Widget> liveWidgets = new CopyOnWriteArrayList<Widget>();
    /**
     * 释放全部widget
     */
    public static void releaseAll() {
        // Iterating a CopyOnWriteArrayList walks a snapshot taken when the loop starts, so
        // removing each widget inside the loop does not disturb the iteration; the lock only
        // orders this against other code that locks the same list.
        synchronized (liveWidgets) {
            for (Widget w : liveWidgets) {
                liveWidgets.remove(w);
                // Removal comes before stop, so the widget is already out of liveWidgets when its
                // onStop runs.
                w.stop();
                // Reset after stop, so onStop still sees the old position.
                w.position = -1;
            }
        }
    }
    
    /**
     * 按类型创建widget
     * 
     * @return 对应的widget，类型未知时为null
     */
    public static Widget create(int type) {
        Widget w;
        // Example: type 7 gives BasicCard(7); type 296 gives AppsItem(296), the same class as 257
        // but keeping its own code; type 531 gives SettingItem(531).
        switch (type) {
        
        case 1: {
            w = new CoverFlowCard(type);
            break;
        }

        case 2:
        case 3:
        case 6:
        case 7:
        case 8:
        case 9:
        case 11:
        case 12:
        case 14:
        case 16:
        case 17:
        case 18: {
            w = new BasicCard(type);
            break;
        }

        case 4:
        case 5: {
            w = new TwoRowCard(type);
            break;
        }

        case 10:
        case 13:
        case 15: {
            w = new TimelineCard(type);
            break;
        }
        
        case 19: {
            w = new DemandChannelCard(type);
            break;
        }
        
        case 20: {
            w = new  LocalAppCard(type);
            break;
        }
        
        case 21: {
            w = new StoreAppCard(type);
            break;
        }
        
        case 22: {
            w = new  OperateAppCard(type);
            break;
        }
        
        case 23: {
            w = new SettingCard(type);
            break;
        }
        
        case 24: {
            w = new CarouselChannelCard(type);
            break;
        }
        
        case 25: {
            w = new CarouselHistoryCard(type);
            break;
        }
        
        case 254: {
            w = new DummyCard(type);
            break;
        }
        
        case 257: {
            w = new AppsItem(type);
            break;
        }
        
        case 258: {
            w = new CarouselItem(type);
            break;
        }
        
        case 259: {
            w = new ChannelListItem(type);
            break;
        }
        
        case 260: {
            w = new CircleItem(type);
            break;
        }
        
        case 261: {
            w = new CoverFlowItem(type);
            break;
        }
        
        case 262: {
            w = new DailyNewsItem(type);
            break;
        }
        
        case 263: {
            w = new FunctionEntryItem(type);
            break;
        }
        
        case 264: {
            w = new SearchHistoryItem(type);
            break;
        }
        
        case 265: {
            w = new SkewItem(type);
            break;
        }
        
        case 266: {
            w = new TitleInItem(type);
            break;
        }
        
        case 267: {
            w = new TitleOutItem(type);
            break;
        }
        
        case 268: {
            w = new CarouselChannelItem(type);
            break;
        }
        
        case 269: {
            w = new ShortcutItem(type);
            break;
        }
        
        case 294:
        case 295:
        case 296:
        case 297: {
            w = new AppsItem(type);
            break;
        }
        
        case 509: {
            w = new LoadingItem(type);
            break;
        }
        
        case 510:
            w = new TextViewItem(type);
            break;
            
        case 525: {
            w = new AccountSettingItem(type);
            break;
        }
        
        case 526: {
            w = new UpgradeSettingItem(type);
            break;
        }
        
        case 527: {
            w = new NetWorkSettingItem(type);
            break;
        }
        
        case 529: {
            w = new CommonSettingItem(type);
            break;
        }

        case 524:
        case 528:
        case 530:
        case 531:
        case 532:
        case 533:
        case 534:
            w = new SettingItem(type);
            break;
            
        case 769: {
            // Unlike every other case, CardList is built without the type code.
            w = new CardList();
            break;
        }

        // Unknown codes, including the 0 that getType returns by default, are logged as errors and
        // yield null, so callers of create must check the result.
        default: {
            w = null;
            LogUtils.e("Widget", "widgettype error is type:"+type);
        }
        }
        return w;
    }
    
    
    /**
     * widget type to string for record log
     * @param type
     * @return
     */
    public static String getTypeName(int type) {
        String name = null;
        // Covers exactly the codes create accepts, so a new widget type needs a case in both
        // switches or getTypeName logs it as an error. Example: 4 and 5 both build TwoRowCard but
        // get distinct labels, "TwoRowCard(410)" and "TwoRowCard(360)".
        switch (type) {
        case 1: {
            name = "CoverFlowCard";
            break;
        }

        case 2: {
            name = "BasicCard(CARD_ROUND_TITLE)";
            break;
        }
        
        case 3: {
            name = "BasicCard(CARD_ROUND_NO_TITLE)";
            break;
        }

        case 4: {
            name = "TwoRowCard(410)";
            break;
        }

        case 5: {
            name = "TwoRowCard(360)";
            break;
        }
        
        case 6: {
            name = "BasicCard(410)";
            break;
        }
        
        case 7: {
            name = "BasicCard(360)";
            break;
        }
        
        case 8: {
            name = "BasicCard(250)";
            break;
        }
        
        case 9: {
            name = "BasicCard(CARD_VERTICAL_LIST)";
            break;
        }
        
        case 10: {
            name = "TimelineCard(V)";
            break;
        }
        case 11: {
            name = "BasicCard(CARD_VERTICAL_RANK)";
            break;
        }
        case 12: {
            name = "BasicCard(CARD_HORIZONTAL_LIST)";
            break;
        }
        case 13: {
            name = "TimelineCard(H)";
            break;
        }
        case 14: {
            name = "BasicCard(CARD_HORIZONTAL_RANK)";
            break;
        }
        case 15:  {
            name = "TimelineCard(O-O)";
            break;
        }
        
        case 16: {
            name = "BasicCard(Carousel)";
            break;
        }
      
        case 17: {
            name = "BasicCard(Skew)";
            break;
        }
        
        case 18: {
            name = "BasicCard(Square)";
            break;
        }
        
        case 19: {
            name = "DemandChannelCard";
            break;
        }
        
        case 20: {
            name = "LocalAppCard";
            break;
        }
        
        case 21: {
            name = "StoreAppCard";
            break;
        }
        
        case 22: {
            name = "OperateAppCard";
            break;
        }
        
        case 23: {
            name = "SettingCard";
            break;
        }
        
        case 24: {
            name = "CarouselChannelCard";
            break;
        }
        
        case 25: {
            name = "CarouselHistoryCard";
            break;
        }
        
        case 254: {
            name = "DummyCard";
            break;
        }
        
        case 257: {
            name = "AppsItem";
            break;
        }
        
        case 258: {
            name = "CarouselItem";
            break;
        }
        
        case 259: {
            name = "ChannelListItem";
            break;
        }
        
        case 260: {
            name = "CircleItem";
            break;
        }
        
        case 261: {
            name = "CoverFlowItem";
            break;
        }
        
        case 262: {
            name = "DailyNewsItem";
            break;
        }
        
        case 263: {
            name = "FunctionEntryItem";
            break;
        }
        
        case 264: {
            name = "SearchHistoryItem";
            break;
        }
        
        case 265: {
            name = "SkewItem";
            break;
        }
        
        case 266: {
            name = "TitleInItem";
            break;
        }
        
        case 267: {
            name = "TitleOutItem";
            break;
        }
        
        case 268: {
            name = "CarouselChannelItem";
            break;
        }
        
        case 269: {
            name = "ShortcutItem";
            break;
        }
        
        // Codes 294 to 297 all share the label used for 257, so the label alone does not tell
        // these AppsItem codes apart.
        case 294:
        case 295:
        case 296:
        case 297: {
            name = "AppsItem";
            break;
        }
        
        case 509: {
            name = "LoadingItem";
            break;
        }
        
        case 510:
            name = "TextViewItem"; 
            break;
        
        case 525: {
            name = "AccountSettingItem";
            break;
        }
        
        case 526: {
            name = "UpgradeSettingItem";
            break;
        }
        
        case 527: {
            name = "NetWorkSettingItem";
            break;
        }
        
        // 524, 528 and 530 to 534 all get the "SettingItem" label, matching the codes create
        // builds as SettingItem.
        case 524:
        case 528:
            name = "SettingItem";
            break;
        
        case 529: {
            name = "CommonSettingItem";
            break;
        }
        
        case 530:
            name = "SettingItem";
            break;
        case 531:
            name = "SettingItem";
            break;
        case 532:
            name = "SettingItem";
            break;
        case 533:
            name = "SettingItem";
            break;   
        case 534:
            name = "SettingItem";
            break; 
            
        case 769: {
            name = "CardList";
            break;
        }
        
        default: {
            // Returns this literal rather than null and logs the same error text as create, so an
            // unknown code passed to both functions is logged twice.
            name = "unknonw";
            LogUtils.e("Widget", "widgettype error is type:"+type);
        }
        }
        // Every case and the default assign name, so the result is not null.
        return name;
    }
}
