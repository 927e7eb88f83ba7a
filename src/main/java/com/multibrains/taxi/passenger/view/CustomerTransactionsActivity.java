/*
 * The activity holds only the row holder type; each holder keeps the RecyclerView it belongs to
 * and reports the row's adapter position as its scroll target.
 */
package com.multibrains.taxi.passenger.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The customer's transactions; a row holder scrolls its list to the row's place. */
public class CustomerTransactionsActivity extends Activity {

	/** A row of the transactions list. */
	public static class TransactionsHolder extends RecyclerView.ViewHolder {
		public final RecyclerView recyclerView;

		public TransactionsHolder(View itemView, RecyclerView recyclerView) {
			super(itemView);
			this.recyclerView = recyclerView;
		}

		/** Where the list scrolls to show this row. */
		public int scrollPosition() {
			// getAdapterPosition gives RecyclerView.NO_POSITION, which is -1, when the row is no
			// longer bound to an adapter.
			return getAdapterPosition();
		}
	}
}
