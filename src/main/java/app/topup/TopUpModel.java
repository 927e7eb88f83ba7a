/*
 * Creates the four bindings of the top-up screen: two text bindings for the primary and secondary
 * labels and two action bindings for the top-up and change-payment-method buttons. TopUpPresenter
 * fills their texts and turns their clicks into actions.
 */
package app.topup;

import binding.BindingModel;
import binding.ViewHost;

import buttons.ButtonFields;

import captions.CaptionFields;

import labels.LabelFields;

import screen.ScreenModel;

public class TopUpModel extends ScreenModel<TopUpView> {
    public BindingModel<TopUpView, TopUpView>.TextBinding primaryText;
    public BindingModel<TopUpView, TopUpView>.TextBinding secondaryText;
    public BindingModel<TopUpView, TopUpView>.ActionBinding topUpButton;
    public BindingModel<TopUpView, TopUpView>.ActionBinding changePaymentMethodButton;

    public TopUpModel(ViewHost<TopUpView> host) {
        super(host);
        // Each binding gets the field spec that locates its view element; the first three come
        // from shared field tables.
        primaryText = new TextBinding(LabelFields.primaryLabel);
        secondaryText = new TextBinding(CaptionFields.secondaryLabel);
        topUpButton = new ActionBinding(ButtonFields.topUp);
        // This action binding reads changePaymentMethodButton from the view through kind 0 of
        // FieldExtractor.
        changePaymentMethodButton = new ActionBinding(FieldExtractor.changePaymentMethodExtractor);
    }
}
