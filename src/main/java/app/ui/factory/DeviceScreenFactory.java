/*
 * Each get builds a fresh ViewFactory of type 1 for the stored id and returns what it builds; the
 * kind field is not read.
 */
package app.ui.factory;

import java.util.function.Supplier;

import model.DeviceId;

/** Builds a screen for one wallet id on each get(): kind 4 activates a voucher into the wallet (as ViewFactory type 1). */
public final class DeviceScreenFactory implements Supplier {
	public final DetailPresenter presenter;
	public final DeviceId id;
	public final int kind;

	public DeviceScreenFactory(DetailPresenter presenter, DeviceId id, int kind) {
		this.presenter = presenter;
		this.id = id;
		this.kind = kind;
	}

	@Override
	public Object get() {
		return new ViewFactory(presenter, id, 1).get();
	}
}
