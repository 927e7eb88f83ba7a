/*
 * Runnable given to the composite's child presenters as their done or confirm hook; whatever the
 * kind, every run calls updateState on the owner.
 */
package presenter.route;

public final class StateUpdater implements Runnable {

    public final int kind;
    public final CompositePresenter owner;

    public StateUpdater(CompositePresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                owner.updateState();
                break;
        }
    }
}
