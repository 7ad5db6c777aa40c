package b.d.b.c.d0;

import android.os.Environment;

/**
 * Movie helpers: the folder that exported videos are saved in.
 */
public class i {

    /** The app's MyVideos folder on external storage, made by MainActivity. */
    public static String d() {
        return Environment.getExternalStorageDirectory() + "/Wedding Video Maker-Examplesoft/MyVideos";
    }
}
