package app.ui.listeners.views;

/**
 * What a BorderedTextView shows: its box in the sticker layout (posX, posY, width, height in px),
 * the text, the font file under assets/fonts, colours and the shadow.
 */
public class TextInfo {
    public int posX;
    public int posY;
    public int width;
    public int height;
    public String text;
    public String fontName;
    public int textColor;
    public int textAlpha;
    public int shadowColor;
    public int shadowProgress;
    public int leftRightShadow;
    public int topBottomShadow;
    public String backgroundDrawable;
}
