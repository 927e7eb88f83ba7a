/*
 * Bundles many unrelated mapping functions into one class. Each constructor stores its argument in
 * arg and fixes kind from the argument's type, and apply casts arg and the input back to the types
 * that kind expects. Kinds 0 and 1 act on a ConnectionBase, while kinds 2 to 19 build or look up
 * values for screens, lists, caches and wallets. Kinds 20 and 21 push data into a store or loader
 * and answer Boolean.TRUE, and the last kind compares device ids. An input of the wrong type for a
 * kind fails with ClassCastException.
 */
package app.connection;

import app.cache.CacheKey;
import app.cache.EventCache;
import app.cache.KeyTable;
import app.cache.LongKeyFunction;

import cards.CardsLoader;

import chat.ChatPresenter;

import app.checkout.CardListPresenter;
import app.checkout.CardsPresenter;

import checks.CustomerChecks;

import com.multibrains.core.log.Logger;

import util.Pair;

import consumers.CardConsumer;

import country.CountryCode;

import app.countrycode.CountryCodePresenter;

import display.Highlighter;
import display.SortedList;

import io.reactivex.Observable;

import items.OutgoingMessage;
import places.Place;
import results.SearchResult;

import java.util.Comparator;
import java.util.function.Function;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mappers.OrderMapper;
import mappers.ProfileMapper;

import model.CardsResponse;
import messages.OrderListMessage;
import model.Customer;
import model.EntryType;
import domain.Order;
import model.TransactionCategory;
import model.WalletTransaction;

import orders.OrderEvent;

import places.PlacesPresenter;

import app.presenters.BasePresenter;
import presenters.ItemPresenter;
import presenters.ListPresenter;

import snapshot.Entity;
import snapshot.ProfileSnapshot;

import profiles.ProfilePresenter;

import protocol.CreditCard;
import model.DeviceId;
import protocol.DeviceInfo;
import protocol.TransactionRef;

import app.repository.CountrySelectionStore;

import app.review.ReviewPresenter;

import screens.CardListScreen;
import screens.CardsScreen;
import screens.StopsScreen;
import screens.TipsScreen;

import search.SearchItem;
import search.SearchPresenter;

import app.stops.StopsPresenter;

import app.subscriptions.SubscriptionRegistry;

import app.sorting.SortKeys;

import app.trip.TipsItemData;

import app.mapping.SummaryMapper;
import app.mapping.TripMapper;

import app.trip2.TripPresenter;

import app.entry.EventType;

import wallet.Transaction;

public final class MappingFunction implements Function {
    // Selects which mapping apply performs on arg.
    public final int kind;
    /**
     * The constructor argument; its static type chose kind, and apply casts it back.
     */
    public final Object arg;

