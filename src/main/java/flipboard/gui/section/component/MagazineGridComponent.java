/*
 * Fills a grid with the titles of magazines and feed items from each emitted list, plus a final
 * create-magazine tile. A tap is routed to a listener according to what the tapped position holds.
 * The default listener opens screens through ActivityUtil. Lists are appended, so the grid shows
 * every item received so far, in the order it arrived.
 */
package flipboard.gui.section.component;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import flipboard.activities.CreateMagazineActivity;
import flipboard.app.R;
import flipboard.model.FeedItem;
import flipboard.model.Magazine;
import flipboard.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MagazineGridComponent implements AdapterView.OnItemClickListener, Action1<List<?>> {
    public final Context context;
    public final String origin;
    /**
     * Public and replaceable; it starts as the default listener bound to this component.
     */
    public OnMagazineSelectedListener listener = new DefaultOnMagazineSelectedListener(this);
    private final GridView gridView;
    /**
     * Parallel to the grid's rows: row i shows items.get(i), and the row after the last item is
     * the create tile.
     */
    private final List<Object> items = new ArrayList<>();

    public MagazineGridComponent(GridView gridView, String origin) {
        // The grid's context is kept for reading strings and starting activities.
        this.context = gridView.getContext();
        this.origin = origin;
        this.gridView = gridView;
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void call(List<?> items) {
        // Each call appends the new items and rebuilds the whole adapter. Any element that is not
        // a Magazine is cast to FeedItem, so a list of another type throws here.
        this.items.addAll(items);
        List<String> titles = new ArrayList<>();
        for (Object item : this.items) {
            titles.add(item instanceof Magazine ? ((Magazine) item).title : ((FeedItem) item).title);
        }
        titles.add(this.context.getString(R.string.create_magazine));
        this.gridView.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: magazines Tech and Draft, then feed item News, make items size 3. Position 3 is
        // the create tile, 2 opens News as a feed item, and 0 and 1 go to onMagazineSelected.
        if (position == this.items.size()) {
            this.listener.onCreateMagazineRequested();
        } else if (this.items.get(position) instanceof Magazine) {
            this.listener.onMagazineSelected((Magazine) this.items.get(position));
        } else {
            this.listener.onFeedItemSelected((FeedItem) this.items.get(position));
        }
    }

    public interface OnMagazineSelectedListener {
        void onMagazineSelected(Magazine magazine);

        void onCreateMagazineRequested();

        void onFeedItemSelected(FeedItem feedItem);
    }

    /**
     * Default selection handler. Every screen it opens is launched from the grid component's context,
     * and magazine and feed-item sections also carry the grid's origin.
     */
    public static class DefaultOnMagazineSelectedListener implements OnMagazineSelectedListener {
        final MagazineGridComponent gridComponent;

        public DefaultOnMagazineSelectedListener(MagazineGridComponent component) {
            this.gridComponent = component;
        }

        @Override
        public final void onMagazineSelected(Magazine magazine) {
            // Dummy magazines are opened by title alone. Real magazines open as sections by remote id,
            // with service and image.
            if (magazine.isDummyMagazine) {
                ActivityUtil.openDummyMagazine(this.gridComponent.context, magazine.title);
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
}
