/*
 * Builds the cart details form screen and turns its clicks into screen results. The constructor
 * gives the close button a cross icon and sets the labels and hints. It also binds the name field,
 * the e-mail field and the submit button to CartSupplier instances, which fetch the matching view
 * element on demand. onAction fills the two fields from a default-details action. events merges
 * submit clicks, mapped through DispatchFunction, with close clicks mapped to EXIT. Every access
 * casts model to CartViewModel, the type createState returns.
 */
package cart;

import app.rx.mapping.DispatchFunction;

import details.DetailsAction;

import results.ScreenResult;

import forms.Model;

import icons.Icon;

import forms.ButtonWidget;
import forms.Clickable;
import forms.TextWidget;

import actions.Action;
import actions.ScreenArgs;

import io.reactivex.Observable;

import routes.BiFunctionDispatcher;

import screens.ScreenPresenter;

import streams.Streams;

public class CartInteractor extends ScreenPresenter {

    public CartInteractor(ScreenArgs itemComponent) {
        super(itemComponent);
        ButtonWidget closeButton = ((CartViewModel) model).closeButton;
        Icon crossIcon = icons.get("CROSS");
        closeButton.binding.set(crossIcon);
        TextWidget nameField = ((CartViewModel) model).nameField;
        // Supplier kind 0 resolves the view's name input, kind 1 the e-mail input and kind 2 the
        // submit button, each looked up through getView when the binding asks.
        nameField.viewBinding.bind(new CartSupplier(this, 0));
        TextWidget emailField = ((CartViewModel) model).emailField;
        emailField.viewBinding.bind(new CartSupplier(this, 1));
        ButtonWidget formAction = ((CartViewModel) model).formAction;
        formAction.binding.bind(new CartSupplier(this, 2));
        // Each button and field shows a word: close, the carrier name and reference hints, save.
        screens.FormTexts texts = formTexts();
        closeButton.value.set(texts.closeLabel());
        nameField.hint.set(texts.carrierNameHint());
        emailField.hint.set(texts.referenceHint());
        formAction.value.set(texts.saveLabel());
    }

    @Override
    public void onAction(Action action) {
        // Any action that is not a DetailsAction fails this cast with ClassCastException.
        Action typedAction = (DetailsAction) action;
        // Action types other than SET_DEFAULT_DETAILS are ignored.
        if (typedAction.type == DetailsAction.Type.SET_DEFAULT_DETAILS) {
            DetailsAction.Details payload = (DetailsAction.Details) typedAction.payload;
            TextWidget nameField = ((CartViewModel) model).nameField;
            nameField.textBinding.set(payload.name);
            TextWidget emailField = ((CartViewModel) model).emailField;
            emailField.textBinding.set(payload.email);
        }
    }

    @Override
    public Observable<ScreenResult> events() {
        Streams.Builder builder = new Streams.Builder<>(BiFunctionDispatcher.DEFAULT);
        // Submit clicks are mapped by a DispatchFunction holding this interactor, while close
        // clicks become a plain EXIT result.
        Observable submitClicks = ((CartViewModel) model).formAction.clicks.map(new DispatchFunction(this));
        builder.sources.add(submitClicks);
        Clickable closeButton = ((CartViewModel) model).closeButton;
        builder.addMapped(closeButton.clicks(), ScreenResult.Kind.EXIT);
        return builder.build();
    }

    @Override
    public Model createState() {
        return new CartViewModel(this);
    }

    /** The form's view contract while it is shown. */
    @Override
    public CartViewContract getView() {
        return (CartViewContract) super.getView();
    }
}
