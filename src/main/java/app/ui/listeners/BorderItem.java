package app.ui.listeners;

import app.DisplayMode;

/**
 * Holds a list position together with a DisplayMode style.
 */
public class BorderItem {
    public int position;
    public DisplayMode style;
    public String name;

    public BorderItem(int position, String name, DisplayMode style) {
        this.position = position;
        this.name = name;
        this.style = style;
    }

}
