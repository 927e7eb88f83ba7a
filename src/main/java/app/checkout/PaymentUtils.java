/*
 * Static helpers for the checkout screens that keep no state between calls: card number grouping,
 * picking an active order for a card list, choosing a route's final stop, choosing a location from
 * history or a search log, parsing URL query parameters, a synchronous path for a Callable feeding
 * a Completable mapper, and price range text. They can be called in any order.
 */
package app.checkout;

import data.LocationHistory;
import data.Price;
import data.SearchEntry;
import data.SearchLog;

import orders.OrderEvent;

import format.PriceFormatter;

import io.card.payment.CardType;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import model.DeviceId;
import model.Message;
import model.MessageType;
import model.Query;

import money.CurrencySettings;
import money.MoneyFormat;

import res.TextProvider;

import search.SearchEntries;

import support.Helpers;

import util.CollectionChecks;
import util.Filter;
import util.TextChecks;

public class PaymentUtils {
    public PaymentUtils() {
        super();
    }

    /**
     * Returns a Disposable whose action does nothing, for callers that need a non-null handle.
     */
    public static Disposable emptyDisposable() {
        return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    /**
     * Spaces are added only when the digit count equals the length of the card type; any other
     * count returns value unchanged. strip first normalizes the text through Helpers.
     */
    public static String formatCardNumber(String value, boolean strip, CardType knownType) {
        String digits;
        if(strip) {
            digits = Helpers.normalizeNumber(value);
        }
        else {
            digits = value;
        }

        // The type comes from knownType when given, otherwise it is detected from the digits.
        int numberLength = (knownType == null ? CardType.fromCardNumber(digits) : knownType).numberLength();
        if(digits.length() == numberLength) {
            int i = 0;
            // 16 digits are grouped 4-4-4-4.
            if(numberLength == 16) {
                StringBuilder builder = new StringBuilder();
                for(; i < 16; ++i) {
                    // A space goes before indexes 4, 8 and 12, so 1234567812345678 becomes 1234
                    // 5678 1234 5678.
                    if(i != 0 && i % 4 == 0) {
                        builder.append(' ');
                    }

                    builder.append(digits.charAt(i));
                }

                return builder.toString();
            }

            // 15 digits are grouped 4-6-5.
            if(numberLength == 15) {
                StringBuilder builder = new StringBuilder();
                for(; i < 15; ++i) {
                    // A space goes before indexes 4 and 10, so 123456789012345 becomes 1234 567890
                    // 12345.
                    if(i == 4 || i == 10) {
                        builder.append(' ');
                    }

                    builder.append(digits.charAt(i));
                }

                // The grouped text replaces value and reaches the shared return; for other lengths
                // value is returned as passed in, not the stripped digits.
                value = builder.toString();
            }
        }

        return value;
    }

    /**
     * Returns the first active order, in the collection's iteration order, whose id is in cards;
     * null when either input is empty or nothing matches.
     */
    public static OrderEvent findMatchingCard(List<DeviceId> cards, Collection<OrderEvent> orders) {
        if(!CollectionChecks.isEmpty(cards) && !CollectionChecks.isEmpty(orders)) {
            for(OrderEvent order : orders) {
                if(order.isActive() && cards.contains(order.id)) {
                    return order;
                }
            }
        }

        return null;
    }

    /**
     * An Integer destinationId selects that stop index; anything else, null included, selects the
     * last stop, or null when the route has no stops.
     */
    public static ce.Message finalStop(yh.Route route, Object destinationId) { return destinationId instanceof Integer ? route.stop((Integer) destinationId) : route.stopCount() == 0 ? null : route.stop(route.stopCount() - 1); }

    public static Message pickLocation(LocationHistory locationRecord, SearchLog searchLog) {
        SearchEntry entry = null;
        Message location;
        // History with one or zero entries gives no location; with two or more, the last entry is
        // taken.
        if(locationRecord != null && locationRecord.size() > 1) {
            location = locationRecord.get(locationRecord.size() - 1);
        }
        else {
            location = null;
        }

        if(searchLog != null) {
            List<SearchEntry> entries = searchLog.entries;
            if(entries != null) {
                int size = entries.size();
                // Take the first entry that follows a marker entry and is not a marker itself.
                outer:
                for(int i = 0; i < size; i++) {
                    // After a marker, i skips any further markers; reaching the end jumps to
                    // continue outer, whose bound check ends the loop. Kinds plain, marker,
                    // marker, other pick other; a log with no marker picks nothing.
                    if(SearchEntries.isMarker(entries.get(i).kind)) {
                        SearchEntry next;
                        do {
                            if(++i >= size) {
                                continue outer;
                            }

                            next = entries.get(i);
                        } while(SearchEntries.isMarker(next.kind));
                        entry = next;
                        break;
                    }
                }
            }
        }

        // A search entry with an address replaces the history location unless that location has an
        // address and either the entry has no query, the location has no query, or
        // Filter.distanceBetween gives 100 or less.
        if(entry != null && entry.address != null) {
            if(location != null && location.address != null) {
                Query destinationQuery = entry.query;
                if(destinationQuery == null) {
                    return location;
                }

                Query previousQuery = location.query;
                if(previousQuery == null || !(Filter.distanceBetween(previousQuery, destinationQuery) > 100.0F)) {
                    return location;
                }
            }

            // A new LOCATION message is built from the entry instead of changing the history
            // message.
            location = new Message(MessageType.LOCATION);
            location.address = entry.address;
            location.query = entry.query;
        }

        return location;
    }

    /**
     * Reads the pairs after the first '?' (char code 63), split on '&' and cut at the first '='
     * (char code 61), decoding names and values as UTF-8. A pair with no '=' or with '=' first
     * keeps its raw text as name and gets null; an empty value is also null; a later duplicate key
     * overwrites the earlier one. Example: x?a=1&b&c= gives a=1, b=null, c=null. No '?' or no text
     * after it gives an empty map.
     */
    public static Map<String, String> parseQueryParams(String input) throws UnsupportedEncodingException {
        Map<String, String> urlValues = new HashMap<>();
        if(TextChecks.hasText(input)) {
            String requestQuery = null;
            int queryIndex = input.indexOf(63);
            if(queryIndex >= 0) {
                requestQuery = input.substring(queryIndex + 1);
            }

            if(TextChecks.hasText(requestQuery)) {
                String[] params = requestQuery.split("&");
                int length = params.length;
                int i;
                for(i = 0; i < length; ++i) {
                    String param = params[i];
                    queryIndex = param.indexOf(61);
                    String name = null;
                    if(queryIndex > 0) {
                        name = URLDecoder.decode(param.substring(0, queryIndex), "UTF-8");
                    }
                    else {
                        name = param;
                    }

                    if(queryIndex > 0 && param.length() > queryIndex + 1) {
                        param = URLDecoder.decode(param.substring(queryIndex + 1), "UTF-8");
                    }
                    else {
                        param = null;
                    }

                    urlValues.put(name, param);
                }

                return urlValues;
            }
        }

        return urlValues;
    }

    /**
     * Handles a source that is a Callable right away: a non-null value is mapped to a
     * CompletableSource the observer subscribes to, a null value completes the observer at once,
     * and an error from call or mapper goes to onError once Helpers.throwIfFatal has seen it.
     * Returns false only when the source is not a Callable, leaving the caller to subscribe
     * normally.
     */
    public static <T> boolean tryCompleteCallable(Object source, Function<? super T, ? extends CompletableSource> mapper, CompletableObserver observer) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        if(source instanceof Callable) {
            Callable callable = (Callable) source;
            CompletableSource completable = null;
            try {
                Object value = callable.call();
                if(value != null) {
                    completable = mapper.apply((T) value);
                    Objects.requireNonNull(completable, "The mapper returned a null CompletableSource");
                }
            }
            catch(Throwable error) {
                Helpers.throwIfFatal(error);
                // onSubscribe is called before onError or onComplete, as the observer protocol
                // requires, with EmptyDisposable since there is nothing to cancel.
                observer.onSubscribe(empty);
                observer.onError(error);
                return true;
            }

            if(completable == null) {
                observer.onSubscribe(empty);
                observer.onComplete();
            }
            else {
                completable.subscribe(observer);
            }

            return true;
        }

        return false;
    }

    /**
     * Returns null when both prices are null; with only to set it uses priceUpTo, with only from
     * set priceFrom, and with both priceBetween, which receives the to text first and the from
     * text second.
     */
    public static String formatPriceRange(Price from, Price to, MoneyFormat format, CurrencySettings currency, TextProvider texts) {
        String toText = null;
        if(from == null && to == null) {
            return null;
        }

        String fromText;
        if(from != null) {
            fromText = PriceFormatter.format(format, currency, from.amount, from.currencyCode);
        }
        else {
            fromText = null;
        }

        if(to != null) {
            toText = PriceFormatter.format(format, currency, to.amount, to.currencyCode);
        }

        if(from == null) {
            return texts.priceUpTo(toText);
        }

        if(to == null) {
            return texts.priceFrom(fromText);
        }

        return texts.priceBetween(toText, fromText);
    }
}
