/*
 * Runnable that calls refresh on its MapSelectHost owner on every run, whatever its kind code.
 */
package presenter.route;

public final class PresenterRunnable implements Runnable {

    public final int kind;
    public final MapSelectHost owner;

    public PresenterRunnable(MapSelectHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                owner.refresh();
            }
        }
    }
}
