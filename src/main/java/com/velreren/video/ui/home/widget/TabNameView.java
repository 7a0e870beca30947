package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.home.utils.DimenUtils;

public class TabNameView extends BaseTabName
{
  public TabNameView(Context paramContext)
  {
    super(paramContext);
  }

  protected void initViews(Context paramContext)
  {
    super.initViews(paramContext);
    // initViews runs before any TabNameView field initializer, so only inherited fields are
    // assigned here.
    this.textView = new TextView(this.context);
    DimenUtils.setTextSize(getContext(), this.textView, R.dimen.tab_name_text_size);
    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-2, -2);
    // Rule 14 is CENTER_HORIZONTAL; -1 means true.
    localLayoutParams1.addRule(14, -1);
    localLayoutParams1.topMargin = ((int)this.context.getResources().getDimension(R.dimen.tab_name_text_margin_top));
    addView(this.textView, localLayoutParams1);
    this.iconView = new ImageView(this.context);
    this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
    RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-2, (int)this.context.getResources().getDimension(R.dimen.tab_name_line_height));
    this.iconView.setImageResource(R.drawable.tab_name_focus_line);
    localLayoutParams2.addRule(14, -1);
    this.iconView.setVisibility(4);
    addView(this.iconView, localLayoutParams2);
    setFocusable(true);
    setSelected(false);
  }

  public void setText(String paramString)
  {
    super.setText(paramString);
    // The icon is narrower than the measured text by a fixed dimension. The cast holds because
    // iconView was added with RelativeLayout params.
    int i = (int)(measureTextWidth(paramString) - getResources().getDimension(R.dimen.tab_name_line_inset));
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.iconView.getLayoutParams();
    localLayoutParams.width = i;
    this.iconView.setLayoutParams(localLayoutParams);
  }
}
