package com.velreren.video.ui.albumlist3.model;

/**关于布局的常量
 *
 */
public class LayConstant {

	//没有角标
	public static final int CORNER_NONE = 0;

	//封面锐化0.0f-0.9f 模糊 ，1常态，>=1f 正常
	public static final float IMAGE_CONTRAST_NORMAL = 1.0F;
	/**
	 * 1.2 is above the 1.0 normal level, so by the note above it sharpens rather than blurs.
	 */
	public static final float IMAGE_CONTRAST_HIGH = 1.2F; 

}
