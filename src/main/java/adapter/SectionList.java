/*
 * Rebuilds all child views from scratch on each refresh instead of updating them. show stores the
 * Field and refreshes. The Field's class picks the mode: a ToggleBinding gives a label whose
 * visibility follows the toggle, a ListBinding gives section rows, and any other Field leaves the
 * layout empty.
 */
package adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import lists.ListItem;

import binding.BindingModel;
import binding.ToggleBinding;

import events.PaymentResultEvent;

import field.Field;

import java.util.List;
import java.util.function.Consumer;

import util.Group;
import util.Lists;

/**
 * The Android view of a sectioned list (widget.ListControl): bound to a BindingModel.ListBinding it
 * shows each section's header row and item rows (RowView, drawn by the binding's binders), a row's
 * click giving an adapter.RowClick, and a footer button (when the spec names its text) whose click
 * asks for more. Bound to a ToggleBinding it shows the spec's text while the toggle is on.
 */
public class SectionList extends LinearLayout implements widget.ListProperty<Object> {
	/**
	 * Null until show is called; a refresh before then removes all views and returns.
	 */
	public Field field;

	public SectionList(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	@Override
	public void show(Field field) {
		this.field = field;
		refresh();
	}

	@Override
	public void listen(Consumer<Object> input) {
	}

	@Override
	public void refresh() {
		// Every refresh throws away the previous rows, so all RowViews and their parts are rebuilt
		// and rebound.
		removeAllViews();
		if (field instanceof ToggleBinding) {
			ToggleBinding toggle = (ToggleBinding) field;
			// Shown only when the binding is visible and its value is true. If either is false the
			// view is gone, but the label is still built.
			setVisibility(toggle.visible && toggle.get() ? VISIBLE : GONE);
			if (toggle.spec instanceof Labeled) {
				TextView text = new TextView(getContext());
				text.setText(((Labeled) toggle.spec).textRes());
				addView(text);
			}
			return;
		}
		// Any other kind of field leaves the list empty and its visibility unchanged.
		if (!(field instanceof BindingModel.ListBinding)) {
			return;
		}
		BindingModel.ListBinding list = (BindingModel.ListBinding) field;
		setVisibility(list.visible ? VISIBLE : GONE);
		// Without a RowSpec accessor no header or item rows are drawn, though the footer may still
		// be added.
		RowSpec spec = list.accessor instanceof RowSpec ? (RowSpec) list.accessor : null;
		// Lists.groups splits the items into sections, each Group holding a header and its items.
		List<Group> groups = Lists.groups(list.getItems());
		for (int section = 0; section < groups.size(); section++) {
			Group group = groups.get(section);
			// A header needs both the spec and a secondary binder; without them, sections follow
			// one another with no header rows.
			if (spec != null && list.secondaryBinder != null) {
				RowView header = new RowView(getContext(), spec.headerContract());
				list.secondaryBinder.bindHeader(group.header, (HeaderRow) header.contract);
				addView(header);
			}
			List<?> items = group.items;
			for (int index = 0; index < items.size(); index++) {
				// Checked for each item, so with no spec or no primary binder every item is
				// skipped.
				if (spec == null || list.primaryBinder == null) {
					continue;
				}
				RowView row = new RowView(getContext(), spec.itemContract());
				list.primaryBinder.bindItem(items.get(index), (ListItem) row.contract);
				// Copies of the loop counters that the click lambda can capture; the third row of
				// section 1 reports section 1, index 2.
				int s = section;
				int i = index;
				// clickValue is read when the click happens, so it reflects whatever listener the
				// binder set.
				row.setOnClickListener(v -> list.itemClicks.onNext(new RowClick(s, i, row.clickValue())));
				addView(row);
			}
		}
		if (list.accessor instanceof Labeled) {
			android.widget.Button more = new android.widget.Button(getContext());
			more.setText(((Labeled) list.accessor).textRes());
			// A tap on the footer emits the shared event instance on moreClicks, with no data of
			// its own.
			more.setOnClickListener(v -> list.moreClicks.onNext(PaymentResultEvent.INSTANCE));
			addView(more);
		}
	}
}
