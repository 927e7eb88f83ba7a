/*
 * Builds InAppService instances for a dependency-injection graph. It holds one Provider per
 * constructor argument and, on each get, asks every provider for a value and passes them all to a
 * new InAppService. Whether those values are fresh or shared depends on each Provider, not on this
 * class.
 */
package app.dispatch;

import di.Provider;

import io.reactivex.flowables.ConnectableFlowable;

import model.DisplaySettings;

import regioninfo.RegionInfo;

import stats.AnalyticsClient;

public final class ServiceFactory implements Provider {

    /**
     * These two stream providers have the same type, so exchanging them in the constructor or in
     * get still compiles while feeding each stream into the other's parameter.
     */
    public final Provider<ConnectableFlowable<String>> messageStreams;
    public final Provider<ConnectableFlowable<String>> fallbackStreams;
    public final Provider<SessionState> sessionState;
    public final Provider<RegionInfo> regionInfo;

    public final Provider<ImpressionCache> impressionCache;
    public final Provider<DataStore> storeProvider;

    public final Provider<Clock> clockProvider;
    public final Provider<ItemCache> settingsProvider;
    public final Provider<ExpiringCache> eventSource;
    public final Provider<DisplaySettings> displayProvider;

    public final Provider<RateLimiter> limiterProvider;
    public final Provider<AnalyticsClient> analyticsProvider;
    public final Provider<EventListener> listenerProvider;
    public final Provider<ExtraConfig> extraProvider;

    @Override
    public Object get() {
        // Each call creates a new InAppService and calls all fourteen providers in this order. The
        // argument order must match the InAppService constructor's parameter order, which the
        // compiler checks only by type.
        return new InAppService(
             messageStreams.get(),
             fallbackStreams.get(),
             sessionState.get(),
             regionInfo.get(),
             impressionCache.get(),
             storeProvider.get(),
             clockProvider.get(),
             settingsProvider.get(),
             eventSource.get(),
             displayProvider.get(),
             limiterProvider.get(),
             analyticsProvider.get(),
             listenerProvider.get(),
             extraProvider.get()
        );
    }

    /**
     * Stores the providers without calling them, so no dependency is created until get runs.
     */
    public ServiceFactory(
            Provider<ConnectableFlowable<String>> messageStreams,
            Provider<ConnectableFlowable<String>> fallbackStreams,
            Provider<SessionState> sessionState,
            Provider<RegionInfo> regionInfo,
            Provider<ImpressionCache> impressionCache,
            Provider<DataStore> storeProvider,
            Provider<Clock> clockProvider,
            Provider<ItemCache> settingsProvider,
            Provider<ExpiringCache> eventSource,
            Provider<DisplaySettings> displayProvider,
            Provider<RateLimiter> limiterProvider,
            Provider<AnalyticsClient> analyticsProvider,
            Provider<EventListener> listenerProvider,
            Provider<ExtraConfig> extraProvider
    ) {
        this.messageStreams = messageStreams;
        this.fallbackStreams = fallbackStreams;
        this.sessionState = sessionState;
        this.regionInfo = regionInfo;
        this.impressionCache = impressionCache;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.eventSource = eventSource;
        this.displayProvider = displayProvider;
        this.limiterProvider = limiterProvider;
        this.analyticsProvider = analyticsProvider;
        this.listenerProvider = listenerProvider;
        this.extraProvider = extraProvider;
    }
}
