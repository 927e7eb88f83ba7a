/*
 * Builds models whose list fields flatten sections into one row list. setItems records which rows
 * are headers, selections passes on only non-header changes, and scrollTo turns a (section, index)
 * position into a flat row index using the same layout.
 */
package binding;

import components.Component;

import field.Field;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import listing.ItemPosition;

import util.Group;

/**
 * A Model whose fields are made by the model itself: text fields and sectioned lists. A list is
 * given groups (a header and its rows) and shows them as one run of rows; a click on a row (not on
 * a header) comes out of selections.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Binder<V, W> extends Model implements Bindable {

	public Binder(Object owner) {
		super(owner);
	}

	public class TextBinding extends controls.TextField {
		public TextBinding(Function accessor) {
			super(Binder.this, accessor);
		}
	}

	/** A sectioned list: headers H, rows I; the binders fill a header's and a row's view. */
	public class ListBinding<H, I, S, C, T> extends Field {
		public Object headerBinder;
		public Object itemBinder;
		/** The list's view once it is shown and can be redrawn. */
		public Component component;
		/**
		 * Identity-keyed, so a row that equals a header but is not the same object still counts as
		 * selectable.
		 */
		public final Map<Object, Boolean> headers = new IdentityHashMap<>();
		public final Observable selections = changes().filter(item -> !headers.containsKey(item));
		public List groups = Collections.emptyList();
		public ItemPosition scrollPosition;
		public int scrollIndex = -1;

		public ListBinding(Function accessor) {
			super(Binder.this, accessor);
		}

		public void setItems(List groups) {
			this.groups = groups;
			// The header set is rebuilt from scratch on every call, so headers of old groups stop
			// filtering selections.
			headers.clear();
			List rows = new ArrayList();
			for (Object o : groups) {
				if (o instanceof Group) {
					Group group = (Group) o;
					headers.put(group.header, Boolean.TRUE);
					rows.add(group.header);
					rows.addAll(group.children);
				} else {
					rows.add(o);
				}
			}
			value.set(rows);
		}

		/** Scrolls to a row given as (section, index within the section). */
		public void scrollTo(ItemPosition position) {
			scrollPosition = position;
			int index = 0;
			for (int i = 0; i < position.section && i < groups.size(); i++) {
				Object o = groups.get(i);
				index += o instanceof Group ? 1 + ((Group) o).children.size() : 1;
			}
			// Each earlier section adds its header plus its children, then 1 skips the target
			// section's header. For groups [h1: a, b][h2: c] and position (1, 0): 3 + 1 + 0 = 4,
			// which is the row c.
			scrollIndex = index + 1 + position.index;
		}
	}
}
