/*
 * Bridges the analytics connector's callback into RxJava by passing each event name straight to
 * onNext on the emitter of the flowable that registered it.
 */
package app.dispatch;

import io.reactivex.FlowableEmitter;

/** Forwards each analytics event name to the emitter of the events flowable. */
public final class EmitterListener implements a8.AnalyticsConnector.AnalyticsConnectorListener {
	public final FlowableEmitter<String> emitter;

	public EmitterListener(FlowableEmitter<String> emitter) {
		this.emitter = emitter;
	}

	@Override
	public void onEvent(String name) {
		emitter.onNext(name);
	}
}
