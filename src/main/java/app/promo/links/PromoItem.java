package app.promo.links;

/**
 * Plain public-field holder; nothing is validated, so any field may be null.
 */
public class PromoItem {
    public String name;
    public String url;
    public String fallbackUrl;

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getName() {
        return name;
    }
}
