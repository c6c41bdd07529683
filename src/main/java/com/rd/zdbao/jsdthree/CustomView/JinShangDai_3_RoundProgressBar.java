/*
 * Custom View that draws a ring with a progress arc or pie on top, sweeping progress/max of a full
 * turn, and optional centred text. Colours, sizes, max, style and text orientation come from XML
 * attributes read once in the constructor. setProgress clamps its value and triggers a redraw,
 * while the other setters only change fields read on the next onDraw. The circle is centred at
 * (width/2, width/2), so it fits only when the height is at least the width.
 */
package com.rd.zdbao.jsdthree.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.rd.zdbao.jsdthree.R;

public class JinShangDai_3_RoundProgressBar extends View {

    private Paint paint=new Paint();
    private Paint unitPaint=new Paint();
    private Paint percentPaint=new Paint();
    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private int percentColor;
    private float textSize;
    private float percentSize;
    private float verticalMargin;
    private float roundWidth;
    private int max;
    private float progress;
    private boolean textIsDisplayable;
    private String progressText;
    /**
     * Static, so changing it changes the unit drawn by every instance.
     */
    public static  String progressUnit="%";
    private int style; //空心or实心，其中STROKE=0，FILL=1
    public static  final int STROKE=0;
    public static  final int FILL=1;
    private boolean textIsDisplayVertical;//标示 表示%是否垂直显示，true表示垂直显示，false表示水平显示

    public JinShangDai_3_RoundProgressBar(Context context) {
        this(context,null);
    }

    public JinShangDai_3_RoundProgressBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public JinShangDai_3_RoundProgressBar(Context context, AttributeSet attrs,int defStyle){
        super(context,attrs,defStyle);

        // With null attrs every attribute falls back to its default; the dimension defaults are
        // raw pixels, not dp.
        TypedArray mTypedArray=context.obtainStyledAttributes(attrs, R.styleable.JinShangDai_3_RoundProgressBar);
        roundColor = mTypedArray.getColor(R.styleable.JinShangDai_3_RoundProgressBar_roundColor, 0xFFFF0000);
        roundProgressColor = mTypedArray.getColor(R.styleable.JinShangDai_3_RoundProgressBar_roundProgressColor, 0xFF00FF00);
        textColor = mTypedArray.getColor(R.styleable.JinShangDai_3_RoundProgressBar_RoundProgressBar_textColor,0xFF00FF00);
        percentColor=mTypedArray.getColor(R.styleable.JinShangDai_3_RoundProgressBar_percentColor, 0xFF00FF00);
        textSize = mTypedArray.getDimension(R.styleable.JinShangDai_3_RoundProgressBar_RoundProgressBar_textSize, 15);
        percentSize = mTypedArray.getDimension(R.styleable.JinShangDai_3_RoundProgressBar_percentSize, 10);
        verticalMargin = mTypedArray.getDimension(R.styleable.JinShangDai_3_RoundProgressBar_verticalMargin, 3);
        roundWidth = mTypedArray.getDimension(R.styleable.JinShangDai_3_RoundProgressBar_RoundProgressBar_roundWidth, 5);
        // XML can supply a negative max here, which setMax would reject.
        max = mTypedArray.getInteger(R.styleable.JinShangDai_3_RoundProgressBar_RoundProgressBar_max, 100);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.JinShangDai_3_RoundProgressBar_textIsDisplayable, true);
        style = mTypedArray.getInt(R.styleable.JinShangDai_3_RoundProgressBar_style, 0);
        textIsDisplayVertical=mTypedArray.getBoolean(R.styleable.JinShangDai_3_RoundProgressBar_textIsDisplayVertical, false);
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 200 px wide view with roundWidth 5, centre is 100 and the radius is (int)(100 -
        // 2.5) = 97, so the outer edge of the stroke touches the view edge.
        int centre = getWidth()/2; //获取圆心的x坐标
        int radius = (int) (centre - roundWidth/2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        // Not used for drawing.
        float percent=(progress/max)*100;

        // Text is drawn only in STROKE style; FILL style shows the pie alone.
        if(textIsDisplayable && style == STROKE){
            if(textIsDisplayVertical){
                unitPaint.setAntiAlias(true);

                //画百分比
                percentPaint.setStrokeWidth(0);
                percentPaint.setColor(textColor);
                percentPaint.setTextSize(textSize);
                percentPaint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
                percentPaint.setTextAlign(Paint.Align.CENTER);

                String percentString=progressText;
                float textX=centre;

                // Adding half the text size to the baseline roughly centres the digits vertically
                // on the circle's centre.
                float textY=centre+(textSize/2);
                canvas.drawText(percentString, textX,textY, percentPaint);

                //画单位
                unitPaint.setAntiAlias(true);
                unitPaint.setStrokeWidth(0);
                unitPaint.setColor(percentColor);
                unitPaint.setTextSize(percentSize);
                unitPaint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
                unitPaint.setTextAlign(Paint.Align.CENTER);

                float percentX=centre;
                // Puts the unit's baseline in the lower half. With centre 100, textSize 15,
                // percentSize 10 and verticalMargin 3, textY is 107.5 and percentY is 107.5 + 3 +
                // (100 - 7.5 - 10)/2 + 5 = 156.75.
                float percentY=textY+verticalMargin+(centre-(textSize/2)-percentSize)/2+(percentSize/2);
                canvas.drawText(progressUnit, percentX,percentY, unitPaint);
            }else{
                paint.setStrokeWidth(0);
                paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
                paint.setColor(textColor);
                paint.setTextSize(textSize);
                // Measures text and unit together and starts drawing at centre minus half that
                // width, so the pair is centred; for example, a 60 px string starts at 70 when
                // centre is 100.
                float textWidth = paint.measureText(progressText + progressUnit);
                canvas.drawText(progressText+progressUnit, centre - textWidth / 2, centre + (textSize / 2), paint); //画出进度百分比
            }
        }
        // paint is shared with the ring and text steps, so its width, colour and style are set
        // again before the arc is drawn.
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(roundProgressColor);  //设置进度的颜色
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        switch (style) {
            case STROKE:{
                paint.setStyle(Paint.Style.STROKE);
                // Starts at -90 degrees (twelve o'clock) and sweeps clockwise; progress 25 with
                // max 100 gives 360 * 25 / 100 = 90 degrees, a quarter of the ring.
                canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
                break;
            }
            case FILL:{
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true fills a pie wedge; zero progress draws nothing.
                if(progress !=0)
                    canvas.drawArc(oval, -90, 360 * progress / max, true, paint);
                break;
            }
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Rejects negatives but accepts 0, and neither redraws nor re-clamps the current progress.
     */
    public synchronized void setMax(int max) {
        if(max < 0){
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized float getProgress() {
        return progress;
    }

    /**
     * Negative values throw, and values above max are clamped: with max 100, 130 becomes 100.
     * postInvalidate lets callers on a background thread request the redraw.
     */
    public synchronized void setProgress(float progress) {
        if(progress < 0){
            throw new IllegalArgumentException("progress not less than 0");
        }
        if(progress > max){
            progress = max;
        }
        if(progress <= max){
            this.progress = progress;
            postInvalidate();
        }

    }

    public int getCricleColor() {
        return roundColor;
    }

    /**
     * Like the other plain setters, this takes effect only on the next draw, because it does not
     * invalidate.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    /**
     * The centre text is drawn exactly as given here and is not derived from progress.
     */
    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }
}
