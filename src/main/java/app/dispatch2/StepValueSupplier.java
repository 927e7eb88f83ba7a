/*
 * Returns the onboarding title for kind 0 and the subtitle for any other kind, read from the
 * presenter's strings() each time get runs. goToStep hands it to setLazy.
 */
package app.dispatch2;

import java.util.function.Supplier;

public final class StepValueSupplier implements Supplier {

    public final int kind;
    public final OnboardingPresenter presenter;

    public StepValueSupplier(OnboardingPresenter onboardingPresenter, int kind) {
        this.kind = kind;
        this.presenter = onboardingPresenter;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.presenter.strings().onboardingTitle();
            default:
                return this.presenter.strings().onboardingSubtitle();
        }
    }
}
