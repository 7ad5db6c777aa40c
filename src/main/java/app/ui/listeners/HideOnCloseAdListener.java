/*
 * Subclasses b_2 so that its d() callback hides the given TextView with GONE, which also removes
 * it from layout.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import b.d.b.b.a.b_2;

public class HideOnCloseAdListener extends b_2
{
    public final TextView view;

    public HideOnCloseAdListener(VideoCreationController controller, TextView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void d() {
        this.view.setVisibility(View.GONE);
    }
}
