/*
 * Returns one of three texts, picked by the constructor used: kind 0 formats a trip summary, kind
 * 1 picks a payment-block text, and kind 2 builds a greeting for a name. Target and argument are
 * stored as Object and cast back in get, so each kind relies on the types its constructor set.
 */
package app.payment2;

import app.actions.PaymentViewAction;

import greeting.GreetingPresenter;

import java.util.function.Supplier;

import model.TripSummary;

public final class PaymentValueSupplier implements Supplier {

    public final int kind;
    public final Object target;
    public final Object argument;

    public PaymentValueSupplier(GreetingPresenter greetingPresenter, String name) {
        this.kind = 2;
        this.target = greetingPresenter;
        this.argument = name;
    }

    public PaymentValueSupplier(PaymentPresenter paymentPresenter, TripSummary trip) {
        this.kind = 0;
        this.target = paymentPresenter;
        this.argument = trip;
    }

    public PaymentValueSupplier(PaymentPresenter paymentPresenter, PaymentViewAction.DirectPaymentBlock tripInfo) {
        this.kind = 1;
        this.target = paymentPresenter;
        this.argument = tripInfo;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                PaymentPresenter paymentPresenter = (PaymentPresenter) this.target;
                TripSummary trip = (TripSummary) this.argument;
                // A null trip gives "- -" instead of formatter output.
                return trip != null ? paymentPresenter.formatter().format(trip) : "- -";
            case 1:
                PaymentPresenter paymentPresenter2 = (PaymentPresenter) this.target;
                PaymentViewAction.DirectPaymentBlock tripInfo = (PaymentViewAction.DirectPaymentBlock) this.argument;
                // Both flags set gives primaryAndSecondaryText. Only primary gives primaryText,
                // and only secondary gives secondaryText. Neither gives null.
                return tripInfo.hasPrimary ? tripInfo.hasSecondary ? paymentPresenter2.strings().primaryAndSecondaryText() : paymentPresenter2.strings().primaryText() : tripInfo.hasSecondary ? paymentPresenter2.strings().secondaryText() : null;
            // Only the GreetingPresenter constructor sets kind 2, so this branch's casts match
            // what that constructor stored.
            default:
                GreetingPresenter greetingPresenter = (GreetingPresenter) this.target;
                String name = (String) this.argument;
                return greetingPresenter.strings().forName(name);
        }
    }
}
