/*
 * Packs many unrelated Rx mapping steps into one Function. Each constructor stores its argument in
 * target and fixes a kind code. apply switches on that kind, casts target and the incoming value
 * to the types that case expects, and returns that case's result: a plain value, an Optional, or a
 * Maybe, Single, Observable or Completable. apply writes to no field of its own, though some cases
 * change objects reached through target, such as dialog hosts and text fields. A target or input
 * of the wrong type for the chosen case fails at its cast with a ClassCastException.
 */
package app.rx.mapping;

import account.AccountLookup;

import actions.ActionWrapper;

import address.AddressFetcher;

import app.payment.api.AccountStoreApi;
import app.payment.api.ClearableApi;
import app.payment.api.RecordApi;

import buttons.ActionBinding;

import datastore.CacheStore;
import app.search.SearchStore;

import cart.CartInteractor;
import cart.CartViewModel;

import app.checkout.CardPaymentPresenter;
import app.checkout.CouponsPresenter;
import app.checkout.OrderPresenter;
import app.checkout.ProfileEditPresenter;

import confirm.ConfirmMapper;

import core.CacheResult;
import model.Device;
import model.DeviceId;
import model.Money;
import model.PaymentMethod;
import data.Query;

import data.Estimate;
import data.EstimateType;
import data.FetchRequest;
import data.LookupRequest;
import data.PaymentRequest;
import data.Plan;
import data.PriceBreakdown;
import data.PriceLine;
import data.Record;
import data.SubscriptionInfo;
import data.SubscriptionStatus;

import app.dialogs.ActionSupplier;
import app.dialogs.Dialog;
import app.dialogs.DialogSupplier;
import app.dialogs.InputDialog;
import debug.SelectionDialog;
import app.dialogs.SimpleDialog;
import app.dialogs.StateSupplier;

import debug.ChoiceAction;
import debug.ChoiceResult;
import debug.DialogRequester;
import debug.OptionLabel;

import app.store.ItemStore;
import domain.CollectionLoader;
import domain.OfferRouter;
import domain.OptionFinder;

import effects.ConfirmAction;
import effects.SubmitAction;

import entity.Event;

import finder.SearchHandler;

import functions.CacheMapper;
import functions.CompletableFunctions;
import functions.MaybeFunctions;
import functions.SingleFunctions;

import handlers.RequestHandler;

import host.DialogHost;
import app.functions.Identity;

import app.state.AppState;
import wallet.WalletEvent;

import input.TextFieldHost;
import input.TextLimiter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import items.ItemRef;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.payment.checkout.PaymentMethodPresenter;

import pickup.PickupDetails;
import pickup.StateEvent;

import prompt.PromptAction;
import prompt.PromptCallback;
import prompt.Prompts;

import remote.RemoteSource;

import route.RouteSnapshot;

import app.search.SearchContext;

import selection.SelectionState;

import snapshot.SnapshotSource;

import state.Charges;
import state.FulfillmentType;
import snapshot.ProfileSnapshot;
import snapshot.SessionSnapshot;
import session.SessionEntry;

import strings.TextLookup;

import app.sync2.BatchRepository;
import app.sync2.ProfileStore;
import app.sync2.SessionStore;
import app.sync2.SyncCoordinator;

import app.trips.data.PaymentStore;

import util.Collections2;
import util.Entries;
import util.Filter;
import util.Pair;
import util.Strings;

import wallet.WalletService;

/**
 * A single Rx mapping function that runs one of several mappings, chosen by {@code kind}
 * and applied to the captured {@code target}.
 */
public final class DispatchFunction implements Function {
	/**
	 * The object the chosen mapping works on; it is set once at construction and only read by
	 * apply afterwards.
	 */
	public final Object target;
	/**
	 * Selects the branch in apply; only the constructors set it, so each instance keeps the
	 * mapping its constructor chose.
	 */
	public final int kind;

	/**
	 * Each constructor stores its argument as target and pairs it with one kind code; the code
	 * alone, not the target's runtime type, picks the branch in apply.
	 */
	public DispatchFunction(final CouponsPresenter presenter) {
		this.kind = 5;
		this.target = presenter;
	}

	public DispatchFunction(final OrderPresenter presenter) {
		this.kind = 2;
		this.target = presenter;
	}

	public DispatchFunction(final CardPaymentPresenter presenter) {
		this.kind = 6;
		this.target = presenter;
	}

