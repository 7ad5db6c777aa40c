package app.ui.listeners;

import b.e.a.b_2;

/**
 * Holds a list position together with a style of type b_2.
 */
public class BorderItem {
    public int position;
    public b_2 style;

    public BorderItem(int position, String name, b_2 style) {
        this.position = position;
        this.style = style;
    }

}
