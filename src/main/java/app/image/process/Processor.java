package app.image.process;

/**
 * A marker interface with no methods; BitmapScaler casts its Processor to ScaleProcessor.
 */
public interface Processor
{
}
