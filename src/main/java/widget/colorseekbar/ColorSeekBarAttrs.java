/*
 * An attribute id table for the ColorSeekBar widget, plus index constants into that table. Each
 * ColorSeekBar_* value is the position of that attribute's id in the ColorSeekBar array, so
 * ColorSeekBar_barHeight = 1 selects the second entry. The array and the index constants must stay
 * in the same order.
 */
package widget.colorseekbar;

public final class ColorSeekBarAttrs
{

    /**
     * Thirteen ids, one for each index constant from 0 to 12.
     */
    public static final int ColorSeekBar[] = {
        0x7f04002c, 0x7f040046, 0x7f040048, 0x7f040049, 0x7f040056, 0x7f0400ae, 0x7f0400c1, 0x7f0400f1,
        0x7f040161, 0x7f0401e8, 0x7f040221, 0x7f040226, 0x7f04028a
    };
    public static final int ColorSeekBar_alphaBarPosition = 0;
    public static final int ColorSeekBar_barHeight = 1;
    public static final int ColorSeekBar_barMargin = 2;
    public static final int ColorSeekBar_barRadius = 3;
    public static final int ColorSeekBar_bgColor = 4;
    public static final int ColorSeekBar_colorBarPosition = 5;
    public static final int ColorSeekBar_colorSeeds = 6;
    public static final int ColorSeekBar_disabledColor = 7;
    public static final int ColorSeekBar_isVertical = 8;
    public static final int ColorSeekBar_maxPosition = 9;
    public static final int ColorSeekBar_showAlphaBar = 10;
    public static final int ColorSeekBar_showThumb = 11;
    public static final int ColorSeekBar_thumbHeight = 12;
}
