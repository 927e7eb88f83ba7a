/*
 * Adds inner field classes to the binding Model, and each passes the model and accessor on to a
 * base field. textField builds a TextField bound to this model. ListField keeps a map from each
 * shown row back to its item, so a clicked row comes out as its item.
 */
package forms;

import binding.Model;

import java.util.function.Function;

/**
 * A Model whose fields are made by the model itself: state, label, list, action and text fields.
 */
public class FieldBinder<V, W> extends Model {

	public FieldBinder(Object owner) {
		super(owner);
	}

	public class StateField extends forms.AvatarField {
		public StateField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	public class LabelField extends field.Field {
		public LabelField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	/** A list of items of type I, shown as rows of type R; P is the payload of its updates. */
	public class ListField<I, R, P> extends field.Field {
		/** Binds an item onto its row; rows makes the row of an item (else the item is its own row). */
		public listing.ItemBinder binder;
		/**
		 * Turns an item into its row. When null, each item is shown as its own row.
		 */
		public Function<Object, Object> rows;
		/** The list widget when the view gives one that can refresh (widget.ListWidget). */
		public widget.Widget view;
		/** The items clicked (a row's click gives its item). */
		public final io.reactivex.Observable<Object> clicks;
		/**
		 * Keyed by reference, not equals, so two equal but distinct rows each keep their own item.
		 */
		public final java.util.Map<Object, Object> itemsByRow = new java.util.IdentityHashMap<>();

		public ListField(Model model, Function accessor) {
			super(model, accessor);
			// Drops PaymentResultEvent.INSTANCE, then swaps a clicked row for its item. A value
			// not in the map, such as a row from an earlier list, passes on unchanged.
			clicks = input.filter(v -> v != events.PaymentResultEvent.INSTANCE).map(v -> itemsByRow.containsKey(v) ? itemsByRow.get(v) : v);
		}

		/** Shows the items: each gets its row, bound by the binder. */
		public void setItems(java.util.List<?> items) {
			// Cleared first so that rows of the previous list no longer resolve to items.
			itemsByRow.clear();
			java.util.List<Object> shown = new java.util.ArrayList<>();
			for (Object item : items) {
				Object row = rows != null ? rows.apply(item) : item;
				// Only ListItem rows are bound. Other rows, or any row when there is no binder,
				// are shown as made.
				if (binder != null && row instanceof lists.ListItem) {
					binder.bind(item, (lists.ListItem) row);
				}
				// The same item object given twice keeps one entry here but appears twice in
				// shown.
				itemsByRow.put(row, item);
				shown.add(row);
			}
			value.set(shown);
		}
	}

	/** A text field on the widget the accessor picks. */
	public class TextField extends forms.TextWidget {
		public TextField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	/** A button on the widget the accessor picks. */
	public class ActionField extends forms.ButtonWidget {
		public ActionField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	public TextField textField(Function accessor) {
		return new TextField(this, accessor);
	}

	/**
	 * Does exactly what textField does.
	 */
	public TextField createTextField(Function accessor) {
		return textField(accessor);
	}
}
