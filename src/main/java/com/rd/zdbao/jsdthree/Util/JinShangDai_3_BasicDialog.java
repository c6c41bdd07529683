/*
 * Provides a themed dialog whose content comes from a fixed layout, configured through the nested
 * Builder. Builder setters only record strings, colors, listeners and views. create() then
 * inflates the layout, shows or hides each part depending on what was set, and wires click
 * listeners that receive the dialog and a button code. Nothing in create() dismisses the dialog on
 * a click, so the listeners must do that themselves. A TipContentListener given to the builder
 * receives the tip text view so the caller can style it.
 */
package com.rd.zdbao.jsdthree.Util;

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

import com.rd.zdbao.jsdthree.R;

/**
 * 基础对话框
 */
public class JinShangDai_3_BasicDialog extends Dialog {
    /**
     * Stored by setOnTipContentListener; create() styles the tip through the listener given to the
     * Builder.
     */
    private TipContentListener mContentListener;

    public JinShangDai_3_BasicDialog(Context context) {
        super(context);
    }

    public JinShangDai_3_BasicDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnTipContentListener(TipContentListener mConentListener) {
        mContentListener = mConentListener;
    }

    /**
     * Collects settings with chainable setters that each return this; nothing is built until
     * create() runs.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String subtitle;
        private String cancelBut;
        private String confirmBut, backupBut;
        private String message;
        private String messageTitle;
        private View contentView;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener backupButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        /**
         * A value of -1 leaves the layout's own color; as an ARGB int, -1 is opaque white, so that
         * exact color reads as unset.
         */
        private int subtitleColor = -1;
        private int backupButColor = -1;

        /**
         * Zero means no icon; create() uses the value only when it is positive.
         */
        private int iconTitle;
        /**
         * When true, the cancel action is the top image button, and the cancel text is not
         * displayed.
         */
        private boolean isTopCancel;

