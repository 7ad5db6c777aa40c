/*
 * Holds a name, url and iconUrl, with getters for iconUrl and name.
 */
package app.promo.links;

public class PromoItem {
    public String name;
    public String url;
    public String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
