package flipboard.gui.section.component;

import android.content.Context;
import android.content.Intent;

import flipboard.activities.CreateMagazineActivity;
import flipboard.model.FeedItem;
import flipboard.model.Magazine;
import flipboard.util.ActivityUtil;

/**
 * Default selection handler. Every screen it opens is launched from the grid component's context,
 * and magazine and feed-item sections also carry the grid's origin.
 */
public class MagazineGridComponent$DefaultOnMagazineSelectedListener implements MagazineGridComponent$OnMagazineSelectedListener {
    final MagazineGridComponent gridComponent;

    public MagazineGridComponent$DefaultOnMagazineSelectedListener(MagazineGridComponent component) {
        this.gridComponent = component;
    }

    @Override
    public final void onMagazineSelected(Magazine magazine) {
        // Dummy magazines are opened by title alone. Real magazines open as sections by remote id,
        // with service and image.
        if (magazine.isDummyMagazine) {
            ActivityUtil.openDummyMagazine((Context) this.gridComponent.context, magazine.title);
        } else {
            ActivityUtil.openSection(this.gridComponent.context, magazine.remoteid, magazine.title, magazine.service, magazine.imageURL, this.gridComponent.origin);
        }
    }

    @Override
    public final void onCreateMagazineRequested() {
        this.gridComponent.context.startActivity(new Intent(this.gridComponent.context, CreateMagazineActivity.class));
    }

    /**
     * Feed items open as sections with the same fields and origin as real magazines.
     */
    @Override
    public final void onFeedItemSelected(FeedItem feedItem) {
        ActivityUtil.openSection(this.gridComponent.context, feedItem.remoteid, feedItem.title, feedItem.service, feedItem.imageURL, this.gridComponent.origin);
    }
}
