/*
 * The constructor wires everything by hand: one clock, three ProtoStorage files, the tracker,
 * session and metrics. It then passes suppliers of all of them to ServiceFactory, starts the
 * service and keeps the Disposable. start() always builds a non-test device. The foreground
 * flowable is connected immediately, so it counts activities from construction.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import engagement.TransportEventLogger;

import events.EventDispatcher;

import inject.InstanceProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import limits.ExpiryPolicy;

import model.DisplaySettings;

import modules.ConfigModule;

import regioninfo.RegionInfo;

/**
 * Builds the in-app messaging from its factories and starts it: the application calls
 * {@link #start} once from onCreate with the server's address, the analytics connector and the
 * listener that shows messages. At most one foreground display a day.
 */
public final class InAppMessaging {
	public final InAppService service;
	public final AnalyticsSubscriber analytics;
	public final EventDispatcher events = new EventDispatcher();
	public final Disposable running;

	public InAppMessaging(Application app, RegionInfo server, a8.AnalyticsConnector connector, EventListener listener, boolean testDevice) {
		// Wall-clock milliseconds, shared by counters, metrics and the service so they agree on
		// the current time.
		Clock clock = System::currentTimeMillis;
		InstanceProvider<Object> appProvider = () -> app;
		InstanceProvider<Object> clockProvider = () -> clock;
		// Factory results are cast; a different type throws ClassCastException here, during
		// construction.
		ItemCache impressions = (ItemCache) new ItemCacheFactory(
				() -> new ProtoStorage(app, "fiam_impressions_store_file"), 0).get();
		StorageClient campaigns = (StorageClient) new ImpressionFactory(
				() -> new ProtoStorage(app, "fiam_eligible_campaigns_cache_file"), appProvider, clockProvider, 0).get();
		ExpiringCache counters = new ExpiringCache(new ProtoStorage(app, "rate_limit_store_file"), clock);
		EventTracker tracker = (EventTracker) new ImpressionFactory(new ConfigModule("fiam"), () -> connector, () -> events).get();
		SessionState session = new SessionState(app);
		MetricsLogger metrics = new MetricsLogger(new TransportEventLogger(server), session, server, tracker, clock);
		analytics = new AnalyticsSubscriber(connector);
		ConnectableFlowable<String> foreground = foregroundEvents(app);
		// One foreground display per one-day window of 86,400,000 ms. InAppService checks this
		// limit and DisplayCallbacks counts against it.
		DisplaySettings display = new DisplaySettings(new ExpiryPolicy("APP_FOREGROUND_ONE_PER_DAY", 1, TimeUnit.DAYS.toMillis(1)));
		service = (InAppService) new ServiceFactory(() -> foreground, () -> analytics.events, () -> session, () -> server,
				() -> campaigns, () -> new DataStore(server), () -> clock, () -> impressions, () -> counters, () -> display,
				() -> new RateLimiter(counters), () -> metrics, () -> listener, () -> new ExtraConfig(testDevice)).get();
		// The service subscribes right away, so triggers are handled as soon as this constructor
		// returns.
		running = service.start();
	}

	public static InAppMessaging start(Application app, RegionInfo server, a8.AnalyticsConnector connector, EventListener listener) {
		return new InAppMessaging(app, server, connector, listener, false);
	}

	/** Emits ON_FOREGROUND each time an activity starts while none was started. */
	static ConnectableFlowable<String> foregroundEvents(Application app) {
		ConnectableFlowable<String> events = Flowable.<String>create(emitter -> app.registerActivityLifecycleCallbacks(
				new Application.ActivityLifecycleCallbacks() {
					// The number of started but not yet stopped activities; only its change from 0
					// to 1 emits. For example, moving between two activities starts the new one
					// before stopping the old, so the count goes 1, 2, 1 with no event.
					int started;

					@Override
					public void onActivityStarted(Activity activity) {
						if (started++ == 0) emitter.onNext(InAppService.ON_FOREGROUND);
					}

					@Override
					public void onActivityStopped(Activity activity) {
						started--;
					}

					@Override
					public void onActivityCreated(Activity activity, Bundle state) {
					}

					@Override
					public void onActivityResumed(Activity activity) {
					}

					@Override
					public void onActivityPaused(Activity activity) {
					}

					@Override
					public void onActivitySaveInstanceState(Activity activity, Bundle state) {
					}

					@Override
					public void onActivityDestroyed(Activity activity) {
					}
				}), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.trampoline()).publish();
		// connect() subscribes to the source now, which registers the lifecycle callbacks on the
		// calling thread.
		events.connect();
		return events;
	}
}
