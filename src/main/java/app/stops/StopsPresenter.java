/*
 * Presents an editable list of stops. onAction pushes stop data, visibility and an alert dialog
 * into StopsViewModel, while createEvents merges the exit, add, done, item click, removal, move
 * and swipe-demo streams into one StopsEvent Observable. StopItem is the row model, and its
 * identity and content checks tell the list which rows changed.
 */
package app.stops;

import app.checkout.RideFunctions;

import app.dialogs.DialogConfig;

import dialogs.DialogSupplier;

import buttons.ButtonSpec;

import requests.DialogRequest;

import messages.Message;

import stopflow.StopsActionEvent;

import stopevents.StopsEvent;

import viewmodel.ViewModel;

import util.Collections2;

import util.Comparisons;

import util.Filter;

import util.StopDetails;

import util.StopSummary;

import bindings.Channel;

import base.BasePresenter;

import lists.ListFunction;

import widgets.ListSource;

import widgets.Source;

import presenter.Action;

import presenter.PresenterContext;

import events.PaymentResultEvent;

import io.reactivex.Observable;

import java.util.List;

import controls.StopActionMapper;

import mappers.StopsMapper;

import editing.StopEditMapper;

import app.connection.MappingFunction;

import routes.BiFunctionDispatcher;

import merge.EventMerger;

import items.ListItem;

import dispatch.SendAction;

public class StopsPresenter extends BasePresenter {

	/**
	 * The add-stop and done labels are set as suppliers (kinds 3 and 4), so their text is read
	 * when the view binds rather than now.
	 */
	public StopsPresenter(PresenterContext context) {
		super(context);

        ((StopsViewModel) viewModel).addStopProperty.value.setSupplier(new ModelSupplier(this, 3));
        ((StopsViewModel) viewModel).doneProperty.value.setSupplier(new ModelSupplier(this, 4));
        ((StopsViewModel) viewModel).stopsListProperty.binder = RideFunctions.BIND_SNAPSHOT;
        // Refresh the attached list, if any, so the new binder is applied.
        Source target = ((StopsViewModel) viewModel).stopsListProperty.target;
        if (target != null) {
            ((ListSource) target).refresh();
        }
	}

	@Override
	public void onAction(Action event) {
		Action action = (StopsActionEvent) event;
		// Cases follow the StopsActionEvent.Type ordinals; any other ordinal is ignored.
		int ordinal = ((StopsActionEvent.Type) action.type).ordinal();

		switch (ordinal) {
			case 0:
				// Each stop in the payload is converted by MappingFunction, and the result
				// replaces the list's items.
				List stops = (List) action.payload;
				((StopsViewModel) viewModel).stopsListProperty.setItems(Collections2.map(stops, new MappingFunction(this)));
				break;
			case 1:
				((StopsViewModel) viewModel).stopsListProperty.invalidate();
				break;
			case 2:
				((StopsViewModel) viewModel).addStopProperty.setVisible((Boolean) action.payload);
				break;
			case 3:
				Channel dialog = ((StopsViewModel) viewModel).dialog;
				DialogRequest request = new DialogRequest(DialogConfig.ALERT, new ButtonSpec.Button(new ModelSupplier(this, 0), ButtonSpec.Style.PRIMARY));
				DialogSupplier dialogModel = new DialogSupplier(new ModelSupplier(this, 1), new ModelSupplier(this, 2), request, null);
				// Marks the dialog channel as shown before posting the request. The dialog's
				// title, message and single primary button text come from ModelSupplier kinds 1, 2
				// and 0.
				dialog.shown = true;
				dialog.requests.post(dialogModel);
				break;
		}
	}

