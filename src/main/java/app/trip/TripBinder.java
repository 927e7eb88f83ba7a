/*
 * Declares every field of the trip screen, each bound to a TripView widget through an accessor,
 * and groups them under Panels whose visibility gates their Members. Dialogs show as rows of a
 * single box field: tapping a row emits its result or dismisses the dialog. Navigation sends its
 * requests through the same results stream as dialog results. Field order matters, because a
 * member registers itself with its panel in its constructor, so each panel must be declared first.
 */
package app.trip;

import app.dialogs.ConfirmDialog;
import app.dialogs.OptionsDialog;

import bi.AppContext;

import binding.Value;

import cb.DialogButton;

import ej.TripIntent;

import fc.BaseBinder;

import field.Field;

import gc.DialogHost;

import hd.Binding;
import hd.ItemsBinding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import td.Formatter;
import td.TextContext;

import wj.CancelDialogs;

/**
 * The live trip's model of fields, in the order the view shows them; each field's widget is picked
 * from TripView. A panel (no widget of its own) hides the fields it holds.
 */
public class TripBinder extends BaseBinder {
	public final TripPresenter presenter;
	public final TextContext texts;
	/**
	 * Given the default locale as of the binder's creation.
	 */
	public final Formatter formatter = new Formatter(Locale.getDefault());

	public final Field sosButton = new Field(this, v -> ((TripView) v).getSosButton());
	public final Field warningPanel = new Field(this, v -> ((TripView) v).getWarningPanel());
	/**
	 * Declared before its members; a panel still null when a member is built would leave that
	 * member ungated.
	 */
	public final Panel searchPanel = new Panel();
	public final Field searchText = new Member(searchPanel, v -> ((TripView) v).getSearchText());
	public final Field cancelButton = new Member(searchPanel, v -> ((TripView) v).getCancelButton());
	/** The stage's look (TripView.PanelType); it shows no text of its own. */
	public final Field stagePanel = new Field(this, v -> ((TripView) v).getPanelTypeSource()) {
		@Override
		public CharSequence text() {
			return null;
		}
	};
	public final Field stageTitle = new Field(this, v -> ((TripView) v).getStageTitle());
	public final Field stageSubtitle = new Field(this, v -> ((TripView) v).getStageSubtitle());
	public final Panel driverPanel = new Panel();
	/**
	 * Built after driverPanel, which its constructor reads, so it joins that panel as its first
	 * member.
	 */
	public final PhotoField driverPhoto = new PhotoField();
	public final Field driverName = new Member(driverPanel, v -> ((TripView) v).getDriverName());
	public final Field driverRating = new Member(driverPanel, v -> ((TripView) v).getDriverRating());
	public final Panel orderPanel = new Panel();
	public final Field carModel = new Member(orderPanel, v -> ((TripView) v).getCarModel());
	public final Field carColor = new Member(orderPanel, v -> ((TripView) v).getCarColor());
	public final Field carPlate = new Member(orderPanel, v -> ((TripView) v).getCarPlate());
	public final Panel contactPanel = new Panel();
	public final Field callButton = new Member(contactPanel, v -> ((TripView) v).getCallButton());
	public final Field callLabel = new Member(contactPanel, v -> ((TripView) v).getCallLabel());
	public final Field messageButton = new Member(contactPanel, v -> ((TripView) v).getMessageButton());
	public final Field infoButton = new Field(this, v -> ((TripView) v).getInfoButton());
	public final Panel transferPanel = new Panel();
	public final Field transferPageTitle = new Member(transferPanel, v -> ((TripView) v).getTransferPageTitle());
	public final Field transferPageText = new Member(transferPanel, v -> ((TripView) v).getTransferPageText());
	public final Panel tipsPanel = new Panel();
	public final Field tipsTitle = new Member(tipsPanel, v -> ((TripView) v).getTipsTitle());
	public final Field tipsHint = new Member(tipsPanel, v -> ((TripView) v).getTipsHint());
	/**
	 * A list is a panel member too, so hiding the tips panel hides it.
	 */
	public final ListField tipsList = new ListField(tipsPanel, v -> ((TripView) v).getTipsEvents());
	public final Field changeTipsButton = new Member(tipsPanel, v -> ((TripView) v).getChangeTipsButton());
	public final Field addCardButton = new Member(tipsPanel, v -> ((TripView) v).getAddCardButton());
	/**
	 * No panel, so only its own visibility counts.
	 */
	public final ListField operationsList = new ListField(null, v -> ((TripView) v).getCouponEvents());
	/**
	 * Declared last; Navigation sends through dialogs.results.
	 */
	public final TripDialogs dialogs = new TripDialogs();
	public final Navigation navigator = new Navigation();

