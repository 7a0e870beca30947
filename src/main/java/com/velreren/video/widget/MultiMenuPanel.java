/*
 * Builds a filter menu from an expandable list adapter, with each group shown as a title on the
 * left and a horizontally scrolling row of radio buttons on the right. setAdapter rebuilds the
 * whole view tree, clears the shared lists of radio groups and first-per-row views, and must run
 * before hasInit returns true. A checked change is passed to the selection listener along with
 * every radio group, and it clears mDismissFalg so the click that caused it does not also notify
 * the click listener. Focus changes resize the focused button and record it so resumeFocusView can
 * return to it, and Enter is dispatched as D-pad center.
 */
package com.velreren.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.project.ui.ICommonUIStyle;
import com.velreren.video.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiMenuPanel extends LinearLayout {
    protected static final String TAG = "MultiMenuPanel";
    /**
     * A string resource id reused as a view-tag key; each button stores under it whether its row
     * is the sort row.
     */
    private final int MULTI_IS_SORT_LINE = R.string.label_all;
    private Context mContext;
    public static final String STR_ALL = "全部";
    public static final String SEPERATOR = "/";
    private int mTagSize = 0;
    private Tag mCheckedTag;
    private OnMultiMenuSelectedListener mSelectedListener;
    private OnMultiMenuBtnClickListener mClickListener;
    private BaseExpandableListAdapter mAdapter;
    private int padding_06 = getDimen(R.dimen.dimen_06dp);
    /**
     * Minus twice padding_06, so if dimen_06dp resolves to 6 px this is -12; focus adds it to a
     * button's width and blur subtracts it again.
     */
    private int padding_12 = padding_06 * -2;
    private int mMenuDataLineCount;
    private List<RadioGroup> mRadioGroups;
    /**
     * Starts as the second button of the first row that has at least two buttons, then follows
     * every focus gain.
     */
    private View mCurrentFocusView;
    private List<View>mFirstViewsEveryLine;
    private LinearLayout mLeftTitleLayout;
    private LinearLayout mButtonLayout;
    private FrameLayout mRightButtonLayout;
    private LinearLayout mRealContentLayout;
    private LinearLayout mMainContainerLayout;
    private ICommonUIStyle mUIStyleManager;
    /**
     * When false, the next click skips the click listener; the checked-change listener clears it
     * and each click sets it back to true.
     */
    private boolean mDismissFalg = true;
    private boolean mHasInit = false;
    private boolean mIsSortLineBtn = false;
    private boolean mAllDefaultTagSelected = true;

    public MultiMenuPanel(Context context) {
        super(context);
        init(context);
    }

    public MultiMenuPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiMenuPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mUIStyleManager = Project.get().getConfig().getUIStyle();
        setOrientation(VERTICAL);
        setClipChildren(false);
        mUIStyleManager.setMultiMenuBg(this);
    }

    public void setAdapter(BaseExpandableListAdapter adapter) {
        // A null adapter is ignored, leaving the current views and state untouched.
        if (null != adapter) {
            removeAllViews();
            resetState();
            mAdapter = adapter;
            mMenuDataLineCount = mAdapter.getGroupCount();

            // The weight-1 blank image takes all spare height, which pushes the main container to
            // the bottom of this panel.
            ImageView blankImg = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            addView(blankImg, layoutParams);
            
            mMainContainerLayout = new LinearLayout(mContext);
            mMainContainerLayout.setClipChildren(false);
            mMainContainerLayout.setOrientation(VERTICAL);
            mUIStyleManager.setMultiMenuMainContainerBg(mMainContainerLayout);
            addView(mMainContainerLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            
            mRealContentLayout = new LinearLayout(mContext);
            mLeftTitleLayout = new LinearLayout(mContext);
            mLeftTitleLayout.setOrientation(LinearLayout.VERTICAL);
            mRightButtonLayout = new FrameLayout(mContext);

            mButtonLayout = new LinearLayout(mContext);
            mButtonLayout.setOrientation(LinearLayout.VERTICAL);
            mButtonLayout.setClipChildren(false);
            mUIStyleManager.setMultiMenuBtnLayoutBg(mButtonLayout);
            
            // Empty TextViews are used only as fixed-height spacers above, below and between the
            // content.
            mLeftTitleLayout.addView(new TextView(mContext),
                    new LayoutParams(LayoutParams.MATCH_PARENT, getDimen(R.dimen.dimen_18dp)));
            mButtonLayout.addView(new TextView(mContext),
                    new LayoutParams(LayoutParams.MATCH_PARENT, getDimen(R.dimen.dimen_10dp)));

            mFirstViewsEveryLine = new ArrayList<View>();
            for (int i = 0; i < mMenuDataLineCount; i++) {
                boolean isSortLine = false;
                TextView tv = (TextView) mAdapter.getGroupView(i, false, null, null);
                if (null != tv && null != tv.getText()) {
                    // A row counts as the sort row when its title text contains the sort keyword;
                    // that flag is tagged onto each of its buttons for isSortLineBtn.
                    if (((String) tv.getText()).contains("排序")) {
                        isSortLine = true;
                    } else {
                        isSortLine = false;
                    }
                }
                mLeftTitleLayout.addView(tv);
                HorizontalScrollView horScroView = new HorizontalScrollView(mContext);
                horScroView.setClipChildren(false);
                horScroView.setHorizontalScrollBarEnabled(false);
                horScroView.setSmoothScrollingEnabled(true);

                horScroView.addView(getSingleLineGroupView(i, isSortLine));

                LinearLayout.LayoutParams horScroParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        getDimen(R.dimen.dimen_54dp));
                horScroParam.leftMargin = getDimen(R.dimen.dimen_5dp);
                horScroParam.rightMargin = getDimen(R.dimen.dimen_5dp);
                horScroParam.topMargin = mUIStyleManager.getMultiMenuEachLineScrollViewTopMargin();
                
                mButtonLayout.addView(horScroView, horScroParam);
                // Separators go only between rows, so three rows get two lines, after rows 0 and
                // 1.
                if (i < mMenuDataLineCount - 1) {
                    mUIStyleManager.setMultiMenuHorizontalLine(mButtonLayout);
                }
            }
            // Up and down focus links between first buttons are set only when the configuration's
            // UI flag is on.
            if (Project.get().getConfig().isHuaweiUI()) {
                configFirstViewsFocusRule();
            }
            mButtonLayout.addView(new TextView(mContext),
                    new LayoutParams(LayoutParams.MATCH_PARENT, getDimen(R.dimen.dimen_20dp)));

            mRightButtonLayout.addView(mButtonLayout);
            mRealContentLayout.addView(mLeftTitleLayout,
                    mUIStyleManager.getMultiMenuEachLineTitleLayoutParam());
            mRealContentLayout.addView(mRightButtonLayout, new LinearLayout.LayoutParams(
                    getDimen(R.dimen.dimen_1050dp), LayoutParams.WRAP_CONTENT));
            mMainContainerLayout.addView(mRealContentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mMainContainerLayout.addView(new TextView(mContext),
                    new LayoutParams(LayoutParams.MATCH_PARENT, getDimen(R.dimen.dimen_10dp)));
            mHasInit = true;

            String id = "0";
            String name = STR_ALL;
            // Every rebuild resets the checked tag to the "all" entry.
            setCheckedTag(new Tag(id, name, "-100"));
        }
    }

    private void resetState() {
        mCurrentFocusView = null;
        // Must run before rows are rebuilt, because getSingleLineGroupView appends to mRadioGroups
        // and mFirstViewsEveryLine.
        if (null == mRadioGroups) {
            mRadioGroups = new ArrayList<RadioGroup>();
        } else {
            mRadioGroups.clear();
        }
        if (null == mFirstViewsEveryLine) {
            mFirstViewsEveryLine = new ArrayList<View>();
        } else {
            mFirstViewsEveryLine.clear();
        }
    }

    /**
     * 华为项目中设置每行首个按钮的上下焦点
     */
    private void configFirstViewsFocusRule() {
        // With three rows, row 0 points up to itself and down to row 1, row 1 links rows 0 and 2,
        // and row 2 points down to itself; a single row points both ways to itself.
        int size = ListUtils.getCount(mFirstViewsEveryLine);
        for (int i = 0; i < size; i++) {
			View view = mFirstViewsEveryLine.get(i);
			if (i == 0) {
				view.setNextFocusUpId(view.getId());
				if (size > 0 && i < size - 1) {
					view.setNextFocusDownId(mFirstViewsEveryLine.get(i + 1).getId());
				} else {
					view.setNextFocusDownId(view.getId());
				}
			} else if (i == size - 1 && size > 1) {
				view.setNextFocusDownId(view.getId());
                view.setNextFocusUpId(mFirstViewsEveryLine.get(i - 1).getId());
			} else if (i > 0 && i < size - 1) {
				view.setNextFocusDownId(mFirstViewsEveryLine.get(i + 1).getId());
				view.setNextFocusUpId(mFirstViewsEveryLine.get(i - 1).getId());
			}
		}
    }

    private View getSingleLineGroupView(final int groupPosition, final boolean isSortLine) {
		// Index of the last button shown: 80 children are capped at 50, giving 49, while an empty
		// group gives -1, which no position matches.
		final int lastLineChildCount = Math.min(50, mAdapter.getChildrenCount(groupPosition)) - 1;
		// Rows are matched by comparing group objects with equals, so any group equal to the first
		// or last group also gets its up or down focus pinned.
		final boolean isFirstLine = mAdapter.getGroup(groupPosition).equals(mAdapter.getGroup(0));
		final boolean isLastLine = mAdapter.getGroup(groupPosition).equals(mAdapter.getGroup(mMenuDataLineCount - 1));

		RadioGroup radioGroup = new RadioGroup(mContext);
		radioGroup.setClipChildren(false);
		radioGroup.setOrientation(LinearLayout.HORIZONTAL);

		int checkedIndex = 0;
		View checkedBtn = null;
		int size = Math.min(50, mAdapter.getChildrenCount(groupPosition));// 每行最多显示50个
		for (int childPosition = 0; childPosition < size; childPosition++) {
			View view = mAdapter.getChildView(groupPosition, childPosition, false, null, null);
			view.setPadding(padding_06, 0, padding_06, 0);
			// The default tag holds the adapter's child object, and the keyed tag holds the
			// sort-row flag that onClick reads back.
			view.setTag(mAdapter.getChild(groupPosition, childPosition));
			view.setTag(MULTI_IS_SORT_LINE, isSortLine);
			view.setOnFocusChangeListener(mOnFocusChangedListener);
			view.setOnClickListener(mOnClickListener);
			radioGroup.addView(view);
			mUIStyleManager.setMultiMenuVerticalLine(radioGroup);
			// Left focus on the first button and right focus on the last shown button point back
			// to themselves, so D-pad moves stop at the row edges.
			if (childPosition == 0) {
				view.setNextFocusLeftId(view.getId());
			}

			if (childPosition == lastLineChildCount) {
				view.setNextFocusRightId(view.getId());
			}
			if (isFirstLine) {
				view.setNextFocusUpId(view.getId());
			}
			if (isLastLine) {
				view.setNextFocusDownId(view.getId());
			}

			if (childPosition == 1 && mCurrentFocusView == null) {
				mCurrentFocusView = view;
			}
			if (childPosition == 0) {
				mFirstViewsEveryLine.add(view);
			}
		}
		// The listener is attached before the initial check, so a selection listener registered
		// before setAdapter is notified while each row is built, before this group is added to
		// mRadioGroups.
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);

		// checkedIndex stays 0, so the first child is pre-checked, but only when it is a
		// RadioButton.
		if (checkedIndex == 0 && radioGroup.getChildCount() > 0 && radioGroup.getChildAt(0) instanceof RadioButton) {
			checkedBtn = (RadioButton) radioGroup.getChildAt(0);
		}
		if (null != checkedBtn) {
			radioGroup.check(checkedBtn.getId());
			// Restores the flag that the checked-change callback just cleared, so the first real
			// click is not swallowed.
			mDismissFalg = true;
		}
		mRadioGroups.add(radioGroup);
		return radioGroup;
	}

    public void setOnMultiMenuSelectedListener(OnMultiMenuSelectedListener selectListener) {
        this.mSelectedListener = selectListener;
    }
    
    public void setOnMultiMenuBtnClickListener (OnMultiMenuBtnClickListener clickListener){
        mClickListener = clickListener;
    }

    public interface OnMultiMenuSelectedListener {
		public void onSelected(List<RadioGroup> radioGroups, RadioGroup group, int checkedId);
	}
    
    public interface OnMultiMenuBtnClickListener {
	    public void onCheck ();
	}

    private OnClickListener mOnClickListener = new OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Only records which kind of row was clicked last; buttons built here always carry
            // this tag.
            mIsSortLineBtn = (Boolean) v.getTag(MULTI_IS_SORT_LINE);
            // When a RadioButton is clicked, its checked change fires before this click callback.
            // A newly checked button therefore reaches only the selection listener, while a click
            // on an already checked button reaches the click listener.
            if (mClickListener != null && mDismissFalg) {
                mClickListener.onCheck();
            }
            mDismissFalg = true;
        }
    };
    
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Set before calling out, so the click that follows this change skips the click
            // listener; with no selection listener, the flag is restored at once.
            mDismissFalg = false;
            if (null != mSelectedListener) {
                mSelectedListener.onSelected(mRadioGroups, group, checkedId);
            } else {
                mDismissFalg = true;
            }
        };
    };

    public boolean hasInit() {
        return mHasInit;
    }
    
    private int getDimen(int id) {
        // The pixel dimension is truncated toward zero, so 10.5 px becomes 10.
        return (int) getContext().getResources().getDimension(id);
    }


    public void resumeFocusView() {
        if (null != mCurrentFocusView) {
            mCurrentFocusView.requestFocus();
        } else {
            requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatchKeyEvent = false;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:// 回车键按确认键处理
                // The rebuilt event keeps only the action and the new key code, which lets Enter
                // trigger buttons the same way the D-pad center key does.
                dispatchKeyEvent = super.dispatchKeyEvent(new KeyEvent(event.getAction(),
                        KeyEvent.KEYCODE_DPAD_CENTER));
                break;
            default:
                dispatchKeyEvent = super.dispatchKeyEvent(event);
                break;
        }
        return dispatchKeyEvent;
    }

    public void setCheckedTag(Tag tag) {
        mCheckedTag = tag;
    }

    public Tag getCheckedTag() {
        return mCheckedTag;
    }

    private OnFocusChangeListener mOnFocusChangedListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Buttons sit in a RadioGroup, whose layout params are LinearLayout params, so this
            // cast holds for the views built here.
            LayoutParams layoutParam = (LayoutParams) v.getLayoutParams();
            if (hasFocus) {
                // Blur subtracts the same amount that focus added, which restores the original
                // width after each focus and blur pair.
                layoutParam.width += padding_12;
                layoutParam.rightMargin = layoutParam.leftMargin = padding_06;
                mCurrentFocusView = v;
            } else {
                layoutParam.width -= padding_12;
                layoutParam.leftMargin = 0;
                layoutParam.rightMargin = 0;
            }
            v.setLayoutParams(layoutParam);
            mUIStyleManager.setMultiMenuRadioBtnScale(v, hasFocus);
        }
    };



    /**
     * Returns the sort flag of the most recently clicked button, or false if nothing has been
     * clicked yet.
     */
    public boolean isSortLineBtn() {
        return mIsSortLineBtn;
    }

    public int getTagSize() {
        if (null != mAdapter) {
            // With more than one row this is the row count; with a single row it is that row's
            // full child count, not capped at 50. Before any adapter is set, it returns the last
            // computed value, which starts at 0.
            mTagSize = mMenuDataLineCount > 1 ? mMenuDataLineCount : mAdapter.getChildrenCount(0);
        }
        return mTagSize;
    }

    // 所有筛选条件是否都为默认值
    public boolean getIsDefault() {
        // Starts true and changes only through setIsDefault; nothing in this class updates it on
        // selection.
        return mAllDefaultTagSelected;
    }

    public void setIsDefault(boolean isDafault) {
        mAllDefaultTagSelected = isDafault;
    }
}
