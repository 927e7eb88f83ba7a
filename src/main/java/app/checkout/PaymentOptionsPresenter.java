/*
 * Shows every PaymentMethod as a toggle and writes the chosen ones back into a shared state
 * holder. The constructor builds one Option per enum value. View events clear or flip these
 * options and redraw them through showOptions, and the save event copies the selected methods into
 * optionsState before closing. onStart subscribes to that state, feeding in its current value
 * first.
 */
package app.checkout;

import model.PaymentMethod;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.consumers.OptionsConsumer;
import app.di.AppComponent;
import app.data.Data;
import app.events.PaymentOptionsViewEvent;
import app.messages.PaymentOptionsMessage;
import app.mvp.Event;
import ui.ViewModelOwner;
import actor.Navigator;
import app.orders.PresentedScreen;
import app.paymentoptionsui.PaymentOptionsViewModel;
import app.framework.Factory;
import app.state.StateHolder;
import app.statestore.MutableState;
import app.statevalues.States;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentOptionsPresenter extends PresentedScreen<PaymentOptionsViewModel> {

    public final StateHolder<List<PaymentMethod>> optionsState;
    /**
     * Mutable Option objects shared with the outgoing view message; handleEvent changes their
     * selected flags in place.
     */
    public final List<PaymentOptionsMessage.Option> options;

    public PaymentOptionsPresenter(Factory<ScreenState, ScreenAction> factory, StateHolder<List<PaymentMethod>> optionsState) {
        super(factory);
        this.optionsState = optionsState;
        // There is one entry per PaymentMethod value, in enum order.
        PaymentMethod[] methods = PaymentMethod.values();
        options = new ArrayList<>(methods.length);
        for (PaymentMethod method : methods) {
            options.add(new PaymentOptionsMessage.Option(method));
        }
    }

    @Override
    public Navigator.Transition getTransition() {
        return Navigator.Transition.FADE;
    }

    @Override
    public void handleEvent(Event event) {
        PaymentOptionsViewEvent message = (PaymentOptionsViewEvent) event;

        // Ordinal 0 only closes. Ordinals 1 and 3 redraw and keep the screen open. Ordinal 2 saves
        // and then closes. Any other ordinal is ignored.
        switch (((PaymentOptionsViewEvent.Type) message.type).ordinal()) {
            case 0: {
                break;
            }
            case 1: {
                for (PaymentOptionsMessage.Option option : options) {
                    option.selected = false;
                }
                showOptions();
                return;
            }
            case 3: {
                PaymentMethod flag = (PaymentMethod) message.payload;
                for (PaymentOptionsMessage.Option option : options) {
                    if (option.option == flag) {
                        // XOR with true flips the flag, turning false into true and true into
                        // false; every option matching the payload is flipped.
                        option.selected ^= true;
                    }
                }
                showOptions();
                return;
            }
            case 2: {
                // The list follows enum order, not the order of taps. With nothing selected, an
                // empty list is stored.
                List<PaymentMethod> selectedOptions = new ArrayList<>();
                for (PaymentOptionsMessage.Option option : options) {
                    if (option.selected) {
                        selectedOptions.add(option.option);
                    }
                }
                ((MutableState) optionsState).set(selectedOptions);
                break;
            }
            default:
                return;
        }
        close();
    }

    @Override
    public void onStart() {
        super.onStart();
        // startWithArray puts the holder's current value ahead of later emissions, so
        // OptionsConsumer gets a value on start even if the state never changes.
        disposables.addAll(new Disposable[]{((MutableState) optionsState).subject
                .startWithArray((List) States.currentValue(optionsState)).subscribe(new OptionsConsumer(this))});
    }

    public final void showOptions() {
        dispatch(new PaymentOptionsMessage(PaymentOptionsMessage.Command.SHOW_OPTIONS, options));
    }

    @Override
    public void bindData(Data component) {
        ViewModelOwner viewContext = ((AppComponent) component).host.viewModelOwner();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new PaymentOptionsViewModel(viewContext);
    }
}
