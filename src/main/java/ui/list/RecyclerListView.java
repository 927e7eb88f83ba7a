/*
 * Hosts a RecyclerView with a linear layout manager and a SimpleListAdapter built from a
 * ListHelper, and binds item list models to it. setItems swaps the adapter's model and redraws all
 * items; refresh redraws without changing the model.
 */
package ui.list;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SimpleListAdapter;
import hd.ListBindable;
import helper.ListHelper;
import host.RecyclerHost;
import sd.ItemListModel;
import sd.ListItem;

public class RecyclerListView<TItemView extends ListItem> extends RecyclerHost<RecyclerView> implements ListBindable<ItemListModel<TItemView>> {

    public SimpleListAdapter<TItemView> adapter;

    public RecyclerListView(Activity activity, int id, ListHelper listHelper, int orientation, boolean hasFixedSize, RecyclerView.ItemDecoration decoration, int defaults) {
        super(activity, id);
        // each set bit in defaults replaces the matching argument by its default value
        if ((defaults & 8) != 0) {
            orientation = RecyclerView.VERTICAL;
        }
        if ((defaults & 0x10) != 0) {
            hasFixedSize = false;
        }
        if ((defaults & 0x20) != 0) {
            decoration = null;
        }
        // The layout is never reversed. Example: defaults 0x28 gives a vertical list with no
        // decoration and keeps the passed hasFixedSize.
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), orientation, false));
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        view.setHasFixedSize(hasFixedSize);
        adapter = new SimpleListAdapter<>(listHelper);
        view.setAdapter(adapter);
    }

    @Override
    public void setItems(ItemListModel<TItemView> listAdapter) {
        adapter.model = listAdapter;
        // notifyDataSetChanged rebinds every visible item, with no per-item diff.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
