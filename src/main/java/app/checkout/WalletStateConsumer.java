/*
 * Applies each value from the wallet presenter's streams to the presenter, choosing by kind which
 * field to set and what follows: kinds 0, 1, 2 and 5 redraw the action list, and kind 3 and the
 * default branch (kind 6) send a message to the view.
 */
package app.checkout;

import model.DeviceId;
import app.messages.WalletMessage;
import app.messaging.OutgoingMessage;
import app.session.Company;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

public final class WalletStateConsumer implements Consumer {

    public final WalletPresenter presenter;

    public final int kind;

    public WalletStateConsumer(WalletPresenter presenter, int kind) {
        this.kind = kind;
        // The switch has only a default, so every kind just stores the presenter.
        switch (kind) {
            default:
                this.presenter = presenter;
        }
    }


    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                presenter.tipAmount = (Double) value;
                presenter.updateActions();
                break;
            }
            case 1: {
                presenter.availableWallets = (List<DeviceId>) value;
                presenter.updateActions();
                break;
            }
            case 2: {
                Boolean hasTips = (Boolean) value;
                // Inverted: a false enabled flag marks tips as disabled.
                presenter.tipsDisabled = !hasTips;
                presenter.updateActions();
                break;
            }
            case 3: {
                WalletMessage.WalletsInfo cashPaymentInfo = (WalletMessage.WalletsInfo) value;
                presenter.send(
                        (OutgoingMessage) presenter.messageFactory.apply(WalletMessage.Command.SET_WALLETS, cashPaymentInfo));
                break;
            }
            case 4: {
                presenter.companies = (Collection<Company>) value;
                // No redraw here, since companies are read only when a wallet is created.
                break;
            }
            case 5: {
                presenter.selectedWallet = (DeviceId) value;
                presenter.updateActions();
                break;
            }
            // The default handles kind 6 and any other kind not listed.
            default: {
                DeviceId wallet = (DeviceId) value;
                presenter.selectedWallet = wallet;
                WalletMessage.Command action = WalletMessage.Command.SELECT_WALLET;
                presenter.send(
                        presenter.messageFactory.apply(action, wallet));
            }
        }
    }
}
