/*
 * A mutable holder of one Disposable, which is null until a request is stored.
 */
package gateway;

import io.reactivex.disposables.Disposable;

/**
 * The card gateway step: holds the running gateway request until it ends
 * (app.payment.UiCommand kind 2 clears it).
 */
public class GatewayController {
	public Disposable subscription;
}
