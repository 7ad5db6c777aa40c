/*
 * Stand-in for a device's media store (the "media" content provider), which Robolectric lacks.
 * It answers queries for image rows (_data, bucket_display_name) from the image files under
 * external storage, and deletes the file that a "_data=?" selection names. The start and the
 * tests register it, as a device would have it.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    public static final String AUTHORITY = "media";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{"_data", "bucket_display_name"};
        MatrixCursor cursor = new MatrixCursor(columns);
        addImages(Environment.getExternalStorageDirectory(), cursor, columns);
        return cursor;
    }

    private void addImages(File dir, MatrixCursor cursor, String[] columns) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addImages(file, cursor, columns);
            } else if (isImage(file.getName())) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    if ("_data".equals(columns[i])) {
                        row[i] = file.getAbsolutePath();
                    } else if ("bucket_display_name".equals(columns[i])) {
                        row[i] = dir.getName();
                    }
                }
                cursor.addRow(row);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    /** Deletes the file named by a "_data=?" selection; answers how many rows went. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (selection == null || !selection.startsWith("_data") || selectionArgs == null || selectionArgs.length == 0) {
            return 0;
        }
        File file = new File(selectionArgs[0]);
        return file.isFile() && file.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
