/*
 * Splits list rendering in two steps: make a RecyclerView holder for a view type, then fill it
 * from an item.
 */
package helper;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates a list's row views and binds an item to one.
 */
public interface ListHelper {

	RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

	void bind(RecyclerView.ViewHolder holder, Object item);
}
