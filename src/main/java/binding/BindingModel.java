/*
 * Model whose inner field classes attach to this model through BindingModel.this: text, action and
 * a list field whose value is its item list.
 */
package binding;

import java.util.function.Function;

/**
 * A Model whose fields are made by the model itself: text and action bindings.
 */
public class BindingModel<V, W> extends Model {

	public BindingModel(Object owner) {
		super(owner);
	}

	public class TextBinding extends field.Field {
		public TextBinding(Function accessor) {
			super(BindingModel.this, accessor);
		}
	}

	public class ActionBinding extends field.ActionField {
		public ActionBinding(Function accessor) {
			super(BindingModel.this, accessor);
		}
	}

	/**
	 * A sectioned list (adapter.SectionList): its items are sections (a header and its rows, see
	 * util.Lists.groups); secondaryBinder shows the headers and primaryBinder the rows, on row views
	 * of the contracts the accessor names (adapter.RowSpec). A row's click gives an adapter.RowClick
	 * on itemClicks, the list's footer a click on moreClicks.
	 */
	public class ListBinding<H, T, HV, TV, R> extends field.Field {
		public adapter.ItemBinder primaryBinder;
		public adapter.HeaderBinder secondaryBinder;
		/** The list widget while the field is bound. */
		public widget.ListControl control;
		/**
		 * Created once with the field, so subscribers keep the same streams across binds.
		 */
		public final io.reactivex.subjects.PublishSubject<Object> itemClicks = io.reactivex.subjects.PublishSubject.create();
		public final io.reactivex.subjects.PublishSubject<Object> moreClicks = io.reactivex.subjects.PublishSubject.create();

		public ListBinding(Function accessor) {
			super(BindingModel.this, accessor);
		}

		public java.util.List<?> getItems() {
			Object items = value.get();
			// Anything that is not a List, null included, reads as an empty list, so callers never
			// get null.
			return items instanceof java.util.List ? (java.util.List<?>) items : java.util.Collections.emptyList();
		}

		/**
		 * Replaces the whole item list; the list is stored as given.
		 */
		public void setItems(java.util.List<?> items) {
			value.set(items);
		}

		@Override
		public void bind(Object view) {
			// After the base bind, control keeps the widget only when it is a ListControl; any
			// other widget leaves it null, so callers must check it.
			super.bind(view);
			control = widget instanceof widget.ListControl ? (widget.ListControl) widget : null;
		}
	}
}
