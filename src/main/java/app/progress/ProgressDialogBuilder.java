/*
 * Builds a progress dialog with a transparent window, centered on screen, holding a rotating
 * spinner plus optional message and details labels, and shows it at once or after a delay. The
 * builder keeps the settings, and the inner ProgressDialog2 reads most of them only in its
 * onCreate, so they must be set before the first show. show and dismiss share the cancelled flag
 * and the handler, so a dismiss that arrives before a delayed show stops that show.
 */
package app.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.CustomDialog.ProgressDialogLayout;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;

public class ProgressDialogBuilder {


    public Context context;
    public ProgressDialog2 dialog;
    public Handler handler;
    /**
     * setDimAmount keeps this between 0 and 1; the default of 0 adds no dimming even though
     * FLAG_DIM_BEHIND is set.
     */
    public float dimAmount;
public int progress;
    /**
     * Divides the 83 ms spinner frame delay: 1 keeps 83 ms, and 2 gives 41 ms after truncating
     * 41.5.
     */
    public int scale;
    /**
     * Stroke width for the background layout. Of the two styles, only SPIN_DETERMINATE produces a
     * custom view.
     */
    public float strokeWidth;public enum SpinnerStyle {
        PIE_DETERMINATE,
        SPIN_DETERMINATE
    }

    public int delay;
    /**
     * dismiss sets this and show clears it, so a delayed show that fires after a dismiss does
     * nothing.
     */
    public boolean cancelled;
    public int color;


/**
 * The dialog is created here but not shown, and the spinner is installed before any show so that
 * onCreate can add it to the container.
 */
public ProgressDialogBuilder(Context context) {
        this.context = context;
        this.dialog = new ProgressDialog2(context);
        this.dimAmount = 0.0F;
        this.color = context.getResources().getColor(R.color.progresscolor);
        this.scale = 1;
        this.strokeWidth = 10.0F;
        this.delay = 0;
        this.cancelled = false;
        this.setStyle(SpinnerStyle.SPIN_DETERMINATE);
    }


public ProgressDialogBuilder setStyle(SpinnerStyle style) {
        SpinnerView spinner = null;
        // PIE_DETERMINATE leaves spinner null, and setCustomView ignores null, so the view set
        // before is kept.
        if (style == SpinnerStyle.SPIN_DETERMINATE) {
            spinner = new SpinnerView(this.context);
        }

        this.dialog.setCustomView(spinner);
        return this;
    }


public ProgressDialogBuilder show() {
        ProgressDialog2 current = this.dialog;
        // A second show while the dialog is up does nothing, and the delay is not started again.
        boolean showing = current != null && current.isShowing();

        if (!showing) {
            this.cancelled = false;
            if (this.delay == 0) {
                this.dialog.show();
            } else {
                // The no-argument Handler posts to the calling thread's looper, and dismiss uses
                // this reference to clear whatever is pending.
                this.handler = new Handler();
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        if (ProgressDialogBuilder.this.dialog != null && !ProgressDialogBuilder.this.cancelled) {
                            ProgressDialogBuilder.this.dialog.show();
                        }

                    }
                }, this.delay);
            }
        }

        return this;
    }


public ProgressDialogBuilder setDimAmount(float dimAmount) {
        // Values out of range, such as 1.5 or -0.1, are ignored and the previous amount is kept.
        // The value only takes effect if it is set before onCreate.
        if (dimAmount >= 0.0F && dimAmount <= 1.0F) {
            this.dimAmount = dimAmount;
        }

        return this;
    }


/**
 * Stores the text for onCreate and, once the label exists, updates it at once; null hides the
 * label.
 */
