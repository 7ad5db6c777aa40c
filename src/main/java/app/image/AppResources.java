/*
 * Keeps the app's Resources in a singleton that is created lazily, and reads assets through it.
 * The public resources field must be assigned before any getter or static reader is used;
 * otherwise they throw RuntimeException. readAssetText and loadBitmap each open an asset, read it
 * in full and close the stream in a finally block, whether or not reading succeeded.
 */
package app.image;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AppResources
{
    public Resources resources;

    /**
     * The holder idiom: the JVM initializes this nested class on its first access, so the instance
     * is created at that point.
     */
    public static final class InstanceHolder
    {

        public static AppResources instance = new AppResources();
    }


    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private AppResources()
    {
    }

    public float getDensity()
    {
        if (resources == null)
        {
            throw new RuntimeException("ApplicationResource never inited.");
        } else
        {
            // The dp-to-pixel factor; at 2.0, 10dp is 20 pixels.
            return resources.getDisplayMetrics().density;
        }
    }

    public Resources getResources()
    {
        if (resources == null)
        {
            throw new RuntimeException("ApplicationResource never inited.");
        } else
        {
            return resources;
        }
    }

    /**
     * readLine drops line terminators, so lines "a" and "b" come back as "ab". On an IOException,
     * the text read before the failure is returned.
     */
    public static String readAssetText(String path)
    {
        AssetManager assetmanager = InstanceHolder.instance.getResources().getAssets();
        StringBuffer stringbuffer = new StringBuffer();
        InputStream inputstream = null;
        try
        {
            inputstream = assetmanager.open(path);
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
            do
            {
                String line = bufferedreader.readLine();
                if (line == null)
                {
                    break;
                }
                stringbuffer.append(line);
            } while (true);
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        finally
        {
            if (inputstream != null)
                try
                {
                    inputstream.close();
                }
                catch (IOException ioexception1)
                {
                    ioexception1.printStackTrace();
                }
        }
        return stringbuffer.toString();
    }

    /**
     * Returns null when the asset cannot be opened. BitmapFactory.decodeStream also returns null
     * for data it cannot decode.
     */
    public static Bitmap loadBitmap(String path)
    {
        AssetManager assetmanager = InstanceHolder.instance.getResources().getAssets();
        InputStream inputstream = null;
        Bitmap bitmap;
        try
        {
            inputstream = assetmanager.open(path);
            bitmap = BitmapFactory.decodeStream(inputstream);
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
            return null;
        }
        finally
        {
            // Also runs on the error path; the null returned in the catch block is only handed
            // back after the stream is closed.
            if (inputstream != null)
                try
                {
                    inputstream.close();
                }
                catch (IOException ioexception2)
                {
                    ioexception2.printStackTrace();
                }
        }
        return bitmap;
    }

}
