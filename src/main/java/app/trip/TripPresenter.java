/*
 * Drives the trip screen from incoming TripEvents and turns the screen's clicks into TripIntents.
 * onEvent reads each event's payload, keeps the stage, tips state, coupon flag and page flag in
 * fields, and writes texts, values and visibility into the TripBinder. buildEvents wires the
 * binder's buttons, lists and dialogs into one intent stream. refreshTips and updateTransferButton
 * recompute panel visibility from the shared fields. refreshTips has to run first, because the
 * transfer panel stays hidden while tipsVisible is set. Dialogs are shown by raising
 * dialogs.pending and then setting the dialog value.
 */
package app.trip;

import ce.Currency;
import ce.Driver;
import ce.Message;

import dj.TripEvent;

import ej.TripIntent;

import fc.BaseBinder;
import fc.Property;

import fe.CollectionUtils;
import fe.Collections2;
import fe.Objects2;
import util.Pair;
import fe.StringUtils;

import gj.BasePresenter;

import hd.Binding;
import hd.ItemsBinding;

import ic.Event;
import ic.EventChannel;

import events.PaymentResultEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.screens.ReviewCommand;

import yh.RatedPerson;
import yh.Vehicle;

import zb.SendAction;

import si.ProfileSnapshot;

import routes.BiFunctionDispatcher;

import app.dispatch2.SwitchRunnable;

import app.dialogs.ConfirmDialog;
import app.dialogs.Dialog;
import app.dialogs.OptionsDialog;

import bi.AppContext;

import cb.DialogButton;

import el.PriceFormatter;

import eb.ImageRef;

import sc.IntentStreams;

import sd.ListItem;

import td.Formatter;
import td.TextContext;

import uk.OperationMapper;

import rk.TipsMapper;

import vg.OrderInfo;

import wa.UiHandler;

import wj.CancelDialogs;

public class TripPresenter extends BasePresenter {

    /**
     * Posts the delayed SwitchRunnable when the stage becomes TRANSFERRING.
     */
    public final UiHandler handler;

    /**
     * Starts as null, so the first stage event with a non-null stage always counts as a change and
     * applies the stage layout.
     */
    public TripStage tripStage;
    public boolean couponConfirmed;
    /**
     * Written only by refreshTips and read by updateTransferButton, which keeps the transfer panel
     * hidden while tips show.
     */
    public boolean tipsVisible;
    /**
     * True only when the last transfer page index lies strictly between 0 and the page count.
     */
    public boolean pageInRange;
    /**
     * Compared by reference in onEvent, so an equal but new state object still triggers
     * refreshTips.
     */
    public TripEvent.TipsState tipsState;

    public TripPresenter(EventChannel channel, UiHandler handler) {
        super(channel);
        this.handler = handler;
        TripBinder view = (TripBinder) binder;
        view.sosButton.value.setValue("SOS");
        view.warningPanel.setVisible(false);

        view.driverPhoto.placeholder.setValue(images.resolve("AVATAR_PLACEHOLDER"));

        view.searchText.value.setSource(new TripText(this, 0));
        view.cancelButton.value.setSource(new TripText(this, 1));
        view.infoButton.setVisible(false);

        view.tipsHint.value.setSource(new TripText(this, 2));
        view.addCardButton.value.setSource(new TripText(this, 3));
        view.changeTipsButton.value.setSource(new TripText(this, 4));

        // lists that are already attached get re-bound with the new item binder
        view.tipsList.itemBinder = new ListItemBinder(this, 0);
        Binding tipsAdapter = view.tipsList.adapter;
        if (tipsAdapter != null) {
            ((ItemsBinding) tipsAdapter).refresh();
        }
        view.operationsList.itemBinder = new ListItemBinder(this, 1);
        Binding operationsAdapter = view.operationsList.adapter;
        if (operationsAdapter != null) {
            ((ItemsBinding) operationsAdapter).refresh();
        }

        // tripStage is still null here, so this starts the transfer panel hidden.
        updateTransferButton();
    }

