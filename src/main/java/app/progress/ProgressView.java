/*
 * Marker type; the dialog keeps a custom view that implements it so it can set the spinner delay.
 */
package app.progress;

public interface ProgressView {
}
