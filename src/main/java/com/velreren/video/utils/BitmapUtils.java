package com.velreren.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
	
	  /** 
     * Resizing image size 
     */  
	public static enum ScalingLogic {
		CROP, FIT
	}
	  
	/**
     * Scales a bitmap to the requested width and height.
     *
     * @param unscaledBitmap The bitmap to scale
     * @param dstWidth The requested width of the resulting bitmap
     * @param dstHeight The requested height of the resulting bitmap
     * @param scalingLogic Logic to use to avoid image stretching
     * @return A new ARGB_8888 bitmap with the scaled image
     */
	public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
	    // CROP takes a centred part of the source and fills the full requested size. FIT takes the
	    // whole source into a rectangle that may be smaller than requested on one side.
	    final Rect srcRect = getCropRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
	    final Rect dstRect = getFitRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
	    final Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
	    final Canvas canvas = new Canvas(scaledBitmap);
	    // FILTER_BITMAP_FLAG turns on bilinear filtering when the source is scaled.
	    final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	    canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, paint);
	    return scaledBitmap;
	}
	
	/**
     * Computes the destination rectangle. With FIT the source aspect ratio
     * is kept within the requested size, otherwise the requested size is used.
     *
     * @param width The source width in pixel
     * @param height The source height in pixel
     * @param dstWidth The requested destination width in pixel
     * @param dstHeight The requested destination height in pixel
     * @param scalingLogic The logic to use to avoid image stretching
     * @return Destination rectangle
     */
	public static Rect getFitRect(int width, int height, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
	    final Rect dstRect;
	
	    // Example: source 400x200, requested 100x100. srcAspect 2 > dstAspect 1 gives 100x50. A
	    // 200x400 source gives 50x100.
	    if (scalingLogic == ScalingLogic.FIT) {
	        final float srcAspect = (float)width / (float)height;
	        final float dstAspect = (float)dstWidth / (float)dstHeight;
	
	        if (srcAspect > dstAspect) {
	            // The width is the limit, so the height follows the source ratio. The cast
	            // truncates it.
	            dstRect = new Rect(0, 0, dstWidth, (int)(dstWidth / srcAspect));
	        } else {
	            dstRect = new Rect(0, 0, (int)(dstHeight * srcAspect), dstHeight);
	        }
	    } else {
	        dstRect = new Rect(0, 0, dstWidth, dstHeight);
	    }
	
	    return dstRect;
	}
	
	/**
     * Computes the source rectangle. With CROP it is the centred part of the
     * source that has the destination aspect ratio, otherwise the whole source.
     *
     * @param width The source width in pixel
     * @param height The source height in pixel
     * @param dstWidth The requested destination width in pixel
     * @param dstHeight The requested destination height in pixel
     * @param scalingLogic The logic to use to avoid image stretching
     * @return Source rectangle
     */
	public static Rect getCropRect(int width, int height, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
	    final Rect srcRect;
	
	    // Example: source 400x200, requested 100x100. srcAspect 2 > 1 gives width 200, left 100,
	    // so Rect(100, 0, 300, 200).
	    if (scalingLogic == ScalingLogic.CROP) {
	        final float srcAspect = (float)width / (float)height;
	        final float dstAspect = (float)dstWidth / (float)dstHeight;
	
	        if (srcAspect > dstAspect) {
	            final int srcRectWidth = (int)(height * dstAspect);
	            // Half of the leftover width goes to each side. An odd leftover puts the extra
	            // pixel on the right.
	            final int srcRectLeft = (width - srcRectWidth) / 2;
	            srcRect = new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, height);
	        } else {
	            // The source is taller than the target ratio, so the top and bottom are trimmed
	            // instead.
	            final int srcRectHeight = (int)(width / dstAspect);
	            final int scrRectTop = (height - srcRectHeight) / 2;
	            srcRect = new Rect(0, scrRectTop, width, scrRectTop + srcRectHeight);
	        }
	    } else {
	        srcRect = new Rect(0, 0, width, height);
	    }
	
	    return srcRect;
	}
	
	/**
     * 根据资源ID解码得到bitmap.
     *
     * @param context         Context
     * @param id            资源ID
     * @param inSampleSize  得到Bitmap的采样率
     *
     * @return bitmap
     */
    public static Bitmap decodeResource(Context context, int id, int inSampleSize) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        // Example: inSampleSize 2 decodes a 400x200 resource as 200x100. 1 keeps the full size.
        opt.inSampleSize = inSampleSize;

        InputStream is = context.getResources().openRawResource(id);
        Bitmap bm;
        try {
            bm = BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bm;
    }
    
    /**
     * decode bitmap from resourse
     * @param context the context to get resource
     * @param id the resource id
     * @return the bitmap
     */
    public static Bitmap decodeResource(Context context, int id) {
    	// A sample size of 1 decodes at full size.
    	return decodeResource(context, id, 1);
    }
    
    /**
     * 缩放图像
     *
     * @param org      原始bitmap
     * @param scale    缩放因子
     *
     * @return 缩放后的新图像
     */
    public static Bitmap scaleBitmap(Bitmap org, float scale) {
        Matrix matrix = new Matrix();

        // The same factor on both axes keeps the ratio. Example: 0.5 on 400x200 gives 200x100.
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), matrix, true);
    }
    
    /**
     * 剪裁Bitmap为正方形
     */
    
    /**
     * crop the bitmap drawable to  square
     * @param bm the bitmap drawable
     * @return the croped bitmap
     */
    public static Bitmap cropToSquare(Drawable bm) {
        // Returns null for a null drawable, a drawable that is not a BitmapDrawable, or one
        // without a bitmap.
        Bitmap tmp = null;

        if (bm == null) {
            return null;
        }

        try {
            tmp = ((BitmapDrawable) bm).getBitmap();

            if (tmp == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

        // The square side is the smaller of the two.
        int height = tmp.getHeight();
        int width = tmp.getWidth();

        int[] pixs;
        Bitmap newImg = null;

        if (height < width) {
            pixs = new int[height * height];

            // Example: 300 wide, 200 high, so a 200x200 square is read from x=50, y=0.
            tmp.getPixels(pixs, 0, height, (width - height) / 2, 0, height, height);

            newImg = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);

            if (newImg != null) {
                newImg.setPixels(pixs, 0, height, 0, 0, height, height);
            }
        } else {
            pixs = new int[width * width];

            // The square is taken from the vertical centre, with x starting at 0.
            tmp.getPixels(pixs, 0, width, 0, (height - width) / 2, width, width);

            newImg = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);

            if (newImg != null) {
                newImg.setPixels(pixs, 0, width, 0, 0, width, width);
            }
        }

        if (newImg != null) {
            return newImg;
        }

        return tmp;
    }
    
    
    /**
     * 图像边缘处理
     */
    public static enum CornerCut {
    	TOP, BOTTOM, LEFT, RIGHT, ALL;
    }

    /** A copy of the bitmap with the corners of the given side(s) rounded. */
    public static Bitmap cutCorner(Bitmap src, CornerCut cut) {
        int w = src.getWidth(), h = src.getHeight();
        float r = Math.min(w, h) / 16f;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        android.graphics.Path path = new android.graphics.Path();
        boolean top = cut == CornerCut.TOP || cut == CornerCut.ALL || cut == CornerCut.LEFT || cut == CornerCut.RIGHT;
        boolean bottom = cut == CornerCut.BOTTOM || cut == CornerCut.ALL || cut == CornerCut.LEFT || cut == CornerCut.RIGHT;
        float tl = top && cut != CornerCut.RIGHT ? r : 0, tr = top && cut != CornerCut.LEFT ? r : 0;
        float bl = bottom && cut != CornerCut.RIGHT ? r : 0, br = bottom && cut != CornerCut.LEFT ? r : 0;
        path.addRoundRect(new android.graphics.RectF(0, 0, w, h), new float[] { tl, tl, tr, tr, br, br, bl, bl },
                android.graphics.Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** The drawable resId drawn at the size of the view (or its own size while the view has none). */
    public static Bitmap createBitmap(android.view.View view, int resId) {
        Drawable drawable = view.getResources().getDrawable(resId);
        int w = view.getWidth() > 0 ? view.getWidth() : Math.max(1, drawable.getIntrinsicWidth());
        int h = view.getHeight() > 0 ? view.getHeight() : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new android.graphics.Canvas(out));
        return out;
    }

    /**
     * Fits a landscape picture into a portrait slot: the picture on top and its mirror image,
     * fading out, below it.
     */
    public static Bitmap processBitmap(Bitmap bitmap, Context context) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Matrix mirror = new Matrix();
        mirror.preScale(1, -1);
        mirror.postTranslate(0, height * 2);
        canvas.drawBitmap(bitmap, mirror, null);
        Paint fade = new Paint();
        fade.setShader(new android.graphics.LinearGradient(0, height, 0, height * 2, 0x80ffffff, 0x00ffffff,
                android.graphics.Shader.TileMode.CLAMP));
        fade.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, height, width, height * 2, fade);
        return result;
    }
}
