/*
 * Logs a device-registration failure through the controller's logger.
 */
package order;

import io.reactivex.functions.Consumer;

/**
 * Kind 5 logs that registering the device for a request failed.
 */
public class OrderCallback implements Consumer<Throwable> {
	public final OrderController controller;
	public final int kind;

	public OrderCallback(OrderController controller, int kind) {
		this.controller = controller;
		this.kind = kind;
	}

	@Override
	public void accept(Throwable error) {
		// The error and a fixed message go to the controller's logger, whatever the kind value.
		controller.logger.error(error, "Error on registering device for request");
	}
}