public ProgressDialogBuilder setMessage(String message) {
        ProgressDialog2 current = this.dialog;
        current.message = message;
        TextView label = current.messageLabel;
        if (label != null) {
            if (message != null) {
                label.setText(message);
                current.messageLabel.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
        }

        return this;
    }
    public void dismiss() {
        try {
            this.cancelled = true;
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

            if (this.handler != null) {
                // Passing null removes every pending callback and message on this handler,
                // including the delayed show.
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The dialog itself reads the builder's fields in onCreate and keeps the custom view, the
     * labels and their texts. Its width and height are in dp and are used only when width is
     * nonzero.
     */
    public class ProgressDialog2 extends Dialog {
        public View customView;
        public ProgressDialogLayout background;
        public FrameLayout container;
        public String message;
        public TextView messageLabel;
        public int messageColor;
        public String details;
        public TextView detailsLabel;
        public int detailsColor;
        public ProgressListener listener;
        public ProgressView view;
        public int width;
        public int height;

        public ProgressDialog2(Context context) {
            super(context);
            this.messageColor = Color.WHITE;
            this.detailsColor = Color.WHITE;
        }

        public final void addContainerView(View child) {
            if (child != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.container.addView(child, params);
            }

        }

        public void setCustomView(View child) {
            if (child != null) {
                // A view may fill either role, both or neither. SpinnerView is a ProgressView
                // only, so listener stays null for it.
                if (child instanceof ProgressListener) {
                    this.listener = (ProgressListener) child;
                }

                if (child instanceof ProgressView) {
                    this.view = (ProgressView) child;
                }

                this.customView = child;
                // Before onCreate the container does not exist yet, so the view is only stored
                // here and added later. Once the dialog is showing, the view replaces whatever the
                // container held.
                if (this.isShowing()) {
                    this.container.removeAllViews();
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.container.addView(child, params);
                }

            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(R.layout.customprodresslayout);
            Window window = this.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dim amount is read only here, so later setDimAmount calls do not change a dialog
            // that has already been created.
            attributes.dimAmount = ProgressDialogBuilder.this.dimAmount;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            this.setCanceledOnTouchOutside(false);
            this.background = this.findViewById(R.id.background);
            this.background.setColor(ProgressDialogBuilder.this.color);
            this.background.setStrokeWidth(ProgressDialogBuilder.this.strokeWidth);
            if (this.width != 0) {
                ViewGroup.LayoutParams layoutParams = this.background.getLayoutParams();
                layoutParams.width = WeddingVideoCreationMain.dpToPx(this.getContext(), this.width);
                layoutParams.height = WeddingVideoCreationMain.dpToPx(this.getContext(), this.height);
                this.background.setLayoutParams(layoutParams);
            }

            this.container = this.findViewById(R.id.container);
            this.addContainerView(this.customView);
            if (this.listener != null) {
                this.listener.onProgress(ProgressDialogBuilder.this.progress);
            }

            // Applies the builder's scale to the spinner frame delay; the cast requires the
            // ProgressView to be a SpinnerView.
            if (this.view != null) {
                // frame delay of the spinner, shortened by the speed scale
                ((SpinnerView) this.view).delay = (int) (83.0F / (float) ProgressDialogBuilder.this.scale);
            }

            this.messageLabel = this.findViewById(R.id.label);
            String messageText = this.message;
            int messageTextColor = this.messageColor;
            if (this.messageLabel != null) {
                if (messageText != null) {
                    this.messageLabel.setText(messageText);
                    this.messageLabel.setTextColor(messageTextColor);
                    this.messageLabel.setVisibility(View.VISIBLE);
                } else {
                    this.messageLabel.setVisibility(View.GONE);
                }
            }

            // Details follow the same rule as the message: shown in detailsColor when set, hidden
            // when null.
            this.detailsLabel = this.findViewById(R.id.details_label);
            String detailsText = this.details;
            int detailsTextColor = this.detailsColor;
            if (this.detailsLabel != null) {
                if (detailsText != null) {
                    this.detailsLabel.setText(detailsText);
                    this.detailsLabel.setTextColor(detailsTextColor);
                    this.detailsLabel.setVisibility(View.VISIBLE);
                } else {
                    this.detailsLabel.setVisibility(View.GONE);
                }
            }

        }
    }
}