    /**
     * Shows the tips panel only in TRANSFERRING with a non-null, enabled tips state, and picks its
     * parts by amount and fixed. Amount 0 shows the option list and hides the hint and change
     * button. Amount 50 not fixed shows the hint and change button and hides the list. Amount 50
     * fixed shows the hint and list and hides the change button.
     */
    public final void refreshTips() {
        TripBinder view = (TripBinder) binder;
        // Reset first so any stage or state that fails the check below leaves the panel hidden.
        tipsVisible = false;
        if (tripStage == TripStage.TRANSFERRING && tipsState != null && tipsState.enabled) {
            tipsVisible = true;
            double amount = tipsState.amount;
            boolean positive = amount > 0;
            boolean fixed = tipsState.fixed;
            view.tipsTitle.value.setSource(new TipsTitleText(this, positive, amount));
            view.tipsHint.setVisible(positive);
            // Each tip option becomes a row through TipsItemMapper, which is given the current
            // amount.
            view.tipsList.setItems(Collections2.transform(tipsState.options, new TipsItemMapper(amount)));
            view.tipsList.setVisible(!positive || fixed);
            view.changeTipsButton.setVisible(positive && !fixed);
        } else {
            // Only the title is cleared here; hint, list and button keep their last visibility,
            // but the whole panel is hidden below.
            view.tipsTitle.value.setSource(ek.TipsTitles.EMPTY);
        }
        view.tipsPanel.setVisible(tipsVisible);
    }

