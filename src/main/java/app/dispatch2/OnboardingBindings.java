/*
 * Declares the bindings for the onboarding screen. The constructor builds each one from a view
 * ref, an extractor or a setter. OnboardingPresenter gets this set from createBindings and reads
 * its fields by casting its inherited bindings field.
 */
package app.dispatch2;

import binder.ProgressSetter;

import binding.BindingOwner;
import binding.StepCountSetter;
import binding.ViewBindings;

import safetyui.SafetyViewRefs;

import screen.ScreenBindings;

import app.topup.FieldExtractor;

import util.Pair;

import walletui.WalletViewRefs;

public class OnboardingBindings extends ScreenBindings<OnboardingView> {
    public ViewBindings<OnboardingView, OnboardingView>.TextBinding titleBinding;
    public ViewBindings<OnboardingView, OnboardingView>.TextBinding subtitleBinding;
    public ViewBindings<OnboardingView, OnboardingView>.LocalizedBinding iconBinding;
    public ViewBindings<OnboardingView, OnboardingView>.ButtonBinding primaryButtonBinding;
    public ViewBindings<OnboardingView, OnboardingView>.ButtonBinding secondaryButtonBinding;
    public ViewBindings<OnboardingView, OnboardingView>.ValueBinding<Integer> stepIndexBinding;
    public ViewBindings<OnboardingView, OnboardingView>.ValueBinding<Pair<Integer, Float>> progressBinding;

    public OnboardingBindings(BindingOwner<OnboardingView> owner) {
        super(owner);

        this.titleBinding = new TextBinding(FieldExtractor.titleExtractor);
        this.subtitleBinding = new TextBinding(WalletViewRefs.subtitleText);
        this.iconBinding = new LocalizedBinding(SafetyViewRefs.noteLabel);
        this.primaryButtonBinding = new ButtonBinding(FieldExtractor.primaryButtonExtractor);
        this.secondaryButtonBinding = new ButtonBinding(WalletViewRefs.backButton);
        // Starts at 1. OnboardingPresenter.onStateChanged sets it to the size of each new step
        // list, and StepCountSetter applies that value.
        this.stepIndexBinding = new ValueBinding<>(1, StepCountSetter.INSTANCE);
        // The pair holds an Integer and a Float, the same types as OnboardingView.setProgress(int,
        // float). It starts at zero and 0.0F.
        this.progressBinding = new ValueBinding<>(new Pair<>(0, 0.0F), ProgressSetter.INSTANCE);
    }
}