    public @Override
    final Object apply(Object input) {
        switch (kind) {
            case 0: {
                // The job runs on the connection's own scheduler: observeOn moves the emission of
                // base there, and flatMapCompletable applies the job function and subscribes to
                // its Completable on that thread.
                ConnectionBase base = (ConnectionBase) arg;
                ConnectionJobFunction connectionJobFunction = (ConnectionJobFunction) input;
                Objects.requireNonNull(base);
                return Observable.just(base).observeOn(base.scheduler).flatMapCompletable(connectionJobFunction);
            }
            case 1: {
                String label = (String) arg;
                return ((ConnectionBase) input).writeLog(label);
            }
            case 2: {
                CardsPresenter presenter = (CardsPresenter) arg;
                Collection collection = (Collection) input;
                Objects.requireNonNull(presenter);

                // The collection must be non-empty, since iterator().next() throws
                // NoSuchElementException otherwise; only its first element is used.
                OrderEvent orderEvent = (OrderEvent) collection.iterator().next();
                boolean showFirstCardSelectionMessage = presenter.cardRepository.isFirstSelection(orderEvent.getCode(), presenter.cards);
                // With cards, fast mode is shown, and fast checkout is enabled only when no card
                // is selected yet for this order's code. With no cards, the argument !showFastMode
                // is true.
                boolean showFastMode = !presenter.cards.isEmpty();
                boolean isUseFastCheckoutEnabled = showFastMode && presenter.cardRepository.findSelected(orderEvent.getCode(), presenter.cards) == null;
                return new CardsScreen.State(
                    orderEvent.getCode(),
                    orderEvent.order.address,
                    orderEvent.getLabel(),
                    orderEvent.getDetails(),
                    isUseFastCheckoutEnabled,
                    !showFastMode,
                    orderEvent.isDefault(),
                    showFirstCardSelectionMessage);
            }
            case 3: {
                CardListPresenter presenter = (CardListPresenter) arg;
                Collection collection = (Collection) input;
                Objects.requireNonNull(presenter);

                // As in case 2, the collection must be non-empty; the row shows the card of the
                // group that a tap pays with (findMatching), else the first.
                OrderEvent orderEvent = (OrderEvent) collection.iterator().next();
                String cardCode = orderEvent.getCode();
                OrderEvent charged = presenter.cardMatcher.findMatching(cardCode, presenter.cards);
                return new CardListScreen.Item(
                    charged != null ? charged : orderEvent,
                    Highlighter.highlight(cardCode, presenter.query),
                    presenter.cardMatcher.findSelected(cardCode, presenter.cards) == null);
            }
            case 4: {
                SubscriptionRegistry registry = (SubscriptionRegistry) arg;
                Customer customer = (Customer) input;
                Objects.requireNonNull(registry);
                // Customers without a subscription map to null; otherwise the registry entry for
                // the customer's subscription id goes through ProfileMapper.
                return CustomerChecks.hasSubscription(customer)
                    ? ProfileMapper.toSnapshot(registry.subscriptions.get(customer.subscriptionId))
                    : null;
            }
            case 5:
                // Plain map lookup keyed by the device id; Map.get gives null for an absent key.
                return (Entity) ((Map) arg).get((DeviceId) input);
            case 6: {
                EventCache cache = (EventCache) arg;
                Objects.requireNonNull(cache);
                // The input is ignored, and each call returns a new empty list. It orders by the
                // BY_DATE long key, with ties broken by SortKeys.BY_SERIAL, then reversed so both
                // keys descend: keys 9 and 5 come out 9 first, and equal keys put the higher
                // serial first.
                return new SortedList<>(Comparator.comparingLong(LongKeyFunction.BY_DATE)
                    .thenComparing(SortKeys.BY_SERIAL)
                    .reversed());
            }
            case 7: {
                KeyTable table = (KeyTable) arg;
                EventType transactionKind = (EventType) input;
                // The key pairs the table's account with the given event type.
                return new CacheKey(table.account, transactionKind);
            }
            case 8: {
                Pair entry = (ListPresenter.Entry) arg;
                String text = (String) input;
                // Keeps the model from the entry's first component and replaces the text with the
                // input.
                return new ListPresenter.Entry((ItemPresenter.Model) entry.first, text);
            }
            case 9: {
                StopsPresenter presenter = (StopsPresenter) arg;
                StopsScreen.Stop stop = (StopsScreen.Stop) input;
                return new StopsPresenter.StopItem(stop, presenter.resources);
            }
            case 10: {
                SearchPresenter presenter = (SearchPresenter) arg;
                SearchResult searchResult = (SearchResult) input;
                // The item carries the result and its description rendered with the presenter's
                // resources.
                return new SearchItem(searchResult, searchResult.describe(presenter.resources));
            }
            case 11: {
                ChatPresenter presenter = (ChatPresenter) arg;
                OutgoingMessage outgoingMessage = (OutgoingMessage) input;
                // MessageRow is an inner class, so the presenter is its enclosing instance; the
                // second argument is passed as null.
                return presenter.new MessageRow(outgoingMessage, null);
            }
            case 12: {
                ProfilePresenter presenter = (ProfilePresenter) arg;
                ProfileSnapshot snapshot = (ProfileSnapshot) input;
                // As with kind 11, the presenter is the enclosing instance and the second argument
                // is null.
                return presenter.new SnapshotRow(snapshot, null);
            }
            case 13: {
                BasePresenter presenter = (ReviewPresenter) arg;
                // Kinds 13 and 17 share this mapping, each using its own presenter's formatter.
                return OrderMapper.toItem((Order) input, presenter.getFormatter());
            }
            case 14: {
                CountryCode selected = (CountryCode) arg;
                CountryCode code = (CountryCode) input;
                // An item is marked selected only when its code equals the selected one's; with a
                // null selection, no item is.
                return new CountryCodePresenter.CountryCodeItem(code, selected != null && code.getCode().equals(selected.getCode()));
            }
            case 15: {
                PlacesPresenter presenter = (PlacesPresenter) arg;
                Place place = (Place) input;
                return presenter.new PlaceRow(place);
            }
            case 16: {
                TipsScreen.Options options = (TipsScreen.Options) arg;
                Double tip = (Double) input;
                // Exact double comparison: a tip is selected only when it is the very same double
                // value as selectedTip.
                return new TipsItemData(tip, tip.doubleValue() == options.selectedTip);
            }
            case 17: {
                BasePresenter presenter = (TripPresenter) arg;
                return OrderMapper.toItem((Order) input, presenter.getFormatter());
            }
            case 18: {
                TripMapper mapper = (TripMapper) arg;
                WalletTransaction transaction = (WalletTransaction) input;
                Objects.requireNonNull(mapper);
                // A transaction of another category is reported through the mapper's logger but
                // still mapped, always as an AUTHORIZATION event.
                if (transaction.category != TransactionCategory.ORDER_AUTHORIZATION_WALLET) {
                    mapper.logger.report(new IllegalArgumentException(
                        "Wrong category of authorization transaction. TransactionCategory = " + transaction.category));
                }
                return new Transaction(
                    transaction.id,
                    new TransactionRef(transaction),
                    transaction.amount,
                    EventType.AUTHORIZATION
                );
            }
            case 19: {
                SummaryMapper mapper = (SummaryMapper) arg;
                WalletTransaction transaction = (WalletTransaction) input;
                Objects.requireNonNull(mapper);

                EventType event;

                // Order matters: a CREDIT entry becomes TOP_UP even if its category is
                // ORDER_CANCEL_FEE. Among other entries, the cancel-fee category becomes FINE and
                // everything else becomes PAYMENT.
                if (transaction.type == EntryType.CREDIT) {
                    event = EventType.TOP_UP;
                } else if (transaction.category == TransactionCategory.ORDER_CANCEL_FEE) {
                    event = EventType.FINE;
                } else {
                    event = EventType.PAYMENT;
                }

                return new Transaction(
                    transaction.id,
                    new TransactionRef(transaction),
                    transaction.amount,
                    event);
            }
            case 20: {
                CountrySelectionStore store = (CountrySelectionStore) arg;
                OrderListMessage codes = (OrderListMessage) input;
                // Side effect only: the codes go to the store's subject, and the constant TRUE is
                // the result.
                store.codesSubject.onNext(codes);
                return Boolean.TRUE;
            }
            case 21: {
                CardsLoader loader = (CardsLoader) arg;
                CardsResponse response = (CardsResponse) input;
                Logger logger = CardsLoader.LOGGER;
                Objects.requireNonNull(loader);
                List<CreditCard> cards = response.cards;
                // Each card goes to a CardConsumer bound to the loader, while a null list only
                // logs a warning; the result is TRUE in both cases.
                if (cards != null) {
                    cards.forEach(new CardConsumer(loader));
                } else {
                    logger.warn("There are not credit cards.");
                }
                return Boolean.TRUE;
            }
            default: {
                DeviceId deviceId = (DeviceId) arg;
                // Reached only through the DeviceId constructor (kind 22). Acts as a predicate
                // that is true when the input's device id equals the stored one.
                return ((DeviceInfo) input).deviceId.equals(deviceId);
            }
        }
    }

