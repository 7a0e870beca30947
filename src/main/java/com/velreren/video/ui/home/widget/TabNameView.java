/*
 * Tab label built in code: a horizontally centered TextView with a top margin, and a horizontally
 * centered focus line of fixed height that stays hidden until focus shows it. setText resizes the
 * line to the measured label width minus an inset.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.home.utils.DimenUtils;

public class TabNameView extends BaseTabName
{
  public TabNameView(Context context)
  {
    super(context);
  }

  protected void initViews(Context context)
  {
    super.initViews(context);
    this.textView = new TextView(this.context);
    // Must come before any setText, because measureTextWidth measures with this view's paint.
    DimenUtils.setTextSize(getContext(), this.textView, R.dimen.tab_name_text_size);
    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    textParams.topMargin = ((int)this.context.getResources().getDimension(R.dimen.tab_name_text_margin_top));
    addView(this.textView, textParams);
    this.iconView = new ImageView(this.context);
    this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
    // Starts as wrap_content wide; setText replaces the width with one based on the label.
    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)this.context.getResources().getDimension(R.dimen.tab_name_line_height));
    this.iconView.setImageResource(R.drawable.tab_name_focus_line);
    iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    this.iconView.setVisibility(View.INVISIBLE);
    addView(this.iconView, iconParams);
    setFocusable(true);
    setSelected(false);
  }

  public void setText(String text)
  {
    super.setText(text);
    int iconWidth = (int)(measureTextWidth(text) - getResources().getDimension(R.dimen.tab_name_line_inset));
    RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams)this.iconView.getLayoutParams();
    iconParams.width = iconWidth;
    this.iconView.setLayoutParams(iconParams);
  }
}
