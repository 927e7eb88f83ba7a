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

    public Subject<TripSelectionAction> actionSubject;

    public TripSelectionPresenter(PresenterHost commands) {
        super(commands);
        Field btnListener = ((TripSelectionModel) model).backButton;
        Icon exitStream = iconSource.get("ARROW_LEFT");
        btnListener.state.setIcon(exitStream);
        ToggleBinding link = ((TripSelectionModel) model).showMoreToggle;
        // Starts false; the first item list received through handle sets it again.
        link.set(false);
        TripRowBinder baseList = new TripRowBinder(this, 0);
        TripRowBinder headingTitle = new TripRowBinder(this, 1);
        BindingModel.ListBinding titleList = ((TripSelectionModel) model).tripList;
        // Sets the item binder, then redraws only if a control is already attached.
        titleList.primaryBinder = baseList;
        ListControl innerList = titleList.control;
        if (innerList != null) {
            ((ListProperty) innerList).refresh();
        }
        BindingModel.ListBinding view = ((TripSelectionModel) model).tripList;
        // Headers get their own binder, with the same refresh rule.
        view.secondaryBinder = headingTitle;
        ListControl dataSrc = view.control;
        if (dataSrc != null) {
            ((ListProperty) dataSrc).refresh();
        }
    }

    @Override
    public Observable<TripSelectionAction> createActions() {
        // Replaced on every call, so only the flow built last receives the actions pushed into
        // actionSubject.
        this.actionSubject = io.reactivex.subjects.PublishSubject.create();
        ActionFlow.Builder<TripSelectionAction> flowBuilder = new ActionFlow.Builder<>(TripActions.toAction);
        NavigationField singleStream = ((TripSelectionModel) model).backButton;
        TripSelectionAction.Type singleAction = TripSelectionAction.Type.EXIT;
        flowBuilder.bind(singleStream.clickSource, singleAction);
        Observable rowList = ((TripSelectionModel) model).tripList.itemClicks;
        TripSelectionAction.Type rowAction = TripSelectionAction.Type.SELECT_TRIP;
        TripFields rowSpec = TripFields.selectedTrip;
        // Row clicks become SELECT_TRIP actions carrying the selectedTrip field. The resulting
        // source is added by hand instead of through bind.
        Observable selectStream = rowList.map(new SendAction(flowBuilder, rowAction, rowSpec));
        flowBuilder.sources.add(selectStream);
        Observable showAllList = ((TripSelectionModel) model).tripList.moreClicks;
        TripSelectionAction.Type showAllAction = TripSelectionAction.Type.SHOW_MORE;
        ToggleFields showAllSpec = ToggleFields.showMoreClick;
        // More clicks become SHOW_MORE actions carrying the showMoreClick field, added the same
        // way.
        Observable showStream = showAllList.map(new SendAction(flowBuilder, showAllAction, showAllSpec));
        flowBuilder.sources.add(showStream);
        Subject<TripSelectionAction> actionStream = this.actionSubject;
        // Lets actions pushed from code travel the same flow as the click sources.
        flowBuilder.sources.add(actionStream);
        return flowBuilder.build();
    }

    @Override
    public Model createModel() {
        return new TripSelectionModel(this);
    }

    @Override
    public void handle(Command res) {
        TripSelectionCommand result = (TripSelectionCommand) res;
        // Ordinal 0 sets loading, 1 replaces the items, and 2 passes the command to the navigator
        // if one is present.
        switch (result.type.ordinal()) {
            case 0:
                ((TripSelectionModel) model).loading.set((Boolean) result.payload);
                break;
            case 1:
                List items = (List) result.payload;
                ToggleBinding expandState = ((TripSelectionModel) model).showMoreToggle;
                boolean flag = false;
                // Stops at the first non-empty group.
                Iterator it = Lists.groups(items).iterator();
                while (it.hasNext()) {
                    if (!((List) ((Group) it.next()).items).isEmpty()) {
                        flag = true;
                        break;
                    }
                }
                // True only when every group is empty. For example, two empty groups give true;
                // one group holding a trip gives false.
                expandState.set(!flag);
                BindingModel.ListBinding updateState = ((TripSelectionModel) model).tripList;
                updateState.setItems(items);
                break;
            case 2:
                navigator().ifPresent(new DeferredCall(result));
                break;
        }
    }

    /**
     * Header row; the same header ID means both the same row and the same content.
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
            return headerId == ((HeaderItem) other).headerId;
        }

        @Override
        public boolean isSameContent(DiffItem other) {
            // A header's only content is its ID.
            return isSameItem(other);
        }

    }

    /**
     * Trip row data; every field is final, so any change needs a new item.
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
            // Rows match by trip ID; two null IDs count as the same item.
            return Objects.equals(tripId, ((TripItem) other).tripId);
        }

        @Override
        public boolean isSameContent(DiffItem other) {
            TripItem that = (TripItem) other;
            // A change to status, times, expansion, timestamp, fare, discount or label makes the
            // row rebind.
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
