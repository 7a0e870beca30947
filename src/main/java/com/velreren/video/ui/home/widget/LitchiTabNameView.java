package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velreren.video.ui.home.utils.QSizeUtils;

/**
 * Shows an icon while unselected and the text only when selected; setNormalStyle and
 * setFocusedStyle swap the two.
 */
public class LitchiTabNameView extends BaseTabName
{
  private ImageView unfocusedIcon;
  private boolean iconTopMarginSaved;
  private int iconBaseTopMargin;

  public LitchiTabNameView(Context paramContext)
  {
    super(paramContext);
  }

  protected void initViews(Context paramContext)
  {
    super.initViews(paramContext);
    View localView = LayoutInflater.from(paramContext).inflate(2130903249, null, false);
    addView(localView);
    // The inflated layout must hold a ShadeTextView here, or the cast fails.
    this.textView = ((ShadeTextView)localView.findViewById(2131428476));
    this.iconView = ((ImageView)localView.findViewById(2131428017));
    this.iconView.setImageResource(2130838108);
    this.unfocusedIcon = ((ImageView)localView.findViewById(2131428477));
    // Replaces the colour loaded by super.initViews.
    this.focusedColor = -7681775;
    setFocusable(true);
    // Must come after unfocusedIcon is assigned, because setNormalStyle makes it visible.
    setSelected(false);
  }

  public void setIcon(int paramInt)
  {
    this.unfocusedIcon.setImageResource(paramInt);
  }

  protected void setNormalStyle()
  {
    super.setNormalStyle();
    this.textView.setVisibility(4);
    this.unfocusedIcon.setVisibility(0);
  }

  public void setText(String paramString)
  {
    super.setText(paramString);
    int i = measureTextWidth(paramString);
    // Icon width is the text width plus the left margin on both sides; 80 px of text with a 10 px
    // margin gives 100.
    int j = 2 * getMarginLeft() + i;
    int k = (int)this.context.getResources().getDimension(2131362759);
    ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)this.iconView.getLayoutParams();
    localMarginLayoutParams.width = j;
    localMarginLayoutParams.height = k;
    if (!this.iconTopMarginSaved)
    {
      this.iconBaseTopMargin = localMarginLayoutParams.topMargin;
      this.iconTopMarginSaved = true;
    }
    // Moves the icon up by half of its extra height over the text size so both share a centre. A
    // 60 px icon over 40 px text moves up 10 px.
    localMarginLayoutParams.topMargin = ((int)(this.iconBaseTopMargin - (k - this.textView.getTextSize()) / 2.0F));
    this.iconView.setLayoutParams(localMarginLayoutParams);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
    setPadding(0, (int)getResources().getDimension(2131362747), 0, 0);
    // Clipping is turned off so the icon can draw beyond this view's padding and bounds.
    setClipToPadding(false);
    setClipChildren(false);
    setLayoutParams(localLayoutParams);
  }

  public int getMarginLeft()
  {
    return (int)QSizeUtils.getDimen(getContext(), 2131362725);
  }

  protected void setFocusedStyle()
  {
    super.setFocusedStyle();
    this.textView.setVisibility(0);
    this.unfocusedIcon.setVisibility(4);
  }
}
