/*
 * Draws a speed gauge in layers: a background, then a frame image shown only inside a pie wedge
 * whose sweep equals the needle angle, then a white needle, then the speed as a whole number and
 * one decimal digit, and last a top overlay. setCurrentSpeed stores the speed for the text and
 * turns it into a target angle through calcPointerPosition. onDraw then eases the shown angle
 * toward that target and re-invalidates itself every 20 ms until the two meet. The paint and
 * bitmaps are created on the first draw and reused, and all sizes come from dimension resources
 * read once in init.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velreren.video.R;

public class SpeedDetectView extends ImageView {

	/**
	 * Eight thresholds bound seven scale segments of 30 degrees each, so the scale spans 0 to 210
	 * degrees.
	 */
	private static final int[] SPEEDS = {0, 64, 128, 256, 512, 1024, 4048, 12288};
    private static float mDegree = 30f;
	
	private int width, width1;
	private int height, halfWidth, padding;
    private int dp18, dp110;
	private int textSize18, textSize52;
	
	private Rect dst, dst1; //目的矩形
    private Rect src, src1; //源矩形

    private Paint mPaint;
    private Bitmap mFrameBitmap, mBgBitmap, mTopBitmap;
	private Bitmap mOutBitmap;
	private Canvas mCanvas;
	
	private int mCurrentSpeed;
	private float mTargetRadius;
	private float mCurrentRadius;

	private RectF rectF;
	
	public SpeedDetectView(Context context) {
		super(context);
		init();
	}

	public SpeedDetectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SpeedDetectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		width = (int) getContext().getResources().getDimension(R.dimen.dimen_442dp);
		width1 = (int) getContext().getResources().getDimension(R.dimen.dimen_498dp);
		height = (int) getContext().getResources().getDimension(R.dimen.dimen_291dp);
		
		dp18 = (int) getContext().getResources().getDimension(R.dimen.dimen_18dp);
		dp110 = (int) getContext().getResources().getDimension(R.dimen.dimen_110dp);
		
		textSize18 = (int) getContext().getResources().getDimension(R.dimen.dimen_18sp);
		textSize52 = (int) getContext().getResources().getDimension(R.dimen.dimen_52sp);
		
		// padding centres the narrower frame (width) inside the wider background (width1). rectF
		// is a width-by-width square, so once it is shifted by padding the arc's centre lands at x
		// = width1/2, y = width/2.
		halfWidth = width1/2;
		padding = (width1-width)/2;
		
		dst = new Rect(0, 0, width, height);
		dst1 = new Rect(0, 0, width1, height);
		rectF = new RectF(new Rect(0, 0, width, width));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mPaint == null) {
			mPaint = new Paint();
		}
		
		if (mFrameBitmap == null) {
			mFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.huawei_network_velocimetry_1);
			mBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.huawei_network_velocimetry_bg);
			mTopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.huawei_network_velocimetry_line);
			src = new Rect(0, 0, mFrameBitmap.getWidth(), mFrameBitmap.getHeight());
			src1 = new Rect(0, 0, mBgBitmap.getWidth(), mBgBitmap.getHeight());
		}

		// 指针逐步逼近目标角度
		if (mCurrentRadius != mTargetRadius) {
			// Each frame covers a tenth of the remaining gap, so going from 0 toward 90 gives 9,
			// 17.1, 24.39 and so on. The angle snaps to the target once within 1 degree, which
			// ends the sequence and stops the 20 ms repaint loop.
			if (Math.abs(mTargetRadius - mCurrentRadius) < 1f) {
				mCurrentRadius = mTargetRadius;
			} else {
				mCurrentRadius += (mTargetRadius - mCurrentRadius) / 10;
			}
			this.postInvalidateDelayed(20);
		}

		canvas.drawBitmap(mBgBitmap, src1, dst1, null);
		canvas.save();
		// The two translates leave a net shift of (0, -padding), so the later pivot at (halfWidth,
		// halfWidth) falls on the arc's centre.
		canvas.translate(padding, 0);
		canvas.drawBitmap(toRoundBitmap(mFrameBitmap, mCurrentRadius), 0, 0,
				null);
		canvas.translate(-padding, -padding);

		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(3f);
		canvas.translate(halfWidth, halfWidth);
		// The line is drawn pointing straight up, the 270-degree direction. Rotating by angle
		// minus 105 points it at 165 plus angle, the same place the wedge's edge reaches, so the
		// needle and the filled arc stay aligned.
		canvas.rotate(mCurrentRadius - 105);
		canvas.drawCircle(0, 0, 3f, mPaint);
		canvas.translate(-halfWidth, -halfWidth);
		canvas.drawLine(halfWidth, halfWidth - dp110, halfWidth, dp18 + padding, mPaint);
		canvas.restore();
		

		mPaint.reset();
		mPaint.setColor(Color.LTGRAY);
		mPaint.setTextSize(textSize18);
		float textWidth = mPaint.measureText("Mb/S");
		// The unit label is drawn after restore, centred on halfWidth with its baseline at
		// halfWidth.
		canvas.drawText("Mb/S", halfWidth - textWidth / 2, halfWidth, mPaint);

		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(textSize52);
		// The whole part is speed / 1024, drawn right-aligned 10px left of centre. The digit is
		// the first decimal of the remainder, so 1536 gives 1 and 512 * 10 / 1024 = 5.
		String decimal = mCurrentSpeed / 1024 + "";
		textWidth = mPaint.measureText(decimal);
		canvas.drawText(decimal, halfWidth - textWidth - 10, halfWidth - padding, mPaint);

		String digits = mCurrentSpeed % 1024 * 10 / 1024 + "";
		canvas.drawText(digits, halfWidth + 10, halfWidth - padding, mPaint);

		// Drawn last so the overlay covers the needle and the text.
		canvas.drawBitmap(mTopBitmap, src1, dst1, null);
	}
	
    /**
     * Reuses one width-by-height offscreen bitmap. It clears it, fills a pie wedge from 165
     * degrees with the given sweep, then draws the frame with SRC_IN so only the frame's pixels
     * inside the wedge remain. The returned bitmap is overwritten on the next call.
     */
    private Bitmap toRoundBitmap(Bitmap bitmap, float sweepAngle) {
    	if (mOutBitmap == null) {
			mOutBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mOutBitmap);
    	}
    	mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    	
    	mPaint.reset();
		mPaint.setAntiAlias(true);
		mCanvas.drawArc(rectF, 165, sweepAngle, true, mPaint);
		
		mPaint.reset();
		mPaint.setFilterBitmap(true);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		mCanvas.drawBitmap(bitmap, src, dst, mPaint);
		return mOutBitmap;
	}

    
    /**
     * Finds the highest threshold the speed exceeds, then interpolates linearly inside that
     * segment. Example: 300 exceeds 256 at index 3, giving 90 + 30 * 44 / 256, about 95.16. Speeds
     * up to 64 use index 0, so 0 gives 0 and negative speeds give negative angles. Anything above
     * 12288 is pinned at 210, and 12288 itself also reaches 210 by interpolation.
     */
    private float calcPointerPosition(int speed) {
        //0-offset表示相对0刻度的偏移位置, index: 偏移度数的索引
        int index = 0;
        for (int i = SPEEDS.length -1 ; i > 0; i--) {
            if (speed > SPEEDS[i]) {
                index = i;
                break;
            }
        }

        float pos;
        if (index >= SPEEDS.length -1) {
            pos = 210f;
        } else {
            pos = mDegree * index + mDegree*(speed - SPEEDS[index])/(SPEEDS[index+1] - SPEEDS[index]);
        }
        return pos;
    }

	
	/**
	 * The text shows the new speed at once, while the needle animates toward the new target.
	 */
	public void setCurrentSpeed(int speed) {
		mCurrentSpeed = speed;
		mTargetRadius = calcPointerPosition(speed);
		invalidate();
	}
	
}
