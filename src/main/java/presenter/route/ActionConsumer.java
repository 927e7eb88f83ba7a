/*
 * Adapts a java.util.function.Consumer to MapSelectHost: whatever the kind code, each accepted
 * value is cast to StateEvent and passed to the owner's emit method.
 */
package presenter.route;

import events.StateEvent;

import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {

    public final int kind;
    public final MapSelectHost owner;

    public ActionConsumer(MapSelectHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                {
                    owner.emit((StateEvent)value);
                }
                break;
        }
    }
}
