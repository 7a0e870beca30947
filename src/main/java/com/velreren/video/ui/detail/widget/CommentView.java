/*
 * Shows a five-star rating control driven by D-pad keys. While collapsed, it shows a result icon
 * and text; a center press enters comment mode, where left and right move the score between 1 and
 * 5. Center or back then leaves the mode and shows the icon for the chosen score. handleKeyEvent
 * is the entry point: it updates the shared score and uiStatus fields and calls enterCommentMode
 * or uploadComment, which start the width animators and refresh stars, text and icon.
 * adjustLayoutParams computes expandedWidth and collapsedWidth from the background padding and
 * must run before initAnimators, which reads them. setUserCommentScore shows a given score,
 * including 0, which has its own string and icon.
 */
package com.velreren.video.ui.detail.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.ui.style.UiStyleResources;
import com.velreren.video.system.preference.SharedPreferenceHelper;
import com.velreren.video.ui.detail.overlay.OverlayUtils;
import com.velreren.video.utils.LogUtils;

/**
 * All three constructors set the same defaults and then call initViews, so a field initialised in
 * one must also be set in the other two.
 */
@SuppressLint("NewApi") public class CommentView extends FrameLayout
{
    /**
     * COMMENT while the stars are shown and the arrow keys change the score; UNCOMMENT otherwise,
     * which is also the starting state.
     */
    enum UiStatus
    {
        COMMENT, UNCOMMENT
    }

    private Context context;
    String logTag;
    /**
     * Current rating: starts at 3, moved within 1..5 by the arrow keys, and 0 only after
     * setUserCommentScore(0). It indexes resultIcons and scoreTexts as score - 1.
     */
    private int score;
    UiStyleResources styleResources;
    private UiStatus uiStatus;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * The same five star views as star1..star5 in order, so loops can address them by index.
     */
    private ImageView[] stars;
    private TextView scoreText;
    private ImageView resultIcon;
    private final int starFocusedRes = 2130837898;
    private final int starFilledRes = 2130837900;
    private final int starEmptyRes = 2130837899;
    /**
     * Kept so uploadComment can dismiss the tip when comment mode ends.
     */
    private PopupWindow helpPopup;
    /**
     * Content widths without background padding; adjustLayoutParams adds the padding to get
     * expandedWidth and collapsedWidth.
     */
    private int baseWidth;
    private int narrowBaseWidth;
    /**
     * Each array holds five resource ids, one per score 1..5, looked up at index score - 1.
     */
    private int[] resultIcons;
    private int[] scoreTexts;
    private ObjectAnimator expandAnimator;
    private ObjectAnimator collapseAnimator;
    /**
     * Zero until adjustLayoutParams runs; initAnimators reads these values as its animation
     * targets.
     */
    private int expandedWidth;
    private int collapsedWidth;
    /**
     * One listener instance is shared by all five stars.
     */
    private OnFocusChangeListener focusListener;

    public CommentView(Context context)
    {
        super(context);
        score = 3;
        styleResources = ProjectManager.getInstance().getConfig().getUIStyle().getDetailStyle();
        uiStatus = UiStatus.UNCOMMENT;
        resultIcons = (new int[] {
            2130837892, 2130837893, 2130837894, 2130837895, 2130837896
        });
        scoreTexts = (new int[] {
            2131099797, 2131099798, 2131099799, 2131099800, 2131099801
        });
        baseWidth = getResources().getDimensionPixelSize(styleResources.getCommentWidth());
        narrowBaseWidth = getResources().getDimensionPixelSize(styleResources.getCommentNarrowWidth());
        focusListener = new StarFocusListener(this);
        this.context = context;
        initViews();
    }

