// Stand-in for the ads SDK (no ad server here): the video controller of an ad.
package b.d.b.b.a;

import b.d.b.b.g.a.ac2;

public final class VideoController {
    public final ac2 b;

    public VideoController(ac2 controller) {
        this.b = controller;
    }

    /** The controller as the SDK's service sees it. */
    public final ac2 a() {
        return b;
    }
}
