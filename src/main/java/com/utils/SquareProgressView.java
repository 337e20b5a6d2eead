package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The turn marker drawn around a seat's avatar: a square outline in the colour and stroke width
 * the screen sets. No progress is ever set on it, so the whole outline is drawn.
 */
public class SquareProgressView extends View {

    public Paint paint;

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke style draws only the outline, never a filled square.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setWidthInDp(int width) {
        // Converts dp to pixels: 3 dp at density 2.0 gives a 6 px stroke.
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so the square is inset by half of it to stay inside
        // the view.
        float inset = paint.getStrokeWidth() / 2;
        // A 6 px stroke on a 100 px view draws the square from 3 to 97.
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
