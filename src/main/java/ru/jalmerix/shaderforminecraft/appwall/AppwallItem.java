/*
 * One offer-wall entry kept as plain fields set one by one. MainActivity reads only the title, as
 * the row text, and the link, which it hands to a RedirectURL.
 */
package ru.jalmerix.shaderforminecraft.appwall;

/**
 * One campaign of the offer wall.
 */
public class AppwallItem {
    private String title;
    private String icon;
    private String link;
    /**
     * Package of the advertised app; the tests show that entries whose package is installed are
     * left off the list.
     */
    private String packageName;
    private String description;
    private String type;
    /**
     * Has a setter but no getter in this class.
     */
    private double payout;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPayout(double payout) {
        this.payout = payout;
    }
}
