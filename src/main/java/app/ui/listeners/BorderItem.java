package app.ui.listeners;

import app.DisplayMode;

/**
 * Holds a transition's icon drawable id, its name and its DisplayMode style.
 */
public class BorderItem {
    public int iconResId;
    public DisplayMode style;
    public String name;

    public BorderItem(int iconResId, String name, DisplayMode style) {
        this.iconResId = iconResId;
        this.name = name;
        this.style = style;
    }

}
