/*
 * A feed entry filled by Gson; the grid shows its title and opens it as a section.
 */
package flipboard.model;

public class FeedItem {
    public String title;
    public String remoteid;
    public String service;
    public String imageURL;
}
