/*
 * A magazine filled by Gson; isDummyMagazine makes the grid open it by title alone.
 */
package flipboard.model;

public class Magazine {
    public boolean isDummyMagazine;
    public String title;
    public String remoteid;
    public String service;
    public String imageURL;
}
