/*
 * Turns the presenter's list rows into text on the trip list's row views. Header rows get a
 * section title. Trip rows get a status, a date, a fare, a discount and a select button. Every
 * text comes from the presenter's texts, formatters, money format and time converter. Each
 * optional label is made visible only when TextChecks.hasText accepts its value, so one row view
 * can serve rows with and without a status or discount.
 */
package app.ixvofen;

import adapter.HeaderBinder;
import adapter.HeaderRow;
import adapter.ItemBinder;
import lists.ListItem;

import callbacks.DeferredCall;

import clicks.TripClickHandler;

import domain.TripStatus;

import entity.Message;
import entity.TimeValue;

import enums.EnumSupport;

import statuses.StatusTexts;

import tripinfo.MoneyFormats;
import tripinfo.TripStatuses;

import util.TextChecks;
import util.TimeValues;

/**
 * Binds the header rows and the trip rows of the trip list.
 */
public final class TripRowBinder implements HeaderBinder, ItemBinder {

    /**
     * Supplies the texts, formatters and time converter used while binding, and is also handed to
     * each row's click handler.
     */
    public final TripSelectionPresenter presenter;

    public TripRowBinder(TripSelectionPresenter presenter, int variant) {
        this.presenter = presenter;
    }

    @Override
    public void bindHeader(Object header, HeaderRow holder) {
        TripSelectionPresenter.HeaderItem item = (TripSelectionPresenter.HeaderItem) header;
        TripSelectionView.HeaderView view = (TripSelectionView.HeaderView) holder;
        final String title;
        // The ordinal of headerId picks the section: 0 gives the current-trips title, 1 the
        // past-trips title, and any other value a null title.
        switch (EnumSupport.ordinal(item.headerId)) {
            case 0:
                title = presenter.texts().currentTripsTitle();
                break;
            case 1:
                title = presenter.texts().pastTripsTitle();
                break;
            default:
                title = null;
        }
        view.titleLabel().setValue(title);
    }

    @Override
    public void bindItem(Object row, ListItem holder) {
        TripSelectionPresenter.TripItem item = (TripSelectionPresenter.TripItem) row;
        TripSelectionView.TripItemView view = (TripSelectionView.TripItemView) holder;
        TripStatus tripStatus = item.tripStatus;
        boolean expanded = item.expanded;
        TimeValue startTime = item.startTime;
        TimeValue endTime = item.endTime;
        final String status;
        // The status is chosen in order. Expanded active or assigned trips, and final trips, get a
        // described status. FINISHED_UNPAID gets a described status. A PAYMENT trip whose start
        // and end times differ gets its start time. A FINISHED_PAID trip with an end time gets
        // that time. For example, FINISHED_UNPAID always ends with the described status, from
        // either the first or the second branch. When no branch matches, the status stays null.
        if ((expanded && (TripStatuses.isActive(tripStatus) || tripStatus == TripStatus.ASSIGNED))
                || TripStatuses.isFinal(tripStatus)) {
            status = StatusTexts.describe(tripStatus, presenter.texts());
        } else if (tripStatus == TripStatus.FINISHED_UNPAID) {
            status = StatusTexts.describe(tripStatus, presenter.texts());
        } else if ((tripStatus == TripStatus.PAYMENT || tripStatus == TripStatus.FINISHED_UNPAID)
                && startTime != null && endTime != null && !TimeValues.same(startTime, endTime)) {
            // The start time is formatted first and then passed through statusFormats, so the
            // label shows a sentence built around the time.
            String timeGroup = presenter.timeFormat().format(startTime);
            status = presenter.statusFormats().format(timeGroup);
        } else if (tripStatus == TripStatus.FINISHED_PAID && endTime != null) {
            status = presenter.timeFormat().format(endTime);
        } else {
            status = null;
        }

        view.status().setValue(status);
        view.status().setVisible(TextChecks.hasText(status));

        long timestamp = item.timestamp;
        String date = presenter.dateFormat().format(
                expanded ? timestamp : presenter.timeConverter.convert(timestamp));
        // The formatted date goes into fareLabel, and the fare itself is written to totalLabel
        // below.
        view.fareLabel().setValue(date);
        view.fareLabel().setVisible(TextChecks.hasText(date));

        Message tripPrice = item.fare;
        // The fare is formatted unconditionally; only the discount gets a null guard.
        String price = MoneyFormats.format(presenter.moneyFormat, tripPrice, false, true).text();
        view.totalLabel().setValue(price);

        String discount;
        Message rewardAmount = item.discount;
        if (rewardAmount != null) {
            discount = MoneyFormats.format(presenter.moneyFormat, rewardAmount, false, true).text();
        } else {
            discount = null;
        }
        view.discountLabel().setValue(discount);
        view.discountLabel().setVisible(TextChecks.hasText(discount));

        view.selectAction().setValue(presenter.texts().selectLabel());
        // The button text is always the shared select label, but the button is visible only when
        // the item's own label has text.
        view.selectAction().setVisible(TextChecks.hasText(item.label));
        // A fresh handler on each bind ties the button to the item shown now, not to one the view
        // held earlier.
        view.selectAction().setOnClick(new TripClickHandler(presenter, item));

        // Each bind installs a new listener built around this item for the row's click events.
        view.clickEvents().setListener(new DeferredCall(item));
    }

}
