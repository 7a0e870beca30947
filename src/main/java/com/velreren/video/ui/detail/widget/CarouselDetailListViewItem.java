/*
 * Builds one row of a carousel channel list: a channel number, a channel name and the current
 * program name, restyled by focus and by whether the channel is playing. The constructor runs
 * initViews, which reads sizes and background resources from the carousel item style. It then
 * inflates the layout, sizes the row from the padded item size and places the divider.
 * setChannelList and setChannelInfo fill in the text. setPlaying and onFocusChange both set the
 * name and number colors, reading each other's state through the isPlaying and hasFocus fields.
 * setAlbum has no effect for this row.
 */
package com.velreren.video.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.sdk.player.data.CarouselChannelDetail;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.R;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.project.config.style.UiStyle;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

public class CarouselDetailListViewItem extends AbsDetailListViewItem
{
    /**
     * Focus state from the last onFocusChange call; setPlaying reads it to choose between the
     * focused and unfocused playing colors.
     */
    private boolean hasFocus;
    private boolean isPlaying = false;
    private TextView nameText;
    private TextView numberText;
    private TextView programNameText;
    private View focusView;
    private ImageView iconView;
    private View dividerView;
    private int textMarginLeft;
    private int textMarginRight;
    private int textMarginTop;
    private int textMarginBottom;
    /**
     * Field initializers run after super(context) returns but before initViews, so the style is
     * already available when loadStyleValues reads it.
     */
    private UiStyle uiStyle = 
    		AppConfigProvider.getInstance().getConfig().getUIStyle().getCarouselItemStyle();
    public CarouselDetailListViewItem(Context context) {
        super(context);
        initViews();
    }

    private void setItemDivider()
    {
      // The cast throws ClassCastException unless the divider's layout params are FrameLayout
      // params.
      FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)this.dividerView.getLayoutParams();
      // Example: drawablePadding 10 and dividerSpacing 4 give i = 16 and a bottom margin of 8.
      // Integer division drops the half for odd values (15 gives 7), and the margin goes negative
      // when dividerSpacing exceeds twice the padding.
      int i = 2 * this.drawablePadding - this.dividerSpacing;
      LogUtils.e(this.logTag, "setItemDivider: bottomMargin" + i + "/" + this.dividerSpacing + "/" + this.drawablePadding);
      localLayoutParams.bottomMargin = (i / 2);
      this.dividerView.setLayoutParams(localLayoutParams);
      this.dividerView.setBackgroundResource(this.dividerBackgroundRes);
      this.dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before inflation and sizing, because initViews uses itemWidth, itemHeight and
     * normalBackgroundRes right after this call.
     */
    private void loadStyleValues()
    {
      this.textMarginLeft = this.uiStyle.getTextMarginLeft();
      this.textMarginTop = this.uiStyle.getTextMarginTop();
      this.textMarginRight = this.uiStyle.getTextMarginRight();
      this.focusBackgroundRes = this.uiStyle.getFocusBackgroundRes();
      this.normalBackgroundRes = this.uiStyle.getNormalBackgroundRes();
      this.itemHeight = getResources().getDimensionPixelSize(this.uiStyle.getItemHeightDimenRes());
      this.itemWidth = getResources().getDimensionPixelSize(this.uiStyle.getItemWidthDimenRes());
      this.dividerSpacing = getResources().getDimensionPixelSize(this.uiStyle.getDividerSpacingDimenRes());
      this.dividerBackgroundRes = this.uiStyle.getDividerBackgroundRes();
      this.textMarginBottom = this.uiStyle.getTextMarginBottom();
    }

	private void initViews() {
		// The hex hash code is added so log lines from different rows can be told apart.
		this.logTag = ("CarouselDetaiListViewItem@" + Integer.toHexString(hashCode()));
		loadStyleValues();
	    LayoutInflater localLayoutInflater = LayoutInflater.from(this.context);
	    View localView = localLayoutInflater.inflate(R.layout.detail_item_carousel, null);
	    this.numberText = (TextView)localView.findViewById(R.id.detail_item_number_text);
	    this.nameText = (TextView)localView.findViewById(R.id.detail_item_name_text);
	    this.iconView = ((ImageView)localView.findViewById(R.id.detail_item_icon_view));
	    this.programNameText = ((TextView)localView.findViewById(R.id.detail_item_program_name));
	    this.dividerView = localView.findViewById(R.id.detail_item_divider_left);
	    this.focusView = localView.findViewById(R.id.detail_item_focus);
	    // Every row starts with the normal background; onFocusChange swaps between the two
	    // resources.
	    this.focusView.setBackgroundResource(this.normalBackgroundRes);
	    // The row listens to its own focus changes, which routes them to onFocusChange below.
	    setOnFocusChangeListener(this);
	    this.drawablePadding = getDrawablePadding();
	    // The padding is added on both sides. For example, itemWidth 200 and drawablePadding 10
	    // give a width of 220.
	    int i = this.itemWidth + 2 * this.drawablePadding;
	    int j = this.itemHeight + 2 * this.drawablePadding;
	    if (LogUtils.mIsDebug) {
	      LogUtils.d(this.logTag, "mItemWidth/mItemHeight" + this.itemWidth + "/" + this.itemHeight);
	    }
	    if (LogUtils.mIsDebug) {
	      LogUtils.d(this.logTag, "mItemWidthPadded/mItemHeightPadded" + i + "/" + j);
	    }
	    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(i, j);
	    localLayoutParams1.addRule(13);
	    addView(localView, localLayoutParams1);
	    int k = Math.round(this.scale * j);
	    int l = Math.round(i);
	    if (LogUtils.mIsDebug) {
	      LogUtils.d(this.logTag, "initViews: item w/h=" + i + "/" + k);
	    }
	    // The list sizes the row to the padded width and the padded, unscaled height.
	    setLayoutParams(new AbsListView.LayoutParams(l, j));
	    FrameLayout.LayoutParams localLayoutParams2 = (FrameLayout.LayoutParams)this.focusView.getLayoutParams();
	    this.focusView.setLayoutParams(localLayoutParams2);
	    // Must come after drawablePadding is set above, because the divider margin is computed
	    // from it.
	    setItemDivider();
	}

