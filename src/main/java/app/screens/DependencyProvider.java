/*
 * Builds tasks, presenters and helper values for screens on demand behind one Supplier. Each
 * constructor overload records a pair of objects and fixes an integer kind, and get() switches on
 * that kind to cast target and source back and produce the result. The overload the compiler picks
 * from the static argument types decides the branch, so each kind and the casts in its case must
 * stay in step. Several branches also store what they build on the target (kinds 9, 14, 15, 16) or
 * bind a fetched task to it (kinds 8, 17). ThreeDsPresenter hands one to lazyTask, and
 * ResultConsumer passes one to its flow runner.
 */
package app.screens;

import app.actor.ActorInitData;
import app.address.AddressTask;
import app.card.CardTask;
import app.catalog.Catalog;

import app.checkout.AddressPresenter;
import app.checkout.DestinationPresenter;
import app.checkout.ImagePresenter;
import app.checkout.PaymentOptionsPresenter;
import app.checkout.PostUrlPresenter;
import app.checkout.ProfileEditPresenter;
import app.checkout.StatusPresenter;

import app.di.TaskProviders;
import app.flow.ContactPresenter;
import app.flow.ContactScreen;
import app.flow.CountryCodeFlow;
import app.flow.DetailsScreen;
import app.flow.PhoneCodeFlow;
import app.flow.StepPresenter;
import app.flow.UserInfoContext;
import app.input.InputScreen;
import app.store.PlaceEntry;

import app.model.CatalogItem;
import app.model.ContactType;
import app.model.ItemOption;
import app.model.OptionKind;
import app.model.ProfileSaveResult;
import app.model.Profile;
import model.ProfileData;
import app.model.ProfileKey;
import app.model.Receipt;
import app.model.StatusInfo;
import app.model.SupportInfo;

import app.order.PaymentSelection;
import app.order.PickupQuery;
import app.receipt.ReceiptPresenter;
import app.receipt.ReceiptSource;
import app.rules.ItemRules;
import app.state.SavedState;
import app.state.StateBinding;
import app.state.StateSnapshot;
import app.task.BindableTask;
import app.threeds.ThreeDsTask;

import app.ui.base.Actor;
import app.ui.base.ChildManager;
import app.ui.base.Navigator;

import app.ui.factory.DetailPresenter;

import app.ui.presenter.UserInfoPresenter;

