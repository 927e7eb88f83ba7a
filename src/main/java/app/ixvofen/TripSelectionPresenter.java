/*
 * Drives the trip-selection screen. It wires TripRowBinder into the model's list and turns back,
 * row and show-more clicks into TripSelectionAction values. It also applies incoming commands to
 * the model. A command either sets loading, replaces the list items and the show-more flag, or is
 * handed to the navigator when one is present. HeaderItem and TripItem are the rows the list
 * holds, and their DiffItem methods compare rows by identity and by displayed content.
 */
package app.ixvofen;

import actions.TripSelectionAction;

import adapter.DiffItem;

import app.trip2.TripActions;
import app.trip2.TripFields;

import binding.BindingModel;
import binding.Model;
import binding.ToggleBinding;

import callbacks.DeferredCall;

import commands.TripSelectionCommand;

import dispatch.SendAction;

import domain.TripStatus;

import entity.DeviceId;
import entity.Message;
import entity.TimeValue;

import field.Field;
import field.NavigationField;

import flow.ActionFlow;

import host.Command;
import host.PresenterHost;

import icons.Icon;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import screen.ScreenPresenter;

import toggles.ToggleFields;

import util.Filter;
import util.Group;
import util.Lists;
import util.TextChecks;
import util.TimeValues;

import widget.ListControl;
import widget.ListProperty;

public class TripSelectionPresenter extends ScreenPresenter {

    /**
     * Replaced on each createActions call; values pushed into it join the action flow built by
     * that call.
     */
    public Subject<TripSelectionAction> actionSubject;

    public TripSelectionPresenter(PresenterHost host) {
        super(host);
        Field backButton = ((TripSelectionModel) model).backButton;
        Icon backIcon = iconSource.get("ARROW_LEFT");
        backButton.state.setIcon(backIcon);
        ToggleBinding showMore = ((TripSelectionModel) model).showMoreToggle;
        // The toggle starts off, and handle recomputes it whenever a new item list arrives.
        showMore.set(false);
        // Both binders share this presenter. The one made with 0 binds trip rows and the one made
        // with 1 binds headers.
        TripRowBinder itemBinder = new TripRowBinder(this, 0);
        TripRowBinder headerBinder = new TripRowBinder(this, 1);
        BindingModel.ListBinding itemsList = ((TripSelectionModel) model).tripList;
        // Items and headers are attached to the same tripList binding, as its primary and
        // secondary binders.
        itemsList.primaryBinder = itemBinder;
        ListControl itemsControl = itemsList.control;
        // If a list control is already attached, it is refreshed so that existing rows are bound
        // again with the new binder.
        if (itemsControl != null) {
            ((ListProperty) itemsControl).refresh();
        }
        BindingModel.ListBinding headersList = ((TripSelectionModel) model).tripList;
        headersList.secondaryBinder = headerBinder;
        ListControl headersControl = headersList.control;
        if (headersControl != null) {
            ((ListProperty) headersControl).refresh();
        }
    }

    @Override
    public Observable<TripSelectionAction> createActions() {
        // A new subject is made on each call, so pushes through actionSubject reach the flow from
        // the most recent call.
        this.actionSubject = io.reactivex.subjects.PublishSubject.create();
        ActionFlow.Builder<TripSelectionAction> flowBuilder = new ActionFlow.Builder<>(TripActions.toAction);
        NavigationField backButton = ((TripSelectionModel) model).backButton;
        TripSelectionAction.Type exitType = TripSelectionAction.Type.EXIT;
        flowBuilder.bind(backButton.clickSource, exitType);
        Observable rowClicks = ((TripSelectionModel) model).tripList.itemClicks;
        TripSelectionAction.Type selectType = TripSelectionAction.Type.SELECT_TRIP;
        TripFields rowSpec = TripFields.selectedTrip;
        // Each row click is mapped through SendAction to a SELECT_TRIP action carrying the
        // selectedTrip field. Show-more clicks below follow the same pattern with SHOW_MORE.
        Observable selections = rowClicks.map(new SendAction(flowBuilder, selectType, rowSpec));
        flowBuilder.sources.add(selections);
        Observable moreClicks = ((TripSelectionModel) model).tripList.moreClicks;
        TripSelectionAction.Type showMoreType = TripSelectionAction.Type.SHOW_MORE;
        ToggleFields showMoreSpec = ToggleFields.showMoreClick;
        Observable showMoreRequests = moreClicks.map(new SendAction(flowBuilder, showMoreType, showMoreSpec));
        flowBuilder.sources.add(showMoreRequests);
        Subject<TripSelectionAction> actionStream = this.actionSubject;
        flowBuilder.sources.add(actionStream);
        return flowBuilder.build();
    }