        private TipContentListener mTipContentListener;
        /**
         * Passed to setCancelable on the dialog; true unless the two-argument constructor says
         * otherwise.
         */
        private boolean Cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, boolean Cancelable) {
            this.context = context;
            this.Cancelable = Cancelable;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message title from String
         *
         * @param message
         * @return
         */
        public Builder setMessageTitle(String message) {
            this.messageTitle = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // Resolves the resource through context.getText and casts the result to String.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String title) {
            this.subtitle = title;
            return this;
        }

        public Builder setSubTitleColor(int color) {
            this.subtitleColor = color;
            return this;
        }

        public Builder setTitleIcon(int icon) {
            this.iconTitle = icon;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param
         * @param listener
         * @return
         */
        public Builder setConfirmButton(int confirmBut, OnClickListener listener) {
            this.confirmBut = (String) context.getText(confirmBut);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setBackupButton(String backupBut, int color,
                                       OnClickListener listener) {
            this.backupBut = backupBut;
            // The color is later applied as the button's background, not its text color.
            backupButColor = color;
            this.backupButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param
         * @param listener
         * @return
         */
        public Builder setConfirmButton(String confirmBut,
                                        OnClickListener listener) {
            this.confirmBut = confirmBut;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param
         * @param listener
         * @return
         */
        public Builder setCancelButton(int cancelBut, boolean isTopCancel,
                                       OnClickListener listener) {
            // Even with a top cancel button the text must be given, because create() shows any
            // cancel control only when the text is non-null.
            this.isTopCancel = isTopCancel;
            this.cancelBut = (String) context.getText(cancelBut);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         *
         * @param
         * @param listener
         * @return
         */
        public Builder setCancelButton(String cancelBut, boolean isTopCancel,
                                       OnClickListener listener) {
            this.isTopCancel = isTopCancel;
            this.cancelBut = cancelBut;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the listener that styles the tip view
         */
        public Builder setTipContent(TipContentListener tipContentListener) {

            // create() calls this listener with the tip view after the layout is built.
            this.mTipContentListener = tipContentListener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        @SuppressLint("NewApi")
        public JinShangDai_3_BasicDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final JinShangDai_3_BasicDialog dialog = new JinShangDai_3_BasicDialog(
                    context, R.style.JinShangDai_3_BasicDialog);
            // Applied before any content is added, using the Cancelable flag.
            dialog.setCancelable(Cancelable);
            // inflate the layout
            @SuppressLint("InflateParams")
            View layout1 = inflater.inflate(
                    R.layout.jinshangdai_3_dialog_bases_activity, null);
            dialog.addContentView(layout1, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog title
            if (title != null && !title.equals("")) {
                // A title containing a line break is shown over several lines at 14sp; any other
                // title is forced onto one line.
                if (title.contains("\n")) {
                    ((TextView) layout1.findViewById(R.id.basesDialog_topTitle))
                            .setText(title);
                    ((TextView) layout1.findViewById(R.id.basesDialog_topTitle))
                            .setTextSize(14);
                } else {
                    ((TextView) layout1.findViewById(R.id.basesDialog_topTitle))
                            .setSingleLine(true);

                    ((TextView) layout1.findViewById(R.id.basesDialog_topTitle))
                            .setText(title);
                }
            } else {
                ((TextView) layout1.findViewById(R.id.basesDialog_topTitle))
                        .setVisibility(View.GONE);
            }

            TextView basesDialog_topSubTitle = (TextView) layout1
                    .findViewById(R.id.basesDialog_topSubTitle);
            // A null or empty subtitle hides the view; the subtitle color below is still applied
            // whenever one was set.
            if (subtitle != null && !subtitle.equals("")) {
                basesDialog_topSubTitle.setText(subtitle);
            } else {
                basesDialog_topSubTitle.setVisibility(View.GONE);
            }
            if (subtitleColor != -1) {
                basesDialog_topSubTitle.setTextColor(subtitleColor);
            }

            // An icon makes the title view visible even when an empty title hid it above.
            if (iconTitle > 0) {
                Drawable drawable = context.getResources().getDrawable(
                        iconTitle);
                // / 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((TextView) layout1.findViewById(R.id.basesDialog_topTitle))
                        .setVisibility(View.VISIBLE);
                ((TextView) layout1.findViewById(R.id.basesDialog_topTitle))
                        .setCompoundDrawables(drawable, null, null, null);
            }

            // With a label set, the confirm view shows it; the click listener is attached only if
            // one was given.
            if (confirmBut != null) {
                // set the confirm button
                ((TextView) layout1.findViewById(R.id.basesDialog_txtButConfirm))
                        .setText(confirmBut);
                if (positiveButtonClickListener != null) {
                    ((TextView) layout1
                            .findViewById(R.id.basesDialog_txtButConfirm))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reports BUTTON_POSITIVE with this dialog; nothing here
                                    // dismisses it.
                                    positiveButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout1.findViewById(R.id.basesDialog_txtButConfirm)
                        .setVisibility(View.GONE);
            }

            // set the cancel button
            if (cancelBut != null) {
                // The top image button is used when isTopCancel is true, and its label text is not
                // used.
                if (isTopCancel) {
                    ((ImageButton) layout1
                            .findViewById(R.id.basesDialog_topCancleBut))
                            .setVisibility(View.VISIBLE);
                    if (negativeButtonClickListener != null) {
                        ((ImageButton) layout1
                                .findViewById(R.id.basesDialog_topCancleBut))
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        negativeButtonClickListener.onClick(
                                                dialog,
                                                DialogInterface.BUTTON_NEGATIVE);
                                    }
                                });
                    }
                } else {
                    // The text cancel button is made visible and labelled only in this branch.
                    TextView cancel = (TextView) layout1
                            .findViewById(R.id.basesDialog_txtButcancel);
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setText(cancelBut);

                    if (negativeButtonClickListener != null) {
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                }

            } else {
                // if no cancel button just set the visibility to GONE
                layout1.findViewById(R.id.basesDialog_txtButcancel)
                        .setVisibility(View.GONE);
            }

            TextView basesDialog_contentTxt_Title = (TextView) layout1
                    .findViewById(R.id.basesDialog_contentTxt_Title);
            // As with the title, an empty message title is hidden. The message below is checked
            // only for null, so even an empty message takes priority over a custom content view.
            // The content view is used only without a message, and it replaces every child of the
            // content container.
            if (messageTitle != null && !messageTitle.equals("")) {
                basesDialog_contentTxt_Title.setText(messageTitle);
            } else {
                basesDialog_contentTxt_Title.setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                ((TextView) layout1.findViewById(R.id.basesDialog_contentTxt))
                        .setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout1
                        .findViewById(R.id.basesDialog_contentRelative))
                        .removeAllViews();
                ((LinearLayout) layout1
                        .findViewById(R.id.basesDialog_contentRelative)).addView(
                        contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }

            dialog.setContentView(layout1);
            // The tip view's visibility is not changed here; its look is left entirely to the
            // listener.
            if (mTipContentListener != null) {
                TextView mTipView = ((TextView) layout1
                        .findViewById(R.id.basesDialog_tip));
                mTipContentListener.setTipViewStytle(mTipView);
            }

            // The backup button appears only when its text is set, and it is made visible
            // explicitly.
            if (backupBut != null) {
                TextView backupTextView = (TextView) layout1
                        .findViewById(R.id.basesDialog_txtButBackup);
                backupTextView.setText(backupBut);

                backupTextView.setVisibility(View.VISIBLE);

                if (backupButColor != -1) {
                    backupTextView.setBackgroundColor(backupButColor);
                }

                if (backupButtonClickListener != null) {
                    backupTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses BUTTON_POSITIVE like the confirm button, so a listener shared
                            // by both cannot tell them apart by the which argument.
                            backupButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }

            }

            // The dialog is returned without being shown; the caller must call show().
            return dialog;
        }
    }

    /**
     * Callback that receives the dialog's tip TextView so the caller can set its text and style.
     */
    public interface TipContentListener {
        void setTipViewStytle(TextView text);
    }
}
