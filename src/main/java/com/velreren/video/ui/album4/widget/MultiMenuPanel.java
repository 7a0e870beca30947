/*
 * Builds a vertical filter panel from a GroupAdapter: each adapter group becomes a title in a left
 * column and a horizontally scrolling RadioGroup row of child views on the right, with spacers and
 * style-supplied dividers around them. setAdapter builds everything, fills radioGroups and
 * focusItems, and sets adapterLoaded, which the tag and selection methods require. The checked
 * button of each row is the selection state, and updateCheckedTag folds all rows into one Tag
 * through the adapter. The check, focus and click listeners refresh that Tag before passing it to
 * the button-click or selection listener, and selectByLabel switches a check from code.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.ui.style.UiStyle;
import com.velreren.video.ui.album4.constant.AlbumConstants;
import com.velreren.video.ui.album4.widget.adapter.GroupAdapter;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.metro.utils.TagKeyUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiMenuPanel extends LinearLayout {
    public static final String defaultLogTag = AlbumConstants.DEFAULT_LOG_TAG;
    private final String logTag = "EPG/album4/MultiMenuPanel";

    /**
     * RadioButton tag标识符
     */
    public static final int checkedTagKey = TagKeyUtil.generateTagKey();

    /**
     * Becomes true at the end of the first setAdapter with a non-null adapter and is never reset;
     * until then updateCheckedTag and selectByLabel do nothing.
     */
    private boolean adapterLoaded;
    private LinearLayout scrollContainer;
    /**
     * First child of each row, in row order; setupFocusChain links these vertically.
     */
    private List<View> focusItems;
    private LinearLayout titleLayout;
    private FrameLayout scrollFrame;
    private int groupCount;
    private GroupAdapter adapter;
    private Tag checkedTag;
    private Context context;
    private LinearLayout horizontalLayout;
    private LinearLayout contentLayout;
    UiStyle uiStyle;

    /**
     * itemPadding is the left and right padding of every child view; itemMargin is derived as
     * minus twice that, e.g. a 4 px padding gives -8.
     */
    int itemPadding, itemMargin;

    boolean enabled;
    /**
     * Target of requestPanelFocus: during a build it becomes the second child of the first row
     * that has at least two children, and switchChecked replaces it when a selection should take
     * focus.
     */
    View defaultFocusView;

    /**
     * One RadioGroup per adapter group, appended in build order so index i matches adapter group
     * i; updateCheckedTag and selectByLabel walk this list.
     */
    private List<RadioGroup> radioGroups;

    /** 监听器 */
    OnMultiMenuSelectedListener selectedListener;
    OnMultiMenuBtnClickListener btnClickListener;

    /**
     * 是否需要在调用selectByLabel时触发加载
     * 默认为（true）：触发加载
     */
    boolean necessaryLoad;

    public MultiMenuPanel(Context context){
        super(context);
        init(context);
    }

    /** 初始化 **/
    private void init(Context context){
        this.context = context;


        itemPadding = getPixelDimension(R.dimen.dimen_2dp);
        itemMargin = itemPadding * -2;
        enabled = true;
        adapterLoaded = false;
        necessaryLoad = true;

        uiStyle = ProjectManager.getInstance().getConfig().getUIStyle().getMenuPanelStyle();
        setOrientation(LinearLayout.VERTICAL);
        setLayerType(View.LAYER_TYPE_HARDWARE,null);
        setClipChildren(false);
        uiStyle.styleLayout(this);
    }

    /**
     * A null adapter is ignored and leaves the current views in place; otherwise the whole view
     * tree is torn down and rebuilt from the adapter.
     */
    public void setAdapter(GroupAdapter adapter) {
        if (adapter != null){
            // 清除原有所有视图
            removeAllViews();
            // Both lists must be emptied before createGroupView runs, since it only appends to
            // them.
            resetGroupViews();
            // Cleared so the default focus is picked again from the new rows instead of pointing
            // at a removed view.
            defaultFocusView = null;
            this.adapter = adapter;
            groupCount = this.adapter.getGroupCount();

            // 添加上方填充布局
            ImageView imageView = new ImageView(context);
            // A weight-1 filler above the content takes the leftover height, so the content block
            // is pushed to the bottom of the panel.
            LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            params1.weight = 1;
            addView(imageView, params1);

            // 初始化内容布局
            contentLayout = new LinearLayout(context);
            contentLayout.setClipChildren(false);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            uiStyle.styleContentLayout(contentLayout);
            addView(contentLayout,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

            horizontalLayout = new LinearLayout(context);
            titleLayout = new LinearLayout(context);
            titleLayout.setOrientation(LinearLayout.VERTICAL);
            scrollFrame = new FrameLayout(context);
            scrollContainer = new LinearLayout(context);
            scrollContainer.setOrientation(LinearLayout.VERTICAL);
            scrollContainer.setClipChildren(false);
            uiStyle.styleLayout(scrollContainer);

            // flag title 上方占位
            titleLayout.addView(new TextView(context), new LayoutParams(LayoutParams.MATCH_PARENT
                    , getPixelDimension(R.dimen.dimen_32dp)));
            // The top spacers offset the title column by 32dp and the row column by 20dp before
            // the first entry.
            scrollContainer.addView(new TextView(context), new LayoutParams(LayoutParams.MATCH_PARENT
                    , getPixelDimension(R.dimen.dimen_20dp)));

            focusItems = new ArrayList<View>();
            for (int i = 0; i < groupCount; i++) {
                // The group view must be a TextView or null, or this cast throws; its text is then
                // cast to String, so a styled CharSequence would also throw. A title containing 排序
                // marks every child of that row as a sort option under checkedTagKey.
                TextView textView = (TextView) adapter.getGroupView(i, false, null, null);
                // 判断是否为排序条件
                boolean isSortParameter = textView != null && textView.getText() != null ? ((String)textView.getText()).contains("排序") : false;
                titleLayout.addView(textView);
                // 创建横向滑动容器
                HorizontalScrollView scrollView = new HorizontalScrollView(context);
                scrollView.setClipChildren(false);
                scrollView.setHorizontalScrollBarEnabled(false);
                scrollView.setSmoothScrollingEnabled(true);
                // 加载对应的RadioGroup(group添加了padding和focus)
                View group = createGroupView(i,isSortParameter);
                scrollView.addView(group);
                // 设置横向滑动容器布局参数
                LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                        getPixelDimension(R.dimen.dimen_69dp));
                // Each row is a fixed 69dp high with 6dp side margins; the top margin comes from
                // the style.
                lp2.leftMargin = getPixelDimension(R.dimen.dimen_6dp);
                lp2.rightMargin = getPixelDimension(R.dimen.dimen_6dp);
                lp2.topMargin = uiStyle.getItemTopMargin();
                scrollContainer.addView(scrollView, lp2);
                // Dividers go only between rows, so three groups get two dividers.
                if (i < groupCount - 1) {
                    uiStyle.addDivider(scrollContainer);
                }
            }

            // The vertical focus chain over focusItems is wired only when this config flag is set;
            // otherwise the default focus search applies.
            if (ProjectManager.getInstance().getConfig().isHuaweiUI()) {
                setupFocusChain();
            }

            // 添加底部填充布局
            scrollContainer.addView(new TextView(context),new LayoutParams(LayoutParams.MATCH_PARENT,getPixelDimension(R.dimen.dimen_40dp)));
            scrollFrame.addView(scrollContainer);
            horizontalLayout.addView(titleLayout,uiStyle.getTitleLayoutParams());
            // The row column has a fixed width of 1138dp; a row wider than that scrolls inside its
            // own HorizontalScrollView.
            horizontalLayout.addView(scrollFrame, new LayoutParams(getPixelDimension(R.dimen.dimen_1138dp)
                    , LayoutParams.WRAP_CONTENT));
            contentLayout.addView(horizontalLayout,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
            contentLayout.addView(new TextView(context),new LayoutParams(LayoutParams.MATCH_PARENT,
                    getPixelDimension(R.dimen.dimen_20dp)));
            // On the first load adapterLoaded is still false here, so this call does nothing and
            // the tag is first computed by getCheckedTag or a listener; on a reload the flag is
            // already true and the tag is rebuilt from the new rows.
            updateCheckedTag();
            adapterLoaded = true;
        }
    }

    /**
     * Creates radioGroups and focusItems on first use and clears them on later calls.
     */
    private void resetGroupViews() {
        if (radioGroups == null) {
            radioGroups = new ArrayList<RadioGroup>();
        }else {
            radioGroups.clear();
        }

        if (focusItems == null) {
            focusItems = new ArrayList<View>();
        } else {
            focusItems.clear();
        }
    }

    /**
     * Wires up and down focus between the first children of consecutive rows; the top item's up
     * and the bottom item's down point at themselves, so focus cannot leave the column vertically.
     * For three items: 0 up=0 down=1, 1 up=0 down=2, 2 up=1 down=2. A single item points both ways
     * at itself.
     */
    private void setupFocusChain() {
        int size = ListUtils.getCount(focusItems);
        View item = null;
        for(int i = 0; i < size; i++) {
            item = focusItems.get(i);

            if (i == 0) {
                item.setNextFocusUpId(item.getId());
                if (size > 0 && i < size - 1) {
                    item.setNextFocusDownId(focusItems.get(i + 1).getId());
                }else{
                    item.setNextFocusDownId(item.getId());
                }
            } else if (i == size - 1 && size > 1) {
                item.setNextFocusDownId(item.getId());
                item.setNextFocusUpId(focusItems.get(i - 1).getId());
            } else if (i > 0 && i < size - 1) {
                item.setNextFocusDownId(focusItems.get(i + 1).getId());
                item.setNextFocusUpId(focusItems.get(i - 1).getId());
            }
        }
    }

    /**
     * 通过所有者的组件ID索引创建RadioGroup对应节点
     * @param i 需要创建的节点
     * @param isSortParameter 是否为排序条件
     * */
    private View createGroupView(int i,boolean isSortParameter) {
        // Index of the last child, used below to stop rightward focus on it; e.g. 4 children give
        // 3.
        int childrenCount = adapter.getChildrenCount(i) - 1;
        // First and last rows are found by comparing labels with group 0 and the last group, so
        // any row sharing one of those labels also gets the matching up or down stop.
        boolean isFirstTitle = adapter.getGroupLabel(i).equals(adapter.getGroupLabel(0));
        boolean isLastTitle = adapter.getGroupLabel(i).equals(adapter.getGroupLabel(groupCount-1));
        RadioGroup group = new RadioGroup(context);
        group.setClipChildren(false);
        group.setOrientation(LinearLayout.HORIZONTAL);
        View firstChild = null;
        // At most 50 children are built per row, and building stops at the first null child view.
        for(int j = 0, max = Math.min(50, adapter.getChildrenCount(i)); j < max; j++) {
            View child = adapter.getChildView(i, j, false, null, null);
            if (child == null) break;
            child.setPadding(itemPadding, 0, itemPadding, 0);
            // The plain tag keeps the adapter's child tag; the sort flag goes under checkedTagKey
            // so the two do not overwrite each other.
            child.setTag(adapter.getChildTag(i, j));
            child.setTag(checkedTagKey,isSortParameter);
            child.setOnFocusChangeListener(itemFocusListener);
            child.setOnClickListener(itemClickListener);
            group.addView(child);
            uiStyle.styleLayout(group);
            if (j == 0) {
                // 设置焦点第一列不可向左移动
                child.setNextFocusLeftId(child.getId());
            }
            if (j == childrenCount) {
                // 设置焦点最后一列不可向右移动
                child.setNextFocusRightId(child.getId());
            }
            if(isFirstTitle){
                // 设置焦点第一行不可向上移动
                child.setNextFocusUpId(child.getId());
            }
            if(isLastTitle){
                // 设置焦点最后一行不可向下移动
                child.setNextFocusDownId(child.getId());
            }

            // This is the second child of the first group that has two or more children. It is
            // only set while null, and setAdapter clears it before building.
            if(j == 1 && defaultFocusView == null){
                defaultFocusView = child;
            }
            // Only the first child of each row joins focusItems.
            if(j == 0){
                focusItems.add(child);
            }
        }
        // The listener is set after the first button is checked, so the initial check does not run
        // itemCheckedListener while setAdapter is still building.

        // 配置首列为默认选中分组
        if(firstChild == null && (group.getChildCount() > 0 && group.getChildAt(0) instanceof RadioButton)){
            // Only a RadioButton at position 0 is pre-checked; if child 0 is anything else, the
            // row starts with nothing checked and updateCheckedTag passes null for that row to the
            // adapter.
            firstChild = (RadioButton)group.getChildAt(0);
        }

        if(firstChild != null){
            group.check(firstChild.getId());
        }
        group.setOnCheckedChangeListener(itemCheckedListener);

        radioGroups.add(group);
        return group;
    }

    public void setOnMultiMenuSelectedListener(OnMultiMenuSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnMultiMenuBtnClickListener(OnMultiMenuBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    /**
     * necessaryLoad gates the focus request and selection callback in itemCheckedListener;
     * switchChecked leaves it equal to its isFocus argument afterwards, so that value stays in
     * force for later user checks until set again.
     */
    public void setNecessaryLoad(boolean isLoad) {
        necessaryLoad = isLoad;
    }

    public boolean isAdapterLoaded(){
        return adapterLoaded;
    }

    private int getPixelDimension(int dimension){
        // Resolves a dimension resource to pixels, truncating any fraction, e.g. 2.75 becomes 2.
        return (int) this.getContext().getResources().getDimension(dimension);
    }

    /**
     * 获取PanelGroup的第二个组件所在分组引用；
     * 若不存在，则请求PanelGroup焦点
     */
    public void requestPanelFocus(){
        // Falls back to the panel itself when no row had a second child and no focusing
        // selectByLabel has run since the last setAdapter.
        if(defaultFocusView != null){
            defaultFocusView.requestFocus();
        }else{
            requestFocus();
        }
    }

    /**
     * Enter is re-dispatched as a new DPAD_CENTER event with the same action, so children treat it
     * like the centre key; the new event carries only action and key code, not the original's
     * repeat count, meta state or time.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean retVal;
        switch(event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
                retVal = super.dispatchKeyEvent(new KeyEvent(event.getAction(),KeyEvent.KEYCODE_DPAD_CENTER));
                break;
            default:
                retVal = super.dispatchKeyEvent(event);
                break;
        }
        return retVal;
    }

    /** 获取选中记录 **/
    private void updateCheckedTag(){
        // Rebuilds checkedTag from the checked button of every row, in row order, letting the
        // adapter append each row's class value and class name; before the first load it leaves
        // checkedTag as it was.
        if(adapterLoaded){
            StringBuffer className = new StringBuffer();
            StringBuffer classValue = new StringBuffer();
            for(int i = 0,count = ListUtils.getCount(radioGroups); i < count; i++){
                RadioGroup group = radioGroups.get(i);
                RadioButton rb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                classValue = adapter.appendClassValue(rb, classValue);
                className = adapter.appendClassName(rb, className, i);
            }
            String name = className.toString();
            // The value loses its final character when longer than one, e.g. a 7-character build
            // keeps the first 6; an empty or one-character value is kept whole.
            String value = classValue.length() > 1 ? classValue.substring(0, classValue.length()-1).toString() : classValue.toString();
            checkedTag = new Tag(name, value, "-100");
        }
    }

    public Tag getCheckedTag() {
        // Recomputed on every call; null until setAdapter has loaded a non-null adapter.
        updateCheckedTag();
        return checkedTag;
    }

    /**
     * 根据文字标签触发选中事件
     * @param label    文字标签
     * @param isFocus          为true时，焦点跟随选中项
     * @return         true代表触发成功,false代表触发失败
     */
    public boolean selectByLabel(String label,boolean isFocus){
        // Walks rows from last to first and switches the first row that has a button with this
        // label that is not already checked; a row whose matching button is already checked, or
        // which has no checked button, is passed over. The label must not be null. Returns false
        // before the first load or when no row switches.
        RadioButton rb;
        RadioButton checkedRb;
        if(adapterLoaded){
            for(int i = radioGroups.size() - 1; i >= 0; i--){
                RadioGroup group = radioGroups.get(i);
                rb = null;
                checkedRb = null;
                // Every button is read; other children, such as a divider a style adds after each
                // button, are skipped. If no label matches, rb is left as the last button read and
                // checkedRb stays null, so switchChecked declines this group.
                for (int j = 0, childCount = group.getChildCount(); j < childCount; j++) {
                    if (!(group.getChildAt(j) instanceof RadioButton)) continue;
                    rb = (RadioButton) group.getChildAt(j);
                    if(label.equals(adapter.getLabel(rb))){
                        checkedRb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                        break;
                    }
                }
                if(switchChecked(rb, checkedRb, isFocus)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Declines when either button is missing or the label already names the checked button.
     * Otherwise the old button is unchecked with necessaryLoad off, so that step cannot load, and
     * the new one is checked with necessaryLoad set to isFocus, so only a focus-following switch
     * requests focus and notifies selectedListener.
     */
    private boolean switchChecked(RadioButton rb,RadioButton checkedRb,boolean isFocus){
        // 判断是否需要切换选中状态
        if(checkedRb == null || rb == null || rb.getId() == checkedRb.getId()){
            return false;
        }

        // 切换选中状态
        setNecessaryLoad(false);
        checkedRb.setChecked(false);
        setNecessaryLoad(isFocus);
        rb.setChecked(true);
        updateCheckedTag();
        if(isFocus){
            // Later requestPanelFocus calls land on the newly checked button.
            defaultFocusView = rb;
        }
        return true;
    }

    /** 选中事件 **/
    private RadioGroup.OnCheckedChangeListener itemCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        // Acts only when the reported id now belongs to a checked button, so an uncheck
        // notification is ignored. btnClickListener sees a fresh tag first, and returning true
        // stops here; otherwise, if necessaryLoad is set, focus moves to defaultFocusView and
        // selectedListener receives a fresh tag.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // 点击事件用作更改group名称和filter参数
            RadioButton button = (RadioButton) group.findViewById(checkedId);
            if (button != null && button.isChecked()) {
                if(btnClickListener != null){
                    updateCheckedTag();
                    if(btnClickListener.onBtnClickEventHandler(group, MultiMenuPanel.this.checkedTag)) return;
                }

                // 此处触发加载，切换checked
                if (necessaryLoad) {
                    requestPanelFocus();
                    if (selectedListener != null) {
                        updateCheckedTag();
                        selectedListener.onSelectedEventHandler(MultiMenuPanel.this.checkedTag);
                    }
                }
            }
        }
    };

    /** 焦点改变事件 **/
    private OnFocusChangeListener itemFocusListener = new android.view.View.OnFocusChangeListener() {
        // Mirrors focus into the child's selected state and refreshes checkedTag when focus
        // arrives.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                updateCheckedTag();
            }
            v.setSelected(hasFocus);
        }
    };

    /** 点击事件 **/
    private android.view.View.OnClickListener itemClickListener = new android.view.View.OnClickListener() {
        // A RadioButton toggles its own check before this listener runs, so a click that changes
        // the row's selection reaches btnClickListener first through itemCheckedListener and then
        // again here, each time with a refreshed tag.
        @Override
        public void onClick(View v) {
            if(btnClickListener != null){
                updateCheckedTag();
                if(btnClickListener.onBtnClickEventHandler(v, MultiMenuPanel.this.checkedTag)) return;
            }
        }
    };

    boolean hidden = false;
    public boolean isHidden() {
        return hidden;
    }

}