	public DispatchFunction(final ProfileEditPresenter presenter) {
		this.kind = 7;
		this.target = presenter;
	}

	public DispatchFunction(final CartInteractor interactor) {
		this.kind = 29;
		this.target = interactor;
	}

	public DispatchFunction(final SearchHandler handler) {
		this.kind = 8;
		this.target = handler;
	}

	public DispatchFunction(final DialogRequester requester) {
		this.kind = 26;
		this.target = requester;
	}

	public DispatchFunction(final TextLimiter limiter) {
		this.kind = 27;
		this.target = limiter;
	}

	public DispatchFunction(final ProfileStore store) {
		this.kind = 11;
		this.target = store;
	}

	public DispatchFunction(final SessionStore store) {
		this.kind = 12;
		this.target = store;
	}

	public DispatchFunction(final SyncCoordinator synchronizer) {
		this.kind = 14;
		this.target = synchronizer;
	}

	/**
	 * Java picks the overload by the argument's static type: an argument declared as List goes to
	 * the List constructor (kind 13), while any other Collection gets kind 19.
	 */
	public DispatchFunction(final Collection collection) {
		this.kind = 19;
		this.target = collection;
	}

	public DispatchFunction(final List list) {
		this.kind = 13;
		this.target = list;
	}

	public DispatchFunction(final AccountLookup lookup) {
		this.kind = 16;
		this.target = lookup;
	}

	public DispatchFunction(final PaymentMethodPresenter presenter) {
		this.kind = 9;
		this.target = presenter;
	}

	public DispatchFunction(final SnapshotSource source) {
		this.kind = 10;
		this.target = source;
	}

	public DispatchFunction(final ItemStore cache) {
		this.kind = 17;
		this.target = cache;
	}

	public DispatchFunction(final OfferRouter router) {
		this.kind = 4;
		this.target = router;
	}

	public DispatchFunction(final CollectionLoader loader) {
		this.kind = 21;
		this.target = loader;
	}

	public DispatchFunction(final OptionFinder finder) {
		this.kind = 22;
		this.target = finder;
	}

	public DispatchFunction(final SearchContext context) {
		this.kind = 24;
		this.target = context;
	}

	public DispatchFunction(final CacheStore store) {
		this.kind = 25;
		this.target = store;
	}

	public DispatchFunction(final ConfirmMapper handler) {
		this.kind = 28;
		this.target = handler;
	}

	public DispatchFunction(final ItemRef item) {
		this.kind = 20;
		this.target = item;
	}

	public DispatchFunction(final OfferLookup lookup) {
		this.kind = 0;
		this.target = lookup;
	}

	public DispatchFunction(final OfferMatcher matcher) {
		this.kind = 18;
		this.target = matcher;
	}

	public DispatchFunction(final SelectionState state) {
		this.kind = 3;
		this.target = state;
	}

	public DispatchFunction(final services.CountRepository repository) {
		this.kind = 30;
		this.target = repository;
	}

	public DispatchFunction(final AddressFetcher fetcher) {
		this.kind = 1;
		this.target = fetcher;
	}

	public DispatchFunction(final TextLookup lookup) {
		this.kind = 15;
		this.target = lookup;
	}

	public DispatchFunction(final PaymentStore store) {
		this.kind = 23;
		this.target = store;
	}