	public TripBinder(TripPresenter presenter) {
		super(presenter);
		this.presenter = presenter;
		// Requires presenter.context to be an AppContext; the cast fails otherwise.
		this.texts = new TextContext((AppContext) presenter.context);
	}

	/** A text of the app's (strings.xml) by key, else the fallback. */
	public String text(String key, String fallback) {
		return texts.getString(key, fallback);
	}

	/** A group of fields: hiding it hides them, showing it shows those not hidden themselves. */
	public class Panel extends Field {
		public final List<Member> members = new ArrayList<>();

		Panel() {
			super(TripBinder.this, null);
		}

		@Override
		public void setVisible(boolean visible) {
			// The panel's own state is set first, so each member's update reads the new value.
			super.setVisible(visible);
			for (Member member : members) {
				// Each member recomputes from its own flag, so a member hidden by itself stays
				// hidden when the panel shows.
				member.update();
			}
		}
	}

	/** A field of a panel. */
	public class Member extends Field {
		public final Panel panel;
		/**
		 * The member's own wish, true until set; being shown also needs a visible panel.
		 */
		public boolean own = true;

		Member(Panel panel, Function accessor) {
			super(TripBinder.this, accessor);
			this.panel = panel;
			if (panel != null) {
				panel.members.add(this);
			}
		}

		@Override
		public void setVisible(boolean visible) {
			// Kept apart from the shown state so a later panel change can restore it. If the panel
			// is hidden and member.setVisible(true) is called, the member stays hidden until the
			// panel shows.
			own = visible;
			update();
		}

		public void update() {
			// A null panel leaves only the own flag.
			super.setVisible(own && (panel == null || panel.visible));
		}
	}

	/** The driver's photo; placeholder shows while there is none. */
	public class PhotoField extends Member {
		/**
		 * The same Value object as the inherited icon, which Field's constructor has set before
		 * this initializer runs.
		 */
		public final Value placeholder = icon;

		PhotoField() {
			super(driverPanel, v -> ((TripView) v).getDriverPhoto());
		}
	}

	/**
	 * A list: setItems shows one row per item (its text by itemBinder); clicks gives the item of the
	 * row tapped. adapter is set while the list is shown.
	 */
	public class ListField extends Member {
		public Function<Object, String> itemBinder;
		public Binding adapter;
		public List<?> items = Collections.emptyList();
		/**
		 * Every change of the list's value is taken to be a tapped Row; a value of another type
		 * would fail the cast.
		 */
		public final Observable<Object> clicks = changes().map(row -> ((Row) row).item);

		ListField(Panel panel, Function accessor) {
			super(panel, accessor);
		}

		public void setItems(List<?> items) {
			// null becomes an empty list, so rows() never meets null.
			this.items = items == null ? Collections.emptyList() : items;
			// A new Row list each time; a row's text is computed when it is drawn, not here.
			value.set(rows());
		}

		public List<Row> rows() {
			List<Row> rows = new ArrayList<>();
			for (Object item : items) {
				rows.add(new Row(item));
			}
			return rows;
		}

		@Override
		public void bind(Object view) {
			super.bind(view);
			// Created once, on the first bind that finds a widget.
			if (widget != null && adapter == null) {
				adapter = new Adapter();
			}
		}

		/** One row: its item, shown by the list's item binder. */
		public class Row {
			public final Object item;

			Row(Object item) {
				this.item = item;
			}

			@Override
			public String toString() {
				// Evaluated at draw time, so setting itemBinder and then calling refresh relabels
				// the existing items.
				return itemBinder == null ? String.valueOf(item) : itemBinder.apply(item);
			}
		}

		/** Redraws the rows (with a new item binder). */
		public class Adapter implements ItemsBinding<Object> {
			@Override
			public void refresh() {
				// Rebuilds the rows from the items held, so a changed itemBinder takes effect.
				value.set(rows());
			}

