package flipboard.gui.section.component;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import flipboard.app.R;
import flipboard.model.FeedItem;
import flipboard.model.Magazine;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MagazineGridComponent implements AdapterView.OnItemClickListener, Action1<List<?>> {
    public final Context context;
    public final String origin;
    public MagazineGridComponent$OnMagazineSelectedListener listener = new MagazineGridComponent$DefaultOnMagazineSelectedListener(this);
    private final GridView gridView;
    private final List<Object> items = new ArrayList<>();

    public MagazineGridComponent(GridView gridView, String origin) {
        this.context = gridView.getContext();
        this.origin = origin;
        this.gridView = gridView;
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void call(List<?> items) {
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
        if (position == this.items.size()) {
            this.listener.onCreateMagazineRequested();
        } else if (this.items.get(position) instanceof Magazine) {
            this.listener.onMagazineSelected((Magazine) this.items.get(position));
        } else {
            this.listener.onFeedItemSelected((FeedItem) this.items.get(position));
        }
    }
}