    @Override
    public void onEvent(Event action) {
        TripBinder view = (TripBinder) binder;
        // Every dialog button built below uses this primary style.
        bb.Buttons.Style style = bb.Buttons.Style.PRIMARY;
        TripEvent event = (TripEvent) action;
        switch (((TripEvent.Type) event.type).ordinal()) {
            case 0: {
                // SOS button visibility
                view.sosButton.setVisible((Boolean) event.data);
                return;
            }
            case 1: {
                // trip stage
                TripStage stage = (TripStage) event.data;
                // A repeated stage is ignored, so the layout is not reapplied and the
                // SwitchRunnable is not posted a second time for TRANSFERRING.
                if (tripStage != stage) {
                    tripStage = stage;
                    boolean search = stage == TripStage.SEARCH;
                    boolean transfering = stage == TripStage.TRANSFERRING;
                    boolean tripSummary = stage == TripStage.REVIEW_SUMMARY;

                    // Resulting layout: SEARCH shows the search panel, cancel button and order
                    // panel. ARRIVED and STARTED show the driver, contact and order panels.
                    // TRANSFERRING shows driver and contact but not order. REVIEW_SUMMARY hides
                    // all five.
                    view.searchPanel.setVisible(search);
                    view.cancelButton.setVisible(search);
                    view.driverPanel.setVisible(!search && !tripSummary);
                    view.contactPanel.setVisible(!search && !tripSummary);
                    view.orderPanel.setVisible(!transfering && !tripSummary);

                    // SEARCH has no case here, so the stage panel, title and subtitle keep
                    // whatever the previous stage set.
                    switch (tripStage) {
                        case ARRIVED: {
                            view.stagePanel.value.setValue(TripView.PanelType.TYPE2);
                            view.stageTitle.value.setSource(new TripText(this, 10));
                            view.stageSubtitle.setVisible(true);
                            view.stageSubtitle.value.setSource(new TripText(this, 11));
                            break;
                        }
                        case STARTED: {
                            view.stagePanel.value.setValue(TripView.PanelType.TYPE1);
                            view.stageTitle.value.setSource(new TripText(this, 9));
                            view.stageSubtitle.setVisible(false);
                            view.stageSubtitle.value.setValue(null);
                            break;
                        }
                        case TRANSFERRING: {
                            view.stagePanel.value.setValue(TripView.PanelType.TYPE3);
                            view.stageTitle.value.setSource(new TripText(this, 12));
                            view.stageSubtitle.setVisible(false);
                            view.stageSubtitle.value.setValue(null);
                            handler.postDelayed(new SwitchRunnable(this), 5000L);
                            break;
                        }
                        case REVIEW_SUMMARY: {
                            view.stagePanel.value.setValue(null);
                            view.stageTitle.value.setValue(null);
                            view.stageSubtitle.setVisible(false);
                            view.stageSubtitle.value.setValue(null);
                            view.navigator.push(new kj.SummaryCommand(getSummaryScreens(), 17), true);
                            break;
                        }
                    }
                    // Tips go first, since updateTransferButton reads the tipsVisible that
                    // refreshTips sets.
                    refreshTips();
                    updateTransferButton();
                }
                return;
            }
            case 2: {
                // order details: vehicle and driver
                OrderInfo order = (OrderInfo) event.data;
                String ratingLabel = null;
                Property ratingText;
                // Without an order every car and driver field is cleared, and the rating text is
                // cleared through ratingText at the end. The rating view's visibility is left as
                // it was.
                if (order == null) {
                    view.orderPanel.setVisible(false);
                    view.carModel.value.setValue(null);
                    view.carColor.value.setValue(null);
                    view.carPlate.value.setValue(null);
                    view.driverPhoto.value.setValue(null);
                    view.driverName.value.setValue(null);
                    ratingText = view.driverRating.value;
                } else {
                    Vehicle vehicle = order.getVehicle();
                    boolean hasVehicle = vehicle != null;
                    view.carModel.value.setValue(hasVehicle ? vehicle.model : null);
                    view.carColor.value.setValue(hasVehicle ? vehicle.color : null);
                    view.carPlate.value.setValue(hasVehicle ? vehicle.plate : null);
                    Driver driver = order.getDriver();
                    view.driverPhoto.value.setValue(ImageRef.fromUrl(driver == null ? null : driver.photoUrl));
                    Driver namedDriver = order.getDriver();
                    view.driverName.value.setValue(namedDriver == null ? null : namedDriver.name);
                    RatedPerson ratedDriver = order.getDriver();
                    float rating;
                    Float ratingValue;
                    // A rating of exactly 0 counts as no rating, so the rating view is hidden and
                    // its text set to null.
                    if (ratedDriver != null && (rating = ratedDriver.rating) != 0.0F) {
                        ratingValue = rating;
                    } else {
                        ratingValue = null;
                    }
                    view.driverRating.setVisible(ratingValue != null);
                    if (ratingValue != null) {
                        // Two decimals in the default locale, e.g. 4.5 becomes "4.50"; some
                        // locales use a comma instead of a point.
                        ratingLabel = String.format("%.2f", ratingValue);
                    }
                    ratingText = view.driverRating.value;
                }
                ratingText.setValue(ratingLabel);
                return;
            }
            case 3: {
                // call label
                String label = (String) event.data;
                view.callLabel.value.setValue(label);
                // The label is shown only when StringUtils.isNotEmpty accepts it.
                view.callLabel.setVisible(StringUtils.isNotEmpty(label));
                return;
            }
            case 4: {
                // tips state
                TripEvent.TipsState state = (TripEvent.TipsState) event.data;
                // Reference check: the same state object sent again does nothing, while a new one
                // always refreshes the tips panel.
                if (tipsState != state) {
                    tipsState = state;
                    refreshTips();
                }
                // Breaks rather than returns so the transfer panel is recomputed after the tips
                // change.
                break;
            }
            case 5: {
                // transfer page
                TripEvent.TransferPage transferPage = (TripEvent.TransferPage) event.data;
                List<Message> items = transferPage.items;
                int page = transferPage.index;
                // With 3 pages, indexes 1 and 2 are in range, while index 0 and index 3 are not.
                pageInRange = page > 0 && page < items.size();
                view.transferPageTitle.value.setSource(new app.ui.factory.PageTitleSource(this, items, page));
                view.transferPageText.value.setSource(new gj.PageTextSource(this, transferPage));
                updateTransferButton();
                return;
            }
            case 6: {
                // coupon confirmation flag
                boolean confirmed = (boolean) event.data;
                if (couponConfirmed != confirmed) {
                    couponConfirmed = confirmed;
                }
                // Breaks like the tips case, so updateTransferButton runs after the flag is
                // stored.
                break;
            }
            case 7: {
                // trip operations
                List pairs = (List) event.data;
                List items;
                // No operations gives the immutable shared empty list instead of a new one.
                if (CollectionUtils.isEmpty(pairs)) {
                    items = Collections.emptyList();
                } else {
                    ArrayList<TripItem> list = new ArrayList<>(pairs.size());
                    for (Pair pair : (List<Pair>) pairs) {
                        TripEvent.Operation operation = (TripEvent.Operation) pair.first;
                        TripItem item;
                        // Only CHANGE_COUPON reads pair.second, a ProfileSnapshot or null for a
                        // trip with no coupon yet. For every other operation it is ignored.
                        if (operation == TripEvent.Operation.CHANGE_COUPON && pair.second != null) {
                            ProfileSnapshot profile = (ProfileSnapshot) pair.second;
                            item = new CouponChangeItem(operation, profile);
                        } else {
                            // A CHANGE_COUPON with a null second lands here as a plain row, whose
                            // describe returns null.
                            item = new TripItem(operation);
                        }
                        list.add(item);
                    }
                    items = list;
                }
                view.operationsList.setItems(items);
                return;
            }
            case 8: {
                // cancellation penalty dialog
                TripEvent.CancelPenalty penalty = (TripEvent.CancelPenalty) event.data;
                qk.DialogLabels type = qk.DialogLabels.PENALTY;
                PenaltyText title = new PenaltyText(this, penalty, 0);
                PenaltyText message = new PenaltyText(this, penalty, 1);
                // pending is raised before the dialog value is set, in the same order every dialog
                // case here uses.
                view.dialogs.pending = true;
                // One button only, of the PENALTY type; title and message both come from the
                // penalty through PenaltyText.
                view.dialogs.dialog.setValue(new ConfirmDialog(
                        title, message,
                        new DialogButton(type, new bb.Buttons.Action(new TripText(this, 13), style)),
                        null
                ));
                return;
            }
            case 9: {
                // cancellation options dialog
                TripEvent.CancelOptions options = (TripEvent.CancelOptions) event.data;
                AppContext appContext = (AppContext) context;
                // The dialog factory receives both follow-up intents, one to handle the
                // cancellation and one to recreate the order.
                Dialog cancelDialog = CancelDialogs.create(appContext, options, new TripIntent(TripIntent.Kind.HANDLE_ORDER_CANCELLATION), new TripIntent(TripIntent.Kind.RECREATE_ORDER));
                view.dialogs.pending = true;
                view.dialogs.dialog.setValue(cancelDialog);
                return;
            }
            case 10: {
                // card options dialog
                boolean enable = (boolean) event.data;
                ArrayList<DialogButton> list = new ArrayList<>();

                TripText title = new TripText(this, 5);
                TripText message = new TripText(this, 6);
                qk.DialogLabels type = qk.DialogLabels.CARD;
                bb.Buttons.Action chooseCard = new bb.Buttons.Action(new TripText(this, 7), style);
                DialogButton mainButton = new DialogButton(type, chooseCard);

                // Without enable the options list stays empty and the dialog offers only the
                // choose-card main button.
                if (enable) {
                    fk.CardLabels newCardType = fk.CardLabels.NEW_CARD;
                    bb.Buttons.Action newCard = new bb.Buttons.Action(new TripText(this, 8), style);
                    list.add(new DialogButton(newCardType, newCard));
                }
                view.dialogs.pending = true;
                view.dialogs.dialog.setValue(new OptionsDialog(title, list, mainButton, message, null));
                return;
            }
            case 11: {
                // review screen
                boolean show = (boolean) event.data;
                // true pushes the review screens, and false pops the top of the navigator.
                if (show) {
                    view.navigator.push(new ReviewCommand(getReviewScreens(), 12), true);
                } else {
                    view.navigator.pop();
                }
                return;
            }
            // Unlisted event types are ignored without touching the transfer panel.
            default:
                return;
        }
        // Reached only from the tips-state and coupon cases.
        updateTransferButton();
    }

