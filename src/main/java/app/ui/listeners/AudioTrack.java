/*
 * A remote sound's display name, and the uri string used both to preview it and to download it.
 */
package app.ui.listeners;

public class AudioTrack {
    public String name;
    public String uri;
}
