/*
 * An RxJava Consumer whose handling depends on kind. With kind 0 the value is an Optional, and a
 * present value is handed to a ResultForwarder built on the presenter. Any other kind treats the
 * value as an AddCardInfo that arrived at an OrderViewModel presenter.
 */
package app.payment;

import app.screens.OrderViewModel;

import common.ResultForwarder;

import dto.AddCardInfo;
import dto.AddCardInfoType;

import java.util.Optional;

public final class AddCardInfoConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final AddCardPresenter presenter;

    public AddCardInfoConsumer(AddCardPresenter presenter, int kind) {

        this.kind = kind;
        this.presenter = presenter;
    }

    @Override 
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((Optional)value).ifPresent(new ResultForwarder(this.presenter));
                return;
            default:
                // This branch needs the presenter to be an OrderViewModel, or the cast throws
                // ClassCastException.
                OrderViewModel orderViewModel = (OrderViewModel)this.presenter;
                AddCardInfo addCardInfo = (AddCardInfo)value;
                // Any type other than PAY_GATE is logged as unknown, with the whole info in the
                // message; PAY_GATE returns without logging.
                if (addCardInfo.type != AddCardInfoType.PAY_GATE) {
                    orderViewModel.logger.warn("Received unknown AddCardInfo: " + addCardInfo);
                    return;
                }
                return;
        }
    }
}
