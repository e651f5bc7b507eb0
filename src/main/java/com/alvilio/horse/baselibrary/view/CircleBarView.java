/*
 * Draws a progress gauge shaped like the upper part of a circle, cut off by a chord of circleWidth
 * with an arch height of circleHeight. initAttrs reads colours and sizes from XML and builds the
 * paints. onMeasure derives the circle radius, start angle, total sweep, arc bounds and horizontal
 * shift from those two sizes, so it must run before onDraw or the anchor helpers give useful
 * values. setProgress starts a ProgressAnimation that grows sweepAngle on each frame and requests
 * a redraw. onDraw then paints the background arc, the gradient progress arc and a dot at the end
 * of the progress.
 */
package com.alvilio.horse.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.alvilio.horse.baselibrary.R;

public class CircleBarView extends View {

    //SweepGradient渐变颜色
    public int[] gradientColors;

    //背景弧形的实际颜色
    public int bgColor;

    public static final String CIRCLE_BAR_NAME = "circle_bar";

    /**
     * Cached shader: null means onDraw builds a new one, and setProgress clears it so the gradient
     * follows the new target.
     */
    public SweepGradient sweepGradient;
    public LinearGradient linearGradient;

    //弧的宽区
    public float circleWidth;

    //弧的高区（即拱高）
    public float circleHeight;

    //圆弧的线宽
    public float barWidth;

    //圆点半径
    public float anchorRadius;

    //圆点背景周围大小
    public float anchorBgRadius;

    //圆点颜色
    public int anchorColor;

    //圆点背景颜色
    public int anchorBgColor;

    //最大进度值
    public float progressMax;

    //默认大小
    public int defaultSizePx;

    public Paint debugPaint;

    //进度条画笔
    public Paint progressPaint;

    //圆点画笔
    public Paint anchorPaint;

    //圆点背景画笔
    public Paint anchorBgPaint;

    //背景进度条画笔
    public Paint bgPaint;

    //扇形初始角度
    public int startAngle;

    //扇形圆心角
    public float totalSweep;

    //圆弧的外接矩形
    public RectF arcRect;

    //水平偏移量
    public float horizontalOffset;

    /**
     * Target value in the same units as progressMax, not a fraction; onDraw and the animation
     * divide it by progressMax.
     */
    public float progress;

    /**
     * Current animated sweep in degrees, measured from startAngle; written only by
     * ProgressAnimation.
     */
    public float sweepAngle;

    public ProgressAnimation animation;

    //画文字
    public TextView textView;

    /**
     * Used only when textView is also set, once per animation frame.
     */
    public ProgressFormatter formatter;

    //格式化显示的进度文字
    public interface ProgressFormatter {
        String format(float interpolatedTime, float progress, float progressMax);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * Returns the x of a point lying offset dp beyond the outer edge of the bar. Here progress is
     * a fraction of totalSweep (0..1), not a value up to progressMax. circleCenterX works out to
     * anchorBgRadius plus the circle radius, and the cosine of (angle − 180) equals minus the
     * cosine of the angle, which places the point on the circle. horizontalOffset then moves it
     * into view coordinates, just as onDraw does for the dot.
     */
    public float calculateAnchorX(float progress, int offset){
        float radius = arcRect.width() / 2f + barWidth / 2;
        float circleCenterX = (anchorBgRadius - barWidth / 2) + radius;
        return (float) (circleCenterX - (radius + dpToPx(getContext(), offset)) * Math.cos(Math.toRadians(startAngle - 180 + totalSweep * progress)) - horizontalOffset);
    }

    /**
     * Same geometry as calculateAnchorX for y; no horizontal shift applies here because the circle
     * is shifted only sideways.
     */
    public float calculateAnchorY(float progress, int offset){
        float radius = arcRect.width() / 2f + barWidth / 2;
        float circleCenterY = (anchorBgRadius - barWidth / 2) + radius;
        return circleCenterY - (radius + dpToPx(getContext(), offset)) * (float) Math.sin(Math.toRadians(startAngle - 180 + totalSweep * progress));
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.CircleBarView);

