/*
 * Tab label variant that shows a separate unfocused icon while unselected and switches to the
 * shaded text and highlight icon when selected. Its views come from an inflated layout whose text
 * view is a ShadeTextView. setText sizes the highlight icon from the measured label width and
 * moves it up by half of its extra height. The inflated top margin is saved on the first call, so
 * repeated calls compute from the same base and don't drift.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velreren.video.R;
import com.velreren.video.ui.home.utils.QSizeUtils;

public class LitchiTabNameView extends BaseTabName
{
  private ImageView unfocusedIcon;
  private boolean iconTopMarginSaved;
  private int iconBaseTopMargin;

  public LitchiTabNameView(Context context)
  {
    super(context);
  }

  /**
   * Called from the BaseTabName constructor, so the two fields below are still false and 0 when
   * this runs.
   */
  protected void initViews(Context context)
  {
    super.initViews(context);
    View layout = LayoutInflater.from(context).inflate(2130903249, null, false);
    addView(layout);
    this.textView = ((ShadeTextView)layout.findViewById(2131428476));
    this.iconView = ((ImageView)layout.findViewById(2131428017));
    this.iconView.setImageResource(2130838108);
    this.unfocusedIcon = ((ImageView)layout.findViewById(2131428477));
    // Replaces the focused color read by super.initViews; the normal color stays from resources.
    this.focusedColor = -7681775;
    setFocusable(true);
    // Applies the normal style: text hidden, unfocused icon shown.
    setSelected(false);
  }

  public void setIcon(int resId)
  {
    this.unfocusedIcon.setImageResource(resId);
  }

  protected void setNormalStyle()
  {
    super.setNormalStyle();
    this.textView.setVisibility(View.INVISIBLE);
    this.unfocusedIcon.setVisibility(View.VISIBLE);
  }

  public void setText(String text)
  {
    super.setText(text);
    int textWidth = measureTextWidth(text);
    // Example: margin 10 and text width 60 give an icon 80 wide, centered with 10 spare on each
    // side.
    int iconWidth = 2 * getMarginLeft() + textWidth;
    int iconHeight = (int)this.context.getResources().getDimension(R.dimen.weather_item_height);
    ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams)this.iconView.getLayoutParams();
    iconParams.width = iconWidth;
    iconParams.height = iconHeight;
    if (!this.iconTopMarginSaved)
    {
      this.iconBaseTopMargin = iconParams.topMargin;
      this.iconTopMarginSaved = true;
    }
    // Example: base 20, icon height 50, text size 30 gives 20 - (50 - 30) / 2 = 10.
    iconParams.topMargin = ((int)(this.iconBaseTopMargin - (iconHeight - this.textView.getTextSize()) / 2.0F));
    this.iconView.setLayoutParams(iconParams);
    // A fresh params object, so any margins set on the previous params are lost after each
    // setText.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setPadding(0, (int)getResources().getDimension(2131362747), 0, 0);
    setClipToPadding(false);
    // The icon's top margin can become negative, so clipping is turned off to let it draw past the
    // padding and bounds.
    setClipChildren(false);
    setLayoutParams(layoutParams);
  }

  public int getMarginLeft()
  {
    return (int)QSizeUtils.getDimen(getContext(), R.dimen.home_rec_bottom_icon_margin);
  }

  protected void setFocusedStyle()
  {
    super.setFocusedStyle();
    this.textView.setVisibility(View.VISIBLE);
    this.unfocusedIcon.setVisibility(View.INVISIBLE);
  }
}
