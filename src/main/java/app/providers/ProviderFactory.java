/*
 * Builds one of thirteen object types on each get call, picked by the kind value fixed at
 * construction. Every case calls get once on each of the three providers, always in the order
 * settings, remote, scheduler, and passes the results as the new object's constructor arguments.
 * Only case 0 uses the values as their declared types. Every other case casts them to the types
 * its constructor needs, so a provider that supplies the wrong type fails with ClassCastException
 * when get runs. Nothing is kept between calls except the four final fields.
 */
package app.providers;

import app.location2.LocationEvents;
import app.location2.LocationRepository;
import app.location2.LocationSearch;
import app.location2.QuoteService;
import app.location2.TariffService;

import app.sync2.AccountRegistry;
import app.sync2.CompositeStore;
import app.sync2.DeviceStore;
import app.sync2.MessageQueue;
import app.sync2.ProfileStore;
import app.sync2.RecordStore;
import app.sync2.SessionStore;
import app.sync2.SyncCoordinator;

import app.payment.api.CardListApi;
import app.payment.api.CompositeApi;
import app.payment.api.CompositeCache;
import app.payment.api.MessageApi;
import app.payment.api.OrderApi;
import app.payment.api.OrderCache;
import app.payment.api.PaymentSessionApi;
import app.payment.api.ProfileApi;
import app.payment.api.ProfileCache;
import app.payment.api.OrderGroupApi;
import app.payment.api.RecordCache;
import app.payment.api.ScoreApi;
import app.payment.api.SelectionStateApi;
import app.payment.api.SessionApi;
import app.payment.api.SessionCache;
import app.payment.api.SyncApi;
import app.payment.api.SyncCache;
import app.payment.api.TagApi;
import app.payment.api.TagCache;

import coordinators.OrderCoordinator;
import coordinators.TagCoordinator;

import interactors.LocationSearchInteractor;
import interactors.TariffInteractor;

import io.reactivex.Scheduler;

import messaging.MessageGateway;

import prefs.UserSettings;

import remote.RemoteDataSource;

public final class ProviderFactory implements javax.inject.Provider {
    /**
     * Values 0 through 11 pick a specific case. Any other value, negatives included, falls to the
     * default branch and builds an OrderCoordinator.
     */
    public final int kind;
    /**
     * The first constructor argument in every case comes from this provider. It is a UserSettings
     * only for kind 0.
     */
    public final javax.inject.Provider<UserSettings> settingsProvider;
    /**
     * The second argument in every case comes from this provider. It is a RemoteDataSource only
     * for kind 0.
     */
    public final javax.inject.Provider<RemoteDataSource> remoteProvider;
    /**
     * The third argument in every case comes from this provider. It is a Scheduler only for kind
     * 0.
     */
    public final javax.inject.Provider<Scheduler> schedulerProvider;

    /**
     * kind must agree with what the three providers supply in the order that case reads them.
     */
    public ProviderFactory(javax.inject.Provider settingsProvider, javax.inject.Provider remoteProvider, javax.inject.Provider schedulerProvider, int kind) {
        // The raw providers are stored into generically typed fields without a check, so the type
        // arguments are not enforced at runtime.
        this.kind = kind;
        this.settingsProvider = settingsProvider;
        this.remoteProvider = remoteProvider;
        this.schedulerProvider = schedulerProvider;
    }

    // Builds the instance selected by kind from the three providers.
    @Override
    public Object get() {
        // Each case returns directly, so one call builds exactly one object and never falls
        // through to another case.
        switch (kind) {
            case 0: {
                UserSettings settings = settingsProvider.get();
                RemoteDataSource remote = remoteProvider.get();
                Scheduler scheduler = schedulerProvider.get();
                // This builds the SearchRepository in this package, which keeps all three values
                // for its searches.
                return new SearchRepository(settings, remote, scheduler);
            }
            case 1: {
                // With kind 1, get reads a LocationSearch, a LocationRepository and a
                // LocationEvents in turn, and returns new LocationSearchInteractor(search,
                // repository, events).
                LocationSearch search = (LocationSearch) settingsProvider.get();
                LocationRepository repository = (LocationRepository) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new LocationSearchInteractor(search, repository, events);
            }
            case 2: {
                TariffService tariffs = (TariffService) settingsProvider.get();
                // Cases 2 and 11 take LocationEvents from the second provider. Every other case
                // that needs it takes it from the third.
                LocationEvents events = (LocationEvents) remoteProvider.get();
                QuoteService quotes = (QuoteService) schedulerProvider.get();
                return new TariffInteractor(tariffs, events, quotes);
            }
            case 3: {
                PaymentSessionApi sessionApi = (PaymentSessionApi) settingsProvider.get();
                SelectionStateApi selectionApi = (SelectionStateApi) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new DeviceStore(sessionApi, selectionApi, events);
            }
            case 4: {
                LocationRepository repository = (LocationRepository) settingsProvider.get();
                CardListApi cardApi = (CardListApi) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new AccountRegistry(repository, cardApi, events);
            }
            case 5: {
                ProfileApi api = (ProfileApi) settingsProvider.get();
                ProfileCache cache = (ProfileCache) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new ProfileStore(api, cache, events);
            }
            case 6: {
                SessionApi api = (SessionApi) settingsProvider.get();
                SessionCache cache = (SessionCache) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new SessionStore(api, cache, events);
            }
            case 7: {
                // Case 7 needs no LocationEvents. Its three arguments are a score API, a message
                // gateway and a message API.
                ScoreApi scoreApi = (ScoreApi) settingsProvider.get();
                MessageGateway gateway = (MessageGateway) remoteProvider.get();
                MessageApi messageApi = (MessageApi) schedulerProvider.get();
                return new MessageQueue(scoreApi, gateway, messageApi);
            }
            case 8: {
                SyncApi api = (SyncApi) settingsProvider.get();
                SyncCache cache = (SyncCache) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new SyncCoordinator(api, cache, events);
            }
            case 9: {
                OrderGroupApi api = (OrderGroupApi) settingsProvider.get();
                RecordCache cache = (RecordCache) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new RecordStore(api, cache, events);
            }
            case 10: {
                CompositeApi api = (CompositeApi) settingsProvider.get();
                CompositeCache cache = (CompositeCache) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new CompositeStore(api, cache, events);
            }
            case 11: {
                TagApi api = (TagApi) settingsProvider.get();
                // The events are the second argument here and the cache is the third, the reverse
                // of cases 5, 6 and 8 to 10.
                LocationEvents events = (LocationEvents) remoteProvider.get();
                TagCache cache = (TagCache) schedulerProvider.get();
                return new TagCoordinator(api, events, cache);
            }
            default: {
                // Kind 12 and every value outside 0 to 11 end up here.
                OrderApi api = (OrderApi) settingsProvider.get();
                OrderCache cache = (OrderCache) remoteProvider.get();
                LocationEvents events = (LocationEvents) schedulerProvider.get();
                return new OrderCoordinator(api, cache, events);
            }
        }
    }
}
