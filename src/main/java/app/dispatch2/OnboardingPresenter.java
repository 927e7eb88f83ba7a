/*
 * Runs a step-by-step onboarding screen. onStateChanged stores a new step list and jumps to step
 * 0. goToStep checks the index, swaps in title, subtitle and icon content for steps whose ordinal
 * is 1, and restarts a 5000 ms CountdownTimer on the main handler. start() sets the button labels
 * and sends clicks through StepObserver to nextStep or to goToStep. nextStep emits EXIT once it
 * passes the last step. createEventStream must run before the last step can be passed, because
 * eventSubject is created only there.
 */
package app.dispatch2;

import actions.OnboardingViewAction;

import binding.BindingSet;

import countdown.CountdownListener;

import events.OnboardingEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import mainthread.MainHandler;

import screen.ScreenPresenter;

import state.PresenterContext;
import state.StateUpdate;

public class OnboardingPresenter extends ScreenPresenter {

    /**
     * Holds -1 while no step is shown: after construction and just before each new step list jumps
     * to step 0.
     */
    public int currentStep;
    public Subject<OnboardingEvent> eventSubject;
    public List<OnboardingViewAction.Steps.Step> steps;
    /**
     * Cached size of steps, which goToStep and nextStep use as the upper bound.
     */
    public int stepCount;
    public final MainHandler handler;
    /**
     * Timer for the step now shown. goToStep replaces it and cancels the old one first; stop()
     * cancels it.
     */
    public CountdownTimer countdownTimer;

    /**
     * Holds the two click subscriptions from start(). clear() in stop() disposes them but leaves
     * the container open for the next addAll.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    // Reports the remaining milliseconds about every 16 ms until the end time is reached.
    public static class CountdownTimer {

        public final MainHandler handler;
        public final long endTime;
        public final Consumer<Long> listener;
        /**
         * update checks this flag first, so a ticker that was already posted does nothing once the
         * timer is cancelled.
         */
        public boolean cancelled = false;
        /**
         * The handler gets this runnable again after each report; removeCallbacks in the presenter
         * takes it off the handler.
         */
        public Runnable ticker = new SwitchRunnable(this);

        CountdownTimer(MainHandler handler, Consumer<Long> listener, long maxDuration) {
            this.handler = handler;
            this.listener = listener;
            // Fixed once. For example, maxDuration 5000 at time T gives an end of T + 5000, so
            // reposting never extends it.
            this.endTime = System.currentTimeMillis() + maxDuration;
            // The first value reaches the listener synchronously, during construction, before
            // goToStep has stored the new timer in countdownTimer.
            this.update();
        }

