/*
 * Holds the cart form's field models. The name and e-mail text fields come from field
 * initialisers, and the submit action field is created in the constructor. The name field carries
 * a length rule.
 */
package cart;

import app.topup.FieldExtractor;

import buttons.ButtonRefs;

import fields.FieldRefs;

import forms.FieldBinder;
import forms.FormHost;
import forms.FormModel;

import screens.ScreenModel;

public class CartViewModel extends ScreenModel<CartViewContract> {

    public FieldBinder<CartViewContract, CartViewContract>.TextField nameField = textField(FieldExtractor.nameExtractor);
    public FieldBinder<CartViewContract, CartViewContract>.TextField emailField =  textField(FieldRefs.EMAIL);
    public FieldBinder<CartViewContract, CartViewContract>.ActionField formAction;

    public CartViewModel(FormHost<CartViewContract> host) {
        super(host);
        // formAction has no initialiser, so it stays null until this line runs, after super(host)
        // returns.
        formAction = new FormModel.ActionField(this, ButtonRefs.SUBMIT);
        // at most 16 characters
        nameField.validation.set("^.{0,16}$");
    }

}
