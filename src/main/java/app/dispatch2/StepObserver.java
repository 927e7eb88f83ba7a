/*
 * Turns a button click into a step move on OnboardingPresenter. Kind 0 calls nextStep, and any
 * other kind moves back one step. The click object itself is ignored.
 */
package app.dispatch2;

import io.reactivex.functions.Consumer;

public final class StepObserver implements Consumer {
    public final int kind;
    public final OnboardingPresenter presenter;

    public StepObserver(OnboardingPresenter onboardingPresenter, int kind) {
        this.kind = kind;
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void accept(Object click) {
        switch (this.kind) {
            case 0:
                this.presenter.nextStep();
                return;
            default:
                int currentStep = this.presenter.currentStep;
                // Going back happens only above step 0. At step 2 it calls goToStep(1); at step 0
                // or -1 nothing happens, so it never wraps.
                if (currentStep > 0) {
                    currentStep--;
                    this.presenter.goToStep(currentStep);
                }
                return;
        }
    }
}
