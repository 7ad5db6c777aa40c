package app.ui.listeners;

/**
 * Pairs an effect with its list position and display title.
 */
public class EffectEntry
{

    public VisualEffect effect;
    public int position;
    public String title;

    public EffectEntry(int i, String s, VisualEffect visualeffect)
    {
        position = i;
        title = s;
        effect = visualeffect;
    }
}
