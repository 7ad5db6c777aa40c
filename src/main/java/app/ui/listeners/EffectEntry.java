package app.ui.listeners;

/**
 * Pairs an effect with its icon drawable id and display title.
 */
public class EffectEntry
{

    public VisualEffect effect;
    public int iconResId;
    public String title;

    public EffectEntry(int iconResId, String title, VisualEffect effect)
    {
        this.iconResId = iconResId;
        this.title = title;
        this.effect = effect;
    }
}