        public final void update() {
            if (this.cancelled) {
                return;
            }
            long nowMillis = System.currentTimeMillis();
            // With 4990 ms left, the listener gets 4990 and the ticker is reposted after 16 ms.
            // Once the time reaches endTime, it gets 0 one time and nothing is reposted, which
            // ends the chain.
            if (nowMillis < this.endTime) {
                this.listener.accept(Long.valueOf(this.endTime - nowMillis));
                this.handler.postDelayed(this.ticker, 16L);
            } else {
                this.listener.accept(Long.valueOf(0L));
            }
        }
    }

    /**
     * An index below 0 or at or above stepCount does nothing at all, and the running timer keeps
     * going.
     */
    public final void goToStep(int newStep) {
        if (newStep >= 0 && newStep < this.stepCount) {
            // Content is set only when the step actually changes to one whose ordinal is 1. The
            // suppliers read the strings when the binding evaluates them. When start() re-enters
            // the same step, the content is left alone and only the timer restarts.
            if (this.currentStep != newStep && this.steps.get(newStep).ordinal() == 1) {
                ((OnboardingBindings) bindings).titleBinding.content.setLazy(new StepValueSupplier(this, 0));
                ((OnboardingBindings) bindings).subtitleBinding.content.setLazy(new StepValueSupplier(this, 1));
                ((OnboardingBindings) bindings).iconBinding.content.set(localizer.get("ONBOARDING_WALLET_SAFETY"));
            }

            this.currentStep = newStep;
            // Stop the running countdown before starting a new one.
            CountdownTimer timer = this.countdownTimer;
            if (timer != null) {
                timer.handler.removeCallbacks(timer.ticker);
                timer.cancelled = true;
            }
            // Each accepted step, including the same step again, gets a fresh 5000 ms countdown.
            this.countdownTimer = new CountdownTimer(this.handler, new CountdownListener(this), 5000L);
        }
    }

    public OnboardingPresenter(PresenterContext context, MainHandler handler) {
        super(context);
        // Starting at -1 lets start() skip the countdown restart until a step list has arrived.
        this.currentStep = -1;
        this.handler = handler;
    }

    @Override
    public void onStateChanged(StateUpdate action) {
        OnboardingViewAction update = (OnboardingViewAction) action;
        // Only the type with ordinal 0, which carries a Steps payload, is handled. Every other
        // type is ignored.
        if (((OnboardingViewAction.Type) update.type).ordinal() == 0) {
            List<OnboardingViewAction.Steps.Step> steps = ((OnboardingViewAction.Steps) update.payload).steps;
            this.steps = steps;
            int stepCount = steps.size();
            this.stepCount = stepCount;
            // Resetting to -1 makes goToStep(0) count as a change. Without it, a new list arriving
            // while step 0 is shown would skip the content swap.
            this.currentStep = -1;
            ((OnboardingBindings) bindings).stepIndexBinding.set(stepCount);
            goToStep(0);
        }
    }

    @Override
    public Observable<OnboardingEvent> createEventStream() {
        // Each call replaces the subject, so nextStep emits only to the stream returned by the
        // latest call.
        this.eventSubject = PublishSubject.create();
        Collection events = new ArrayList<>();
        events.add(this.eventSubject);
        Objects.requireNonNull(events, "source is null");
        // The list holds one source, so flatMap with identity simply relays eventSubject's items.
        return Observable.fromIterable(events)
                .flatMap(Functions.identity(), false, Integer.MAX_VALUE);
    }

    @Override
    public void start() {
        super.start();
        Observable primaryButtonStream = ((OnboardingBindings) bindings).primaryButtonBinding.clicks;
        Observable secondaryButtonStream = ((OnboardingBindings) bindings).secondaryButtonBinding.clicks;
        ((OnboardingBindings) bindings).primaryButtonBinding.content.set(localizer.get("ONBOARDING_NEXT"));
        ((OnboardingBindings) bindings).secondaryButtonBinding.content.set(localizer.get("ONBOARDING_BACK"));
        // The primary button gets StepObserver kind 0 (forward) and the secondary button gets kind
        // 1 (back).
        this.disposables.addAll(
                primaryButtonStream.subscribe(new StepObserver(this, 0)),
                secondaryButtonStream.subscribe(new StepObserver(this, 1)));
        // A step shown before a stop gets its countdown again.
        if (this.currentStep >= 0) {
            goToStep(this.currentStep);
        }
    }

    @Override
    public BindingSet createBindings() {
        return new OnboardingBindings(this);
    }

    public final void nextStep() {
        int nextStep = currentStep + 1;
        // With 3 steps at step 2, nextStep is 3, which is not below 3. EXIT is emitted instead,
        // and currentStep stays 2.
        if (nextStep >= stepCount) {
            this.eventSubject.onNext(new OnboardingEvent(OnboardingEvent.Type.EXIT));
        } else {
            goToStep(nextStep);
        }
    }

    @Override
    public void stop() {
        super.stop();
        this.disposables.clear();
        // The countdown stops with the screen; start() runs it again.
        CountdownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.handler.removeCallbacks(timer.ticker);
            timer.cancelled = true;
        }
    }
}
