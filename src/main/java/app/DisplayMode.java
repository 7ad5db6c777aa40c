package app;

/**
 * How a timeline moves from one photo to the next: the transitions panel lists one entry per
 * mode, and the timeline is rebuilt in the mode picked.
 */
public enum DisplayMode {
    WINDOW, HORIZONTAL_TRANS, VERTICAL_TRANS, GRADIENT, SCALE_TRANS, THAW, SCALE
}
