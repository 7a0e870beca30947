/*
 * A channel tile that inflates either a large or a normal layout and exposes its image and
 * caption. The size flag must be known before inflation, so only the two-argument constructor can
 * pick the large layout; the others always inflate the normal one. Setters forward to the image or
 * text found in the inflated layout, and resetImageResource chooses a placeholder drawable by the
 * same flag and the project config.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.utils.AnimationUtil;

/**
 * 频道图标
 */
public class QChannelIconView extends FrameLayout{
	/** 组件图片*/
	private QAlphaImageView mImage;
	/** 组件文字*/
	private TextView mTextView;
	private Context mContext;
	public boolean mIsLargeIcon = false;

	public QChannelIconView(Context context, boolean isLargeIcon) {
		super(context);
		// Assigned before init, since init reads it to choose the layout; the field initializer
		// has already run by this point.
		this.mIsLargeIcon = isLargeIcon;
		init(context);
	}

	public QChannelIconView(Context context) {
		super(context);
		init(context);
	}

	public QChannelIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public QChannelIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化组件资源
	 * @param context
	 */
	private void init(Context context) {
		this.mContext = context;
		LayoutInflater mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View view;
		if(mIsLargeIcon){
			view = mLayoutInflater.inflate(R.layout.view_channel_icon_h, null);
		}else{
			view = mLayoutInflater.inflate(R.layout.view_channel_icon, null);
		}
		
		addView(view);
		// Both layouts must hold a QAlphaImageView with id image and a TextView with id text, or
		// the cast throws or the setters get null.
		mImage = (QAlphaImageView) view.findViewById(R.id.image);
		mTextView = (TextView) view.findViewById(R.id.text);
	}

	public QAlphaImageView getImage(){
		return mImage;
	}
	
	public void setText(String text ){
		mTextView.setText(text);
	}

	public void setImageBitmap(Bitmap bm){
		mImage.setImageBitmap(bm);
		// A fade-in runs on the whole tile each time a bitmap is set.
		AnimationUtil.fadeIn3Animation(this);
	}

	public void resetImageResource(){
		if (mIsLargeIcon) {
			int drawableId = R.drawable.litchi_channel_hicon_bg;
			if(Project.get().getConfig().isLitchi()){
				drawableId = R.drawable.litchi_channel_hicon_bg;
			}else if(Project.get().getConfig().isGitvUI()){
				drawableId = R.drawable.channel_hicon_bg_gitv;
			}
			mImage.setImageResource(drawableId);
		} else {
			mImage.setImageResource(R.drawable.ic_channel_default_bg);
		}
	}

	public void setImageDrawable(Drawable drawable){
		mImage.setImageDrawable(drawable);
	}

	public void setScaleType(ImageView.ScaleType type){
		mImage.setScaleType(type);
	}

	public void setLightDrawable(Drawable drawable){
		mImage.setImageDrawable(drawable);
	}

	public void setImgViewColor(int color){
		mImage.setBackgroundColor(color);
	}

	public void onFocusChange(View v,boolean focus){
		mImage.onFocusChange(v, focus);
	}

}
