// Stand-in for the Fabric kit framework (not served by any registry): the context a kit is given,
// naming the kit and the folder kept for its files.
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public class g extends ContextWrapper {
    public final String a;
    public final String b;

    public g(Context base, String componentName, String componentPath) {
        super(base);
        this.a = componentName;
        this.b = componentPath;
    }
}
