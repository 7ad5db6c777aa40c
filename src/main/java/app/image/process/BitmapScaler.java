/*
 * Scales a bitmap uniformly once, at construction, then runs a ScaleProcessor over it with a given
 * radius. If creating the scaled copy runs out of memory, the original bitmap is kept as source.
 * EXECUTOR is a static pool with one thread per available processor.
 */
package app.image.process;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapScaler
{

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(CPU_COUNT);
    public final Processor processor;
    public Bitmap result;
    public final Bitmap source;

    public BitmapScaler(Bitmap bitmap, float scale)
    {
        Bitmap scaled = bitmap;
        try
        {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // With scale 0.5, an 800x600 bitmap becomes 400x300; true turns on filtering while
            // scaling.
            scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        catch (OutOfMemoryError e)
        {
            // Keep the unscaled bitmap.
        }
        source = scaled;
        processor = new ScaleProcessor();
    }

    public Bitmap process(int radius)
    {
        // The cast holds because the constructor assigns a ScaleProcessor.
        result = ((ScaleProcessor) processor).process(source, radius);
        return result;
    }

}
