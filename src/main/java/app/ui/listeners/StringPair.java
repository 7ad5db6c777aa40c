/*
 * Plain mutable holder pairing a label string with a value string.
 */
package app.ui.listeners;

public class StringPair {
    public String label;
    public String value;
}
