package app.checkout;

import app.api.PaymentOption;
import app.booking.BookingResult;
import app.booking.BookingState;
import app.consumers.OptionsConsumer;
import app.di.AppComponent;
import app.di.Component;
import app.events.PaymentOptionsViewEvent;
import app.messages.PaymentOptionsMessage;
import app.messaging.Message;
import app.messaging.ViewContext;
import app.navigation.Screen;
import app.orders.PresentedScreen;
import app.paymentoptionsui.PaymentOptionsViewModel;
import app.screenflow.ScreenArgs;
import app.state.StateHolder;
import app.statestore.MutableState;
import app.statevalues.States;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentOptionsPresenter extends PresentedScreen<PaymentOptionsViewModel> {

    public final StateHolder<List<PaymentOption>> optionsState;
    public final List<PaymentOptionsMessage.Option> options;

    public PaymentOptionsPresenter(ScreenArgs<BookingState, BookingResult> ports, StateHolder<List<PaymentOption>> s) {
        super(ports);
        optionsState = s;
        // There is one entry per PaymentOption value, in enum order.
        PaymentOption[] flags = PaymentOption.values();
        options = new ArrayList<>(flags.length);
        for (PaymentOption f : flags) {
            options.add(new PaymentOptionsMessage.Option(f));
        }
    }

    @Override
    public Screen.Transition getTransition() {
        return Screen.Transition.FADE;
    }

    @Override
    public void handleMessage(Message m) {
        PaymentOptionsViewEvent message = (PaymentOptionsViewEvent) m;

        // Ordinal 0 closes without saving. Ordinal 1 clears every selection and redraws. Ordinal 3
        // toggles one option. Ordinal 2 saves and closes.
        switch (((PaymentOptionsViewEvent.Type) message.type).ordinal()) {
            case 0: {
                break;
            }
            case 1: {
                for (PaymentOptionsMessage.Option o : options) {
                    o.selected = false;
                }
                showOptions();
                return;
            }
            case 3: {
                PaymentOption flag = (PaymentOption) message.payload;
                for (PaymentOptionsMessage.Option o : options) {
                    if (o.option == flag) {
                        // Each option has exactly one entry, so exactly one entry toggles.
                        o.selected ^= true;
                    }
                }
                showOptions();
                return;
            }
            case 2: {
                // The saved list follows enum order, not click order, and is empty when nothing is
                // selected.
                List<PaymentOption> selectedOptions = new ArrayList<>();
                for (PaymentOptionsMessage.Option o : options) {
                    if (o.selected) {
                        selectedOptions.add(o.option);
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
    public void onAttach() {
        super.onAttach();
        disposables.addAll(new Disposable[]{((MutableState) optionsState).subject
                .startWith((List) States.currentValue(optionsState)).subscribe(new OptionsConsumer(this))});
    }

    public final void showOptions() {
        send(new PaymentOptionsMessage(PaymentOptionsMessage.Command.SHOW_OPTIONS, options));
    }

    @Override
    public void inject(Component component) {
        ViewContext viewContext = ((AppComponent) component).viewModule.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        viewModel = new PaymentOptionsViewModel(viewContext);
    }
}
