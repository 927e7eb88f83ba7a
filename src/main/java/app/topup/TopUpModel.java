package app.topup;

import binding.BindingModel;
import binding.ViewHost;

import buttons.ButtonFields;

import captions.CaptionFields;

import labels.LabelFields;

import screen.ScreenModel;

/**
 * Binding model of the top-up screen: two text bindings and two action bindings.
 */
public class TopUpModel extends ScreenModel<TopUpView> {
    public BindingModel<TopUpView, TopUpView>.TextBinding primaryPanel;
    public BindingModel<TopUpView, TopUpView>.TextBinding secondaryPanel;
    public BindingModel<TopUpView, TopUpView>.ActionBinding primaryList;
    public BindingModel<TopUpView, TopUpView>.ActionBinding secondaryList;

    public TopUpModel(ViewHost<TopUpView> commands) {
        super(commands);
        LabelFields tokenSpec = LabelFields.primaryLabel;
        primaryPanel = new TextBinding(tokenSpec);
        CaptionFields cardsSpec = CaptionFields.secondaryLabel;
        secondaryPanel = new TextBinding(cardsSpec);
        ButtonFields amountSpec = ButtonFields.topUp;
        primaryList = new ActionBinding(amountSpec);
        // The secondary action binding reads changePaymentMethodButton from the view through kind
        // 0 of FieldExtractor.
        FieldExtractor feeSpec = FieldExtractor.tokenExtractor;
        secondaryList = new ActionBinding(feeSpec);
    }
}