    @Override
	public void setAlbum(Album album) {
    }

    @Override
	public void setPlaying(boolean isPlaying) {
      // A playing row turns green only while unfocused; a focused or non-playing row uses
      // near-white. onFocusChange repeats this choice when focus moves while the row is playing.
      LogUtils.d(this.logTag, "setPlaying" + isPlaying);
      this.isPlaying = isPlaying;
      if (isPlaying)
      {
        if (hasFocus)
        {
          nameText.setTextColor(Color.parseColor("#fefefe"));
          numberText.setTextColor(Color.parseColor("#fefefe"));
        }
        else
        {
          nameText.setTextColor(Color.parseColor("#9ce314"));
          numberText.setTextColor(Color.parseColor("#9ce314"));
        }
      }
      else {
    	  nameText.setTextColor(Color.parseColor("#fefefe"));
    	  numberText.setTextColor(Color.parseColor("#fefefe"));
      }
    }

    @Override
    public void setChannelInfo(CarouselChannelDetail carouselChannelDetail)
    {
      LogUtils.d(this.logTag, "setChannelInfo channelTvName=" + carouselChannelDetail.getCurrentProgramName());
      this.programNameText.setText(carouselChannelDetail.getCurrentProgramName());
    }

    @Override
    public void setChannelList(ChannelCarousel channelCarousel)
    {
      LogUtils.d(this.logTag, "setChannelList channelId=" + channelCarousel.id + ", channelName=" + channelCarousel.name);
      // Example: tableNo 7 becomes "07" and 12 stays "12". A negative single digit such as -5 has
      // length 2, so it is not padded.
      String str = String.valueOf(channelCarousel.tableNo);
      // single-digit channel numbers are shown zero-padded
      if ((!StringUtils2.isEmpty((CharSequence) str)) && (str.length() == 1)) {
        str = "0" + str;
      }
      this.numberText.setText(str);
      this.nameText.setText(channelCarousel.name);
    }

    @Override
	public void onFocusChange(View view, boolean hasFocus)
    {
      Log.d(this.logTag, "CarouselDetaiListViewItem onFocusChange" + hasFocus);
      // When focus is gained, the program name is made single-line and selected with marquee
      // ellipsizing, so a long name scrolls; a repeat limit of -1 makes it repeat without end.
      if (hasFocus)
      {
        this.focusView.setBackgroundResource(this.focusBackgroundRes);
        this.iconView.setImageDrawable(getResources().getDrawable(2130837683));
        this.programNameText.setTextColor(Color.parseColor("#243503"));
        setFocusedStyle(view);
        programNameText.setSelected(true);
        programNameText.setSingleLine(true);
        programNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        programNameText.setFocusable(true);
        programNameText.setMarqueeRepeatLimit(-1);
        programNameText.setFocusableInTouchMode(true);
        programNameText.setHorizontallyScrolling(true);
        if (isPlaying)
        {
          nameText.setTextColor(Color.parseColor("#fefefe"));
          numberText.setTextColor(Color.parseColor("#fefefe"));
        }
      }
      else if (this.hasFocus)
      {
        this.programNameText.setTextColor(Color.parseColor("#a1a1a1"));
        this.focusView.setBackgroundResource(this.normalBackgroundRes);
        this.iconView.setImageDrawable(getResources().getDrawable(2130837682));
        programNameText.setSelected(false);
        // On blur the row returns to end ellipsizing, so the text stops scrolling and is
        // truncated. The single-line setting from the focus branch stays in place.
        programNameText.setEllipsize(TextUtils.TruncateAt.END);
        setUnfocusedStyle(view);
        if (isPlaying)
        {
          nameText.setTextColor(Color.parseColor("#9ce314"));
          numberText.setTextColor(Color.parseColor("#9ce314"));
        }
      }
      // The field is updated only after both branches, so the check above compares against the old
      // value.
      this.hasFocus = hasFocus;
    }
}
