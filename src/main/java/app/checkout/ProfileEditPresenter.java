/*
 * Drives a profile edit screen on top of UserInfoScreen, adding referral code handling, a sampled
 * progress indicator and save analytics. The constructor pulls the subscription tracker and detail
 * interactor from the component held in the app state. onShow configures the view from whether the
 * profile is registered, then starts a sampled subscription that turns progress changes into
 * SHOW_PROGRESS commands. Custom events then save, refresh, store a referral code, close or open
 * details.
 */
package app.checkout;

import app.analytics.Analytics;
import app.analytics.SaveParams;
import app.mvp.Event;
import app.commands.ProfileCommand;
import app.di.AppComponent;
import app.dispatch.MessageMapper;
import app.domain.EditPolicy;
import app.events.ProfileCustomEvent;
import app.navigation.Navigator;
import app.referral.ReferralCodeTask;
import app.requests.UserProfile;
import app.screens.UserInfoScreen;
import app.state.AppAction;
import app.state.AppState;
import app.store.Store;
import app.sync2.SubscriptionTracker;
import app.ui.command.ScreenCommand;
import app.ui.event.ProfileEditEvent;
import app.ui.factory.DetailPresenter;
import app.ui.factory.DetailRequest;
import app.ui.factory.DetailStateHandler;
import app.util.Strings;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ProfileEditPresenter extends UserInfoScreen<AppState, AppAction> {

  /**
   * Carries progress visibility from setProgressVisible; only values that pass the sampling set up
   * in onShow reach the view.
   */
  public final io.reactivex.subjects.Subject<Boolean> validationSubject =
      io.reactivex.subjects.PublishSubject.create();

  public final boolean backButtonAsCross;

  public SubscriptionTracker codeManager;
  public data.Record.Repository repository;
  public DetailPresenter interactor;

  public String referralCode;
  public int saveAttempts;
  public boolean emailFocusRequested;


  public ProfileEditPresenter(app.framework.Factory<AppState,
      AppAction> data,
      EditPolicy policy,
      boolean isEdit,
      boolean showInfo,
      boolean nameRequired,
      boolean phoneRequired,
      boolean allowEditEmail,
      Navigator.Transition enterTransition,
      Navigator.Transition exitTransition,
      final boolean backButtonAsCross) {
    super(
        data,
        policy,
        isEdit,
        showInfo,
        nameRequired,
        phoneRequired,
        allowEditEmail,
        enterTransition,
        exitTransition);
    this.backButtonAsCross = backButtonAsCross;
    // getState must already return an AppState whose component is an AppComponent when the super
    // constructor returns, since both dependencies are fetched here rather than in a bind step.
    AppState state = (AppState) getState();

    AppComponent component = (AppComponent) state.component;
    codeManager = component.subscriptionTracker();

    interactor = component.detailPresenterProvider.get();
  }

  @Override
  public void handleEvent(Event event) {
    // The base class sees every event first; the cast then requires each event to be a
    // ProfileEditEvent, and only CUSTOM ones are handled further.
    super.handleEvent(event);

    ProfileEditEvent customEvent = (ProfileEditEvent) event;
    if (customEvent.type == ProfileEditEvent.Type.CUSTOM) {
      ProfileCustomEvent profileEvent = (ProfileCustomEvent) customEvent.data;
      // Branches follow the ProfileCustomEvent.Type ordinal: 0 and 1 both save, and ordinals past
      // 5 are ignored.
      switch (((ProfileCustomEvent.Type) profileEvent.type).ordinal()) {
        case 0:
        case 1: {
          saveProfile();
          break;
        }
        case 2: {
          refreshProfile();
          break;
        }
        case 3: {
          // Stored as received; it is passed through Strings.trimToNull only in applyReferralCode.
          referralCode = (String) profileEvent.data;
          break;
        }
        case 4: {
          close(true);
          break;
        }
        case 5: {
          DetailPresenter interactor = this.interactor;
          DetailRequest request = new DetailRequest(interactor, 3);
          DetailStateHandler handler = new DetailStateHandler(interactor, 6);
          // The request stream's items are mapped to completables by MessageMapper.NOOP and the
          // result is subscribed without callbacks.
          disposables.addAll(new Disposable[] {
              interactor.requestCache.request(this, request, handler)
                  .flatMapCompletable(MessageMapper.NOOP)
                  .subscribe()});
          break;
        }
      }
    }
  }

  @Override
  public void onShow() {
    super.onShow();
    AppState state = (AppState) getState();

    // The registered flag sets the view's options: an unregistered user gets an editable referral
    // code and the title, while a registered one may delete the profile and edit the phone and
    // emergency phone.
    boolean registered = ((UserProfile) state.profile).registered;
    referralCode = state.referralCode;

    ScreenCommand.Type custom = ScreenCommand.Type.CUSTOM;
    dispatch(new ScreenCommand(custom,
        new ProfileCommand(ProfileCommand.Type.SET_REFERRAL_CODE, new ProfileCommand.ReferralCode(!registered, referralCode))));
    dispatch(new ScreenCommand(custom,
        new ProfileCommand(ProfileCommand.Type.ALLOW_DELETE_PROFILE, Boolean.valueOf(registered))));
    dispatch(new ScreenCommand(custom,
        new ProfileCommand(ProfileCommand.Type.SHOW_TITLE, Boolean.valueOf(!registered))));
    dispatch(new ScreenCommand(custom,
        new ProfileCommand(ProfileCommand.Type.ALLOW_EDIT_PHONE, Boolean.valueOf(registered))));
    dispatch(new ScreenCommand(custom,
        new ProfileCommand(ProfileCommand.Type.SET_BACK_BUTTON_AS_CROSS, Boolean.valueOf(backButtonAsCross))));
    dispatch(new ScreenCommand(custom,
        new ProfileCommand(ProfileCommand.Type.ALLOW_EDIT_EMERGENCY_PHONE, Boolean.valueOf(registered))));

    if (emailFocusRequested) {
      dispatch(new ScreenCommand(custom, new ProfileCommand(ProfileCommand.Type.REQUEST_FOCUS_ON_EMAIL)));
    }

    TimeUnit unit = TimeUnit.MILLISECONDS;
    Scheduler scheduler = threads.scheduler();
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(scheduler, "scheduler is null");
    // Progress is sampled every 300 ms on the threads scheduler and repeats are dropped; for
    // example, true then false inside one window emits only false, and nothing at all if false was
    // the last value sent.
    disposables.addAll(new Disposable[] {
        validationSubject.sample(300L, unit, scheduler)
            .distinctUntilChanged()
            .subscribe(new ProfilePresenterConsumer(this, 0))});
  }

  @Override
  public void applyReferralCode() {
    referralCode = Strings.trimToNull(referralCode);

    // With no code left, the state's stored code is cleared and the screen closes; otherwise
    // ReferralCodeTask is posted with the code to the threads handler.
    if (referralCode == null) {
      AppState state = (AppState) getState();
      state.referralCode = null;
      close(true);
    } else {
      threads.handler().post(new ReferralCodeTask(this, referralCode));
    }
  }

  @Override
  public void trackSave(boolean validated, boolean phoneChanged) {
    boolean hasReferralCode = Strings.isNotEmpty(referralCode);

    // The event name is built from the prefix, the base name and validated; saveAttempts is
    // incremented before use, so the first save reports 1 and the third reports 3.
    Analytics.trackWithParams(
        Analytics.eventName("Reg_", "PersInfo_Save", validated),
        new SaveParams(
            validated,
            phoneChanged,
            hasReferralCode,
            ++saveAttempts));
  }

  @Override
  public void setProgressVisible(boolean visible) {
    validationSubject.onNext(visible);
  }
}
