/*
 * Stand-in for niftydialogeffects' NiftyDialogBuilder. The served niftydialogeffects 1.0.0 lacks
 * members that the app calls (withCloseImage, withButtonLayout, withButtonDrawable(int, int)), so
 * this small builder stands in: a Dialog built in code with an icon, a title, a close image, a
 * divider, a message, a custom view and two buttons. A null title, message or button text hides
 * that part; withButtonLayout(null) hides the button row. show() runs the chosen effect. The two
 * buttons and the close image carry the app's ids "button1", "button2" and "icon_close" when its
 * resources declare them.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.WeakHashMap;

/**
 * Builds the whole dialog in code in the constructor and keeps references to its parts, so most
 * builder calls only change a part's text, colour or visibility and return the same builder for
 * chaining. getInstance keeps one builder per context in a weak map, so settings from an earlier
 * chain stay on a reused dialog until changed. withButtonLayout and withButtonText both rebuild
 * the button row: giving text to a button that a custom layout detached puts the default two
 * buttons back. show() rotates the panel about its top edge from 90 to 0 degrees over duration
 * milliseconds (700 by default), and only when the effect is RotateBottom.
 */
public class NiftyDialogBuilder extends Dialog implements android.content.DialogInterface {

    private static final WeakHashMap<Context, NiftyDialogBuilder> instances = new WeakHashMap<>();

    private final LinearLayout panel;
    private final LinearLayout topBar;
    private final ImageView icon;
    private final TextView title;
    private final ImageView close;
    private final View divider;
    private final TextView message;
    private final FrameLayout custom;
    private final LinearLayout buttons;
    private final Button button1;
    private final Button button2;
    private Effectstype effect;
    private int duration = 700;

    public NiftyDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 12);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setMinimumWidth(dp(context, 280));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        topBar.addView(icon, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));
        title = new TextView(context);
        title.setTextSize(17);
        title.setPadding(pad, 0, pad, 0);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        close = new ImageView(context);
        close.setVisibility(View.GONE);
        close.setId(context.getResources().getIdentifier("icon_close", "id", context.getPackageName()));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topBar.addView(close, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));
        panel.addView(topBar);

        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        message = new TextView(context);
        message.setPadding(pad, pad, pad, pad);
        panel.addView(message);

        custom = new FrameLayout(context);
        panel.addView(custom);

        buttons = new LinearLayout(context);
        buttons.setPadding(pad, pad, pad, pad);
        button1 = new Button(context);
        button2 = new Button(context);
        button1.setId(context.getResources().getIdentifier("button1", "id", context.getPackageName()));
        button2.setId(context.getResources().getIdentifier("button2", "id", context.getPackageName()));
        buttons.addView(button1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        setContentView(panel);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** One builder per context (an activity), reused by later calls. */
    public static NiftyDialogBuilder getInstance(Context context) {
        NiftyDialogBuilder builder = instances.get(context);
        if (builder == null) {
            builder = new NiftyDialogBuilder(context);
            instances.put(context, builder);
        }
        return builder;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public NiftyDialogBuilder withTitle(CharSequence text) {
        title.setText(text);
        topBar.setVisibility(text == null ? View.GONE : View.VISIBLE);
        divider.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withCloseImage(int drawable) {
        close.setImageResource(drawable);
        close.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence text) {
        message.setText(text);
        message.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withDialogColor(int color) {
        panel.setBackgroundColor(color);
        return this;
    }

    public NiftyDialogBuilder withIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype effect) {
        this.effect = effect;
        return this;
    }

    /** The view holding the buttons instead of the default row; null hides the row (the two buttons stay in it, hidden). */
    public NiftyDialogBuilder withButtonLayout(View buttonLayout) {
        buttons.removeAllViews();
        if (buttonLayout == null) {
            buttons.addView(button1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.setVisibility(View.GONE);
        } else {
            buttons.addView(buttonLayout);
            buttons.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        return withButtonText(button1, text);
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        return withButtonText(button2, text);
    }

    private NiftyDialogBuilder withButtonText(Button button, CharSequence text) {
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (text != null && button.getParent() == null) {
            buttons.removeAllViews();
            buttons.addView(button1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (text != null) {
            buttons.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /** Backgrounds of the two buttons (drawable or colour resources). */
    public NiftyDialogBuilder withButtonDrawable(int button1Drawable, int button2Drawable) {
        button1.setBackgroundResource(button1Drawable);
        button2.setBackgroundResource(button2Drawable);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
        button1.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setCustomView(int layout, Context context) {
        return setCustomView(LayoutInflater.from(context).inflate(layout, custom, false), context);
    }

    public NiftyDialogBuilder setCustomView(View view, Context context) {
        custom.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        custom.addView(view);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (effect == Effectstype.RotateBottom) {
            panel.setPivotY(0);
            ObjectAnimator.ofFloat(panel, "rotationX", 90, 0).setDuration(duration).start();
        }
    }
}
