package app.sync2;

import model.DeviceId;
import app.payment.api.PaymentSessionApi;
import snapshot.DeviceSnapshot;
import io.reactivex.functions.Function;

public final class DeviceMapper implements Function {
    public final int mode;

    public DeviceMapper(
            final PaymentSessionApi registry,
            final int mode
    ) {
        this.mode = mode;
        this.registry = registry;
    }

    public final PaymentSessionApi registry;

    @Override
    public Object apply(Object object) {
        // Mode 0 adds a session from a DeviceSnapshot and mode 1 selects one by DeviceId. Every
        // other mode, 2 included, clears the session.
        switch (this.mode) {
            default: {
                return this.registry.clearSession();
            }
            case 0: {
                return this.registry.addSession(
                        (DeviceSnapshot) object
                );
            }
            case 1: {
                return this.registry.selectSession(
                        (DeviceId) object
                );
            }
        }
    }
}
