/*
 * Base for a focusable tab label: a RelativeLayout holding a text view and an icon view that
 * subclasses create in initViews, which the constructor calls before applying the LinearLayout
 * params. Selection picks the text style, switching between a normal and a focused color with fake
 * bold. Focus changes forwarded to onFocusChange show or hide the icon, which is always kept
 * hidden in touch mode. The width helpers measure with the text view's own paint, so subclasses
 * can size their icon to the label.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.ui.home.utils.QSizeUtils;

public abstract class BaseTabName extends RelativeLayout
{
  protected Context context;
  protected int focusedColor;
  protected ImageView iconView;
  private final String logTag = "EPG/home/BaseTabName";
  protected int normalColor;
  protected TextView textView;

  /**
   * initViews runs from here, before any subclass field initializers, so an override must assign
   * textView and iconView; the other methods dereference both without a null check.
   */
  public BaseTabName(Context context)
  {
    super(context);
    initViews(context);
    // The tab bar is a LinearLayout, and its adapter sets margins on these params.
    setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public float getTextSize()
  {
    return this.textView.getTextSize();
  }

  /**
   * Both colors are read once here; a subclass may overwrite them after calling super, and the
   * style methods use whatever value is current.
   */
  protected void initViews(Context context)
  {
    this.context = context;
    this.normalColor = this.context.getResources().getColor(R.color.tab_name_normal);
    this.focusedColor = this.context.getResources().getColor(R.color.tab_name_focused);
  }

  // never narrower than the width of two characters
  public int measureTextWidth(String text)
  {
    return Math.max(getTextWidth(text), getTextWidth("两个"));
  }

  /**
   * Uses the current paint and text size, so the result changes after setTextSize; the float width
   * is truncated.
   */
  private int getTextWidth(String text)
  {
    return (int)this.textView.getPaint().measureText(text);
  }

  public int getMarginLeft()
  {
    return (int)QSizeUtils.getDimen(getContext(), R.dimen.tab_name_margin_left);
  }

  public int getMarginTop()
  {
    return (int)QSizeUtils.getDimen(getContext(), R.dimen.tab_name_margin_top);
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    LogUtils.d("EPG/home/BaseTabName", "onFocusChange:" + hasFocus + ", " + view.getTag(2131427514));
    updateIconVisibility(hasFocus);
  }

  /**
   * No-op by default; only subclasses with a separate icon view give it meaning.
   */
  public void setIcon(int resId)
  {
  }

  /**
   * Selection only picks the text style; outside touch mode the icon is left as it is, and
   * updateIconVisibility controls it.
   */
  public void setSelected(boolean selected)
  {
    super.setSelected(selected);
    if (isInTouchMode())
      this.iconView.setVisibility(View.INVISIBLE);
    if (selected)
      setFocusedStyle();
    else
      setNormalStyle();
  }

  public void setText(String text)
  {
    this.textView.setText(text);
  }

  public void setTextSize(int size)
  {
    QSizeUtils.setTextSize(getContext(), this.textView, size);
  }

  public void updateIconVisibility(boolean visible)
  {
    // Touch mode wins over the argument: the icon stays hidden even when visible is true.
    if (isInTouchMode())
    {
      this.iconView.setVisibility(View.INVISIBLE);
      return;
    }
    this.iconView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  protected void setFocusedStyle()
  {
    this.textView.setTextColor(this.focusedColor);
    // Bold is faked on the paint instead of switching typeface; setNormalStyle clears it again.
    this.textView.getPaint().setFakeBoldText(true);
  }

  protected void setNormalStyle()
  {
    this.textView.setTextColor(this.normalColor);
    this.textView.getPaint().setFakeBoldText(false);
  }
}