    /**
     * The transfer panel shows only in TRANSFERRING while tips are hidden. After refreshTips and
     * this method have run, the two panels are never visible together.
     */
    public final void updateTransferButton() {
        TripBinder view = (TripBinder) binder;
        view.transferPanel.setVisible(tripStage == TripStage.TRANSFERRING && !tipsVisible);
    }

    @Override
    public Observable<TripIntent> buildEvents() {
        TripBinder view = (TripBinder) binder;
        IntentStreams.Builder builder = new IntentStreams.Builder<>(BiFunctionDispatcher.TRIP_INTENTS);
        builder.bind(view.sosButton.clicks(), TripIntent.Kind.SOS);
        builder.bind(view.cancelButton.clicks(), TripIntent.Kind.CANCEL_TRIP);
        builder.bind(view.callButton.clicks(), TripIntent.Kind.MAKE_CALL);
        builder.bind(view.messageButton.clicks(), TripIntent.Kind.SEND_MESSAGE);
        builder.bind(view.changeTipsButton.clicks(), TripIntent.Kind.CHANGE_TIPS);
        builder.bind(view.addCardButton.clicks(), TripIntent.Kind.ADD_CARD);
        Observable operationClicks = view.operationsList.clicks.map(new SendAction(builder, TripIntent.Kind.DO_TRIP_OPERATION, OperationMapper.INSTANCE));
        builder.streams.add(operationClicks);
        Observable tipClicks = view.tipsList.clicks.map(new SendAction(builder, TripIntent.Kind.SET_TIPS, TipsMapper.INSTANCE));
        builder.streams.add(tipClicks);
        builder.bindDialogs(view.dialogs);
        return builder.build();
    }

