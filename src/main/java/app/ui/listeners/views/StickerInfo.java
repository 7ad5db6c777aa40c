package app.ui.listeners.views;

import android.graphics.Bitmap;

/**
 * What a StickerView shows: its box in the sticker layout (posX, posY, width, height in px) and
 * the sticker's bitmap at the given alpha.
 */
public class StickerInfo {
    public int posX;
    public int posY;
    public int width;
    public int height;
    public String resourceName;
    public Bitmap bitmap;
    public String type;
    public int alpha;
    public String colorType;
    public String coordinates;
}
