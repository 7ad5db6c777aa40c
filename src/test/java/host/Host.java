package host;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;

import feed.FeedServer;
import media.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device gives and Robolectric lacks: the media store registered, storage permissions
 * granted, MediaPlayer data sources answered, and the feed server on this machine.
 */
public final class Host {

    private static FeedServer feedServer;

    private Host() {
    }

    /** The device's part, with storage permission granted. */
    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        clearFileProviderRoots();
        return app;
    }

    /** FileProvider caches its roots statically, while each test has its own external storage. */
    private static void clearFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's part for the editor: frames come only as the clock is advanced, so the player's
     * endless clock animator doesn't keep an idle looper busy forever.
     */
    public static Application prepareEditor() {
        ShadowChoreographer.setPaused(true);
        return prepare();
    }

    /** Starts the feed server once, serving the given folder (stubs/feed/data by default). */
    public static synchronized void startFeed(File root) throws IOException {
        stopFeed();
        feedServer = FeedServer.start(FeedServer.PORT, root);
    }

    public static void startFeed() throws IOException {
        startFeed(new File("stubs/feed/data"));
    }

    public static synchronized void stopFeed() {
        if (feedServer != null) {
            feedServer.stop();
            feedServer = null;
        }
    }

    /** Runs the main looper for the given time, while background threads (AsyncTask, Volley) work. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
