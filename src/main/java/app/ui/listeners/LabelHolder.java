package app.ui.listeners;

/**
 * Wraps one title string, set at construction and kept in a public field.
 */
public class LabelHolder {
    public String title;
    public LabelHolder(String titleName) {
        title = titleName;
    }
}
