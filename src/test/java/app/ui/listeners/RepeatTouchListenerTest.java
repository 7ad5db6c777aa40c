package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepeatTouchListenerTest {

    @Test
    public void heldPressRepeatsUntilRelease() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        RepeatTouchListener listener = new RepeatTouchListener(400, 100, v -> clicks[0]++);

        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        assertEquals(4, clicks[0]); // 0, 400, 500, 600 ms

        listener.onTouch(view, MotionEvent.obtain(0, 650, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(4, clicks[0]);
        assertFalse(view.isPressed());
    }
}
