package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import helper.ListHelper;

import sd.ItemListModel;

/**
 * Adapter over an ItemListModel; the ListHelper creates and binds the rows. No model means no rows.
 */
public class SimpleListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final ListHelper listHelper;
	public ItemListModel<T> listAdapter;

	public SimpleListAdapter(ListHelper listHelper) {
		this.listHelper = listHelper;
	}

	@Override
	public int getItemCount() {
		return listAdapter == null ? 0 : listAdapter.getCount();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return listHelper.createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		listHelper.bind(holder, listAdapter.getItem(position));
	}
}
