/*
 * Seven effect constants with NOEFFECT first, so ordinal 0 means no effect.
 */
package app.ui.listeners;

public enum VisualEffect
{
    NOEFFECT, EFFECT1, EFFECT2, EFFECT3, EFFECT4, EFFECT5, EFFECT6;

    private VisualEffect()
    {
    }
}
