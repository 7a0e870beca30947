/*
 * A single-choice settings dialog for offline downloads that shows either a loading view or a
 * titled list of text options, and reports clicks on enabled rows to an OnDataSelectedListener.
 * Layouts, sizes, backgrounds and zoom behaviour come from the project's OfflineDialogUISetting,
 * which onCreate reads. showLoading and showDatas both call show() themselves when the views are
 * not built yet, and showDatas needs setItemHintStyle to have been called before it. As the list
 * selection moves, the previous row is restored and the new row is zoomed, recoloured under the
 * litchi config, and given its popup hint if one was supplied for that position.
 */
package com.velreren.video.ui.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.OfflineDialogUISetting;
import com.velreren.video.project.Project;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.ItemPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflineSettingDialog extends AlertDialog implements AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {
    private static final String TAG = "OfflineSettingDialog";
    private static final int ITEM_SHOWING_MAX_COUNT = 5;// 列表一屏展示最多设置项
    private static final int DEFAULT_SELECTED_ITEM_POS = 0;
    /**
     * Becomes true only at the end of onCreate, so it stays false if show() was skipped or failed.
     */
    private boolean isViewsInitialed = false;

    protected static float sScaleAnimRatio = 1.05f;// zoom ratio

    private Context mContext;
    private TextView mTextTitle;
    private ListView mListView;
    private OfflineListViewAdapter mAdapter;
    private List<String> mDatas;

    /**
     * Rebuilt by every setItemHints call; there is at most one hint popup, and it follows the
     * selected row.
     */
    private ItemPopupWindow mItemHintWindow;
    /**
     * Keys are list positions; a row gets a popup only when its position is a key here.
     */
    private HashMap<Integer, ItemPopupWindow.ItemHint> mItemHints = new HashMap<Integer, ItemPopupWindow.ItemHint>();
    /**
     * Positions whose clicks are swallowed by onItemClick; a null list means every row is
     * clickable.
     */
    private List<Integer> mDisabledItems = new ArrayList<Integer>();
    // 标识当前被选中项的Position,该变量为-1表示当前没有被选中项
    private int mCurSelectedItemPos = -1;

    private boolean mIsItemZoomEnabled = true; // 列表项缩放动画是否启用

    /**
     * Row container backgrounds for the unselected and selected states, applied only when item
     * zoom is enabled.
     */
    private int mItemContainerNormBgId = 0;
    private int mItemContainerFocusBgId = 0;

    private ItemPopupWindow.HintWindowStyle mHintStyle;
    private OfflineDialogUISetting mDialogUISetting;
    private OnDialogDismissListener mDialogDismissListener;
    private OnDataSelectedListener mDataSelectedListener;

    /**
     * Gives the list focus as soon as the dialog appears, but only when it is showing data rather
     * than the loading view.
     */
    private OnShowListener mInnerShownListener = new OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mInnerShownListener.onShow(" + dialog + ")");
            }
            if (mListView != null && mListView.getVisibility() == View.VISIBLE) {
                mListView.setFocusable(true);
                mListView.setFocusableInTouchMode(true);
                mListView.requestFocus();
            }
        }
    };

    /**
     * Forwards the platform dismiss callback to the listener set through
     * setOnDialogDismissListener.
     */
    private OnDismissListener mInnerDismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mDialogDismissListener != null) {
                mDialogDismissListener.onDismiss();
            }
        }
    };

    public interface OnDialogDismissListener {
        public void onDismiss();
    }

    public interface OnDataSelectedListener {
        public void onDataSelected(View v, int pos);
    }

    /**
     * A click on a position listed in mDisabledItems is dropped, so the data listener never sees
     * disabled rows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDisabledItems == null || !mDisabledItems.contains(position)) {
            if (mDataSelectedListener != null) {
                mDataSelectedListener.onDataSelected(view, position);
            }
        }
    }

    /**
     * Selection moves in two steps: the old row gets its normal background, zoom-out and grey
     * text, then the new row gets the focus background, zoom-in and red text, and its hint popup
     * replaces any old one.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (mCurSelectedItemPos != -1 && mCurSelectedItemPos != position) {// 恢复前一个选中项的样式
            if (mIsItemZoomEnabled) {
                // getChildView searches only the rows attached to the list, matching each row's id
                // to the stored position.
                View v=getChildView(mCurSelectedItemPos);
                RelativeLayout rlItemContainer = (RelativeLayout)v.findViewById(R.id.offline_list_item_container);
                rlItemContainer.setBackgroundResource(mItemContainerNormBgId);
                AnimationUtil.zoomOutAnimation(rlItemContainer, sScaleAnimRatio);
            }
            
            if(Project.get().getConfig().isLitchi()){//litchi
                View v=getChildView(mCurSelectedItemPos);
                TextView txtView = (TextView)v.findViewById(R.id.offline_download_txt_description);
                txtView.setTextColor(mContext.getResources().getColor(R.color.dialog_text_color_unsel));//litchi 灰色
            }
        }

        // Stored before the litchi branch below, which looks the row up again through this value.
        mCurSelectedItemPos = position;
        
        if (mIsItemZoomEnabled) {
            RelativeLayout rlItemContainer = (RelativeLayout) view.findViewById(R.id.offline_list_item_container);
            rlItemContainer.setBackgroundResource(mItemContainerFocusBgId);
            AnimationUtil.zoomInAnimation(rlItemContainer, sScaleAnimRatio);
        }
        
        if(Project.get().getConfig().isLitchi()){//litchi
            View v=getChildView(mCurSelectedItemPos);
            TextView txtView = (TextView)v.findViewById(R.id.offline_download_txt_description);
            txtView.setTextColor(mContext.getResources().getColor(R.color.litchi_red));// 选中项红色 ，litchi
        }
        // hide the original hint window if needed
        hideItemHint();

        // create and show hint window if needed
        if (mItemHints != null && mItemHints.containsKey(position)) {
            // Hides first and then shows, so moving between two rows that both have hints never
            // leaves two popups on screen.
            showItemHint(view, mItemHints.get(position));
        }
    }

    /**
     * Undoes the selected styling of the last row and clears the marker to -1, so the next
     * onItemSelected has no previous row to restore.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (mCurSelectedItemPos != -1) {
            if (mIsItemZoomEnabled) {
                View v=getChildView(mCurSelectedItemPos);
                RelativeLayout rlItemContainer = (RelativeLayout)v.findViewById(R.id.offline_list_item_container);
                rlItemContainer.setBackgroundResource(mItemContainerNormBgId);
                AnimationUtil.zoomOutAnimation(rlItemContainer, sScaleAnimRatio);
            }
            
            if(Project.get().getConfig().isLitchi()){//litchi
                View v=getChildView(mCurSelectedItemPos);
                TextView txtView = (TextView)v.findViewById(R.id.offline_download_txt_description);
                txtView.setTextColor(mContext.getResources().getColor(R.color.dialog_text_color_unsel));//litchi 灰色
            }
        }
        mCurSelectedItemPos = -1;
    }

    /**
     * Scans the attached children for the one whose id equals index; getView sets each row's id to
     * its position. Returns null when no attached row carries that id.
     */
    private View getChildView(int index) {
        View view=null;
        for (int i = 0, size = mListView.getChildCount(); i < size; i++) {
            if (index==mListView.getChildAt(i).getId()) {
                view= mListView.getChildAt(i);
            }
        }
        return view;
    }

    /**
     * Adapter over mDatas that inflates the configured item layout and keeps its views in a
     * ViewHolder tag for reuse.
     */
    private class OfflineListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // The layout id comes from mDialogUISetting, so this adapter can only build rows
                // after onCreate has run.
                convertView = LayoutInflater.from(getContext()).inflate(mDialogUISetting.getOfflineSettingListViewItemLayout(), null);

                viewHolder = new ViewHolder();
                viewHolder.rlContainer = (RelativeLayout) convertView.findViewById(R.id.offline_list_item_container);
                
                // Rows are pre-shrunk only when zoom is enabled, so that the zoom animation grows
                // them to the configured size.
                if (mIsItemZoomEnabled) {
                    adjustItemContainerParams(viewHolder.rlContainer);
                }
                
                viewHolder.textDescription = (TextView) convertView.findViewById(R.id.offline_download_txt_description);
                viewHolder.dividerView=convertView.findViewById(R.id.offline_download_view_divider);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // This id is the key getChildView matches, so a recycled view takes on the id of the
            // position it now shows.
            convertView.setId(position);
            // Position 0 is drawn as selected by default.
            if (position == DEFAULT_SELECTED_ITEM_POS) {
                convertView.setSelected(true);
            }
            viewHolder.textDescription.setText(mDatas.get(position));

            return convertView;
        }

        private class ViewHolder {
            RelativeLayout rlContainer;
            TextView textDescription;
            View dividerView;
        }

    }

    public OfflineSettingDialog(Context context) {
        super(context);
        mContext = context;
    }

    public OfflineSettingDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public OfflineSettingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All layout and style choices below come from the project config, so onCreate has to run
        // before any list or loading view is touched.
        mDialogUISetting = Project.get().getConfig().getOfflineDialogUISetting();
        mIsItemZoomEnabled = mDialogUISetting.isListViewItemZoomEnabled();

        setContentView(mDialogUISetting.getOfflineSettingDialogLayoutId());

        mItemContainerNormBgId = mDialogUISetting.getItemContainerNormBgId();
        mItemContainerFocusBgId = mDialogUISetting.getItemContainerFocusId();

        mTextTitle = (TextView) findViewById(R.id.offline_dialog_title);

        mListView = (ListView) findViewById(R.id.offline_dialog_setting_listview);
        mOfflineLoadingLayout = (LinearLayout)findViewById(R.id.ll_offline_dialog_loading);

        // These calls go through the base class, and Dialog keeps a single show and dismiss
        // listener, so a caller's own setOnShowListener or setOnDismissListener would replace
        // them; outside dismiss handling goes through setOnDialogDismissListener.
        super.setOnShowListener(mInnerShownListener);
        super.setOnDismissListener(mInnerDismissListener);
        // showDatas and showLoading check this, call show() first, and return if the views still
        // do not exist.
        isViewsInitialed = true;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener dialogDismissListener) {
        mDialogDismissListener = dialogDismissListener;
    }

    /**
     * Fills and shows the list, hiding the loading view. Throws IllegalStateException through
     * setItemHints if setItemHintStyle was not called first. Returns this for chaining.
     */
    public OfflineSettingDialog showDatas(String titleText, List<String> datas,
            List<Integer> disabledItems, HashMap<Integer, ItemPopupWindow.ItemHint> hints) {
        if (!isViewsInitialed) {
            // On a first call, show() runs onCreate and builds the views; if the Activity is
            // finishing or show() fails, the flag stays false and nothing is filled in.
            show();
            if (!isViewsInitialed) {
                return this;
            }
        }
        hideLoading();
        setDisabledItemIndices(disabledItems);
        setItemHints(hints);

        initListView(datas);

        mTextTitle.setText(titleText);
        mListView.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Each call installs a new adapter and clears the remembered selection, so old positions are
     * not restored against new data.
     */
    private void initListView(List<String> datas) {
        mDatas = datas;
        mCurSelectedItemPos = -1;
        mAdapter=new OfflineListViewAdapter();
        // Height is capped only past five items: six options get the configured max height and
        // scroll, five or fewer wrap their content.
        if (datas.size() > ITEM_SHOWING_MAX_COUNT) {
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = mDialogUISetting.getOfflineSettingListViewMaxHeightPx();
            mListView.setLayoutParams(params);
        }else{
          ViewGroup.LayoutParams params = mListView.getLayoutParams();
          params.height =ViewGroup.LayoutParams.WRAP_CONTENT;
          mListView.setLayoutParams(params);
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemSelectedListener(this);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnDataSelectedListener(OnDataSelectedListener listener) {
        mDataSelectedListener = listener;
    }

    private LinearLayout mOfflineLoadingLayout;
    /**
     * Shows the title and a loading message with a spinning progress image instead of the list;
     * showDatas later hides it again.
     */
    public void showLoading(String titleText, String loadingText) {
        if (!isViewsInitialed) {
            show();
            if (!isViewsInitialed) {
                return;
            }
        }
        mListView.setVisibility(View.GONE);
        mOfflineLoadingLayout.setVisibility(View.VISIBLE);
        mTextTitle.setText(titleText);
        ((TextView)mOfflineLoadingLayout.findViewById(R.id.txt_offline_loading)).setText(loadingText);
        ImageView progress = (ImageView) mOfflineLoadingLayout.findViewById(R.id.progress_bar);

        // A project-supplied Animation takes priority; without one, the ImageView's drawable is
        // started as an AnimationDrawable frame animation.
        Animation animation = Project.get().getConfig().getProgressBarAnimation();
        if (animation != null) {
            progress.clearAnimation();
            progress.setAnimation(animation);
            animation.startNow();
        } else {
            AnimationDrawable d = (AnimationDrawable) progress.getDrawable();
            d.start();
        }
    }

    private void hideLoading() {
        if (mOfflineLoadingLayout != null) {
            mOfflineLoadingLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Skips showing when the context is an Activity that is finishing, and catches any exception
     * from the base show() and logs it as a warning instead of rethrowing.
     */
    @Override
    public void show() {
        try {
            if ((getContext() instanceof Activity)) {
                Activity activity = (Activity) getContext();
                if (!activity.isFinishing()) {
                    super.show();
                }
            } else {
                super.show();
            }
        } catch (Exception e) {
            Log.w(getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * Sets the container to the configured item size divided by the zoom ratio, so a fully zoomed
     * row matches the configured size.
     */
    private void adjustItemContainerParams(View containerView) {
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        int targetZoomedWidth = mDialogUISetting.getOfflineSettingListViewItemWidth();
        int targetZoomedHeight = mDialogUISetting.getOfflineSettingListViewItemHeight();
        
        LogUtils.d(TAG, "targetZoomedWidth = " + targetZoomedWidth
                + ", targetZoomedHeight = " + targetZoomedHeight);

        // Example: a configured width of 420 px with ratio 1.05 gives 420 / 1.05 = 400 px raw, and
        // zooming back by 1.05 gives 420.
        int rawItemWidth = (int) (targetZoomedWidth / sScaleAnimRatio);
        int rawItemHeight = (int) (targetZoomedHeight / sScaleAnimRatio);

        LogUtils.d(TAG, "rawItemWidth = " + rawItemWidth
                + ", rawItemHeight = " + rawItemHeight);

        params.width = rawItemWidth;
        params.height = rawItemHeight;
        containerView.setLayoutParams(params);
    }

    public void setItemHintStyle(ItemPopupWindow.HintWindowStyle style) {
        mHintStyle = style;
    }

    /**
     * Text size and background come from mHintStyle, so that style must be set before the first
     * showDatas.
     */
    private void setItemHints(HashMap<Integer, ItemPopupWindow.ItemHint> hints) {
        if (mHintStyle == null) {
            throw new IllegalStateException("Please invoke setItemHintStyle() first!");
        }

        int textSize = mContext.getResources().getDimensionPixelSize(mHintStyle.getTextSizeResId());
        // The old popup is dismissed before its window object is replaced, so it cannot be left
        // open with nothing pointing at it.
        hideItemHint();
        mItemHintWindow = new ItemPopupWindow(mContext, textSize, mHintStyle.getTextBgResId());
        mItemHints = hints;
    }

    private void setDisabledItemIndices(List<Integer> disabledItems) {
        mDisabledItems = disabledItems;
    }

    /**
     * Does nothing but log a warning while no hint window exists, that is before the first
     * setItemHints.
     */
    private void showItemHint(final View v, ItemPopupWindow.ItemHint hint) {
        if (mItemHintWindow == null) {
            LogUtils.w(TAG, "hint window not created yet!");
            return;
        }

        final String content = hint.getHintContent();

        // Posted to the row's message queue so the popup is placed after the current selection
        // handling has finished, anchored to that row and placed where the UI setting says.
        v.post(new Runnable() {
            @Override
            public void run() {
                mItemHintWindow.show(v, content,
                        mDialogUISetting.getPopupWindowVerticalPosition(),
                        mDialogUISetting.getPopupWindowHorizontalPosition());
            }
        });
    }

    /**
     * Safe to call before any hint window exists; only an existing popup is dismissed.
     */
    private void hideItemHint() {
        if (mItemHintWindow != null) {
            mItemHintWindow.dismiss();
        }
    }
}
