/*
 * Stand-in for com.customview.gestureLock.widget's GestureContentView (the library is not
 * served): the gesture-lock panel a screen creates in code and puts into its container with
 * setParentView. It holds a GestureDrawline that shows the 3x3 points and reads the finger's path;
 * see GestureDrawline for how input, verification and the callback work. The panel fills the
 * container's width and is as tall as it is wide unless the container fixes its height.
 */
package com.customview.gestureLock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GestureContentView extends ViewGroup {

    private final GestureDrawline mGestureDrawline;

    public GestureContentView(Context context) {
        this(context, (AttributeSet) null);
    }

    public GestureContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDrawline = new GestureDrawline(context);
        addView(mGestureDrawline);
    }

    /**
     * @param isVerify  true to check the input against passWord, false to hand the input over
     * @param passWord  the point numbers to verify against (used when isVerify)
     * @param imgs      drawable ids of a node: normal, chosen, wrong
     * @param lineColor colour of the path
     * @param callBack  receives the input or the verification result
     */
    public GestureContentView(Context context, boolean isVerify, String passWord, Integer[] imgs, int lineColor,
                              GestureDrawline.GestureCallBack callBack) {
        this(context, (AttributeSet) null);
        mGestureDrawline.setUp(isVerify, passWord, imgs, lineColor, callBack);
    }

    /** Puts this panel into parent, filling it. */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Clears the drawn path after delayTime ms (at once for 0). */
    public void clearDrawlineState(long delayTime) {
        mGestureDrawline.clearDrawlineState(delayTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(width, heightSize);
        } else {
            height = width;
        }
        setMeasuredDimension(width, height);
        mGestureDrawline.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mGestureDrawline.layout(0, 0, r - l, b - t);
    }
}
