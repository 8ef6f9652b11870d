package flipboard.gui.section.component;

import flipboard.model.FeedItem;
import flipboard.model.Magazine;

public interface MagazineGridComponent$OnMagazineSelectedListener {
    void onMagazineSelected(Magazine magazine);

    void onCreateMagazineRequested();

    void onFeedItemSelected(FeedItem feedItem);
}
