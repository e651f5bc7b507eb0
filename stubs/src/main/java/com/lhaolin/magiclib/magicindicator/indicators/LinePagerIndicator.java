package com.lhaolin.magiclib.magicindicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line at the bottom under the
 * selected title, sliding with the pager. MODE_MATCH_EDGE spans the title, MODE_WRAP_CONTENT its text,
 * MODE_EXACTLY lineWidth px centred under it.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<View> titles = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int[] colors = {Color.BLACK};
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(int... colors) {
        if (colors.length > 0) this.colors = colors;
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<View> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    private float left(View title) {
        switch (mode) {
            case MODE_EXACTLY:
                return title.getLeft() + (title.getWidth() - lineWidth) / 2f;
            // Spans the title inside its padding, which matches the text only when the title wraps
            // its text; MagicIndicator's own LinePagerIndicator measures the text bounds
            // themselves.
            case MODE_WRAP_CONTENT:
                return title.getLeft() + title.getPaddingLeft();
            default:
                return title.getLeft();
        }
    }

    private float right(View title) {
        switch (mode) {
            case MODE_EXACTLY:
                return title.getLeft() + (title.getWidth() + lineWidth) / 2f;
            case MODE_WRAP_CONTENT:
                return title.getRight() - title.getPaddingRight();
            default:
                return title.getRight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || lineHeight <= 0f) return;
        int current = Math.min(Math.max(position, 0), titles.size() - 1);
        int next = Math.min(current + 1, titles.size() - 1);
        View from = titles.get(current);
        View to = titles.get(next);
        float start = left(from) + (left(to) - left(from)) * startInterpolator.getInterpolation(offset);
        float end = right(from) + (right(to) - right(from)) * endInterpolator.getInterpolation(offset);
        // Uses the current page's colour alone, so the colour jumps when the page changes, whereas
        // MagicIndicator's LinePagerIndicator blends the current and next colours by the scroll
        // offset.
        paint.setColor(colors[current % colors.length]);
        line.set(start, getHeight() - lineHeight, end, getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    /** Asks for no height of its own: the titles beside it size the bar, the line is drawn at its bottom. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0);
    }
}
