/*
 * Three image scaling mode constants: CENTER_CROP, FIT_XY and FIT_CENTER.
 */
package app.image;

public enum ScaleType
{
    CENTER_CROP, FIT_XY, FIT_CENTER
}
