/*
 * Builds a fixed layout of a green title line, two rows of two grey single-line texts with an icon
 * between the rows, and a badge image below that icon. The views are created once during
 * construction. setData then clears the texts, shows the badge again and spreads the info strings
 * over the four text slots according to their lengths, hiding the badge when a needed string is
 * empty.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页影片信息展示界面
 */
public class ChannelSelfGuideFilmInfoView extends RelativeLayout
{
	private Context context;
	
	/**
	 * Text slots in creation order: 0 and 1 sit on the row under the title, 2 and 3 on the row
	 * under the icon.
	 */
	private List<TextView> infoTexts = new ArrayList<TextView>();
	private ImageView badgeImage;
	
	public  ChannelSelfGuideFilmInfoView(Context context)
	{
		super(context);
		init(context);
	}

	public ChannelSelfGuideFilmInfoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	public ChannelSelfGuideFilmInfoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		this.context = context;
		
		// The panel itself does not take focus.
		setFocusable(false);
		
		buildViews();
	}
	
	private void buildViews(){
		TextView tv_type_title = new TextView(context);
		tv_type_title.setText(" • 当前影片代表类型 •");
		tv_type_title.setTextColor(Color.parseColor("#8ac911"));
		tv_type_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPx(2131297178));
		tv_type_title.setId(ViewUtils.generateViewId());
		addView(tv_type_title);
		
		TextView textView = new TextView(context);
		textView.setId(ViewUtils.generateViewId());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Each view gets a generated id because RelativeLayout rules place later views against
		// earlier ones by id.
		params.addRule(RelativeLayout.BELOW, tv_type_title.getId());
		params.addRule(RelativeLayout.ALIGN_LEFT, tv_type_title.getId());
		params.leftMargin = dimenToPx(2131297179);
		params.topMargin = dimenToPx(2131297171);
		addView(textView, params);
		infoTexts.add(textView);
		
		textView = new TextView(context);
		textView.setId(ViewUtils.generateViewId());
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, tv_type_title.getId());
		// Slot 1 sits to the right of slot 0 on the same row.
		params.addRule(RelativeLayout.RIGHT_OF, infoTexts.get(0).getId());
		params.leftMargin = dimenToPx(2131297184);
		params.topMargin = dimenToPx(2131297171);
		addView(textView, params);
		infoTexts.add(textView);
		
		ImageView missingWordsIcon1 = new ImageView(context);
		missingWordsIcon1.setId(ViewUtils.generateViewId());
		// This icon separates the two text rows; slots 2 and 3 and the badge are laid out below
		// it.
		params = new RelativeLayout.LayoutParams(dimenToPx(2131297363), dimenToPx(2131297155));
		params.addRule(RelativeLayout.BELOW, tv_type_title.getId());
		params.addRule(RelativeLayout.ALIGN_LEFT, infoTexts.get(0).getId());
		params.leftMargin = dimenToPx(2131297154);
		params.rightMargin = dimenToPx(2131297184);
		params.topMargin = dimenToPx(2131297205);
		missingWordsIcon1.setImageResource(2130838341);
		missingWordsIcon1.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(missingWordsIcon1, params);
		
		textView = new TextView(context);
		textView.setId(ViewUtils.generateViewId());
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, missingWordsIcon1.getId());
		params.addRule(RelativeLayout.ALIGN_LEFT, infoTexts.get(0).getId());
		params.topMargin = dimenToPx(2131297164);
		addView(textView, params);
		infoTexts.add(textView);
		
		textView = new TextView(context);
		textView.setId(ViewUtils.generateViewId());
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, missingWordsIcon1.getId());
		params.addRule(RelativeLayout.RIGHT_OF, infoTexts.get(2).getId());
		params.leftMargin = dimenToPx(2131297184);
		params.topMargin = dimenToPx(2131297164);
		addView(textView, params);
		infoTexts.add(textView);
		
		// The badge starts visible; setData hides it when the string it depends on is empty.
		badgeImage = new ImageView(context);
		badgeImage.setId(ViewUtils.generateViewId());
		params = new RelativeLayout.LayoutParams(dimenToPx(2131297363), dimenToPx(2131297155));
		params.addRule(RelativeLayout.BELOW, missingWordsIcon1.getId());
		params.addRule(RelativeLayout.ALIGN_LEFT, missingWordsIcon1.getId());
		params.rightMargin = dimenToPx(2131297184);
		params.topMargin = dimenToPx(2131297203);
		params.bottomMargin = dimenToPx(2131297155);
		badgeImage.setImageResource(2130838341);
		badgeImage.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(badgeImage, params);
		
		// Shared style for all four slots: grey, single line, ending with an ellipsis when too
		// long.
		for (int i = 0; i < infoTexts.size(); i++) {
			textView = infoTexts.get(i);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPx(2131299099));
			textView.setTextColor(Color.parseColor("#ababab"));
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);
		}
	}
	
	/**
	 * Runs at the start of each setData so slots the new data leaves unset show no text from
	 * earlier data.
	 */
	private void resetViews(){
		for (int i = 0; i < infoTexts.size(); i++) {
			infoTexts.get(i).setText("");
		}
		badgeImage.setVisibility(View.VISIBLE);
	}

	/**
	 * A first string of five or more characters fills the top row alone and the next strings go to
	 * the bottom row; a shorter one shares the top row with the second. Example:
	 * {"War","Drama","Epic","Sci"} puts War and Drama on top and Epic and Sci below, while
	 * {"Action","Drama","War"} puts Action alone on top and only Drama below, since Drama has five
	 * characters.
	 */
	public void setData(String[] infos) {
		resetViews();
		// infos needs at least one element; later indexes go through pickPart.
		infoTexts.get(0).setText(infos[0]);
		int lengths = pickPart(infos, 0).length();
		// An empty first string hides the badge and leaves all other slots blank.
		if (lengths <= 0) 
			badgeImage.setVisibility(View.INVISIBLE);
		else if (lengths >= 5) {
			infoTexts.get(2).setText(pickPart(infos, 1));
			lengths = pickPart(infos, 1).length();
			if (lengths <= 0) 
				badgeImage.setVisibility(View.INVISIBLE);
			else if (lengths < 5)
				infoTexts.get(3).setText(pickPart(infos, 2));
		} else {
			infoTexts.get(1).setText(pickPart(infos, 1));
			infoTexts.get(2).setText(pickPart(infos, 2));
			lengths = pickPart(infos, 2).length();
			if (lengths <= 0) 
				badgeImage.setVisibility(View.INVISIBLE);
			else if (lengths < 5)
				infoTexts.get(3).setText(pickPart(infos, 3));
		}
	}
	
	/**
	 * Returns an empty string for a missing index, so shorter arrays leave slots blank instead of
	 * throwing.
	 */
	private String pickPart(String[] infos, int position) {
		return position < infos.length ? infos[position] : "";
	}

	private int dimenToPx(int dimenId)
	{
		// The dimension is truncated to whole pixels.
		return (int) context.getResources().getDimension(dimenId);
	}
}