	@Override
	public Observable<StopsEvent> createEvents() {
		EventMerger.Builder builder = new EventMerger.Builder<>(BiFunctionDispatcher.STOPS_EVENTS);

		builder.bind(((StopsViewModel) viewModel).exitProperty.events, StopsEvent.Kind.EXIT);
		builder.bind(((StopsViewModel) viewModel).addStopProperty.events, StopsEvent.Kind.ADD_STOP);
		builder.bind(((StopsViewModel) viewModel).doneProperty.events, StopsEvent.Kind.DONE);

		Observable clicks = ((StopsViewModel) viewModel).stopsListProperty.itemClicks;
		// Item clicks are emitted as EDIT_STOP events through the same builder.
		Observable edits = clicks.map(new SendAction(builder, StopsEvent.Kind.EDIT_STOP, StopEditMapper.EDIT));
		builder.sources.add(edits);

		// ListFunction kind 1 turns a removal into at most one value, and flatMapMaybe drops empty
		// results; what remains is emitted as DELETE_STOP.
		Observable removals = ((StopsViewModel) viewModel).stopsListProperty.itemRemovals.flatMapMaybe(new ListFunction(((StopsViewModel) viewModel).stopsListProperty, 1));
		Observable deletions = removals.map(new SendAction(builder, StopsEvent.Kind.DELETE_STOP, StopActionMapper.DELETE));
		builder.sources.add(deletions);

		// Moves are handled the same way with ListFunction kind 2 and are emitted as SWAP_STOP.
		Observable moves = ((StopsViewModel) viewModel).stopsListProperty.itemMoves.flatMapMaybe(new ListFunction(((StopsViewModel) viewModel).stopsListProperty, 2));
		Observable swaps = moves.map(new SendAction(builder, StopsEvent.Kind.SWAP_STOP, StopsMapper.SWAP));
		builder.sources.add(swaps);

		builder.bind(((StopsViewModel) viewModel).stopsListProperty.demoShown, StopsEvent.Kind.STOPS_SWIPE_DEMO_SHOWN);
		return builder.build();
	}


	/**
	 * Immutable row model built from StopData. primary, secondary and state copy title, subtitle
	 * and selected.
	 */
	public static class StopItem implements ListItem {

		public final String title;
		public final String subtitle;
		public final Message stop;
		public final boolean selected;

		/**
		 * Hash of the source StopData, compared in isSameItem together with the stop message.
		 */
		public final int hash;

		/** What the row's actions show (the title and subtitle) and its selection state (RideFunctions kind 18). */
		public final String primary;
		public final String secondary;
		public final boolean state;

		public StopItem(StopsActionEvent.StopData data, StopDetails resources) {
			hash = data.hashCode();

			StopSummary summary = data.holder.describe(resources, StopDetails.Completion.Complete, false);
			title = summary.title;
			subtitle = summary.subtitle;

			stop = (Message) data.holder.source;
			selected = data.selected;
			primary = title;
			secondary = subtitle;
			state = selected;
		}

		@Override
		public Object type() {
			return PaymentResultEvent.INSTANCE;
		}

		/**
		 * Two rows are the same item only when the other row reports this type, the StopData
		 * hashes match and Filter.matches accepts both stop messages. A different type returns
		 * false before the cast.
		 */
		@Override
		public boolean isSameItem(ListItem item) {
			if (PaymentResultEvent.INSTANCE != item.type()) {
				return false;
			}
			StopItem that = (StopItem) item;
			return hash == that.hash && Filter.matches(stop, that.stop);
		}

		/**
		 * Contents are equal when title, subtitle and selection all match, so a change in any of
		 * them redraws the row while its identity stays the same.
		 */
		@Override
		public boolean hasSameContents(ListItem item) {
			if (PaymentResultEvent.INSTANCE != item.type()) {
				return false;
			}
			StopItem that = (StopItem) item;
			return Comparisons.equal(title, that.title) &&
					Comparisons.equal(subtitle, that.subtitle) &&
					selected == that.selected;
		}
	}

	@Override
	public ViewModel createState() {
		return new StopsViewModel(this);
	}
}
