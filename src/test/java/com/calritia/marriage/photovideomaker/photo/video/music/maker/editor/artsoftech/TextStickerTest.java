/*
 * Tests the text and sticker layer of the editor WeddingVideoCreationMain. openEditor writes one
 * small JPEG, puts its path in the static ArrangeImages.savedImagePaths and then builds the
 * editor, the same hand-off that ArrangeImages' Done leaves behind. addText goes through the
 * add-text dialog and returns the new BorderedTextView from stickerLayout; tap binds recycler
 * items directly; touch sends single motion events with chosen times. The tests check blank-text
 * refusal and text defaults, that styles reach only the selected text, touch selection, drag and
 * double tap, the MyStickers round trip, and back handling with the exit overlay.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.listeners.AppUtils;
import app.ui.listeners.views.BorderedTextView;
import app.ui.listeners.views.StickerView;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    private WeddingVideoCreationMain editor;

    @Before
    public void openEditor() throws Exception {
        Host.prepareEditor();
        File photo = new File(Environment.getExternalStorageDirectory(), "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 ARGB bitmap compressed as JPEG gives the editor a decodable photo at little
            // cost.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The static list is filled before buildActivity runs, so the editor starts with this one
        // photo.
        ArrangeImages.savedImagePaths = new ArrayList<>(Arrays.asList(photo.getAbsolutePath()));
        editor = Robolectric.buildActivity(WeddingVideoCreationMain.class).setup().get();
    }

    private BorderedTextView addText(String text) {
        editor.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.findViewById(R.id.add).performClick();
        // For the refused blank text in the first test the layout is still empty: getChildCount()
        // - 1 is -1 and getChildAt returns null, so the method returns null. After a refusal with
        // texts already present, it would return the previous last child.
        View last = editor.stickerLayout.getChildAt(editor.stickerLayout.getChildCount() - 1);
        return last instanceof BorderedTextView ? (BorderedTextView) last : null;
    }

    private static void touch(View view, int action, long time, float x) {
        // Every event has down time 0 and y = 10. Only the action, x and the event time vary, and
        // the time is what the tap and double-tap timing sees.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 10, 0));
    }

    /** Binds the adapter's item at position and clicks the view its listener sits on. */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView list, int position, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder for view type 0 and binds it directly, so the item need not be on
        // screen or laid out. The click reaches the listener that was set at bind time.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(viewId).performClick();
    }

    @Test
    public void addTextRefusesEmptyAndAddsSelectedTextWithDefaults() {
        // Whitespace-only text is refused: a toast is shown and the dialog stays open.
        assertNull(addText("   "));
        assertEquals("Text should not be empty !", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        BorderedTextView text = addText("  Hello ");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Hello", text.getText().toString());
        // These defaults are what the first text must still have after the next test styles only
        // the second one.
        assertTrue(text.getBorderVisibility());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.BLACK, text.getShadowColor());
        assertEquals(1f, text.getShadowRadius(), 0f);
        assertEquals(1f, text.getShadowDx(), 0f);
        assertEquals(1f, text.getShadowDy(), 0f);
        assertEquals(AppUtils.fontFiles[0], text.info.fontName);
        assertEquals(WeddingVideoCreationMain.dpToPx(editor, 200), text.getLayoutParams().width);
        assertEquals(View.VISIBLE, editor.textOptionsLayout.getVisibility());
        assertEquals(View.GONE, editor.footerLayout.getVisibility());
    }

    @Test
    public void stylesReachOnlyTheSelectedTextAndHeldArrowRepeats() {
        BorderedTextView first = addText("one");
        BorderedTextView second = addText("two");
        // Adding a text moves the selection to it, so only second shows a border and only second
        // receives the styles below.
        assertFalse(first.getBorderVisibility());
        assertTrue(second.getBorderVisibility());

        // Style position 2 sets fontFiles[2]; gradient position 3 records index 3 and puts a
        // shader on the paint.
        tap(editor.textStylesRecycler, 2, R.id.textview);
        tap(editor.textColorsRecycler, 3, R.id.imageview);
        assertEquals(3, editor.selectedGradientIndex);
        assertNotNull(second.getPaint().getShader());
        // Pressing the color slider at x 0 picks the bar's first color, black (0xFF000000), and
        // clears the gradient shader.
        touch(editor.colorSlider, MotionEvent.ACTION_DOWN, 0, 0); // the bar starts at black
        assertNull(second.getPaint().getShader());
        // Shadow color position 0 takes colorHexes[0], and depth progress 7 becomes a shadow
        // radius of 7.
        tap(editor.textShadowRecycler, 0, R.id.imageview);
        editor.shadowDepthBar.setProgress(7);

        View down = editor.shadowDownButton;
        touch(down, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 0);
        // The loop steps the looper nine times by 50 ms, 450 ms in all. The held button fires at
        // 0, 200, 300 and 400 ms, four clicks of 2 each, so the top-bottom shadow goes from 1 to 1
        // + 4 × 2 = 9.
        for (int ms = 0; ms < 450; ms += 50) { // clicks at 0, 200, 300, 400 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touch(down, MotionEvent.ACTION_UP, SystemClock.uptimeMillis(), 0);
        // After release, a further 500 ms must add no clicks, and the button must no longer be
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A single press and release fires one click, taking the left-right shadow from 1 to 1 - 2
        // = -1.
        touch(editor.shadowLeftButton, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 0);
        touch(editor.shadowLeftButton, MotionEvent.ACTION_UP, SystemClock.uptimeMillis(), 0);

        assertEquals(AppUtils.fontFiles[2], second.info.fontName);
        assertEquals(0xFF000000, second.getCurrentTextColor());
        assertEquals(Color.parseColor(AppUtils.colorHexes[0]), second.getShadowColor());
        assertEquals(7f, second.getShadowRadius(), 0f);
        assertEquals(1 + 4 * 2, second.getTopBottomShadow());
        assertEquals(1 - 2, second.getLeftRightShadow());
        assertFalse(down.isPressed());
        // the other text keeps its defaults
        assertEquals(AppUtils.fontFiles[0], first.info.fontName);
        assertNull(first.getPaint().getShader());
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals(Color.BLACK, first.getShadowColor());
        assertEquals(1f, first.getShadowRadius(), 0f);
        assertEquals(1, first.getTopBottomShadow());
    }

    @Test
    public void touchSelectsDragsAndDoubleTapOpensOptions() {
        BorderedTextView first = addText("one");
        BorderedTextView second = addText("two");
        // Back first hides the options that adding second opened, so the touches below start with
        // the options hidden.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textOptionsLayout.getVisibility());
        float x = first.getTranslationX();

        // The move shifts x from 10 to 40, so the translation grows by 30. The touch also selects
        // first and deselects second, but a drag does not open the options.
        touch(first, MotionEvent.ACTION_DOWN, 1000, 10);
        touch(first, MotionEvent.ACTION_MOVE, 1010, 40);
        touch(first, MotionEvent.ACTION_UP, 1020, 40);
        assertEquals(x + 30, first.getTranslationX(), 0f);
        assertTrue(first.getBorderVisibility());
        assertFalse(second.getBorderVisibility());
        assertEquals(View.GONE, editor.textOptionsLayout.getVisibility());

        // A tap that starts 80 ms after the previous up at 1020 counts as a double tap and opens
        // the options.
        touch(first, MotionEvent.ACTION_DOWN, 1100, 40);
        touch(first, MotionEvent.ACTION_UP, 1110, 40);
        assertEquals(View.VISIBLE, editor.textOptionsLayout.getVisibility());

        // Touching the video area clears the selection, hides the options and brings the footer
        // back.
        touch(editor.findViewById(R.id.videoView), MotionEvent.ACTION_DOWN, 2000, 5);
        assertFalse(first.getBorderVisibility());
        assertEquals(View.GONE, editor.textOptionsLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.footerLayout.getVisibility());
    }

    @Test
    public void stickerPickerReturnsStickerThatEditorAdds() {
        editor.findViewById(R.id.add_sticker).performClick();
        // The picker is started for a result. The same intent is used to build MyStickers and
        // later to deliver its result back to the editor.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MyStickers.class.getName(), pick.getComponent().getClassName());

        MyStickers stickers = Robolectric.buildActivity(MyStickers.class, pick).setup().get();
        // Category position 1 switches the image grid to the butterflyStickers array itself, as
        // assertSame shows. Image position 2 returns that array's value at index 2 as
        // "stickerpos".
        tap(stickers.stickerNamesView, 1, R.id.sticker_text);
        MyStickers.StickerImageAdapter grid = (MyStickers.StickerImageAdapter) stickers.stickerImagesView.getAdapter();
        assertSame(AppUtils.butterflyStickers, grid.imageIds);
        tap(stickers.stickerImagesView, 2, R.id.sticker_image);
        assertTrue(stickers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
        Intent result = shadowOf(stickers).getResultIntent();
        assertEquals(AppUtils.butterflyStickers[2], result.getIntExtra("stickerpos", 0));

        // The text is added before the result arrives, so the sticker becomes child 1. The new
        // sticker takes the selection from the text and is 150 dp high.
        BorderedTextView text = addText("one");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, result);
        StickerView sticker = (StickerView) editor.stickerLayout.getChildAt(1);
        assertTrue(sticker.getBorderVisibility());
        assertFalse(text.getBorderVisibility());
        assertEquals(WeddingVideoCreationMain.dpToPx(editor, 150), sticker.getLayoutParams().height);
        assertNotNull(sticker.getDrawable());
    }

    @Test
    public void backClosesOptionsThenTogglesExitOverlay() {
        addText("one");
        // exitLayout is read once, so the same overlay view is checked after each back press.
        View exit = editor.exitLayout;
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textOptionsLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.footerLayout.getVisibility());
        assertEquals(View.GONE, exit.getVisibility());

        // The text_layout_undo click opens the exit overlay, and back while the overlay is open
        // closes it.
        editor.findViewById(R.id.text_layout_undo).performClick();
        assertEquals(View.VISIBLE, exit.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, exit.getVisibility());
        // This back reopens the overlay so that No has something to close. No leaves the editor
        // running, while Yes after the next back finishes it.
        editor.onBackPressed();
        editor.exitNoButton.performClick();
        assertEquals(View.GONE, exit.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        editor.exitYesButton.performClick();
        assertTrue(editor.isFinishing());
    }
}
