package app.gallery.adapter;

/**
 * path is read as a file path by ModifiedTimeComparator.
 */
public class ImageItem {
    public  String title;
    public  String subtitle;
    public  String path;
    public  ImageItem(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.path = image;
    }
    public void onProgress(int progress) {}
}