import app.util.CollectionUtils;
import app.values.ItemValue;
import app.web.PostUrl;
import app.wizard.Wizard;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class DependencyProvider implements Supplier {
    /**
     * Selects the branch in get(): values 0 to 28 have their own case, and anything else, such as
     * the 29 set for ProfileData, falls to the default branch that builds an AddressPresenter.
     */
    public final int kind;
    /**
     * The object the result is built for or read from; its runtime type must match the cast in the
     * case for kind, or get() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input to the branch: mostly the init data or model value the new object is built
     * from, but a Supplier, BiFunction, Wizard.Listener or Set of item ids for kinds 11, 12, 15
     * and 16, and 21.
     */
    public final Object source;

    @Override
    public final Object get() {
        // Nothing is cached: each call reads target and source fresh, so field values on them are
        // taken when get() runs, not when this provider was created.
        // Shared by the branches that open their screen from the bottom (kinds 22, 23, 26, 27).
        Navigator.Transition toBottom = Navigator.Transition.TO_BOTTOM;

        switch (kind) {

            case 0: {
                ThreeDsPresenter t = (ThreeDsPresenter) target;
                ActorInitData s = (ActorInitData) source;
                // Throws NullPointerException for a null presenter before the task is created.
                Objects.requireNonNull(t);
                return new ThreeDsTask(s, t);
            }
            case 1: {
                DashboardScreen t = (DashboardScreen) target;
                ActorInitData s = (ActorInitData) source;
                // Kinds 1, 3, 7 and 10 all draw from the same pageTask supplier; only the screen
                // cast differs.
                return ((TaskProviders) t.environment.taskProviders).pageTask.get();
            }
            case 2: {
                LegalScreen t = (LegalScreen) target;
                ActorInitData s = (ActorInitData) source;
                return ((TaskProviders) t.environment.taskProviders).legalTask.get();
            }
            case 3: {
                SettingsScreen t = (SettingsScreen) target;
                ActorInitData s = (ActorInitData) source;
                return ((TaskProviders) t.environment.taskProviders).pageTask.get();
            }
            case 4: {
                ProfileScreen t = (ProfileScreen) target;
                ActorInitData s = (ActorInitData) source;
                return ((TaskProviders) t.environment.taskProviders).profileTask.get();
            }
            case 5: {
                CardScreen t = (CardScreen) target;
                ActorInitData s = (ActorInitData) source;
                // Throws NullPointerException if the screen's environment has no task providers;
                // the CardTask itself is then built directly from the init data and the screen.
                Objects.requireNonNull(t.environment.taskProviders);
                return new CardTask(s, t);
            }
            case 6: {
                AddressScreen t = (AddressScreen) target;
                ActorInitData s = (ActorInitData) source;
                // Same check as kind 5, followed by building an AddressTask directly.
                Objects.requireNonNull(t.environment.taskProviders);
                return new AddressTask(s, t);
            }
            case 7: {
                PhoneCodeScreen t = (PhoneCodeScreen) target;
                ActorInitData s = (ActorInitData) source;
                return ((TaskProviders) t.environment.taskProviders).pageTask.get();
            }
            case 8: {
                UserInfoScreen t = (UserInfoScreen) target;
                ActorInitData s = (ActorInitData) source;
                // Unlike the page-task kinds, the fetched task is bound to the screen before it is
                // returned, so callers get a task already tied to t.
                BindableTask result = ((TaskProviders) t.environment.taskProviders).userInfoTask.get();
                result.bind(t);
                return result;
            }
            case 9: {
                UserInfoScreen t = (UserInfoScreen) target;
                ProfileSaveResult s = (ProfileSaveResult) source;

                // The context's contact type chooses the step class: PHONE gets UserInfoStep,
                // whose field checks go through UserInfoScreen.checkField, and any other type gets
                // UserInfoDefaultStep. Both receive the same arguments, including the screen's
                // back and next transitions.
                UserInfoContext model = t.userInfoContext;

                StepPresenter<Actor, ChildManager> presenter;

                if (model.contactType == ContactType.PHONE) {
                    presenter = new UserInfoStep(t, t.actorFactory, model, s, "UserInfo", t.backButtonMode, t.nextButtonMode);
                } else {
                    presenter = new UserInfoDefaultStep(t, t.actorFactory, model, s, "UserInfo", t.backButtonMode, t.nextButtonMode);
                }

                // The step is kept on the screen as well as returned, so each get() replaces the
                // screen's previous step.
                t.userInfoStep = presenter;
                return presenter;
            }
            case 10: {
                SupportScreen t = (SupportScreen) target;
                ActorInitData s = (ActorInitData) source;
                return ((TaskProviders) t.environment.taskProviders).pageTask.get();
            }
            case 11: {
                SavedState t = (SavedState) target;
                Supplier s = (Supplier) source;
                Objects.requireNonNull(t);
                // A fresh snapshot comes from the supplier on every call and gets the saved value
                // copied in; this branch only reads the SavedState.
                StateSnapshot copy = (StateSnapshot) s.get();
                copy.value = t.value;
                return copy;
            }
            case 12: {
                BiConsumer t = (BiConsumer) target;
                BiFunction s = (BiFunction) source;
                // Wraps the pair into a new StateBinding on every call.
                return new StateBinding(t, s);
            }
            case 13: {
                ContactScreen t = (ContactScreen) target;
                ActorInitData s = (ActorInitData) source;
                // Each call asks the contactTask supplier again, so the result is whatever that
                // supplier hands out at call time.
                return ((TaskProviders) t.environment.taskProviders).contactTask.get();
            }
            case 14: {
                ContactScreen t = (ContactScreen) target;
                ProfileSaveResult s = (ProfileSaveResult) source;
                // Assigns the new presenter to the screen and returns that same object; the two
                // trailing constructor arguments are passed as null.
                return t.contactPresenter = new ContactPresenter(t, t.actorFactory, s, t.getStepContext(), null, null);
            }
            case 15: {
                PhoneCodeFlow t = (PhoneCodeFlow) target;
                Wizard.Listener s = (Wizard.Listener) source;
                // Kinds 15 and 16 build the same screen and differ only in where the initial code
                // comes from: the flow's owner here, and the flow itself in kind 16.
                PhoneCodeScreen screen = new PhoneCodeScreen<>(t.screen.actorFactory, t.callback);
                t.phoneCodeScreen = screen;
                screen.initialCode = t.owner.currentCode;
                // The initial code is set before the listener is attached.
                screen.attach(s);
                // Returns the field just assigned, which is the same screen object.
                return t.phoneCodeScreen;
            }
            case 16: {
                CountryCodeFlow t = (CountryCodeFlow) target;
                Wizard.Listener s = (Wizard.Listener) source;
                PhoneCodeScreen screen = new PhoneCodeScreen<>(t.screen.actorFactory, t.callback);
                t.phoneCodeScreen = screen;
                screen.initialCode = t.currentCode;
                screen.attach(s);
                return t.phoneCodeScreen;
            }
            case 17: {
                DetailsScreen t = (DetailsScreen) target;
                ActorInitData s = (ActorInitData) source;
                // Like kind 8, binds the fetched details task to the screen before returning it.
                BindableTask result = ((TaskProviders) t.environment.taskProviders).detailsTask.get();
                result.bind(t);
                return result;
            }
            case 18: {
                UserInfoPresenter t = (UserInfoPresenter) target;
                SupportInfo s = (SupportInfo) source;
                // Opens the legal page in LEGAL mode; kind 24 builds the same screen class in
                // GET_IN_TOUCH mode from a DetailPresenter.
                return new LegalScreen<>(t.actorFactory, LegalScreen.Mode.LEGAL, s);
            }
            case 19: {
                ReceiptSource t = (ReceiptSource) target;
                Receipt s = (Receipt) source;
                // Combines the receipt with the key and data read from the source at call time.
                return new ReceiptPresenter(s, t.getKey(), t.getData());
            }
            case 20: {
                InputScreen t = (InputScreen) target;
                ActorInitData s = (ActorInitData) source;
                return ((TaskProviders) t.environment.taskProviders).inputTask.get();
            }
            case 21: {
                PickupQuery t = (PickupQuery) target;
                Set s = (Set) source;
                Catalog catalog = t.catalog;
                ProfileKey profileKey = t.profileKey;
                Set result;
                // Collects the pickup options of the requested items that are available for the profile
                if (!CollectionUtils.isEmpty(s) && catalog != null && profileKey != null) {
                    OptionKind pickup = OptionKind.PICKUP;
                    // Duplicate options collapse in the HashSet. Example: ids {"a"}, and one
                    // section holding item a (available, with options PICKUP p and DELIVERY d) and
                    // item b (PICKUP q). Item a passes both checks, p matches and d does not, and
                    // b is not requested, so the result is {p}.
                    HashSet options = new HashSet<>();
                    result = options;
                    Iterator iterator = CollectionUtils.orEmpty(catalog.sections).iterator();
                    while (iterator.hasNext()) {
                        for (CatalogItem item : CollectionUtils.orEmpty(((Catalog.Section) iterator.next()).items)) {
                            // Both the id match and ItemRules.isAvailable for the profile must
                            // hold; an item that fails either check contributes no options.
                            if (s.contains(item.id) && ItemRules.isAvailable(profileKey, item)) {
                                for (ItemOption option : CollectionUtils.orEmpty(item.options)) {
                                    if (CollectionUtils.matches(option.kind, pickup)) {
                                        options.add(option);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Returned when the id set is empty per CollectionUtils.isEmpty or the query
                    // lacks a catalog or profile key. This set is immutable, unlike the HashSet
                    // built above, so callers must not add to the result.
                    result = Collections.emptySet();
                }
                return result;
            }
            case 22: {
                DetailPresenter t = (DetailPresenter) target;
                PostUrl s = (PostUrl) source;
                OrderViewModel presenter = new PostUrlPresenter(t.actorFactory, s);
                // Slides in from the bottom. Kinds 23 and 27 set the same transition after
                // construction, while kind 26 passes it into the constructor instead.
                presenter.transition = toBottom;
                return presenter;
            }
            case 23: {
                DetailPresenter t = (DetailPresenter) target;
                StatusInfo s = (StatusInfo) source;
                OrderViewModel presenter = new StatusPresenter(t.actorFactory, s);
                presenter.transition = toBottom;
                return presenter;
            }
            case 24: {
                DetailPresenter t = (DetailPresenter) target;
                SupportInfo s = (SupportInfo) source;
                OrderViewModel presenter = new LegalScreen<>(t.actorFactory, LegalScreen.Mode.GET_IN_TOUCH, s);
                // The get-in-touch page uses a left-to-right transition instead of the bottom one.
                presenter.transition = Navigator.Transition.LEFT_TO_RIGHT;
                return presenter;
            }
            case 25: {
                DetailPresenter t = (DetailPresenter) target;
                PaymentSelection s = (PaymentSelection) source;
                // Kinds 25, 28 and the default branch leave the transition field untouched.
                return new PaymentOptionsPresenter(t.actorFactory, s);
            }
            case 26: {
                DetailPresenter t = (DetailPresenter) target;
                Profile s = (Profile) source;
                // Passes the bottom transition twice, along with fixed boolean flags, instead of
                // setting the transition field afterwards.
                return new ProfileEditPresenter(t.actorFactory, s, true, false, true, true, true, toBottom, toBottom, true);
            }
            case 27: {
                DetailPresenter t = (DetailPresenter) target;
                PlaceEntry s = (PlaceEntry) source;
                OrderViewModel presenter = new DestinationPresenter(t.actorFactory, s);
                presenter.transition = toBottom;
                return presenter;
            }
            case 28: {
                DetailPresenter t = (DetailPresenter) target;
                ItemValue s = (ItemValue) source;
                return new ImagePresenter(t.actorFactory, s);
            }
            default: {
                // Reached by kind 29 from the ProfileData constructor, and by any other kind with
                // no case.
                DetailPresenter t = (DetailPresenter) target;
                ProfileData s = (ProfileData) source;
                return new AddressPresenter(t.actorFactory, s);
            }
        }
    }

    /**
     * Each constructor only records its pair and the kind that get() switches on; nothing is built
     * until get() runs.
     */
    public DependencyProvider(UserInfoPresenter target, SupportInfo source) {
        this.kind = 18;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(BiConsumer target, BiFunction source) {
        this.kind = 12;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(PhoneCodeScreen target, ActorInitData source) {
        this.kind = 7;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(ThreeDsPresenter target, ActorInitData source) {
        this.kind = 0;
        this.target = target;
        this.source = source;
    }

    /**
     * With a ProfileSaveResult, a UserInfoScreen gets the step (kind 9). With ActorInitData it gets the bound
     * task (kind 8).
     */
    public DependencyProvider(UserInfoScreen target, ProfileSaveResult source) {
        this.kind = 9;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(UserInfoScreen target, ActorInitData source) {
        this.kind = 8;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DashboardScreen target, ActorInitData source) {
        this.kind = 1;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(SupportScreen target, ActorInitData source) {
        this.kind = 10;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(LegalScreen target, ActorInitData source) {
        this.kind = 2;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(SettingsScreen target, ActorInitData source) {
        this.kind = 3;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(ProfileScreen target, ActorInitData source) {
        this.kind = 4;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(CardScreen target, ActorInitData source) {
        this.kind = 5;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(AddressScreen target, ActorInitData source) {
        this.kind = 6;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(SavedState target, Supplier source) {
        this.kind = 11;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(ContactScreen target, ProfileSaveResult source) {
        this.kind = 14;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(ContactScreen target, ActorInitData source) {
        this.kind = 13;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(CountryCodeFlow target, Wizard.Listener source) {
        this.kind = 16;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DetailsScreen target, ActorInitData source) {
        this.kind = 17;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(PhoneCodeFlow target, Wizard.Listener source) {
        this.kind = 15;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(InputScreen target, ActorInitData source) {
        this.kind = 20;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(ReceiptSource target, Receipt source) {
        this.kind = 19;
        this.target = target;
        this.source = source;
    }

    /**
     * The Set holds item ids, which kind 21 matches against CatalogItem.id.
     */
    public DependencyProvider(PickupQuery target, Set source) {
        this.kind = 21;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DetailPresenter target, Profile source) {
        this.kind = 26;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DetailPresenter target, StatusInfo source) {
        this.kind = 23;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DetailPresenter target, SupportInfo source) {
        this.kind = 24;
        this.target = target;
        this.source = source;
    }

    /**
     * Uses 29, which has no case of its own and is served by the default branch.
     */
    public DependencyProvider(DetailPresenter target, ProfileData source) {
        this.kind = 29;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DetailPresenter target, PostUrl source) {
        this.kind = 22;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DetailPresenter target, ItemValue source) {
        this.kind = 28;
        this.target = target;
        this.source = source;
    }

    public DependencyProvider(DetailPresenter target, PlaceEntry source) {
        this.kind = 27;
        this.target = target;
        this.source = source;
    }

    /** The order's extras holder (an app.order.PaymentSelection) for the options screen (kind 25). */
    public DependencyProvider(DetailPresenter target, values.ValueHolder source) {
        this.kind = 25;
        this.target = target;
        this.source = source;
    }

    /**
     * Shares kind 25 with the ValueHolder overload, so both reach the PaymentOptionsPresenter
     * branch and its PaymentSelection cast.
     */
    public DependencyProvider(DetailPresenter target, PaymentSelection source) {
        this.kind = 25;
        this.target = target;
        this.source = source;
    }
}
