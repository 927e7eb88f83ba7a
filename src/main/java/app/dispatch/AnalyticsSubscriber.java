package app.dispatch;

import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.plugins.RxJavaPlugins;

public class AnalyticsSubscriber {

    public a8.a_2.a_3 subscription;
    public final a8.a_2 analytics;
    public final ConnectableFlowable<String> events;

    public AnalyticsSubscriber(a8.a_2 analytics) {
        this.analytics = analytics;

        AnalyticsSourceSubscriber source = new AnalyticsSourceSubscriber();

        int flowableDefault = io.reactivex.g_2.m;

        this.events = RxJavaPlugins.onAssembly(
                new io.reactivex.internal.operators.flowable.c_2<>(source, 3)).d();

        events.f();
    }

    /**
     * Each subscribe registers a new listener under "fiam" that forwards to that emitter.
     */
    public class AnalyticsSourceSubscriber implements io.reactivex.i_2<String> {
        @Override
        public void subscribe(io.reactivex.h_2<String> emitter) {

            s7.c_2.n("Subscribing to analytics events.");

            // Overwrites the outer handle, so only the latest registration stays reachable.
            subscription = analytics.b("fiam",
                    new EmitterListener(emitter));
        }
    }
}