    @Override
    public Model createModel() {
        return new TripSelectionModel(this);
    }

    @Override
    public void handle(Command command) {
        TripSelectionCommand tripCommand = (TripSelectionCommand) command;
        // Ordinal 0 sets loading from a Boolean payload, 1 replaces the items and 2 navigates;
        // other ordinals do nothing.
        switch (tripCommand.type.ordinal()) {
            case 0:
                ((TripSelectionModel) model).loading.set((Boolean) tripCommand.payload);
                break;
            case 1:
                List items = (List) tripCommand.payload;
                ToggleBinding showMore = ((TripSelectionModel) model).showMoreToggle;
                // The toggle ends up true only when no group from Lists.groups has items. For
                // example, groups with 0 and 2 items make anyTrips true and set the toggle to
                // false.
                boolean anyTrips = false;
                Iterator it = Lists.groups(items).iterator();
                while (it.hasNext()) {
                    if (!((List) ((Group) it.next()).items).isEmpty()) {
                        anyTrips = true;
                        break;
                    }
                }
                showMore.set(!anyTrips);
                BindingModel.ListBinding tripList = ((TripSelectionModel) model).tripList;
                // The payload list is handed to the binding as received; the grouping above only
                // decides the toggle.
                tripList.setItems(items);
                break;
            case 2:
                // The command is passed on only when a navigator is present; otherwise it is
                // dropped.
                navigator().ifPresent(new DeferredCall(tripCommand));
                break;
        }
    }

    /**
     * Section header row; headerId is the value whose ordinal TripRowBinder maps to a title.
     */
    public static class HeaderItem implements DiffItem {

        public final int headerId;

        public HeaderItem(int headerId) {
            this.headerId = headerId;
        }

        @Override
        public Object getViewType() {
            return TripSelectionView.RowType.HEADER;
        }

        @Override
        public boolean isSameItem(DiffItem other) {
            // Headers match by headerId alone, and since they hold nothing else, the same identity
            // also means the same content. The cast assumes the other row is a HeaderItem.
            return headerId == ((HeaderItem) other).headerId;
        }

        @Override
        public boolean isSameContent(DiffItem other) {
            return isSameItem(other);
        }

    }

    /**
     * One trip row with final fields, holding what TripRowBinder reads plus the trip id used for
     * identity.
     */
    public static class TripItem implements DiffItem {

        public final DeviceId tripId;
        public final TripStatus tripStatus;
        public final TimeValue startTime;
        public final TimeValue endTime;
        public final boolean expanded;
        public final long timestamp;
        public final Message fare;
        public final Message discount;
        public final String label;

        public TripItem(DeviceId tripId, TripStatus tripStatus, TimeValue startTime,
                        TimeValue endTime, boolean expanded, long timestamp,
                        Message fare, Message discount, String tripLabel) {
            this.tripId = tripId;
            this.tripStatus = tripStatus;
            this.startTime = startTime;
            this.endTime = endTime;
            this.expanded = expanded;
            this.timestamp = timestamp;
            this.fare = fare;
            this.discount = discount;
            this.label = tripLabel;
        }

        @Override
        public Object getViewType() {
            return TripSelectionView.RowType.ITEM;
        }

        @Override
        public boolean isSameItem(DiffItem other) {
            // Identity is the trip id compared with Objects.equals, so two rows whose ids are both
            // null also match.
            return Objects.equals(tripId, ((TripItem) other).tripId);
        }

        @Override
        public boolean isSameContent(DiffItem other) {
            TripItem that = (TripItem) other;
            // Compares every field that bindItem reads, so any change that alters the bound row
            // counts as a content change. The tripId field is left to isSameItem.
            return tripStatus == that.tripStatus
                    && TimeValues.same(startTime, that.startTime)
                    && TimeValues.same(endTime, that.endTime)
                    && expanded == that.expanded
                    && timestamp == that.timestamp
                    && Filter.equal(fare, that.fare)
                    && Filter.equal(discount, that.discount)
                    && TextChecks.same(label, that.label);
        }

    }

}
