/*
 * Receives the media scanner's completion callback with the scanned path and its Uri, and takes no
 * action on either.
 */
package app.gallery.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
