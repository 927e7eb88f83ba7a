/*
 * Hands view-holder creation and binding to the ListHelper, and reads the row count and the items
 * from the current model.
 */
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
	/**
	 * Assigning a new model does not notify the RecyclerView by itself; the list only changes once
	 * a refresh is triggered.
	 */
	public ItemListModel<T> model;

	public SimpleListAdapter(ListHelper listHelper) {
		this.listHelper = listHelper;
	}

	@Override
	public int getItemCount() {
		return model == null ? 0 : model.getCount();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return listHelper.createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The RecyclerView binds only positions below getItemCount, so with a null model this is
		// never reached.
		listHelper.bind(holder, model.getItem(position));
	}
}
