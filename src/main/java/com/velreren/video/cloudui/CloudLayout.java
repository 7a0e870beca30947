/*
 * A RelativeLayout whose contents come from a style string rather than from fixed child views. The
 * style can arrive from the XML "style" attribute or from setStyle. setStyle resolves the style
 * into a CloudLayoutInfoModel through QCloudUtils, then applies that model's focusability,
 * background and item size to this layout. It then adds each child model's view, placed by
 * RelativeLayout rules built from that child's gravity, size and margins. getStyle and
 * getInfoModel return what the last setStyle call stored.
 */
package com.velreren.video.cloudui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velreren.video.cloudui.layout.impl.ICloudLayout;
import com.velreren.video.cloudui.utils.QCloudUtils;
import com.velreren.video.utils.LogUtils;

public class CloudLayout extends RelativeLayout implements ICloudLayout{


	/**
	 * Last value passed to setStyle; when it is empty or null, infoModel is null too.
	 */
	private String style;
	private CloudLayoutInfoModel infoModel;
	
	public CloudLayout(Context context) {
		super(context);
	}
	
	public CloudLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CloudLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Reads "style" with no namespace as a resource reference; a missing or non-reference
		// attribute gives 0, so no style is applied.
		int resourceId = attrs.getAttributeResourceValue(null, "style", 0);
		LogUtils.e("qcloud/CloudLayout", "qcloud/CloudLayout---new CloudLayout from xml,resourceId = " + resourceId);
		if(resourceId > 0){
			// The string is looked up in the resources returned by QCloudUtils.getAppResource, not
			// directly in the context's resources.
			this.setStyle(QCloudUtils.getAppResource(context).getString(resourceId));
		}
	}
	
	@Override
	public void setStyle(String style) {
		this.style = style;
		// An empty style clears the model and focusability but does not remove children added by
		// an earlier call.
		if(TextUtils.isEmpty(style)){
			this.infoModel = null;
			this.setFocusable(false);
		}else{
			this.infoModel = QCloudUtils.getCloudLayoutInfoModel(getContext(), this.style);
			this.setFocusable(infoModel.isFocusable());
			// A background already set, for example from XML, is kept; a resource id of 0 means
			// none.
			if(this.getBackground() == null && infoModel.getItemBackgroundResId() >0 ){
				this.setBackgroundResource(infoModel.getItemBackgroundResId());
			}
			ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
			// Only when no params exist yet; params from XML or a parent stay as they are, and an
			// item size of 0 becomes MATCH_PARENT.
			if(layoutParams == null){
				layoutParams = new RelativeLayout.LayoutParams(infoModel.getItemWidth() == 0 ? RelativeLayout.LayoutParams.MATCH_PARENT : infoModel.getItemWidth(),
						infoModel.getItemHeight() == 0? RelativeLayout.LayoutParams.MATCH_PARENT : infoModel.getItemHeight());
				this.setLayoutParams(layoutParams);
			}
			for(int i = 0; i < QCloudUtils.getListCount(infoModel.getChildModels()) ; i++){
				CloudLayoutChildInfoModel model = infoModel.getChildModels().get(i);
				View view = model.getView();
				// A child size of 0 takes this layout's own params value; e.g. itemWidth 0 gives
				// width MATCH_PARENT (-1), so a child with width 0 also gets -1 and spans the
				// layout.
				RelativeLayout.LayoutParams layouParams = new RelativeLayout.LayoutParams(model.getWidth() == 0 ? layoutParams.width : model.getWidth() ,
						model.getHeight() == 0? layoutParams.height : model.getHeight());
				
				// Each gravity maps to one horizontal and one vertical rule; CENTER_IN_PARENT, and
				// a null gravity, fall through to the final else.
				if(model.getGravity() == Gravity4CloudLayout.LEFT_OF_TOP){
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				}else if(model.getGravity() == Gravity4CloudLayout.LEFT_OF_CENTER){
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layouParams.addRule(RelativeLayout.CENTER_VERTICAL);
				}else if(model.getGravity() == Gravity4CloudLayout.LEFT_OF_BOTTOM){
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				}else if(model.getGravity() == Gravity4CloudLayout.CENTER_OF_TOP){
					layouParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				}else if(model.getGravity() == Gravity4CloudLayout.CENTER_OF_BOTTOM){
					layouParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				}else if(model.getGravity() == Gravity4CloudLayout.RIGHT_OF_TOP){
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				}else if(model.getGravity() == Gravity4CloudLayout.RIGHT_OF_CENTER){
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layouParams.addRule(RelativeLayout.CENTER_VERTICAL);
				}else if(model.getGravity() == Gravity4CloudLayout.RIGHT_OF_BOTTOM){
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layouParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				}else{
					layouParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				}
				layouParams.leftMargin = model.getMarginLeft();
				layouParams.topMargin = model.getMarginTop();
				layouParams.rightMargin = model.getMarginRight();
				layouParams.bottomMargin = model.getMarginBottom();
				// Children never take focus, so focus stays on this layout when it is focusable.
				view.setFocusable(false);
				view.setVisibility(model.getVisible());
				// Views are added in list order, and RelativeLayout draws later children above
				// earlier ones.
				addView(view,layouParams);
			}
		}
	}

	@Override
	public String getStyle(){
		return style;
	}
	
	@Override
	public CloudLayoutInfoModel getInfoModel() {
		return infoModel;
	}

}