    @Override
    public BaseBinder createBinder() {
        // Returns the TripBinder type that every method here casts binder to.
        return new TripBinder(this);
    }

    /**
     * One row of the operations list, keyed by its operation.
     */
    public static class TripItem implements ListItem {

        public final TripEvent.Operation type;

        public TripItem(TripEvent.Operation type) {
            this.type = type;
        }

        @Override
        public Object getPayload() {
            return PaymentResultEvent.INSTANCE;
        }

        /**
         * Rows match by operation, and the unchecked cast means other must be a TripItem.
         */
        @Override
        public boolean isSameItem(ListItem other) {
            TripPresenter.TripItem item = (TripPresenter.TripItem) other;
            return type == item.type;
        }

        /**
         * Always true, so a plain row is never redrawn for content changes.
         */
        @Override
        public boolean isContentSame(ListItem other) {
            return true;
        }

        /**
         * Plain rows have no description and return null; CouponChangeItem overrides this with the
         * coupon price.
         */
        public String describe(TextContext context, Formatter formatter) {
            return null;
        }
    }

    /**
     * Operation row that also carries the coupon amount and currency, read from the profile once
     * at creation.
     */
    public static class CouponChangeItem extends TripItem {

        public final double amount;
        public final Currency currency;

        /**
         * profile is dereferenced, so it must not be null.
         */
        public CouponChangeItem(TripEvent.Operation type, ProfileSnapshot profile) {
            super(type);
            this.amount = profile.getAmount();
            this.currency = profile.getCurrency();
        }

        @Override
        public boolean isContentSame(ListItem other) {
            // Equal only to another CouponChangeItem with the same amount and currency, so a
            // change in either redraws the row. Double.compare treats 0.0 and -0.0 as different
            // and treats NaN as equal to itself.
            boolean same = false;
            if (other instanceof CouponChangeItem) {
                CouponChangeItem item = (CouponChangeItem) other;
                same = Double.compare(amount, item.amount) == 0 && Objects2.equal(currency, item.currency);
            }
            return same;
        }

        @Override
        public String describe(TextContext context, Formatter formatter) {
            // Formats the amount in its currency through PriceFormatter.
            return PriceFormatter.format(formatter, context, currency, amount);
        }
    }
}