	@Override
	public final Object apply(final Object input) {
		switch (kind) {
			case 0: {
				OfferLookup lookup = (OfferLookup) target;
				Collection collection = (HashSet) input;
				// An empty set skips the store and completes at once; otherwise the whole set is
				// handed to update, whose Completable is returned.
				return !collection.isEmpty() ? lookup.store.update(collection) : Completable.complete();
			}
			case 1: {
				AddressFetcher fetcher = (AddressFetcher) target;
				Throwable error = (Throwable) input;
				fetcher.logger.error(error, "Error on obtaining address for routeItem.");
				// The error is logged and replaced by an empty Optional, so the result is a value
				// rather than a rethrown error.
				return Optional.empty();
			}
			case 2: {
				OrderPresenter presenter = (OrderPresenter) target;
				Query query = (Query) input;
				OfferMatcher matcher = presenter.offerMatcher;
				// A found repository value goes through MaybeFunctions.MAPPER; when the Maybe
				// completes empty, OfferCallable mode 0 builds the value instead, and either one
				// then goes through QueryMapper and ends as an Observable.
				Maybe maybe = matcher.repository.find(query).map(MaybeFunctions.MAPPER);
				OfferCallable callable = new OfferCallable(matcher, query, 0);
				return maybe.switchIfEmpty(Single.fromCallable(callable))
						.map(new QueryMapper(query, 1)).toObservable();
			}
			case 3: {
				SelectionState state = (SelectionState) target;
				RouteSnapshot snapshot = (RouteSnapshot) input;
				PriceBreakdown breakdown = new PriceBreakdown();
				ItemRef item = state.item;
				PaymentMethod type = PaymentMethod.WALLET;
				ArrayList list = new ArrayList<>();
				// Only estimates for the state's own item filed under the WALLET key are gathered;
				// enum keys can safely be compared with ==.
				for (Map.Entry entry : Entries.of(snapshot.estimatesByItem.get(item))) {
					if (entry.getKey() == type) {
						list.addAll((Collection) entry.getValue());
					}
				}
				for (Estimate estimate : (ArrayList<Estimate>) list) {
					EstimateType estimateType = estimate.type;
					// Only ESTIMATED and FIXED_ESTIMATED estimates become price lines: estimates
					// typed ESTIMATED, some other type, FIXED_ESTIMATED yield two lines, in that
					// order.
					if (estimateType != EstimateType.ESTIMATED && estimateType != EstimateType.FIXED_ESTIMATED) {
						continue;
					}
					PriceLine line = new PriceLine(state.labels.get(estimate.id), estimate.id, estimate.price);
					// lines is created lazily, so it stays null, not empty, when no estimate
					// qualifies.
					if (breakdown.lines == null) {
						breakdown.lines = new ArrayList<>();
					}
					breakdown.lines.add(line);
				}
				return breakdown;
			}
			case 4: {
				OfferRouter router = (OfferRouter) target;
				List list = (List) input;
				Observable observable;
				// A null or empty input list yields an empty Observable without touching the
				// remote source.
				if (list != null && !list.isEmpty()) {
					List keys = Collections2.map(list, Identity.KEY);
					HashMap map = new HashMap<>();
					for (Pair pair : (List<Pair>) list) {
						// select is called twice per pair; a pair whose select result is null gets
						// no map entry, so its item is not removed from the missing keys.
						if (OfferRouter.select((List) pair.second) != null) {
							map.put((ItemRef) pair.first, OfferRouter.select((List) pair.second));
						}
					}
					Set set = map.keySet();
					// keys and missing are the same list: the keys already resolved are removed from it
					ArrayList missing = (ArrayList) keys;
					missing.removeAll(set);
					// The locally resolved map is emitted first, if there is one; concat
					// subscribes to the remote load only after it, so subscribers see local
					// results before remote ones.
					if (map.size() > 0) {
						observable = Observable.just(map);
					} else {
						observable = Observable.empty();
					}
					if (!missing.isEmpty()) {
						Observable remote = router.source.load(keys);
						Objects.requireNonNull(remote, "other is null");
						observable = Observable.concat(observable, remote);
					}
				} else {
					observable = Observable.empty();
				}
				return observable;
			}
			case 5: {
				CouponsPresenter presenter = (CouponsPresenter) target;
				ProfileSnapshot snapshot = (ProfileSnapshot) input;
				// Asks the coupon service for the presenter's trip together with the id of the
				// incoming profile.
				return presenter.couponService.select(presenter.trip, snapshot.getId());
			}
			case 6: {
				CardPaymentPresenter presenter = (CardPaymentPresenter) target;
				Optional optional = (Optional) input;
				// An absent Optional becomes a pair of nulls, so the request then carries a null
				// selected id and null details.
				Pair pair = (Pair) optional.orElse(new Pair<>(null, null));
				Money total = presenter.order.getTotal();
				Money processed = presenter.order.getProcessed();
				if (processed != null) {
					// Currencies are compared with !=, and a mismatch throws before any payment
					// request is built.
					if (total.currency != processed.currency) {
						String message = "Different currencies of processed money. (" + total.currency + " != " + processed.currency + ")";
						throw new IllegalArgumentException(message);
					}
					// The amount charged is what remains: a total of 1000 with 250 already
					// processed gives a request for 750 in the same currency. With no processed
					// amount the full total is used.
					total = new Money(Long.valueOf(total.amount.longValue() - processed.amount.longValue()), total.currency);
				}
				WalletService service = ((AppState) presenter.getState()).walletService;
				DeviceId deviceId = presenter.order.getDeviceId();
				PaymentMethod type = PaymentMethod.CREDIT_CARD;
				DeviceId selectedId = (DeviceId) pair.first;
				String details = (String) pair.second;
				PaymentRequest request = new PaymentRequest(deviceId, type, total);
				request.selectedId = selectedId;
				request.details = details;
				// ignoreElement drops the payment result, so the caller sees only completion or
				// the error.
				return service.pay(request).ignoreElement();
			}
			case 7: {
				ProfileEditPresenter presenter = (ProfileEditPresenter) target;
				Record record = (Record) input;
				return presenter.repository.update(record.value);
			}
			case 8: {
				SearchHandler handler = (SearchHandler) target;
				Event event = (WalletEvent) input;
				SearchStore store = handler.searchStore;
				List list = event.getItems();
				Completable completable = store.dao.insertAll(list);
				Observable next = Observable.just(event);
				Objects.requireNonNull(next, "next is null");
				// andThen emits the event only after all its items are inserted; if insertion
				// fails the event is not emitted and the error passes downstream.
				return completable.andThen(next);
			}
			case 9: {
				PaymentMethodPresenter presenter = (PaymentMethodPresenter) target;
				Boolean granted = (Boolean) input;
				Completable completable;
				// A true flag completes at once; otherwise a prompt is requested through the
				// presenter's Prompts, built with callback code 16 and action code 18, and its
				// reply is turned into a Completable by CompletableFunctions.HANDLER.
				if (granted) {
					completable = Completable.complete();
				} else {
					Prompts prompts = presenter.prompts;
					PromptCallback callback = new PromptCallback(prompts, 16);
					PromptAction action = new PromptAction(prompts, 18);
					completable = prompts.requester.request(presenter, callback, action).flatMapCompletable(CompletableFunctions.HANDLER);
				}
				return completable;
			}
			case 10: {
				SnapshotSource source = (SnapshotSource) target;
				ProfileSnapshot snapshot = (ProfileSnapshot) input;
				// The fetch combines the source's own fixed query with the id of each incoming
				// profile.
				return source.repository.fetch(source.query, snapshot.getId());
			}
			case 11: {
				ProfileStore store = (ProfileStore) target;
				ProfileSnapshot snapshot = (ProfileSnapshot) input;
				boolean active = snapshot.isActive();
				RecordApi api = store.delegate;
				// An active profile is added through the delegate, an inactive one removed.
				return active ? api.addRecord(snapshot) : api.removeRecord(snapshot);
			}
			case 12: {
				SessionStore store = (SessionStore) target;
				SessionSnapshot snapshot = (SessionSnapshot) input;
				Plan plan = (SubscriptionInfo) snapshot.plan;
				// usable: active, not out of its limit, and with an id
				boolean usable = plan.status == SubscriptionStatus.ACTIVE
						&& !(plan.limited.booleanValue() && plan.limit - plan.usage.intValue() <= 0)
						&& !Strings.isEmpty(((SubscriptionInfo) snapshot.plan).id);
				// Example: a limited plan with limit 5 and usage 5 gives 5 - 5 = 0, so the session
				// is removed; with usage 3 it leaves 2 and, if active and with an id, is added. An
				// unlimited plan skips the limit check.
				return usable ? store.delegate.addItem(snapshot) : store.delegate.removeItem(snapshot);
			}
			case 13: {
				// Here the input is the map and the captured list supplies what is matched against
				// it.
				return BatchRepository.matchByIds((Map) input, (List) target);
			}
			case 14: {
				SyncCoordinator coordinator = (SyncCoordinator) target;
				model.Query query = (model.Query) input;
				return coordinator.getStatus(query);
			}
			case 15: {
				return ((TextLookup) target).find((String) input);
			}
			case 16: {
				AccountLookup lookup = (AccountLookup) target;
				Device device = (Device) input;
				String accountId = device.accountId;
				AccountStoreApi api = lookup.api;
				// A device that already has an account id is first removed and then added again,
				// the add running after the removal completes; a device without one is only added.
				return accountId != null ? api.removeAccount(device).andThen(api.addAccount(device)) : api.addAccount(device);
			}
			case 17: {
				ItemStore cache = (ItemStore) target;
				CacheResult result = (CacheResult) input;
				// A cached result clears the provider and ends as an empty Maybe that emits no
				// value; an uncached one emits its value.
				return result.cached.booleanValue() ? cache.provider.clear().toMaybe() : Maybe.just(result.value);
			}
			case 18: {
				OfferMatcher matcher = (OfferMatcher) target;
				Query query = (Query) input;
				Maybe maybe = matcher.repository.find(query);
				OfferCallable callable = new OfferCallable(matcher, query, 1);
				// Unlike kind 2, the mapper is applied after the fallback, so values from the
				// repository and from OfferCallable mode 1 both pass through
				// SingleFunctions.MAPPER.
				return maybe.switchIfEmpty(Single.fromCallable(callable))
						.map(SingleFunctions.MAPPER);
			}
			case 19: {
				// The input is ignored; every call returns the same captured collection.
				return (Collection) target;
			}
			case 20: {
				// Looks the captured item up in the incoming map; the map yields null for an
				// absent item.
				return ((Map) input).get((ItemRef) target);
			}
			case 21: {
				CollectionLoader loader = (CollectionLoader) target;
				LookupRequest request = (LookupRequest) input;
				// The provider's value is cast to RemoteSource and queried with the request
				// wrapped in a FetchRequest; the response is converted by RESPONSE_MAPPER.
				return ((RemoteSource) loader.provider.value).api.fetch(new FetchRequest(request)).map(CollectionLoader.RESPONSE_MAPPER);
			}
			case 22: {
				OptionFinder finder = (OptionFinder) target;
				Collection collection = (Collection) input;
				Money fallback = null;
				Iterator iterator = collection.iterator();
				while (iterator.hasNext()) {
					for (Money money : ((Charges) iterator.next()).amounts) {
						// The first negative amount is returned at once; otherwise the first
						// amount seen is kept. Amounts 5, -2 give -2; amounts 5, 7 give 5; no
						// amounts at all give an empty Optional.
						if (money.amount < 0L) {
							return Optional.of(money);
						}
						if (fallback == null) {
							fallback = money;
						}
					}
				}
				return Optional.ofNullable(fallback);
			}
			case 23: {
				return ((PaymentStore) target).save((SessionEntry) input);
			}
			case 24: {
				SearchContext context = (SearchContext) target;
				Pair pair = (Pair) input;
				// Only PICKUP uses the fallback search, and every other type the primary one. A null
				// fulfilment type throws, since equals is called on it.
				return (((FulfillmentType) pair.second).equals(FulfillmentType.PICKUP) ? context.fallback : context.primary)
						.search((String) pair.first);
			}
			case 25: {
				CacheStore store = (CacheStore) target;
				Query query = (Query) input;
				// The search radius is at least 30: 12 becomes 30, 45 stays 45. An empty search
				// result becomes an empty list, so CacheMapper always receives a value.
				return store.source.search(Filter.from(query), Math.max(query.radius, 30.0F)).switchIfEmpty(Single.just(Collections.emptyList()))
						.map(new CacheMapper(store, query));
			}
			case 26: {
				DialogRequester requester = (DialogRequester) target;
				DialogRequester.Request request = (DialogRequester.Request) input;
				ActionBinding.Style style = ActionBinding.Style.PRIMARY;
				Observable result;
				// Branches follow the command's ordinal, so reordering that enum changes which
				// branch runs.
				switch (request.command.ordinal()) {
					case 0: {
						// Ordinal 0 emits the payload straight away, with no dialog.
						result = Observable.just(new ChoiceResult(request.command, request.payload));
						break;
					}
					case 1: {
						Object payload = request.payload;
						// Without a payload an input dialog holding the request in its handler is
						// shown and this mapping emits nothing; with a payload the payload is
						// emitted directly.
						if (payload == null) {
							DialogHost host = requester.dialogHost;
							RequestHandler handler = new RequestHandler(request);
							ArrayList list = new ArrayList<>();
							ActionBinding.Text primaryText = new ActionBinding.Text(DialogSupplier.PRIMARY_LABEL, style);
							ActionBinding.Text secondaryText = new ActionBinding.Text(DialogSupplier.SECONDARY_LABEL, style);
							ActionWrapper secondary = new ActionWrapper(StateSupplier.SECONDARY_ACTION, secondaryText);
							ActionWrapper primary = new ActionWrapper(DialogSupplier.PRIMARY_ACTION, primaryText);
							list.add(primary);
							Dialog dialog = new InputDialog(ActionSupplier.DEFAULT_TITLE, list, secondary, handler, primary, "", "",
									ActionSupplier.INPUT_HINT, 1, false, null);
							host.showing = true;
							host.dialogs.accept(dialog);
							return Observable.empty();
						}
						result = Observable.just(new ChoiceResult(request.command, payload));
						break;
					}
					case 2: {
						DialogHost host = requester.dialogHost;
						ActionBinding.Text text = new ActionBinding.Text(StateSupplier.CONFIRM_LABEL, style);
						ActionWrapper action = new ActionWrapper(ActionSupplier.CONFIRM_ACTION, text);
						SimpleDialog dialog = new SimpleDialog(ActionSupplier.DEFAULT_TITLE, DialogSupplier.CONFIRM_MESSAGE, action, null);
						host.showing = true;
						host.dialogs.accept(dialog);
						// The confirm dialog is shown and the result is emitted at once with a
						// null payload, without waiting for the dialog.
						result = Observable.just(new ChoiceResult(request.command, null));
						break;
					}
					case 3: {
						// With no payload, one selection action per Option value is offered and
						// nothing is emitted; with a payload a simple dialog is shown and the
						// payload emitted.
						if (request.payload == null) {
							ArrayList list = new ArrayList<>();
							for (DialogRequester.Option option : DialogRequester.Option.values()) {
								ChoiceAction action = new ChoiceAction(request, option);
								OptionLabel label = new OptionLabel(option);
								list.add(new ActionWrapper(action, new ActionBinding.Text(label, style)));
							}
							DialogHost host = requester.dialogHost;
							// The check throws when Option declares no values, since the selection
							// dialog needs at least one action.
							if (list.size() == 0) {
								throw new RuntimeException("SelectionDialog should have at least one action to select");
							}
							Dialog dialog = new SelectionDialog(ActionSupplier.DEFAULT_TITLE, list, null, StateSupplier.SELECTION_MODE, null);
							host.showing = true;
							host.dialogs.accept(dialog);
							return Observable.empty();
						}
						DialogHost host = requester.dialogHost;
						ActionBinding.Text text = new ActionBinding.Text(StateSupplier.PAYLOAD_LABEL, style);
						ActionWrapper action = new ActionWrapper(ActionSupplier.PAYLOAD_ACTION, text);
						SimpleDialog dialog = new SimpleDialog(ActionSupplier.DEFAULT_TITLE, ActionSupplier.PAYLOAD_MESSAGE, action, null);
						host.showing = true;
						host.dialogs.accept(dialog);
						result = Observable.just(new ChoiceResult(request.command, request.payload));
						break;
					}
					// Ordinal 4 always throws; ordinals above it give an empty Observable.
					case 4:
						throw new RuntimeException("App crashed via debug-menu");
					default:
						return Observable.empty();
				}
				return result;
			}
			case 27: {
				TextLimiter limiter = (TextLimiter) target;
				Optional optional = (Optional) input;
				// An absent Optional, or text that normalizes to null, is returned unchanged.
				if (optional.isPresent()) {
					String text = Strings.normalize((String) optional.get());
					if (text != null) {
						int maxLength = limiter.maxLength;
						// Only over-long text is cut: with maxLength 10 a 14-character text keeps
						// its first 10 characters, which are also pushed back into the host's text
						// field. Text within the limit returns the original Optional, not the
						// normalized text.
						if (text.length() > maxLength) {
							String truncated = text.substring(0, maxLength);
							((TextFieldHost) limiter.host).input.text.accept(truncated);
							optional = Optional.of(truncated);
						}
					}
				}
				return optional;
			}
			case 28: {
				ConfirmMapper mapper = (ConfirmMapper) target;
				// The input is ignored; DELETE mode maps to a DELETE action and any other mode to
				// CONFIRM.
				ConfirmAction.Type type = mapper.mode == StateEvent.Mode.DELETE ? ConfirmAction.Type.DELETE : ConfirmAction.Type.CONFIRM;
				return new ConfirmAction(type);
			}
			case 30:
				// The route changed: the counts of the page's service classes are loaded again.
				return ((services.CountRepository) target).loadCounts();
			// Only the CartInteractor constructor sets kind 29, which has no case of its own, so
			// it ends here; the input is ignored and name and email are read from the form's
			// current field values.
			default: {
				CartInteractor interactor = (CartInteractor) target;
				CartViewModel form = (CartViewModel) interactor.model;
				String name = (String) form.nameField.value.get();
				String email = (String) form.emailField.value.get();
				PickupDetails.Input details = new PickupDetails.Input(name, email);
				return new SubmitAction(SubmitAction.Type.SUBMIT_PICKUP_DETAILS, details);
			}
		}
	}
}