    public CommentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        score = 3;
        styleResources = ProjectManager.getInstance().getConfig().getUIStyle().getDetailStyle();
        uiStatus = UiStatus.UNCOMMENT;
        resultIcons = (new int[] {
            2130837892, 2130837893, 2130837894, 2130837895, 2130837896
        });
        scoreTexts = (new int[] {
            2131099797, 2131099798, 2131099799, 2131099800, 2131099801
        });
        baseWidth = getResources().getDimensionPixelSize(styleResources.getCommentWidth());
        narrowBaseWidth = getResources().getDimensionPixelSize(styleResources.getCommentNarrowWidth());
        focusListener = new StarFocusListener(this);
        this.context = context;
        initViews();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        score = 3;
        styleResources = ProjectManager.getInstance().getConfig().getUIStyle().getDetailStyle();
        uiStatus = UiStatus.UNCOMMENT;
        resultIcons = (new int[] {
            2130837892, 2130837893, 2130837894, 2130837895, 2130837896
        });
        scoreTexts = (new int[] {
            2131099797, 2131099798, 2131099799, 2131099800, 2131099801
        });
        baseWidth = getResources().getDimensionPixelSize(styleResources.getCommentWidth());
        narrowBaseWidth = getResources().getDimensionPixelSize(styleResources.getCommentNarrowWidth());
        focusListener = new StarFocusListener(this);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        // The hex hash code tells log lines from different instances apart.
        logTag = (new StringBuilder("AlbumDetail/UI/CommentView@")).append(Integer.toHexString(hashCode())).toString();
        ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(2130903234, this);
        star1 = (ImageView)findViewById(2131428426);
        star2 = (ImageView)findViewById(2131428427);
        star3 = (ImageView)findViewById(2131428428);
        star4 = (ImageView)findViewById(2131428429);
        star5 = (ImageView)findViewById(2131428430);
        star1.setOnFocusChangeListener(focusListener);
        star2.setOnFocusChangeListener(focusListener);
        star3.setOnFocusChangeListener(focusListener);
        star4.setOnFocusChangeListener(focusListener);
        star5.setOnFocusChangeListener(focusListener);

        stars = new ImageView[5];
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;


        scoreText = (TextView)findViewById(2131428431);
        scoreText.setTextColor(getResources().getColor(styleResources.getCommentTextColor()));
        scoreText.setTextSize(0, getResources().getDimensionPixelSize(styleResources.getCommentTextSize()));
        resultIcon = (ImageView)findViewById(2131428425);
        setBackgroundResource(2130837655);

