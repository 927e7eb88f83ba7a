/*
 * Turns analytics connector callbacks into a hot stream of strings. The constructor wraps a
 * listener registration step in a buffered Flowable, publishes it and connects it immediately.
 */
package app.dispatch;

import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.Flowable;

public class AnalyticsSubscriber {

    public a8.AnalyticsConnector.AnalyticsConnectorHandle subscription;
    public final a8.AnalyticsConnector analytics;
    public final ConnectableFlowable<String> events;

    public AnalyticsSubscriber(a8.AnalyticsConnector analytics) {
        this.analytics = analytics;

        AnalyticsSourceSubscriber source = new AnalyticsSourceSubscriber();


        this.events = Flowable.create(
                source, io.reactivex.BackpressureStrategy.BUFFER).publish();

        // Connecting runs AnalyticsSourceSubscriber.subscribe at once, so the listener is
        // registered under "fiam" and its handle is stored in subscription before the constructor
        // returns.
        events.connect();
    }

    public class AnalyticsSourceSubscriber implements io.reactivex.FlowableOnSubscribe<String> {
        @Override
        public void subscribe(io.reactivex.FlowableEmitter<String> emitter) {

            s7.Logging.logd("Subscribing to analytics events.");

            subscription = analytics.registerAnalyticsConnectorListener("fiam",
                    new EmitterListener(emitter));
        }
    }
}
