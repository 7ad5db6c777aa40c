/*
 * Runs the editing screen for a photo slideshow video. The slideshow plays in a square GL preview,
 * with an overlay layer above it where the user adds text boxes and stickers. onCreate wires the
 * views, stores the transition and filter lists that the lazily inflated panels read later,
 * creates a VideoCreationController whose looping player renders through EffectSettings, and
 * copies the first bundled sound into a temp file as the default audio. An item counts as selected
 * when its border is visible: hideAllBorders clears every border, and the colour slider, shadow
 * buttons, depth bar and list adapters act only on overlay text views whose border is showing. On
 * "done", the overlay is captured as a bitmap and set as a watermark, and an exporter renders the
 * timeline with the chosen audio into an mp4 while a progress dialog stays up.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AppUtils;
import app.ui.listeners.BackgroundImageListener;
import app.ui.listeners.BorderColorListener;
import app.ui.listeners.BorderItem;
import app.ui.listeners.EditorHost;
import app.ui.listeners.EffectEntry;
import app.ui.listeners.ExportTask;
import app.ui.listeners.FontClickListener;
import app.ui.listeners.HideOnCloseAdListener;
import app.ui.listeners.LabelHolder;
import app.ui.listeners.ProgressBridge;
import app.ui.listeners.RepeatTouchListener;
import app.ui.listeners.TextColorListener;
import app.ui.listeners.VideoCreationController;
import app.ui.listeners.VisualEffect;
import app.ui.listeners.views.BorderedTextView;
import app.ui.listeners.views.StickerInfo;
import app.ui.listeners.views.StickerView;
import app.ui.listeners.views.TextInfo;
import app.video.task.SaveTask;

import b.d.b.b.a.d_2;
import b.d.b.b.a.e_2;

import com.google.android.gms.ads.AdView;
import com.hw.photomovie.render.GLTextureView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves both as the gesture listener for overlay text and sticker views and as the EditorHost
 * that the controller calls back through: getActivity, getTextureView, setFilterItems and
 * setTransitionItems.
 */
public class WeddingVideoCreationMain extends AppCompatActivity implements StickerView.StickerViewListener, BorderedTextView.StyledTextListener, EditorHost {

    public ImageView frameImage;
    /**
     * Horizontal list of frame thumbnails. It is hidden whenever the filter, animation or text
     * panels are opened.
     */
    public RecyclerView framesRecycler;
    /**
     * exitLayout is the quit-confirmation overlay that back toggles. stickerLayout holds the
     * overlay items, and every BorderedTextView or StickerView child in it is treated as an
     * editable item.
     */
    public RelativeLayout exitLayout, exitYesButton, exitNoButton, stickerLayout;
    /**
     * Holds the player, render settings, audio fields and timeline. It is created in onCreate, and
     * its host reference is cleared in onDestroy.
     */
    public VideoCreationController editController;
    public com.hw.photomovie.render.GLTextureView glTextureView;
    /**
     * Each stub is inflated on the first press of its button. Until then filtersPanel and
     * transitionsPanel stay null, which dispatchTouchEvent checks before using them.
     */
    public ViewStub filtersStub, animationsStub;
    public Videotransitions transitionsPanel;
    public Videofilters filtersPanel;

    /**
     * textOptionsLayout and footerLayout take turns: each code path that shows one of them hides
     * the other.
     */
    public LinearLayout textOptionsLayout, footerLayout, addTextButton, addStickerButton, addMusicButton, addFramesButton, addFilterButton, addAnimationsButton;

//text components

    public LinearLayout textStylesLayout, textShadowLayout, textColorsLayout;
    public LinearLayout textStylesButton, shadowButton, textColorButton;
    /**
     * Filled through setFilterItems in onCreate. The filters panel reads it once, when it is
     * inflated.
     */
    public List<EffectEntry> filterItems;
    public List<BorderItem> transitionItems;
    /**
     * Names of the files in the "sounds" asset folder, in listing order. Entry 0 becomes the
     * default soundtrack.
     */
    public List<LabelHolder> soundItems;
    public RecyclerView textStylesRecycler;
    public ColorSeekBar colorSlider;
    public ImageButton shadowUpButton, shadowDownButton, shadowLeftButton, shadowRightButton;
    public RecyclerView textShadowRecycler, textColorsRecycler;
    public SeekBar shadowDepthBar;
    /**
     * Position drawn at 1.1 scale in the gradient list; every other swatch is drawn at 0.8. It
     * starts at 0, so the first swatch shows as selected.
     */
    public int selectedGradientIndex;
    /**
     * Same scaling rule for the shadow colour list, which also starts with position 0 enlarged.
     */
    public int selectedShadowIndex;
    public Toolbar toolbar;
    /**
     * Set from the resources in onCreate before any adapter is built, because the view holders
     * size their swatches from widthPixels.
     */
    public DisplayMetrics displayMetrics;
    public b.d.b.b.a.h interstitialAd;

    /**
     * Converts dp to px with the system display density and truncates toward zero. For example, 75
     * dp at density 2.75 gives 206.25, which becomes 206 px.
     */
    public static int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /**
     * Clears the selection on every overlay item and ignores other child types. Most panel actions
     * call it first, so the style controls, which only touch bordered text, have no target until
     * an item is tapped again.
     */
    public void hideAllBorders() {
        for (int index = 0; index < stickerLayout.getChildCount(); index++) {
            View nextChild = stickerLayout.getChildAt(index);
            if (nextChild instanceof BorderedTextView) {
                BorderedTextView border = (BorderedTextView) nextChild;
                border.setBorderVisibility(false);
            }
            if (nextChild instanceof StickerView) {
                StickerView stickerborder = (StickerView) nextChild;
                stickerborder.setBorderVisibility(false);

            }
        }
    }

