package com.velreren.video.touch.ui.imail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinedTextView extends TextView {

    private Paint linePaint = new Paint();
    private Bitmap lineDivider;
    private int totalLines = 0;
    private int shownLines = 0;

    public LinedTextView(Context context) {
        super(context);
    }

    public LinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLineDivider(Bitmap lineDivider) {
        this.lineDivider = lineDivider;
    }

    public void setLineCounts(int totalLines, int shownLines) {
        this.totalLines = totalLines;
        this.shownLines = shownLines;
    }

    private int getTrailingLinesCount() {
        return getLineCount() < (totalLines - shownLines) ? (totalLines - getLineCount()) : shownLines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float startX = getPaddingLeft();
        float startY = getPaddingTop() - getPaint().getFontMetrics().top + linePaint.getStrokeWidth()/2;
        float baseline = startY + getPaint().getFontMetrics().bottom;
        for (int i = 0; i < getTrailingLinesCount() + getLineCount(); i++) {
            float space = getLineHeight() * i;
            float lineY = baseline + space;

            if (lineDivider != null) {
                canvas.drawBitmap(lineDivider, startX, lineY, getPaint());
            }
        }

        super.onDraw(canvas);
    }
}