        int startColor = ta.getColor(R.styleable.CircleBarView_progress_color1, Color.RED);
        // Each missing colour falls back to the one before it, so a single progress_color1 gives a
        // one-colour bar.
        int centerColor = ta.getColor(R.styleable.CircleBarView_progress_color2, startColor);
        int endColor = ta.getColor(R.styleable.CircleBarView_progress_color3, centerColor);
        // The start colour appears twice because the first two gradient stops span the 30° lead-in
        // before the arc start (see onDraw).
        gradientColors = new int[]{startColor, startColor, centerColor, endColor};

        bgColor = ta.getColor(R.styleable.CircleBarView_bg_color, Color.GRAY);

        //设置弧度的宽高
        circleWidth = ta.getDimension(R.styleable.CircleBarView_circle_width, dpToPx(context, 200 + 12));
        circleHeight = ta.getDimension(R.styleable.CircleBarView_circle_height, dpToPx(context, 100 + 25));

        //圆弧的宽度
        barWidth = ta.getDimension(R.styleable.CircleBarView_bar_width, dpToPx(context, 10));

        //圆点半径以及背景颜色
        anchorRadius = ta.getDimension(R.styleable.CircleBarView_anchor_radius, dpToPx(context, 6));
        anchorBgRadius = ta.getDimension(R.styleable.CircleBarView_anchor_bg_radius, dpToPx(context, 8.5f));
        anchorColor = ta.getColor(R.styleable.CircleBarView_anchor_color, Color.parseColor("#165EE9"));
        anchorBgColor = ta.getColor(R.styleable.CircleBarView_anchor_bg_color, Color.WHITE);

        // Read as an int attribute but stored as a float, so the progress divisions in onDraw and
        // the animation are float divisions.
        progressMax = ta.getInt(R.styleable.CircleBarView_progress_max, 100);

        ta.recycle();

        debugPaint = new Paint();
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setColor(Color.RED);

        //进度条画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        //圆点画笔
        anchorPaint = new Paint();
        anchorPaint.setAntiAlias(true);
        anchorPaint.setColor(anchorColor);//挨个设置的

        //圆点背景
        anchorBgPaint = new Paint();
        anchorBgPaint.setAntiAlias(true);

        int anchorBgAlpha = Color.alpha(anchorBgColor);
        int anchorBgRed = Color.red(anchorBgColor);
        int anchorBgGreen = Color.green(anchorBgColor);
        int anchorBgBlue = Color.blue(anchorBgColor);

        // Setting the RGB part first gives an opaque colour, and setAlpha then restores the alpha
        // from the attribute.
        anchorBgPaint.setColor(Color.rgb(anchorBgRed, anchorBgGreen, anchorBgBlue));
        anchorBgPaint.setAlpha(anchorBgAlpha);

        animation = new ProgressAnimation();

        //背景颜色
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        //中间弧的界面
        arcRect = new RectF();
        defaultSizePx = dpToPx(context, 200);
    }