    /**
     * Opens a full-screen dialog with a transparent window for typing new text. A non-blank entry
     * becomes a new selected BorderedTextView centred on the overlay, and the text options slide
     * in.
     */
    public void showTextDialog() {
        final Dialog dialog = new Dialog(WeddingVideoCreationMain.this, R.style.Theme_Dialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Dims the screen behind the dialog strongly, to 0.9.
        dialog.getWindow().getAttributes().dimAmount = 0.9F;
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.add_text_dialog);
        RelativeLayout dialogLayout = dialog.findViewById(R.id.dialog_layout);
        // Stretches the dialog content to the full screen width.
        dialogLayout.getLayoutParams().width = displayMetrics.widthPixels;
        final EditText editTextBox = dialog.findViewById(R.id.edittext);
        View addTextButton = dialog.findViewById(R.id.add);
        View closeTextButton = dialog.findViewById(R.id.close);
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and gets
                // the toast.
                if (editTextBox.getText().toString().trim().length() > 0) {
                    dialog.dismiss();

                    TextInfo info = new TextInfo();
                    // Centres a 200 x 120 dp box by subtracting half its size. For example, a 1080
                    // x 1080 overlay at density 2.75 gives left 540 - 275 = 265, top 540 - 165 =
                    // 375, and a 550 x 330 box whose centre is (540, 540).
                    int boxLeft = stickerLayout.getWidth() / 2 - dpToPx(WeddingVideoCreationMain.this, 100);
                    int boxTop = stickerLayout.getHeight() / 2 - dpToPx(WeddingVideoCreationMain.this, 60);
                    info.posX = boxLeft;
                    info.posY = boxTop;
                    info.width = dpToPx(WeddingVideoCreationMain.this, 200);
                    info.height = dpToPx(WeddingVideoCreationMain.this, 120);

                    info.text = editTextBox.getText().toString().trim();
                    // Default style: first font, opaque white text, black shadow with offsets and
                    // progress of 1, and no background drawable.
                    info.fontName = AppUtils.fontFiles[0];
                    info.textColor = Color.WHITE;
                    info.textAlpha = 255;
                    info.shadowColor = Color.BLACK;
                    info.shadowProgress = 1;
                    info.leftRightShadow = 1;
                    info.topBottomShadow = 1;
                    info.backgroundDrawable = "";
                    BorderedTextView borderText = new BorderedTextView(WeddingVideoCreationMain.this);
                    stickerLayout.addView(borderText);
                    borderText.setTextInfo(info);
                    // Routes this view's gestures to onTouchDown, onTouchUp and onDoubleTap here.
                    // The add-text button already cleared the other borders, so the new box is the
                    // only selected item.
                    borderText.setStyledTextListener(WeddingVideoCreationMain.this);
                    borderText.setBorderVisibility(true);
                    // When the text options are already open, nothing else changes. Otherwise the
                    // footer slides down, the options slide up, and the font styles sub-panel
                    // appears one second later.
                    if (textOptionsLayout.getVisibility() == View.GONE) {

                        if (footerLayout.getVisibility() == View.VISIBLE) {

                            footerLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_down));
                            footerLayout.setVisibility(View.GONE);
                        }


                        textOptionsLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_up));
                        textOptionsLayout.setVisibility(View.VISIBLE);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textStylesLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_up));
                                textStylesLayout.setVisibility(View.VISIBLE);
                            }
                        }, 1000);


                    }


                } else {
                    Toast.makeText(WeddingVideoCreationMain.this, "Text should not be empty !", Toast.LENGTH_SHORT).show();
                }


            }
        });


        closeTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called from onCreate through editController.host. It only keeps the reference; the panel
     * takes it on first inflation.
     */
    @Override
    public void setFilterItems(List<EffectEntry> itemList) {
        filterItems = itemList;
    }

    /**
     * On a finger-down event, an open filters or transitions panel is hidden when the touch lands
     * outside it, and the event is consumed so nothing underneath reacts. The filters panel is
     * checked first, so one touch hides at most one panel. Every other event passes on normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.filtersPanel != null && this.filtersPanel.getVisibility() == View.VISIBLE) {
                if (!isTouchInside(filtersPanel, ev)) {
                    this.filtersPanel.hideAnimated();
                    return true;
                }
            }
            if (this.transitionsPanel != null && this.transitionsPanel.getVisibility() == View.VISIBLE) {
                if (!isTouchInside(transitionsPanel, ev)) {
                    this.transitionsPanel.hideAnimated();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares only the vertical position: a touch counts as inside when its raw Y is below the
     * view's top edge in the window. For example, with the panel top at 1500 a touch at y 1200
     * returns false, and the caller hides the panel.
     */
    public final boolean isTouchInside(View view, MotionEvent ev) {
        int loc[] = new int[2];
        view.getLocationInWindow(loc);
        return ev.getRawY() > loc[1];
    }

    @Override
    public GLTextureView getTextureView() {
        return glTextureView;
    }

    /**
     * Handles both pickers started from this screen. A null data intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result from the music picker launched by the add-music button. It is applied
            // whenever data is present. The "musicuri" and "path" extras replace the controller's
            // audio, and the player is pointed at the new source right away.
            if (requestCode == 234) {
                Uri musicUri = data.getExtras().getParcelable("musicuri");
                String musicPath = data.getExtras().getString("path");

                System.out.println("PPPPath=" + musicPath);
                System.out.println("PPPPath1=" + musicUri);
                editController.audioUri = musicUri;
                editController.audioPath = musicPath;
                editController.player.setSource(editController.host.getActivity(), editController.audioUri);

            }
            // Result from the sticker picker launched by the add-sticker button. The "stickerpos"
            // extra is a drawable resource id and defaults to 0 when absent.
            if (requestCode == 135 && resultCode == Activity.RESULT_OK) {
                int iconpos = data.getIntExtra("stickerpos", 0);
                Bitmap bmptemp = BitmapFactory.decodeResource(getResources(), iconpos);
                // Clears the existing selection so the sticker added below is the only bordered
                // item.
                hideAllBorders();
                StickerInfo sinfo = new StickerInfo();
                // Centres a 150 dp square by subtracting half its size, 75 dp. At density 2.75 on
                // a 1080 px overlay, 75 dp is 206 px, so left is 334 and the side is 412 px.
                sinfo.posX = stickerLayout.getWidth() / 2 - dpToPx(WeddingVideoCreationMain.this, 75);
                sinfo.posY = stickerLayout.getHeight() / 2 - dpToPx(WeddingVideoCreationMain.this, 75);

                sinfo.width = dpToPx(WeddingVideoCreationMain.this, 150);
                sinfo.height = dpToPx(WeddingVideoCreationMain.this, 150);
                sinfo.resourceName = "";
                sinfo.bitmap = bmptemp;
                sinfo.type = "STICKER";
                sinfo.alpha = 255;
                sinfo.colorType = "";
                sinfo.coordinates = "" + 0 + "," + 0;
                StickerView iview = new StickerView(this);
                iview.setComponentInfo(sinfo);
                stickerLayout.addView(iview);
                // The sticker reports its gestures to this activity, the same way the text boxes
                // do.
                iview.setListener(this);
                iview.setBorderVisibility(true);
            }

        }
    }

    /**
     * Back works in two levels. Open text options are closed and the footer returns; otherwise the
     * exit overlay is toggled. The activity is finished only through the exit overlay's yes
     * button.
     */
    @Override
    public void onBackPressed() {
        if (textOptionsLayout.getVisibility() == View.VISIBLE) {

            hideAllBorders();
            textOptionsLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_down));
            textOptionsLayout.setVisibility(View.GONE);
            footerLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_up));
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            if (exitLayout.getVisibility() == View.VISIBLE) {
                exitLayout.setVisibility(View.GONE);
            } else {
                exitLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The scale callbacks here, like the move, rotate and delete ones further down, have empty
     * bodies, so those gestures need nothing from the activity.
     */
    @Override
    public void onScaleDown(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    /**
     * Any touch on an item clears all borders first. A sticker touch also closes the text options,
     * because those controls act only on BorderedTextView children.
     */
    @Override
    public void onTouchDown(View view) {
        hideAllBorders();
        if (view instanceof StickerView) {
            if (textOptionsLayout.getVisibility() == View.VISIBLE) {

                textOptionsLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_down));
                textOptionsLayout.setVisibility(View.GONE);
                footerLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_up));
                footerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lets the controller reach this activity through EditorHost, for example to get a context or
     * to build dialogs during export.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onTouchMove(View view) {

    }

    /**
     * On release, the touched text box or sticker becomes the only bordered item, which makes it
     * the target of the style controls.
     */
    @Override
    public void onTouchUp(View view) {
        if (view instanceof BorderedTextView) {
            hideAllBorders();
            BorderedTextView borderText = (BorderedTextView) view;
            borderText.setBorderVisibility(true);
        }
        if (view instanceof StickerView) {
            hideAllBorders();
            StickerView iview = (StickerView) view;
            iview.setBorderVisibility(true);
        }
    }

    /**
     * A double tap reopens the text options for a text box only. It hides the frames list and
     * slides the footer away, but does not reopen a sub-panel the way new text does.
     */
    @Override
    public void onDoubleTap(View view) {
        if (view instanceof BorderedTextView) {
            framesRecycler.setVisibility(View.GONE);
            if (textOptionsLayout.getVisibility() == View.GONE) {

                if (footerLayout.getVisibility() == View.VISIBLE) {

                    footerLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_down));
                    footerLayout.setVisibility(View.GONE);
                }
                textOptionsLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_up));
                textOptionsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDelete(View view) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateUp(View view) {

    }

    /**
     * Builds the whole screen. Stored lists and adapters are set up before the handlers that read
     * them can run, and the controller is fully wired before the default audio is handed to its
     * player.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Publishes this activity's Resources through the shared AppResources holder before
        // anything else in the screen is set up.
        app.image.AppResources.InstanceHolder.instance.resources = getResources();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videomain);

        interstitialAd = new b.d.b.b.a.h(this);
        // set the ad unit ID
        interstitialAd.a(getString(R.string.admob_interstitial_unit_id));

        d_2 adRequestInterstitial = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequestInterstitial.a);
        exitLayout = findViewById(R.id.exit_layout);
        exitYesButton = findViewById(R.id.yes);
        exitNoButton = findViewById(R.id.no);
        // "No" only hides the overlay.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitLayout.setVisibility(View.GONE);

            }
        });
        // A click listener with an empty body makes the overlay clickable, so taps on its
        // background are consumed instead of reaching the views beneath.
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // "Yes" finishes the activity. In the first branch, finish runs from the callback object
        // handed over; in the second branch it runs straight away.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.a(new b.d.b.b.a.b_2() {
                        @Override
                        public void a() {
                            finish();
                        }
                    });
                    interstitialAd.a_5.c();
                } else {
                    finish();
                }


            }
        });

        // Assigned here, before the adapters below create view holders that read it.
        displayMetrics = getResources().getDisplayMetrics();
        addFramesButton = findViewById(R.id.add_frames);
        addAnimationsButton = findViewById(R.id.add_animations);
        addFilterButton = findViewById(R.id.add_filter);
        addMusicButton = findViewById(R.id.add_music);
        addStickerButton = findViewById(R.id.add_sticker);
        addTextButton = findViewById(R.id.add_text);
        ImageButton undoButton = findViewById(R.id.text_layout_undo);


        // Builds one LabelHolder per file name under assets/sounds. If listing fails, the trace is
        // printed and the list stays empty. The default track below reads entry 0, so the folder
        // must hold at least one file.
        List<LabelHolder> labels = new ArrayList<LabelHolder>();
        try {
            for (String asset : getAssets().list("sounds")) {
                labels.add(new LabelHolder(asset));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        soundItems = labels;

        // Each footer button is 1/4.5 of the screen width. For example, 1080 px gives 240 px per
        // button, so about four and a half buttons fit across.
        addFramesButton.getLayoutParams().width = (int) (displayMetrics.widthPixels / 4.5);
        addAnimationsButton.getLayoutParams().width = (int) (displayMetrics.widthPixels / 4.5);
        addMusicButton.getLayoutParams().width = (int) (displayMetrics.widthPixels / 4.5);
        addStickerButton.getLayoutParams().width = (int) (displayMetrics.widthPixels / 4.5);
        addTextButton.getLayoutParams().width = (int) (displayMetrics.widthPixels / 4.5);
        addFilterButton.getLayoutParams().width = (int) (displayMetrics.widthPixels / 4.5);
        stickerLayout = findViewById(R.id.stickerviewlayout);
        textStylesLayout = findViewById(R.id.text_styles_layout);
        textOptionsLayout = findViewById(R.id.text_options);
        footerLayout = findViewById(R.id.footer);
        textStylesRecycler = findViewById(R.id.text_styles_recyclerview);
        textStylesRecycler.setLayoutManager(new LinearLayoutManager(WeddingVideoCreationMain.this, LinearLayoutManager.HORIZONTAL, false));
        // Font list built from AppUtils.fontFiles; each name is loaded from assets/fonts when its
        // row is bound.
        textStylesRecycler.setAdapter(new FontPanel(AppUtils.fontFiles));
        textColorsLayout = findViewById(R.id.text_colors_layout);
        textColorsRecycler = findViewById(R.id.text_colors_recyclerview);
        textColorsRecycler.setLayoutManager(new LinearLayoutManager(WeddingVideoCreationMain.this, LinearLayoutManager.HORIZONTAL, false));
        textColorsRecycler.setAdapter(new GradientColorAdapter());
        colorSlider = findViewById(R.id.colorSlider);
        // The chosen colour goes to every bordered text view. With nothing selected the slider
        // changes nothing.
        colorSlider.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {

                for (int index = 0; index < stickerLayout.getChildCount(); index++) {
                    View nextChild = stickerLayout.getChildAt(index);

                    if (nextChild instanceof BorderedTextView) {
                        BorderedTextView border = (BorderedTextView) nextChild;
                        if (border.getBorderVisibility())
                            border.setTextColor(color);
                    }
                }
            }
        });

        textShadowLayout = findViewById(R.id.text_shadow_layout);
        textShadowRecycler = findViewById(R.id.text_shadow_recyclerview);
        textShadowRecycler.setLayoutManager(new LinearLayoutManager(WeddingVideoCreationMain.this, LinearLayoutManager.HORIZONTAL, false));
        textShadowRecycler.setAdapter(new ShadowColorAdapter("shadow"));
        shadowDepthBar = findViewById(R.id.shadow_depth);
        // The depth bar sets the shadow progress of each selected text view on every change,
        // whether or not the user moved it.
        shadowDepthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                for (int index = 0; index < stickerLayout.getChildCount(); index++) {
                    View nextChild = stickerLayout.getChildAt(index);

                    if (nextChild instanceof BorderedTextView) {
                        BorderedTextView border = (BorderedTextView) nextChild;
                        if (border.getBorderVisibility())

                            border.setTextShadowProg(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shadowButton = findViewById(R.id.text_shadow);
        textColorButton = findViewById(R.id.text_color);
        textStylesButton = findViewById(R.id.text_styles);
        shadowLeftButton = findViewById(R.id.shadow_left);
        shadowRightButton = findViewById(R.id.shadow_right);
        shadowUpButton = findViewById(R.id.shadow_up);
        shadowDownButton = findViewById(R.id.shadow_down);
        // Each click delivered by the RepeatTouchListener wrapper moves the selected text's
        // vertical shadow offset by +2 for down. Up uses -2, and right and left change the
        // horizontal offset by +2 and -2. For example, from the default 1, three down clicks give
        // 7.
        shadowDownButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int index = 0; index < stickerLayout.getChildCount(); index++) {
                    View nextChild = stickerLayout.getChildAt(index);

                    if (nextChild instanceof BorderedTextView) {
                        BorderedTextView border = (BorderedTextView) nextChild;
                        if (border.getBorderVisibility())

                            border.setTopBottomShadow(border.getTopBottomShadow() + 2);
                    }
                }

            }
        }));
        shadowUpButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int index = 0; index < stickerLayout.getChildCount(); index++) {
                    View nextChild = stickerLayout.getChildAt(index);

                    if (nextChild instanceof BorderedTextView) {
                        BorderedTextView border = (BorderedTextView) nextChild;
                        if (border.getBorderVisibility())
                            border.setTopBottomShadow(border.getTopBottomShadow() - 2);

                    }
                }
            }
        }));
        shadowRightButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int index = 0; index < stickerLayout.getChildCount(); index++) {
                    View nextChild = stickerLayout.getChildAt(index);

                    if (nextChild instanceof BorderedTextView) {
                        BorderedTextView border = (BorderedTextView) nextChild;
                        if (border.getBorderVisibility())
                            border.setLeftRightShadow(border.getLeftRightShadow() + 2);

                    }
                }
            }
        }));
        shadowLeftButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int index = 0; index < stickerLayout.getChildCount(); index++) {
                    View nextChild = stickerLayout.getChildAt(index);

                    if (nextChild instanceof BorderedTextView) {
                        BorderedTextView border = (BorderedTextView) nextChild;
                        if (border.getBorderVisibility())
                            border.setLeftRightShadow(border.getLeftRightShadow() - 2);

                    }
                }
            }
        }));

        // The three tab buttons each hide the other two sub-panels and show their own, so after a
        // click exactly one of them is visible.
        textStylesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textColorsLayout.getVisibility() == View.VISIBLE) {
                    textColorsLayout.setVisibility(View.GONE);
                }
                if (textShadowLayout.getVisibility() == View.VISIBLE) {
                    textShadowLayout.setVisibility(View.GONE);
                }
                if (textStylesLayout.getVisibility() == View.GONE)
                    textStylesLayout.setVisibility(View.VISIBLE);

            }
        });
        shadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textStylesLayout.getVisibility() == View.VISIBLE) {
                    textStylesLayout.setVisibility(View.GONE);
                }
                if (textColorsLayout.getVisibility() == View.VISIBLE) {
                    textColorsLayout.setVisibility(View.GONE);
                }
                if (textShadowLayout.getVisibility() == View.GONE)
                    textShadowLayout.setVisibility(View.VISIBLE);


            }
        });
        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textStylesLayout.getVisibility() == View.VISIBLE) {
                    textStylesLayout.setVisibility(View.GONE);
                }
                if (textShadowLayout.getVisibility() == View.VISIBLE) {
                    textShadowLayout.setVisibility(View.GONE);
                }
                if (textColorsLayout.getVisibility() == View.GONE)
                    textColorsLayout.setVisibility(View.VISIBLE);

            }
        });

        toolbar = findViewById(R.id.toolbar);
        // The home-as-up arrow arrives in onOptionsItemSelected as android.R.id.home, which routes
        // to onBackPressed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Video Maker");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        framesRecycler = findViewById(R.id.frames_recycle);
        frameImage = findViewById(R.id.frame);

        animationsStub = findViewById(R.id.animations);

        filtersStub = findViewById(R.id.filters);

        glTextureView = findViewById(R.id.gLTextureView);

        RelativeLayout previewContainer = findViewById(R.id.videoView);

        // The preview container gets the full screen width as its height and is centred. For
        // example, a 1080 px wide screen gives a 1080 x 1080 square.
        DisplayMetrics screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        int previewSize = screenMetrics.widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previewSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewContainer.setLayoutParams(params);

        /***Video creation setup***/
        editController = new VideoCreationController();
        editController.host = this;

        // Display order in the transitions panel is the insertion order here, and each entry pairs
        // a thumbnail and label with an app.DisplayMode.
        List<BorderItem> items = new LinkedList<BorderItem>();
        items.add(new BorderItem(R.drawable.animation2, "Window", app.DisplayMode.WINDOW));
        items.add(new BorderItem(R.drawable.animation1, "LeftRight", app.DisplayMode.HORIZONTAL_TRANS));
        items.add(new BorderItem(R.drawable.animation3, "UpDown", app.DisplayMode.VERTICAL_TRANS));
        items.add(new BorderItem(R.drawable.animation4, "Gradient", app.DisplayMode.GRADIENT));
        items.add(new BorderItem(R.drawable.animation5, "Tranlation", app.DisplayMode.SCALE_TRANS));
        items.add(new BorderItem(R.drawable.animation6, "Thaw", app.DisplayMode.THAW));
        items.add(new BorderItem(R.drawable.animation7, "Scale", app.DisplayMode.SCALE));

        // setTransitionItems stores these transition entries in transitionItems. The transitions panel
        // reads that list only when it is first inflated, so this must run before the animations
        // button can be used.
        editController.host.setTransitionItems(items);

        // Display order in the filters panel is the insertion order. "None" maps to NOEFFECT and
        // is listed first.
        List<EffectEntry> items2 = new LinkedList<EffectEntry>();

        items2.add(new EffectEntry(R.drawable.effect1, "None", VisualEffect.NOEFFECT));
        items2.add(new EffectEntry(R.drawable.effect4, "Filter3", VisualEffect.EFFECT3));
        items2.add(new EffectEntry(R.drawable.effect2, "Filter1", VisualEffect.EFFECT1));
        items2.add(new EffectEntry(R.drawable.effect3, "Filter2", VisualEffect.EFFECT2));
        items2.add(new EffectEntry(R.drawable.effect5, "Filter4", VisualEffect.EFFECT4));
        items2.add(new EffectEntry(R.drawable.effect6, "Filter5", VisualEffect.EFFECT5));
        items2.add(new EffectEntry(R.drawable.effect7, "Filter6", VisualEffect.EFFECT6));

        // setFilterItems stores these in filterItems. The filters panel takes the list when it is
        // first inflated.
        editController.host.setFilterItems(items2);


        // The host is this activity, so this is glTextureView. The EffectSettings built on it is
        // the renderer for the on-screen preview.
        GLTextureView textureView = editController.host.getTextureView();

        editController.settings = new app.effect.EffectSettings(textureView);

        Context context = editController.host.getActivity().getApplicationContext();
        editController.player = new app.VideoPlayer(context);

        // attach the renderer to the player and bind it to a movie that is already set
        editController.player.renderer = editController.settings;
        // Links the renderer and the player's timeline both ways, but only when both exist at this
        // point.
        app.effect.EffectSettings renderer = editController.player.renderer;
        if (renderer != null) {
            app.Timeline movie = editController.player.timeline;
            if (movie != null) {
                movie.renderer = renderer;
                renderer.setTimeline(movie);
            }
        }

        // The controller receives the player's animation events and, through ProgressBridge, its
        // progress updates. Looping keeps the preview repeating.
        editController.player.animatorListener = editController;

        editController.player.loop = true;

        editController.player.listener = new ProgressBridge(editController);

        // Takes whatever paths the static ArrangeImages.savedImagePaths holds when this activity
        // is created.
        editController.setImages(ArrangeImages.savedImagePaths);

        // A fixed temp path under external storage. Any old file is deleted first, then recreated
        // by copying the default sound asset into it.
        String outputFolder = Environment.getExternalStorageDirectory() + "/Wedding Video Maker-Examplesoft/.TempFolder";
        String outputFile = "TempAudio.mp3";
        File file = new File(outputFolder, outputFile);
        if (file.exists())
            AppUtils.deleteFile(file);
        String audioPath = "sounds/" + soundItems.get(0).title;
        InputStream myInput;

        try {

            myInput = getAssets().open(audioPath);

            FileOutputStream myOutput = new FileOutputStream(file);

            //transfer bytes from the asset to the temp file
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns a non-positive count.
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myInput.close();

            String fpath = file.getAbsolutePath();

            Uri soundUri = null;
            // Above API 22 a content URI is made through FileProvider, so a provider with
            // authority package name + ".fileprovider" must be declared. Older versions get a
            // plain file URI.
            if (Build.VERSION.SDK_INT > 22) {
                soundUri = FileProvider.getUriForFile(
                        this,
                        getPackageName() + ".fileprovider",
                        file);
            } else {

                soundUri = Uri.fromFile(file);
            }
            // audioPath is what export later passes to the recorder for mixing; audioUri feeds the
            // preview player.
            editController.audioUri = soundUri;
            editController.audioPath = fpath;
            editController.player.setSource(editController.host.getActivity(), editController.audioUri);
        } catch (Exception e) {
        }


        // Frame list setup. The add-frames button swaps in a fresh FrameAdapter each time it is
        // pressed.
        framesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        FrameAdapter adapter1 = new FrameAdapter();
        framesRecycler.setAdapter(adapter1);

        // Request code 234 is matched in onActivityResult.
        findViewById(R.id.add_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllBorders();
                Intent k = new Intent(WeddingVideoCreationMain.this, Audiopicker.class);
                startActivityForResult(k, 234);
            }
        });

        // The first tap inflates the filters stub once, keeps it hidden, and gives it the stored
        // list and the controller as its callback. Later taps reuse it. Calling
        // setVisibility(GONE) on the other stub hides its inflated panel if one exists.
        findViewById(R.id.add_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllBorders();
                if (filtersPanel == null) {
                    filtersPanel = (Videofilters) filtersStub.inflate();
                    filtersPanel.setVisibility(View.GONE);
                    filtersPanel.setItemList(filterItems);
                    filtersPanel.setFilterCallback(editController);
                }
                animationsStub.setVisibility(View.GONE);
                framesRecycler.setVisibility(View.GONE);

                filtersPanel.showAnimated();
            }
        });

        // Same lazy pattern for transitions, using transitionItems stored earlier by
        // setTransitionItems.
        findViewById(R.id.add_animations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllBorders();
                if (transitionsPanel == null) {
                    transitionsPanel = (Videotransitions) animationsStub.inflate();
                    transitionsPanel.setVisibility(View.GONE);
                    transitionsPanel.setItemList(transitionItems);
                    transitionsPanel.setTransferCallback(editController);
                }
                filtersStub.setVisibility(View.GONE);
                framesRecycler.setVisibility(View.GONE);

                transitionsPanel.showAnimated();
            }
        });


        // Closes the other panels and reloads the frame list. The slide-up animation plays only
        // when the list was hidden.
        findViewById(R.id.add_frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllBorders();
                filtersStub.setVisibility(View.GONE);
                animationsStub.setVisibility(View.GONE);
                framesRecycler.setAdapter(new FrameAdapter());
                if (framesRecycler.getVisibility() == View.GONE) {
                    framesRecycler.setVisibility(View.VISIBLE);
                    framesRecycler.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_up));


                }
            }
        });

        // Closes every panel and clears the selection before opening the text dialog.
        findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtersStub.setVisibility(View.GONE);
                animationsStub.setVisibility(View.GONE);
                framesRecycler.setVisibility(View.GONE);
                hideAllBorders();
                showTextDialog();
            }
        });

        // The undo button in the text options behaves exactly like back.
        findViewById(R.id.text_layout_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllBorders();
                onBackPressed();
            }
        });

        // Request code 135 is matched in onActivityResult, which checks for RESULT_OK.
        findViewById(R.id.add_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideAllBorders();
                Intent m = new Intent(WeddingVideoCreationMain.this, MyStickers.class);
                startActivityForResult(m, 135);
            }
        });

        // Tapping the preview clears the selection and closes the text options. Returning false
        // lets the touch continue to other handlers.
        findViewById(R.id.videoView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideAllBorders();
                if (textOptionsLayout.getVisibility() == View.VISIBLE) {

                    textOptionsLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_down));
                    textOptionsLayout.setVisibility(View.GONE);
                    footerLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.go_up));
                    footerLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Drops the controller's reference to this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        editController.host = null;
    }

    /**
     * Playback pauses whenever the activity leaves the foreground and restarts in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        editController.player.pause();
        glTextureView.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        editController.player.play();
        glTextureView.c();
    }

    /**
     * "Done" starts the export. It clears borders, captures the overlay, pauses the player, sets
     * the capture as a watermark, shows a progress dialog, configures the exporter, and starts the
     * save chain from the first timeline segment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {

            // Borders are cleared before capture so no selection frame is drawn into the watermark
            // bitmap.
            hideAllBorders();
            RelativeLayout rl = findViewById(R.id.frm_stick);
            rl.setDrawingCacheEnabled(true);
            // Snapshot of the frm_stick layout as it looks now, including all text boxes and
            // stickers.
            Bitmap bm = rl.getDrawingCache();

            editController.interstitialAd = new b.d.b.b.a.h(editController.host.getActivity());
            editController.interstitialAd.a(editController.host.getActivity().getString(R.string.admob_interstitial_unit_id));
            d_2 adRequest = new d_2.a_2().a();
            editController.interstitialAd.a_5.a(adRequest.a);
            editController.player.pause();
            // the overlay is drawn into a square the width of the bitmap
            editController.settings.setWatermark(bm, new RectF(0.0F, 0.0F, bm.getWidth(), bm.getWidth()), 1.0F);

            Dialog progressDialog = new Dialog(editController.host.getActivity(), R.style.Theme_Dialog);
            progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            progressDialog.getWindow().getAttributes().dimAmount = 0.9F;
            // The dialog cannot be cancelled by back or by an outside tap, so it stays until the
            // export task closes it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.show();

            LinearLayout bannerLayout = progressDialog.findViewById(R.id.banner_layout);
            TextView bannerText = progressDialog.findViewById(R.id.banner_text);
            AdView adView = new AdView(editController.host.getActivity());
            adView.setAdUnitId(editController.host.getActivity().getString(R.string.admob_banner_unit_id));
            bannerLayout.addView(adView);
            d_2 bannerRequest = new d_2.a_2().a();
            Display display = editController.host.getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Converts the screen width to dp for the banner size. For example, 1080 px at density
            // 2.75 gives 392.7, truncated to 392.
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            adView.setAdSize(e_2.a(editController.host.getActivity(), adWidth));
            adView.a(bannerRequest);
            adView.setAdListener(new HideOnCloseAdListener(editController, bannerText));
            // When offline, the banner area is hidden and only the progress text stays.
            if (!AppUtils.isOnline(editController.host.getActivity())) {
                bannerLayout.setVisibility(View.GONE);
            }

            TextView progressText = progressDialog.findViewById(R.id.p_text);
            app.video.save.Exporter recorder = new app.video.save.Exporter(editController.host.getActivity());
            // Each export gets a new name from the current time in milliseconds, inside
            // MovieHelper.myVideosPath().
            File videoFile = new File(app.MovieHelper.myVideosPath(), "MyVideo" + System.currentTimeMillis() + ".mp4");
            TextureView textureView = editController.host.getTextureView();
            int width = textureView.getWidth();
            // Bitrate depends on pixel count. For example, 1080 x 1080 = 1,166,400, which is not
            // over 1,500,000, so 4,000,000; 1440 x 1440 = 2,073,600 gives 8,000,000.
            int bitRate = textureView.getHeight() * width > 1500000 ? 8000000 : 4000000;
            int videoWidth = textureView.getWidth();
            int videoHeight = textureView.getHeight();
            String videoPath = videoFile.getAbsolutePath();
            recorder.width = videoWidth;
            recorder.height = videoHeight;
            recorder.bitRate = bitRate;
            // Output runs at 30 frames per second with a key-frame interval of 1.
            recorder.frameRate = 30;
            recorder.keyFrameInterval = 1;
            recorder.outputPath = videoPath;
            // Sets the configured flag so the check further down passes.
            recorder.configured = true;
            // A fresh timeline is built from the controller's media list and current display mode.
            // The export renderer is constructed from editController.settings after the watermark
            // has been set on it.
            app.Timeline movie = app.MovieHelper.buildTimeline(editController.timeline.mediaList, editController.displayMode);
            app.effect.EffectSettings fboRenderer = new app.effect.EffectSettings(editController.settings);
            fboRenderer.setTimeline(movie);
            // Audio is attached only when an audioPath is set. Below API 18 the user gets a toast
            // and the video is exported without audio.
            if (!TextUtils.isEmpty(editController.audioPath)) {
                if (Build.VERSION.SDK_INT < 18) {
                    Toast.makeText(editController.host.getActivity().getApplicationContext(), "Mix audio needs api18!", Toast.LENGTH_LONG).show();
                } else {
                    recorder.audioPath = editController.audioPath;
                }
            }
            recorder.renderer = fboRenderer;
            ExportTask exportTask = new ExportTask(editController, progressDialog, videoFile, recorder, progressText);
            // Both checks pass on this path, since configured and renderer were assigned just
            // above. Otherwise they throw RuntimeException.
            if (!recorder.configured) {
                throw new RuntimeException("please configOutput first.");
            }
            if (recorder.renderer == null) {
                throw new RuntimeException("please setDataSource first.");
            }
            // The save chain runs on the recorder's own thread through this handler. Export starts
            // when segment 0 is prepared, so the timeline needs at least one segment. ExportTask
            // receives the dialog and progress view to report back.
            Handler handler = new Handler(recorder.thread.getLooper());
            SaveTask firstData = recorder.renderer.getTimeline().segments.get(0);
            firstData.listener = new app.video.save.VideoSaveListener(recorder, firstData, handler, exportTask);
            firstData.prepare();

        } else if (item.getItemId() == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTransitionItems(List<BorderItem> itemList) {
        transitionItems = itemList;
    }

    /**
     * One swatch per entry in AppUtils.gradientFrom, each showing a gradient from gradientFrom[i]
     * to gradientTo[i], so gradientTo must be at least as long. Clicks go to BorderColorListener
     * with this adapter and the position.
     */
    public class GradientColorAdapter extends RecyclerView.Adapter<GradientColorAdapter.GradientViewHolder> {
        public LayoutInflater inflater;
        public final WeddingVideoCreationMain creationMain = WeddingVideoCreationMain.this;

        public GradientColorAdapter() {
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.gradient_item, null);
            GradientViewHolder holder = new GradientViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final GradientViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.swatch.setContentDescription("Gradient " + position);


            // Color.parseColor throws IllegalArgumentException on a bad colour string, so every
            // entry in both arrays must parse.
            holder.gradientImage.setImageBitmap(createGradientBitmap(Color.parseColor(AppUtils.gradientFrom[position]), Color.parseColor(AppUtils.gradientTo[position])));

            holder.swatch.setOnClickListener(new BorderColorListener(this, position));
            // Enlarges the selected swatch and shrinks the rest, so the selection shows after the
            // list is redrawn.
            if (selectedGradientIndex == position) {
                holder.swatch.setScaleX(1.1f);
                holder.swatch.setScaleY(1.1f);
            } else {
                holder.swatch.setScaleX(0.8f);
                holder.swatch.setScaleY(0.8f);
            }
        }

        @Override
        public int getItemCount() {
            return AppUtils.gradientFrom.length;
        }

        public class GradientViewHolder extends RecyclerView.ViewHolder {
            public final CardView swatch;
            public final ImageView gradientImage;

            public GradientViewHolder(View itemView) {
                super(itemView);
                swatch = itemView.findViewById(R.id.imageview);
                gradientImage = itemView.findViewById(R.id.gradient_iv);
                // Square swatches one eighth of the screen wide. For example, 1080 px gives 135
                // px.
                swatch.getLayoutParams().width = displayMetrics.widthPixels / 8;
                swatch.getLayoutParams().height = displayMetrics.widthPixels / 8;
            }
        }

    }

    /**
     * One row per font name, with the label drawn in its own typeface. Clicks go to
     * FontClickListener with this adapter and the position.
     */
    public class FontPanel extends RecyclerView.Adapter<FontPanel.FontViewHolder> {
        public LayoutInflater inflater;
        public final WeddingVideoCreationMain outer = WeddingVideoCreationMain.this;
        public String[] fontNames;

        public FontPanel(String[] _fontNames) {
            inflater = LayoutInflater.from(getApplicationContext());
            fontNames = _fontNames;
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.styles_item, null);
            FontViewHolder holder = new FontViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final FontViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Labels are 1-based, so position 0 reads "Font 1".
            holder.fontLabel.setContentDescription("Font " + (position + 1));
            // The typeface is loaded from assets/fonts/<name> each time a row is bound.
            holder.fontLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[position]));
            holder.fontLabel.setTextColor(Color.parseColor("#000000"));
            holder.fontLabel.setTextSize(22);
            holder.fontLabel.setOnClickListener(new FontClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return fontNames.length;
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            public final TextView fontLabel;

            public FontViewHolder(View itemView) {
                super(itemView);
                fontLabel = itemView.findViewById(R.id.textview);
            }
        }

    }

    /**
     * One swatch per entry in AppUtils.colorHexes, so colorNames must be at least as long. The
     * category string given to the constructor is stored in the category field. Clicks go to
     * TextColorListener.
     */
    public class ShadowColorAdapter extends RecyclerView.Adapter<ShadowColorAdapter.ShadowColorViewHolder> {
        public LayoutInflater inflater;
        public final WeddingVideoCreationMain creationMain = WeddingVideoCreationMain.this;
        public String category;

        public ShadowColorAdapter(String _category) {
            category = _category;
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public ShadowColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.color_item, null);
            ShadowColorViewHolder holder = new ShadowColorViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ShadowColorViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.swatch.setContentDescription(AppUtils.colorNames[position]);
            holder.swatch.setCardBackgroundColor(Color.parseColor(AppUtils.colorHexes[position]));
            holder.swatch.setOnClickListener(new TextColorListener(this, position));
            if (selectedShadowIndex == position) {
                holder.swatch.setScaleX(1.1f);
                holder.swatch.setScaleY(1.1f);
            } else {
                holder.swatch.setScaleX(0.8f);
                holder.swatch.setScaleY(0.8f);
            }
        }

        @Override
        public int getItemCount() {
            return AppUtils.colorHexes.length;
        }

        public class ShadowColorViewHolder extends RecyclerView.ViewHolder {
            public final CardView swatch;

            public ShadowColorViewHolder(View itemView) {
                super(itemView);
                swatch = itemView.findViewById(R.id.imageview);
                swatch.getLayoutParams().width = displayMetrics.widthPixels / 8;
                swatch.getLayoutParams().height = displayMetrics.widthPixels / 8;
            }
        }

    }

    /**
     * Draws a 100 x 100 linear gradient between the two colours. GradientDrawable's default
     * orientation runs top to bottom.
     */
    public Bitmap createGradientBitmap(int from, int to) {
        GradientDrawable d = new GradientDrawable();
        d.setColors(new int[]{from, to});
        d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        d.setShape(GradientDrawable.RECTANGLE);
        int dim = 100;
        d.setSize(dim, dim);
        return drawableToBitmap(d);
    }

    /**
     * A BitmapDrawable that holds a bitmap is returned as is. Any other drawable is drawn into a
     * new ARGB bitmap of its intrinsic size, falling back to 1 x 1 when that size is zero or
     * negative. A gradient from createGradientBitmap has intrinsic size 100 x 100 from setSize.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Single color bitmap will be created of 1x1 pixel
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the full canvas so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Frame thumbnails from AppUtils.frameIcons, loaded with Glide. Clicks go to
     * BackgroundImageListener with this adapter and the position.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        public final WeddingVideoCreationMain creationMain = WeddingVideoCreationMain.this;
        public FrameAdapter() {

        }


        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with the parent but without attaching lets the item layout keep its own
            // layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {

            // frameIcons entries are drawable resource ids. The cast to Integer makes Glide take
            // the resource-id load path, and the request also calls thumbnail with a 0.1 size
            // multiplier before loading into the item's image view.
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(getApplicationContext()).load((Integer) AppUtils.frameIcons[position]);
            request.thumbnail(0.1f);
            request.into(holder.frameView);


            holder.frameView.setOnClickListener(new BackgroundImageListener(this, position));

        }

        @Override
        public int getItemCount() {

            return AppUtils.frameIcons.length;
        }


        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView frameView;

            public FrameViewHolder(View itemView) {

                super(itemView);
                frameView = itemView.findViewById(R.id.frame_view);
            }
        }
    }
}
