package app.sync2;

import model.DeviceId;
import util.Pair;
import app.payment.api.OrderApi;
import io.reactivex.functions.Function;
import java.util.List;

public final class ChangeMapper implements Function {
    public final int mode;

    public ChangeMapper(
            final OrderApi source,
            final int mode
    ) {
        this.mode = mode;
        this.source = source;
    }

    public final OrderApi source;

    @Override
    public Object apply(Object object) {
        // Mode 0 adds a List of orders, 1 maps orders from a Pair, and 2 removes the order with a
        // DeviceId. Every other mode, 3 included, clears all orders.
        switch (this.mode) {
            default: {
                return this.source.clearOrders();
            }
            case 2: {
                return this.source.removeOrder(
                        (DeviceId) object
                );
            }
            case 1: {
                return this.source.mapOrders(
                        (Pair) object
                );
            }
            case 0: {
                return this.source.addOrders(
                        (List) object
                );
            }
        }
    }
}