			@Override
			public void show(Field field) {
			}

			@Override
			public void listen(Consumer<Object> input) {
			}
		}
	}

	/**
	 * The dialog host: a dialog set while pending shows as rows (title, message, buttons); a button
	 * gives its result to the presenter's events and closes the dialog.
	 */
	public class TripDialogs extends DialogHost {
		public boolean pending;
		public final Field box = new Field(TripBinder.this, v -> ((TripView) v).getDialogRows());

		TripDialogs() {
			// The box stays hidden until show finds a dialog.
			box.setVisible(false);
			box.changes().subscribe(row -> {
				// Text rows are ignored; only Choice rows act.
				if (row instanceof Choice) {
					Choice choice = (Choice) row;
					if (choice.result != null) {
						// A button's result goes to emit; Close and other rows without a result
						// dismiss instead.
						emit(choice.result);
					} else {
						dismiss();
					}
				}
			});
			// show becomes the host's listener, so the rows are rebuilt from the current dialog
			// each time the host calls it.
			listener = this::show;
		}

		public void show() {
			// A pending dialog becomes visible on its first show.
			if (pending) {
				visible = true;
				pending = false;
			}
			// The current dialog may be null; the box is then emptied and hidden.
			Object dialog = this.dialog.getValue();
			List<Object> rows = new ArrayList<>();
			// Rows follow the dialog's order (title, message, confirm, cancel), skipping absent
			// parts.
			if (dialog instanceof ConfirmDialog) {
				ConfirmDialog confirm = (ConfirmDialog) dialog;
				addText(rows, confirm.title);
				addText(rows, confirm.message);
				addButton(rows, confirm.confirm);
				addButton(rows, confirm.cancel);
			} else if (dialog instanceof OptionsDialog) {
				OptionsDialog options = (OptionsDialog) dialog;
				addText(rows, options.title);
				addText(rows, options.message);
				addButton(rows, options.main);
				for (DialogButton button : options.options) {
					addButton(rows, button);
				}
				addButton(rows, options.dismiss);
			} else if (dialog instanceof CancelDialogs.Choice) {
				CancelDialogs.Choice choice = (CancelDialogs.Choice) dialog;
				addText(rows, () -> choice.title);
				addText(rows, () -> choice.text);
				for (int i = 0; i < choice.labels.size(); i++) {
					// Choice here is TripBinder.Choice, the row type, not CancelDialogs.Choice.
					rows.add(new Choice(choice.labels.get(i), choice.results.get(i)));
				}
			}
			// Every other dialog gets a Close row with no result, which dismisses it; cancel
			// choices show only their own rows.
			if (dialog != null && !(dialog instanceof CancelDialogs.Choice)) {
				rows.add(new Choice(text("trip_dialog_close", "Close"), null));
			}
			box.value.set(rows);
			box.setVisible(dialog != null);
		}

		void addText(List<Object> rows, Supplier<?> text) {
			// A missing supplier or a null text adds no row.
			Object value = text == null ? null : text.get();
			if (value != null) {
				rows.add(value);
			}
		}

		void addButton(List<Object> rows, DialogButton button) {
			if (button != null) {
				// The button's toString is its label, and its type travels in a DIALOG_RESULT
				// intent.
				rows.add(new Choice(button.toString(), new TripIntent(TripIntent.Kind.DIALOG_RESULT, button.type)));
			}
		}
	}

	/** A dialog's button row: its label and what it gives (null: it only closes the dialog). */
	public static class Choice {
		public final String label;
		public final Object result;

		Choice(String label, Object result) {
			this.label = label;
			this.result = result;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	/**
	 * The view's navigator: opening a screen (the summary or the review) or closing the one on top
	 * goes to the screen as a NAVIGATE intent, with the dialogs' results.
	 */
	public class Navigation {
		public void push(Object command, boolean animate) {
			// Only the command travels, as the payload of a NAVIGATE intent on the dialogs'
			// results stream; the animate flag does not reach it.
			dialogs.results.onNext(new TripIntent(TripIntent.Kind.NAVIGATE, command));
		}

		public void pop() {
			// A null payload marks a close of the top screen, unlike a push, which carries its
			// command.
			dialogs.results.onNext(new TripIntent(TripIntent.Kind.NAVIGATE, null));
		}
	}
}
