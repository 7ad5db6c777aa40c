/*
 * Holds an image's title, subtitle and file path; ModifiedTimeComparator orders items by that
 * path's file time, and onProgress does nothing.
 */
package app.gallery.adapter;

public class ImageItem {
    public  String title;
    public  String subtitle;
    public  String path;
    public  ImageItem(String title, String subtitle, String path) {
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
    }
    public void onProgress(int progress) {}
}