    /**
     * With EXACTLY it returns the spec size, with AT_MOST the smaller of the default and the spec,
     * and otherwise (UNSPECIFIED) the default.
     */
    public final int measureSize(int defaultSize,int measureSpec) {

        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize,specSize);
        }
        return result;
    }

    /**
     * 设置进度
     * @param progress 进度值
     * @param millis 动画时长（毫秒）
     */
    public void setProgress(float progress, int millis) {
        // The animation frames run during later draw passes, so the assignments below take effect
        // before the first applyTransformation reads progress.
        animation.setDuration(millis);
        startAnimation(animation);

        this.progress = progress;
        sweepGradient = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景条
        canvas.drawArc(arcRect,startAngle,totalSweep,false,bgPaint);
        float radius = arcRect.width() / 2f;
        //渐变着色器为空时（首次绘制或进度改变后）创建

        if(sweepGradient == null){
            final float cx = (arcRect.left + arcRect.right) / 2;
            final float cy = (arcRect.top + arcRect.bottom) / 2;
            // The shader is rotated to start 30° before startAngle, so the stop at 30/360 lands
            // exactly at the arc start.
            final int rotateStart = startAngle - 30;
            final int xWidth = 30;
            // Stops: the start colour holds through the lead-in, the centre colour sits where the
            // final progress will end, and the end colour sits at a full turn. For example, with
            // totalSweep 106, progress 50 and max 100, the third stop is (30 + 53) / 360 ≈ 0.23.
            float[] positions = new float[]{0, (0 +xWidth * 1.0f) / 360f, (xWidth + (totalSweep * progress / progressMax * 1.0f)) / 360f,1};
            sweepGradient = new SweepGradient(cx,cy,gradientColors, positions);
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateStart, cx,cy);
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
        }
        //画进度条
        canvas.drawArc(arcRect,startAngle,sweepAngle,false,progressPaint);

        //计算圆点位置
        double anchorAngle = ((startAngle - 180) + sweepAngle);
        double anchorAngleCos = Math.cos(Math.toRadians(anchorAngle));
        double anchorAngleSin = Math.sin(Math.toRadians(anchorAngle));
        
        // Worked example: with cw 200 and ch 50, R is 125, startAngle 217 and offset 25. At sweep
        // 0, cos(37°) is 0.8, so x − offset = bg − 25 + 125 − 100 = bg. sin(37°) is 0.6, so y = bg
        // + 125 − 75 = bg + 50, which is the left end of the chord.
        float centerX = (float) (radius - (radius * anchorAngleCos) + anchorBgRadius);
        float centerY = (float) (radius - (radius * anchorAngleSin) + anchorBgRadius);

        //画圆点背景
        canvas.drawCircle(centerX - horizontalOffset, centerY,anchorBgRadius,anchorBgPaint);

        //画圆点
        canvas.drawCircle(centerX - horizontalOffset, centerY,anchorRadius,anchorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final float cw = circleWidth;
        final float ch = circleHeight;
        // Chord width cw and arch height ch give the distance from the circle centre to the chord,
        // h = (cw² − 4ch²)/(8ch). The radius is then ch + h = (cw² + 4ch²)/(8ch).
        float h = (cw * cw - 4f * ch * ch) / (8f * ch);

        float centerRadius = ch + h;
        // Example: cw 200 and ch 50 give h 75 and R 125; asin(100/125) ≈ 53.13°, which the int
        // cast truncates to 53.
        int halfSweepDegree = (int) Math.toDegrees(Math.asin(cw / 2f / centerRadius));

        // 270° is straight up on the canvas, so the arc runs from 270 − half to 270 + half,
        // centred on the top. In the example that is start 217 and sweep 106.
        startAngle = 90 - halfSweepDegree + 180;
        totalSweep = halfSweepDegree * 2;

        float bg = anchorBgRadius;//背景的半径
        float fpureRadius = (float) Math.sqrt(Math.pow(centerRadius + bg, 2) - Math.pow(h, 2));//本身扇形的最低点

        //测量后的大小
        int width = (int) (2f * (bg + cw / 2f) + 0.5f);
        int height = (int) (bg + ch + 0.5f + bg);
        // The circle is wider than the chord by 2·(R − cw/2), so its bounds are moved left by half
        // of that. In the example the shift is 25.
        horizontalOffset = centerRadius - cw / 2;

        setMeasuredDimension(width, height);

        // When the view is too small for the bar, arcRect keeps its previous bounds (empty before
        // the first successful measure).
        if (Math.min(width, height) < 2 * barWidth) {
            return;
        }

        // The barWidth terms cancel, so the box is [bg − offset, bg] to that point plus 2R, with
        // the stroke centred on the circle.
        arcRect.set(
                bg - barWidth / 2 + barWidth / 2f - horizontalOffset,
                bg - barWidth / 2 + barWidth / 2f,
                bg - barWidth / 2 + barWidth / 2f + 2 * centerRadius - horizontalOffset,
                bg - barWidth / 2 + barWidth / 2f + 2 * centerRadius);
    }

    public class ProgressAnimation extends Animation{

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Eases sweepAngle from 0 to the target sweep, e.g. t 0.5 with progress 50 of 100 and
            // totalSweep 106 gives 26.5°.
            sweepAngle = interpolatedTime * totalSweep * progress / progressMax;
            //请求重绘
            postInvalidate();
            if (textView != null && formatter != null) {
                textView.setText(formatter.format(interpolatedTime, progress, progressMax));
            }
        }
    }

    /**
     * dp转px
     *
     * @param context  Context
     * @param dipValue dp的值
     * @return 像素值
     */
    public static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10 dp at density 1.5
        // gives 15.5 and then 15.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the opposite direction, e.g. 45 px at density 2 gives 23.
        return (int) (pxValue / scale + 0.5f);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