    /**
     * Kinds are tied to argument types through these overloads, so which mapping runs is decided
     * at compile time by the static type passed in.
     */
    public MappingFunction(DeviceId arg) {
        kind = 22;
        this.arg = arg;
    }

    public MappingFunction(CardListPresenter arg) {
        kind = 3;
        this.arg = arg;
    }

    public MappingFunction(CardsPresenter arg) {
        kind = 2;
        this.arg = arg;
    }

    public MappingFunction(TipsScreen.Options arg) {
        kind = 16;
        this.arg = arg;
    }

    public MappingFunction(EventCache arg) {
        kind = 6;
        this.arg = arg;
    }

    public MappingFunction(KeyTable arg) {
        kind = 7;
        this.arg = arg;
    }

    public MappingFunction(ListPresenter.Entry arg) {
        kind = 8;
        this.arg = arg;
    }

    public MappingFunction(ProfilePresenter arg) {
        kind = 12;
        this.arg = arg;
    }

    public MappingFunction(ReviewPresenter arg) {
        kind = 13;
        this.arg = arg;
    }

    public MappingFunction(TripMapper arg) {
        kind = 18;
        this.arg = arg;
    }

    public MappingFunction(SummaryMapper arg) {
        kind = 19;
        this.arg = arg;
    }

    public MappingFunction(CountrySelectionStore arg) {
        kind = 20;
        this.arg = arg;
    }

    public MappingFunction(String arg) {
        kind = 1;
        this.arg = arg;
    }

    public MappingFunction(Map arg) {
        kind = 5;
        this.arg = arg;
    }

    public MappingFunction(PlacesPresenter arg) {
        kind = 15;
        this.arg = arg;
    }

    public MappingFunction(ConnectionBase arg) {
        kind = 0;
        this.arg = arg;
    }

    public MappingFunction(CountryCode arg) {
        kind = 14;
        this.arg = arg;
    }

    public MappingFunction(SubscriptionRegistry arg) {
        kind = 4;
        this.arg = arg;
    }

    public MappingFunction(StopsPresenter arg) {
        kind = 9;
        this.arg = arg;
    }

    public MappingFunction(SearchPresenter arg) {
        kind = 10;
        this.arg = arg;
    }

    public MappingFunction(CardsLoader arg) {
        kind = 21;
        this.arg = arg;
    }

    public MappingFunction(ChatPresenter arg) {
        kind = 11;
        this.arg = arg;
    }

    public MappingFunction(TripPresenter arg) {
        kind = 17;
        this.arg = arg;
    }
}