        // The view itself is focusable so it can hold focus while collapsed, when the stars are
        // gone.
        setOnFocusChangeListener(new ViewFocusListener(this));
        addOnLayoutChangeListener(new LayoutChangeListener(this));
        setFocusable(true);
    }

    final void adjustLayoutParams()
    {
        LogUtils.d(logTag, ">>adjustLayoutParams");
        // Background padding is added to the content sizes so the content area keeps its
        // configured size inside the frame; for example, a 300 px base width with 10 px padding on
        // each side gives expandedWidth 320.
        Rect rect = OverlayUtils.getPadding(getResources().getDrawable(styleResources.getCommentBackground()));
        int dimensionPixelSize = getResources().getDimensionPixelSize(styleResources.getCommentHeight());
        expandedWidth = baseWidth + rect.left + rect.right;
        collapsedWidth = narrowBaseWidth + rect.left + rect.right;
        // The cast needs LinearLayout params; if none exist yet, new ones are made, and their
        // width and height are overwritten just below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)getLayoutParams();
        if(layoutParams == null)
        {
            LogUtils.d(logTag, "adjustLayoutParams null == params");
            layoutParams = new LinearLayout.LayoutParams(baseWidth, dimensionPixelSize);
        }
        LogUtils.d(logTag, (new StringBuilder("adjustLayoutParams before w/h=")).append(layoutParams.width).append("/").append(layoutParams.height).toString());
        int dimensionPixelSize1 = getResources().getDimensionPixelSize(styleResources.getCommentRightMargin());
        layoutParams.width = expandedWidth;
        layoutParams.height = dimensionPixelSize + rect.top + rect.bottom;
        // Subtracting the horizontal padding offsets the margin by the frame's padding, so the
        // configured margin is measured from the visible edge.
        layoutParams.rightMargin = dimensionPixelSize1 - rect.left - rect.right;
        LogUtils.d(logTag, (new StringBuilder("adjustLayoutParams after w/h=")).append(layoutParams.width).append("/").append(layoutParams.height).toString());
        setLayoutParams(layoutParams);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(styleResources.getStarSpacing());
        // Padding of the empty-star drawable; each star's margins are reduced by it so the gaps
        // follow the configured spacing rather than the image bounds.
        Rect rect1 = OverlayUtils.getPadding(getResources().getDrawable(2130837899));
            for(int i=0; i<5;i++){
                LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams)stars[i].getLayoutParams();
                if(iconLp == null)
                {
                    LogUtils.d(logTag, "<<adjustLayoutParams null == iconLp");
                    // Returning here skips the first star's left margin below, while stars already
                    // handled in this loop keep their new margins.
                    return;
                }
                // The last star takes its trailing margin from a separate dimension, less only its
                // right padding; the others use the star spacing less both side paddings.
                if(i==4){
                    iconLp.rightMargin = getResources().getDimensionPixelSize(2131362709) - rect1.right;
                }else{
                    iconLp.rightMargin = dimensionPixelSize2 - rect1.left - rect1.right;
                }
                stars[i].setLayoutParams(iconLp);
            }
            
            int dimensionPixelSize3 = getResources().getDimensionPixelSize(2131362715);

            layoutParams = (LinearLayout.LayoutParams)stars[0].getLayoutParams();
            layoutParams.leftMargin = dimensionPixelSize3 - rect1.left;
            stars[0].setLayoutParams(layoutParams);
    }

    /**
     * Checks only direct children, not deeper descendants, and stops at the first child that has
     * focus.
     */
    final boolean hasFocusedChild()
    {
        int j = getChildCount();
        boolean flag = false;
        for(int i = 0;i < j; i++){
            if(getChildAt(i).hasFocus()){
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns true when the event was consumed. Only key-down events act, so each press changes
     * the score once; up events, and any key while the view is hidden, return false.
     */
    public boolean handleKeyEvent(KeyEvent paramKeyEvent)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "handleKeyEvent hasFocus:" + hasFocus() + ", mUiStatus=" + this.uiStatus+ ",code=" +KeyEvent.keyCodeToString(paramKeyEvent.getKeyCode()));
        }
        // Outside comment mode only the center key is handled
        if ((getVisibility() != View.VISIBLE) || ((uiStatus == UiStatus.UNCOMMENT) && (paramKeyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER)))
        {
            return false;
        }
        if(paramKeyEvent.getAction() == KeyEvent.ACTION_UP){
            return false;
        }
        switch (paramKeyEvent.getKeyCode()) {
            default:
                break;
            // Up and down are consumed in comment mode without changing the score.
            case KeyEvent.KEYCODE_DPAD_UP :
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // At the bounds the score stays put and the view shakes, which keeps the score
                // within 1..5; for example, left at 1 shakes, while left at 3 gives 2.
                if (score == 1)
                {
                    playShakeAnimation();
                    return true;
                }
                this.score = (-1 + this.score);
                updateScoreView();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (score == 5)
                {
                    playShakeAnimation();
                    return true;
                }
                this.score = (1 + this.score);
                updateScoreView();
                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Center or enter acts only when this view or one of its direct children has
                // focus; otherwise it falls through and returns false.
                if ((!hasFocus()) && (!hasFocusedChild())){
                    break;
                }
                if (uiStatus == UiStatus.COMMENT)
                {
                    uploadComment();
                    return true;
                }
                if (uiStatus == UiStatus.UNCOMMENT)
                {
                    enterCommentMode();
                    return true;
                }
                break;
            // Back is reached only in comment mode, because in UNCOMMENT every key but center
            // already returned false above.
            case KeyEvent.KEYCODE_BACK:
                cancelComment();
                return true;
        }
        return false;
    }

    private void playShakeAnimation()
    {
        Animation animation = AnimationUtils.loadAnimation(context, 2130968591);
        startAnimation(animation);
    }

    private void showHelpTipsIfNeeded()
    {
        // The preference file and the key share one name; the value counts activations of comment
        // mode.
        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context, "comment_activate_times");
        int showHelpTime = sharedPreferenceHelper.getInt("comment_activate_times", 0);
        // The counter is read before it is incremented, so the tip appears for stored values 0
        // through 3, that is, on the first four activations.
        if (showHelpTime <= 3) {
            showHelpTips();
            sharedPreferenceHelper.putInt("comment_activate_times", showHelpTime + 1);
        }
    }

    private void showHelpTips()
    {
        if (LogUtils.mIsDebug)
            LogUtils.d(logTag, "showHelpTips");

        int textSize = getResources().getDimensionPixelSize(styleResources.getHelpTipsTextSize());
        TextView textView = new TextView(context);
        textView.setTextSize(0, textSize);
        textView.setTextColor(getResources().getColor(styleResources.getHelpTipsTextColor()));
        // Builds the tip text with two substrings highlighted in the style's highlight colour.
        CharSequence sequence = OverlayUtils.highlightText(getResources().getString(2131099803), new String[] {
            getResources().getString(2131099804), getResources().getString(2131099805)
        }, styleResources.getHelpTipsHighlightColor());
        textView.setText(sequence);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine();
        textView.setBackgroundResource(2130837704);
        textView.setGravity(Gravity.LEFT);
        Paint paint = textView.getPaint();
        Rect backgroundPadding = OverlayUtils.getPadding(textView.getBackground());
        // The popup is as wide as the single-line text plus the background's side padding, and as
        // tall as the text size plus its top and bottom padding; for example, 200 px of text with
        // 12 px padding on each side gives a width of 224.
        int needWidth = (backgroundPadding.left + backgroundPadding.right) + ((int)paint.measureText(sequence.toString()));
        int needHeight = textSize + (backgroundPadding.top + backgroundPadding.bottom);
        textView.setMaxWidth((int)paint.measureText(sequence.toString()));
        // From here backgroundPadding holds this view's own background padding, which sets the
        // vertical offset below.
        backgroundPadding = OverlayUtils.getPadding(getBackground());
        helpPopup = new PopupWindow(textView, needWidth, needHeight);
        helpPopup.setAnimationStyle(-1);
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "needWidth/needHeight=" + needWidth + "/" + needHeight);
        }
        // Centres the popup horizontally on collapsedWidth and drops it below this view, raised by
        // this view's bottom padding.
        helpPopup.showAsDropDown(this, collapsedWidth / 2 - needWidth / 2,
            (getResources().getDimensionPixelSize(2131362716) - backgroundPadding.bottom));
    }

    private void updateScoreView()
    {
        if (LogUtils.mIsDebug)
            LogUtils.d(logTag, "updateScoreView"+this.score);

        // stars is null only before initViews has filled it.
        if(stars!=null){
            // A score of 0, possible after setUserCommentScore(0), would index -1 below, so it is
            // replaced by the default 3.
            if(score==0)
                score=3;
            for(int i= 0;i<5;i++){
                // Stars before the current one are filled and those after it are empty; the
                // current one gets the focused image and takes focus. For score 3, indexes 0 and 1
                // are filled, 2 is focused, and 3 and 4 are empty.
                if(i<score -1){
                    stars[i].setImageResource(starFilledRes);
                }else if(i>score -1){
                    stars[i].setImageResource(starEmptyRes);
                }
                stars[i].setVisibility(View.VISIBLE);
            }
            stars[score -1].setImageResource(starFocusedRes);
            stars[score -1].requestFocus();
            scoreText.setText(scoreTexts[score -1]);
            // The result icon stays hidden while rating; uploadComment shows it again.
            resultIcon.setVisibility(View.GONE);
        }

    }

    private int getCommentScore()
    {
        // Math.random() is in [0,1), so five times it truncates to 0..4, and the result is 1..5.
        int i = 1 + (int)(5D * Math.random());
        if (LogUtils.mIsDebug)
            LogUtils.d(logTag, "getCommentScore"+ i);
        return i;
    }

    /**
     * Leaves comment mode and keeps the current score. The state returns to UNCOMMENT first, focus
     * moves to this view before the stars are hidden, and the result icon for the score takes
     * their place.
     */
    private void uploadComment()
    {                        
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "uploadComment");
        }
        uiStatus = UiStatus.UNCOMMENT;
        requestFocus();
        startCollapseAnimation();
        // Clearing the image and setting GONE takes the stars out of the layout, so the icon and
        // text can use their space.
        for(int i = 0;i < 5; i++){
            stars[i].setImageResource(0);
            stars[i].setVisibility(View.GONE);
        }

        // score is at least 1 here, since entering comment mode runs updateScoreView, which
        // replaces 0 with 3.
        resultIcon.setImageResource(resultIcons[score -1]);
        resultIcon.setVisibility(View.VISIBLE);

        if((helpPopup != null) && helpPopup.isShowing()){
            helpPopup.dismiss();
        }
        // Re-centres the result icon, since the text for the new score may have a different width.
        adjustResultParams();
    }

    /**
     * Leaving with back keeps the current score, with the same outcome as confirming it.
     */
    private void cancelComment()
    {
        LogUtils.d(logTag, "cancelComment");
        uploadComment();
    }

    private void enterCommentMode()
    {
        if(LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "enterCommentMode");
        }
        // The state is set before updateScoreView, so the arrow keys handled next act on the
        // stars.
        uiStatus = UiStatus.COMMENT;
        startExpandAnimation();
        updateScoreView();
        showHelpTipsIfNeeded();
    }

    private void startExpandAnimation()
    {
        if (expandAnimator != null)
            expandAnimator.start();
    }

    /**
     * Both animators drive the "width" property of a WidthHolder wrapping this view over 200 ms,
     * toward collapsedWidth and expandedWidth, and their listeners also receive this view. Call
     * this after adjustLayoutParams, since the target widths are read here.
     */
    final void initAnimators()
    {
        WidthHolder  havingWidth = new WidthHolder(this);
        expandAnimator = ObjectAnimator.ofInt(havingWidth, "width", collapsedWidth);
        expandAnimator.setDuration(200L);
        expandAnimator.addListener(new ExpandAnimatorListener(this));

        collapseAnimator = ObjectAnimator.ofInt(havingWidth, "width", expandedWidth);
        collapseAnimator.setDuration(200L);
        collapseAnimator.addListener(new CollapseAnimatorListener(this));
    }

    /**
     * Like startExpandAnimation, this does nothing until initAnimators has run.
     */
    private void startCollapseAnimation()
    {
        if (collapseAnimator != null)
            collapseAnimator.start();
    }

    /**
     * Scales the given view from normal size to 5 % larger on both axes over 200 ms;
     * animateScaleDown plays the reverse.
     */
    protected void animateScaleUp(final View v)
    {
        final ObjectAnimator scaleXAnima = ObjectAnimator.ofFloat(v, "scaleX", new float[]{1.0f, 1.05f});
        final ObjectAnimator scaleYAnima = ObjectAnimator.ofFloat(v, "scaleY", new float[]{1.0f, 1.05f});
        final AnimatorSet scaleUpAnimator = new AnimatorSet();
        scaleUpAnimator.setDuration(200L).playTogether(scaleXAnima, scaleYAnima);
        scaleUpAnimator.start();
    }

    protected void animateScaleDown(View v){
        final ObjectAnimator scaleXAnima = ObjectAnimator.ofFloat(v, "scaleX", new float[]{1.05f, 1.0f});
        final ObjectAnimator scaleYAnima = ObjectAnimator.ofFloat(v, "scaleY", new float[]{1.05f, 1.0f});
        final AnimatorSet scaleUpAnimator = new AnimatorSet();
        scaleUpAnimator.setDuration(200L).playTogether(scaleXAnima, scaleYAnima);
        scaleUpAnimator.start();
    }

    public void setUserCommentScore(int score)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d(logTag, "setUserCommentScore="+score);

        // An out-of-range score is replaced by the current score before anything is shown or stored.
        if (score < 0 || score > scoreTexts.length)
            score = this.score;
        // Score 0 uses its own string and icon, because the arrays have no entry for it; scores
        // 1..5 index at score - 1.
        if (score == 0)
        {
            scoreText.setText(getResources().getString(2131099802));
            resultIcon.setImageResource(2130837897);
        }
        else
        {
            int index = score - 1;
            scoreText.setText(scoreTexts[index]);
            resultIcon.setImageResource(resultIcons[index]);
        }

        // The range-checked score is stored, so the next comment mode starts from it; a stored 0
        // becomes 3 there.
        this.score = score;
        resultIcon.setVisibility(View.VISIBLE);
        adjustResultParams();
    }

    /**
     * Centres the icon and text pair within baseWidth by giving the icon a left margin of half the
     * leftover width; for example, a 300 px base, 120 px of text and a 40 px icon give a margin of
     * 70.
     */
    private void adjustResultParams()
    {
        int textWidth = Math.round(scoreText.getPaint().measureText(scoreText
                .getText().toString()));

        int totalWidth = baseWidth;

        // Uses the width set in the icon's layout params, not its measured width.
        int iconWidth = resultIcon.getLayoutParams().width;
        int margin = (totalWidth - textWidth - iconWidth) / 2;

        if (LogUtils.mIsDebug) {
            LogUtils.i(logTag, "adjustResultParams:" + totalWidth + "/"
                    + textWidth + "/" + iconWidth + "/" + margin);
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) resultIcon.getLayoutParams();
        lp.leftMargin = margin;
        resultIcon.setLayoutParams(lp);
    }


}
