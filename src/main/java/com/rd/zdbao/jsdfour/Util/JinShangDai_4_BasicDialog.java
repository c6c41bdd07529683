/*
 * Builds the module's styled dialog through a fluent Builder. Setters only record text, resource
 * ids, flags and listeners. create() inflates one fixed layout, then fills or hides each title,
 * button and content area based on what was recorded, and wires the click handlers. Setters may be
 * called in any order before create(). The Builder's Context resolves string resource ids in the
 * setters and also inflates and themes the dialog. Every create() call builds a new dialog
 * instance from the current Builder state.
 */
package com.rd.zdbao.jsdfour.Util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.jsdfour.R;

public class JinShangDai_4_BasicDialog extends Dialog {

    public JinShangDai_4_BasicDialog(Context context) {
        super(context);
    }

    /**
     * create() uses this constructor with the module's dialog style, so that theme controls the
     * window background and frame.
     */
    public JinShangDai_4_BasicDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Accumulates configuration only; nothing is inflated until create(), and any field left unset
     * makes the matching view hidden or leaves it as the layout defines it.
     */
    public static class Builder {
        private Context context;
        private String subtitle;// 子标题
        private String title;// 标题
        private int iconTitle;// 标题图标
        /**
         * -1 means no colour was chosen, so create() leaves the layout's subtitle colour alone;
         * any other value is applied directly as a colour int.
         */
        private int subtitleColor = -1;
        private String message;// 文字类型的提示
        private String messageTitle;// 文字提示标题
        private String confirmBut;// 确认按钮
        /**
         * Passed straight to Dialog.setCancelable in create(); it defaults to true and can only be
         * changed through the two-argument constructor, since no setter exists.
         */
        private boolean Cancelable = true;// 是否能点击取消
        private View contentView;// 显示内容
        private DialogInterface.OnClickListener positiveButtonClickListener;// 点击确认执行按钮
        private String cancelBut;// 取消按钮
        /**
         * When true, the cancel action uses the top-right image button and the cancel label text
         * is never displayed; when false, the text cancel button shows cancelBut.
         */
        private boolean isTopCancel;// 是否使用右上角的取消
        private DialogInterface.OnClickListener negativeButtonClickListener;// 点击取消执行按钮

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, boolean cancelable) {
            this.context = context;
            this.Cancelable = cancelable;
        }

        /**
         * 设置提示信息
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Title line shown above the message; create() hides it when it is null or an empty
         * string.
         */
        public Builder setMessageTitle(String message) {
            this.messageTitle = message;
            return this;
        }

        /**
         * 设置提示信息
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // Resolves the resource through the Builder's context at call time and casts the
            // resulting CharSequence to String.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            // Same resolution as the int message setter; the String overload below stores the text
            // as given.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置子标题
         *
         * @param title
         * @return
         */
        public Builder setSubTitle(String title) {
            this.subtitle = title;
            return this;
        }

        /**
         * 设置子标题颜色
         *
         * @param color
         * @return
         */
        public Builder setSubTitleColor(int color) {
            this.subtitleColor = color;
            return this;
        }

        /**
         * 设置标题图标
         *
         * @param icon
         * @return
         */
        public Builder setTitleIcon(int icon) {
            // A drawable resource id; create() only uses it when it is greater than zero, and
            // draws it to the left of the title.
            this.iconTitle = icon;
            return this;
        }

