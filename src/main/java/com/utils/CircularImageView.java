/*
 * Draws the view's drawable as a circle with an optional coloured ring and drop shadow. The
 * constructors read the border and shadow settings from styled attributes into two paints. onDraw
 * rasterises the current drawable through toBitmap, scales it to a square as large as the canvas's
 * shorter side, and paints it as a shader-filled circle over a slightly larger border circle.
 * borderWidth and diameter are shared between measuring and drawing, and diameter is only known
 * after the first draw.
 */
package com.utils;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.torbenia.capsa.R;

public class CircularImageView extends AppCompatImageView {

    /**
     * Paints the ring behind the image; its colour comes from setBorderColor and its shadow layer
     * from enableShadow.
     */
    public Paint borderPaint;
    /**
     * Receives a new BitmapShader on every draw, so it keeps no image between frames.
     */
    public Paint imagePaint;
    /**
     * Ring thickness in pixels; drawing subtracts it twice from the diameter to size the inner
     * image circle.
     */
    public int borderWidth;
    /**
     * Shorter side of the last drawn canvas; it stays 0 until onDraw has run once with a drawable.
     */
    public int diameter;

    public CircularImageView(final Context context) {
        this(context, null);
    }

    public CircularImageView(final Context context, final AttributeSet attrs) {
        // Falls back to the theme's circularImageViewStyle attribute, so a theme can style every
        // instance.
        this(context, attrs, R.attr.circularImageViewStyle);
    }

    public CircularImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        try {
            imagePaint = new Paint();
            imagePaint.setAntiAlias(true);
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyle, 0);
            if (attributes.getBoolean(R.styleable.CircularImageView_border, true)) {
                // The default is 4dp rounded to the nearest pixel, e.g. density 2.625 gives 10.5 +
                // 0.5 = 11 px.
                setBorderWidth(attributes.getDimensionPixelOffset(R.styleable.CircularImageView_border_width, (int) (getContext().getResources().getDisplayMetrics().density * 4.0f + 0.5f)));
                setBorderColor(attributes.getColor(R.styleable.CircularImageView_border_color, Color.WHITE));
            }
            // The shadow is off unless the attribute enables it; the border is on unless disabled.
            if (attributes.getBoolean(R.styleable.CircularImageView_shadow, false))
                enableShadow();
        } catch (OutOfMemoryError e) {
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        int height;

        // EXACTLY and AT_MOST both take the full offered size, so the view fills whatever space
        // the parent gives; UNSPECIFIED yields 0.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                width = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                width = 0;
                break;
            default:
                width = diameter;
                break;
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                height = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = 0;
                break;
            default:
                height = diameter;
                break;
        }

        // The measured height is two pixels taller than the resolved height, e.g. an exact 100 px
        // spec measures 100 x 102.
        height += 2;
        setMeasuredDimension(width, height);
    }

    public Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Non-bitmap drawables are rendered at their intrinsic size; a drawable reporting -1, such
        // as a plain colour, makes createBitmap throw, which onDraw catches so nothing is drawn.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void enableShadow() {
        // The shadow layer on a non-text shape needs software rendering, so the whole view is
        // moved to a software layer first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
        borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        try {
            final Bitmap image = toBitmap(getDrawable());
            if (image != null) {
                try {
                    // Takes the shorter canvas side so the circle fits both dimensions.
                    diameter = canvas.getWidth();
                    if (canvas.getHeight() < diameter)
                        diameter = canvas.getHeight();

                    // A new square bitmap is scaled on every draw; CLAMP repeats edge pixels if
                    // the circle reaches past the bitmap.
                    final BitmapShader shader = new BitmapShader(
                            Bitmap.createScaledBitmap(image, diameter, diameter, false),
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP);
                    imagePaint.setShader(shader);
                    // Example: a 200x150 canvas with an 11 px border gives diameter 150 and offset
                    // (150 - 22) / 2 = 64, so both circles centre at 75, the ring has radius 64 +
                    // 11 - 4 = 71 and the image radius 60; the circle sits at the top-left square,
                    // not the canvas centre.
                    final int offset = (diameter - borderWidth * 2) / 2;
                    canvas.drawCircle(offset + borderWidth, offset + borderWidth, ((diameter - (borderWidth * 2)) / 2) + borderWidth - 4.0f, borderPaint);
                    canvas.drawCircle(offset + borderWidth, offset + borderWidth, ((diameter - (borderWidth * 2)) / 2) - 4.0F, imagePaint);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError ot) {

        } catch (Exception e) {

        }
    }

    public void setBorderColor(final int borderColor) {
        if (borderPaint != null)
            borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(final int borderWidth) {
        this.borderWidth = borderWidth;
        // A new width triggers a remeasure and a redraw.
        requestLayout();
        invalidate();
    }

}
