/*
 * Static lookup tables and helpers shared by the editor's click listeners, which index the arrays
 * with an adapter position. Several arrays run in parallel and must keep the same length and
 * order: themeNames, storeLinks and themeIcons hold one entry per promoted app, gradientFrom and
 * gradientTo one per gradient, and colorHexes and colorNames one per colour. stickerCategories
 * feeds getStickersForCategory, and the file also offers a recursive delete, a network check and
 * an image-extension list. Every field is public, static and mutable, so a change made anywhere is
 * seen by all callers.
 */
package app.ui.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class AppUtils {

    public static boolean skipPromotionFetch = false;

    /**
     * Index 0 is an icon rather than a frame: BackgroundImageListener treats position 0 as no
     * frame and clears the overlay, so real frames occupy indices 1 to 13.
     */
    public static int[] frameIcons = {
            R.drawable.ic_do_not_disturb_alt_black_24dp,
            R.drawable.frame1,
            R.drawable.frame2,
            R.drawable.frame3,
            R.drawable.frame4,
            R.drawable.frame5,
            R.drawable.frame6,
            R.drawable.frame7,
            R.drawable.frame8,
            R.drawable.frame9,
            R.drawable.frame10,
            R.drawable.frame11,
            R.drawable.frame12,
            R.drawable.frame13
    };


    public static String[] themeNames = {
            "Romantic Love Photo Editor",
            "Smoke Name Art",
            "Photo Collage",
            "Birthday Name Art"
    };
    /**
     * MarketLinkListener opens these with ACTION_VIEW at the tapped position; there are four
     * entries, one per name in themeNames.
     */
    public static String[] storeLinks = {
            "market://details?id=com.example.lovephotoeditor",
            "market://details?id=com.example.smokenameart",
            "market://details?id=com.example.photocollage",
            "market://details?id=com.example.birthdaynameart"
    };
    public static int[] themeIcons = {
            R.drawable.romanticlove,
            R.drawable.smoke_icon,
            R.drawable.photocollage_icon,
            R.drawable.birthday_icon
    };


    /**
     * Maps a stickerCategories name to its drawable array and falls back to loveStickers for any
     * other name; a null name throws NullPointerException because a String switch hashes it. The
     * shared array itself is returned, not a copy. Example: "Flower" returns the 12
     * flowerStickers.
     */
    public static int[] getStickersForCategory(String categ) {
        switch (categ) {
            case "Love":
                return loveStickers;
            case "Butterfly":
                return butterflyStickers;
            case "Flower":
                return flowerStickers;
            default:
                return loveStickers;

        }
    }

    public static int[] butterflyStickers = {
            R.drawable.butterfly_sticker1,
            R.drawable.butterfly_sticker2,
            R.drawable.butterfly_sticker3,
            R.drawable.butterfly_sticker4,
            R.drawable.butterfly_sticker5,
            R.drawable.butterfly_sticker6,
            R.drawable.butterfly_sticker7,
            R.drawable.butterfly_sticker8,
            R.drawable.butterfly_sticker9,
            R.drawable.butterfly_sticker10,
            R.drawable.butterfly_sticker11,
            R.drawable.butterfly_sticker12
    };

    public static int[] flowerStickers = {
            R.drawable.flower_sticker1,
            R.drawable.flower_sticker2,
            R.drawable.flower_sticker3,
            R.drawable.flower_sticker4,
            R.drawable.flower_sticker5,
            R.drawable.flower_sticker6,
            R.drawable.flower_sticker7,
            R.drawable.flower_sticker8,
            R.drawable.flower_sticker9,
            R.drawable.flower_sticker10,
            R.drawable.flower_sticker11,
            R.drawable.flower_sticker12
    };

    public static int[] loveStickers = {
            R.drawable.love_sticker1,
            R.drawable.love_sticker2,
            R.drawable.love_sticker3,
            R.drawable.love_sticker44,
            R.drawable.love_sticker4,
            R.drawable.love_sticker5,
            R.drawable.love_sticker6,
            R.drawable.love_sticker7,
            R.drawable.love_sticker45,
            R.drawable.love_sticker8,
            R.drawable.love_sticker9,
            R.drawable.love_sticker10,
            R.drawable.love_sticker11,
            R.drawable.love_sticker12,
            R.drawable.love_sticker13,
            R.drawable.love_sticker14,
            R.drawable.love_sticker15,
            R.drawable.love_sticker16,
            R.drawable.love_sticker17,
            R.drawable.love_sticker18,
            R.drawable.love_sticker46,
            R.drawable.love_sticker19,
            R.drawable.love_sticker20,
            R.drawable.love_sticker21,
            R.drawable.love_sticker22,
            R.drawable.love_sticker23,
            R.drawable.love_sticker24,
            R.drawable.love_sticker25,
            R.drawable.love_sticker26,
            R.drawable.love_sticker27,
            R.drawable.love_sticker28,
            R.drawable.love_sticker29,
            R.drawable.love_sticker30,
            R.drawable.love_sticker31,
            R.drawable.love_sticker32,
            R.drawable.love_sticker47,
            R.drawable.love_sticker33,
            R.drawable.love_sticker34,
            R.drawable.love_sticker35,
            R.drawable.love_sticker36,
            R.drawable.love_sticker37,
            R.drawable.love_sticker38,
            R.drawable.love_sticker39,
            R.drawable.love_sticker40,
            R.drawable.love_sticker41,
            R.drawable.love_sticker42,
            R.drawable.love_sticker43,
            R.drawable.love_sticker48
    };


    /**
     * Names must equal the case labels in getStickersForCategory. CategoryClickListener reads a
     * name here by position and passes it there, and a name with no matching case gets the love
     * stickers.
     */
    public static String[] stickerCategories = {
            "Love",
            "Butterfly",
            "Flower"
    };

    /**
     * Start colours; gradientTo holds the end colour at the same index, and BorderColorListener
     * reads both with one position, so both arrays keep 28 entries. Each value must parse with
     * Color.parseColor or it throws IllegalArgumentException. Example: index 0 runs from #1D2B64
     * to #F8CDDA.
     */
    public static String[] gradientFrom = {
            "#1D2B64",
            "#4CB8C4",
            "#FF512F",
            "#1A2980",
            "#AA076B",
            "#FF512F",
            "#F09819",
            "#403B4A",
            "#E55D87",
            "#003973",
            "#3CA55C",
            "#348F50",
            "#DA22FF",
            "#02AAB0",
            "#EDE574",
            "#16A085",
            "#603813",
            "#e52d27",
            "#314755",
            "#2b5876",
            "#e65c00",
            "#cc2b5e",
            "#ec008c",
            "#1488CC",
            "#00467F",
            "#1E9600",
            "#8A2387",
            "#0f0c29"

    };

    public static String[] gradientTo = {
            "#F8CDDA",
            "#3CD3AD",
            "#F09819",
            "#26D0CE",
            "#61045F",
            "#DD2476",
            "#EDDE5D",
            "#E7E9BB",
            "#5FC3E4",
            "#E5E5BE",
            "#B5AC49",
            "#56B4D3",
            "#9733EE",
            "#00CDAC",
            "#E1F5C4",
            "#F4D03F",
            "#b29f94",
            "#b31217",
            "#26a0da",
            "#4e4376",
            "#F9D423",
            "#753a88",
            "#fc6767",
            "#2B32B2",
            "#A5CC82",
            "#FF0000",
            "#FF0000",
            "#302b63"
    };

    /**
     * The trailing comma adds no element, so the array holds 17 names.
     */
    public static String[] fontFiles = {
            "font1.ttf",
            "font2.ttf",
            "font3.ttf",
            "font4.ttf",
            "font5.ttf",
            "font6.ttf",
            "font7.ttf",
            "font8.ttf",
            "font9.ttf",
            "font10.ttf",
            "font11.ttf",
            "font12.ttf",
            "font13.ttf",
            "font14.ttf",
            "font15.ttf",
            "font16.ttf",
            "font17.ttf",
    };

    /**
     * TextColorListener applies these as text or shadow colour; colorNames labels the same index,
     * and each array has 16 entries.
     */
    public static String[] colorHexes = {
            "#FF0000",
            "#008000",
            "#0000FF",
            "#FFFFFF",
            "#000000",
            "#C0C0C0",
            "#808080",
            "#800000",
            "#FFFF00",
            "#808000",
            "#00FF00",
            "#00FFFF",
            "#008080",
            "#000080",
            "#FF00FF",
            "#800080"
    };

    public static String[] colorNames = {
            "Red Color",
            "Green Color",
            "Blur Color",
            "White Color",
            "Black Color",
            "Light Gray Color",
            "Dark Gray Color",
            "Brown Color",
            "Yellow Color",
            "Dark Green Color",
            "Light Freen Color",
            "Sky Blur Color",
            "Teel Color",
            "Dark Blue Color",
            "Pink Color",
            "Dark Pink Color"
    };


    /**
     * Deletes a file, or a directory and everything beneath it, depth first, because File.delete
     * fails on a non-empty directory. Returns false for null or a missing path; otherwise only the
     * final delete of f decides the result. Example: a directory holding one file removes the
     * file, then itself, and returns true.
     */
    public static boolean deleteFile(File f) {
        if (f == null) {
            return false;
        }
        boolean result = false;
        if (f.exists()) {
            if (f.isDirectory()) {
                // listFiles gives null for a directory it cannot read; the check keeps that case
                // from throwing.
                File[] list = f.listFiles();

                if (list != null && list.length > 0) {
                    for (File item : list) {
                        // Child results are dropped here; a child that cannot be removed leaves
                        // the directory non-empty, so the delete below returns false.
                        deleteFile(item);
                    }
                }
                result = f.delete();
            } else {
                result = f.delete();
            }
        }
        return result;
    }

    /**
     * Each type appears in upper and lower case so that an exact, case-sensitive lookup such as
     * contains matches either spelling; there are eight entries.
     */
    public static ArrayList<String> imageExtensions = new ImageExtensionList();

    /**
     * True only when an active network exists and is connected. Any exception, for instance from a
     * null context, is logged and reported as offline.
     */
    public static boolean isOnline(Context aContext) {
        try {
            final ConnectivityManager manager = (ConnectivityManager) aContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * The constructor fills each new instance with the same eight strings in this order, and the
     * list stays mutable.
     */
    public static class ImageExtensionList extends ArrayList<String> {
        public ImageExtensionList() {
            add(".PNG");
            add(".JPEG");
            add(".jpg");
            add(".png");
            add(".jpeg");
            add(".JPG");
            add(".GIF");
            add(".gif");
        }
    }


}