        /**
         * 设置显示的View
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            // Only used when no message is set, because create() checks message first and skips
            // the custom view whenever message is non-null.
            this.contentView = v;
            return this;
        }

        /**
         * 设置确认按钮
         *
         * @param confirmBut
         * @param listener
         * @return
         */
        public Builder setConfirmButton(int confirmBut, DialogInterface.OnClickListener listener) {
            this.confirmBut = (String) context.getText(confirmBut);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置确认按钮
         *
         * @param confirmBut
         * @param listener
         * @return
         */
        public Builder setConfirmButton(String confirmBut, DialogInterface.OnClickListener listener) {
            // A null label hides the confirm button in create(); a label with a null listener
            // shows a button that does nothing when tapped.
            this.confirmBut = confirmBut;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param cancelBut
         * @param listener
         * @return
         */
        public Builder setCancelButton(int cancelBut, boolean isTopCancel, DialogInterface.OnClickListener listener) {
            // Any non-null label makes create() show a cancel control; in top mode only its
            // non-null value matters, since the text itself is not displayed.
            this.isTopCancel = isTopCancel;
            this.cancelBut = (String) context.getText(cancelBut);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param cancelBut
         * @param listener
         * @return
         */
        public Builder setCancelButton(String cancelBut, boolean isTopCancel,
                                       DialogInterface.OnClickListener listener) {
            this.isTopCancel = isTopCancel;
            this.cancelBut = cancelBut;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Inflates the layout, applies every recorded field, and returns the dialog without
         * showing it, so the caller still has to call show().
         */
        @SuppressLint("NewApi")
        public JinShangDai_4_BasicDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // instantiate the dialog with the custom Theme
            final JinShangDai_4_BasicDialog dialog = new JinShangDai_4_BasicDialog(context,
                    R.style.JinShangDai_4_dialog);
            dialog.setCancelable(Cancelable);
            View layout = inflater.inflate(R.layout.jinshangdai_4_dialog_bases_activity, null);
            // The inflated layout fills the dialog's width and wraps its height.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 设置标题
            if (title != null && !title.equals("")) {
                // A title containing a line break keeps multiple lines at text size 14. Any other
                // title is forced onto a single line. For example, "Notice\nDetails" renders on
                // two lines at size 14.
                if (title.contains("\n")) {
                    ((TextView) layout.findViewById(R.id.basesDialog_topTitle)).setText(title);
                    ((TextView) layout.findViewById(R.id.basesDialog_topTitle)).setTextSize(14);
                } else {
                    ((TextView) layout.findViewById(R.id.basesDialog_topTitle)).setSingleLine(true);
                    ((TextView) layout.findViewById(R.id.basesDialog_topTitle)).setText(title);
                }
            } else {
                ((TextView) layout.findViewById(R.id.basesDialog_topTitle)).setVisibility(View.GONE);
            }

            // 设置子标题
            TextView exitTxt1 = (TextView) layout.findViewById(R.id.basesDialog_topSubTitle);
            // A null subtitle and an empty subtitle both hide the view.
            if (subtitle != null && !subtitle.equals("")) {
                exitTxt1.setText(subtitle);
            } else {
                exitTxt1.setVisibility(View.GONE);
            }
            if (subtitleColor != -1) {
                exitTxt1.setTextColor(subtitleColor);
            }

            // This runs after the title block, so an icon makes the title view visible again even
            // when a missing title hid it, showing the icon without text.
            if (iconTitle > 0) {
                Drawable drawable = context.getResources().getDrawable(iconTitle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 必须设置图片大小，否则不显示
                ((TextView) layout.findViewById(R.id.basesDialog_topTitle)).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.basesDialog_topTitle)).setCompoundDrawables(drawable, null, null,
                        null);
            }

            // 设置确认按钮
            if (confirmBut != null) {
                ((TextView) layout.findViewById(R.id.basesDialog_txtButConfirm)).setText(confirmBut);
                // The handler only forwards to the listener with the dialog and BUTTON_POSITIVE;
                // it never dismisses the dialog, so closing it is up to the listener.
                if (positiveButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.basesDialog_txtButConfirm))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                ((TextView) layout.findViewById(R.id.basesDialog_txtButConfirm)).setVisibility(View.GONE);
            }

            // 设置取消按钮，isTopCancel 为 true 时在右上角显示
            if (cancelBut != null) {
                // Top mode shows the image button and does not touch the text cancel button, whose
                // visibility then stays as the layout defines it.
                if (isTopCancel) {
                    ((ImageButton) layout.findViewById(R.id.basesDialog_topCancleBut)).setVisibility(View.VISIBLE);
                    // Without a listener the top button is visible but ignores taps; with one, the
                    // tap forwards BUTTON_NEGATIVE and leaves dismissal to the listener.
                    if (negativeButtonClickListener != null) {
                        ((ImageButton) layout.findViewById(R.id.basesDialog_topCancleBut))
                                .setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                    }
                                });
                    }
                } else {
                    // Text mode makes the text cancel button visible explicitly and shows the
                    // recorded label on it.
                    TextView cancel = (TextView) layout.findViewById(R.id.basesDialog_txtButcancel);
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setText(cancelBut);
                    // As with confirm, the click only forwards BUTTON_NEGATIVE with the dialog, so
                    // the listener decides whether to dismiss.
                    if (negativeButtonClickListener != null) {
                        cancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                }
            } else {
                ((TextView) layout.findViewById(R.id.basesDialog_txtButcancel)).setVisibility(View.GONE);
            }

            // 设置提示内容标题
            TextView basesContentTitle = ((TextView) layout.findViewById(R.id.basesDialog_contentTxt_Title));
            // A null or empty content title hides the view, so a dialog with only a message shows
            // no empty heading above it.
            if (messageTitle != null && !messageTitle.equals("")) {
                basesContentTitle.setText(messageTitle);
            } else {
                basesContentTitle.setVisibility(View.GONE);
            }
            // 设置提示内容
            if (message != null) {
                ((TextView) layout.findViewById(R.id.basesDialog_contentTxt)).setText(message);
            }
            // 设置显示内容
            else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.basesDialog_contentRelative)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.basesDialog_contentRelative)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
