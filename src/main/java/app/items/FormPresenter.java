package app.items;

import events.PaymentResultEvent;

import forms.FieldBinder;
import forms.FormHost;
import forms.FormModel;

import icons.IconBinding;

import labels.SubtitleBinding;

import app.topup.FieldExtractor;

/**
 * Binds the item list form: the title through errorStateExtractor, subtitle and icon labels, and
 * statusField, which maps ItemKey entries to Row through itemsStateExtractor.
 */
public class FormPresenter extends FormModel<ItemListView> {

    public FieldBinder<ItemListView, ItemListView>.StateField titleField;
    public FieldBinder<ItemListView, ItemListView>.LabelField subtitleField;
    public FieldBinder<ItemListView, ItemListView>.LabelField iconField;
    public FieldBinder<ItemListView, ItemListView>.ListField<ItemKey, ItemListView.Row, PaymentResultEvent> statusField;

    public FormPresenter(FormHost<ItemListView> host) {
        super(host);
        titleField = new FieldBinder.StateField(this, FieldExtractor.errorStateExtractor);
        subtitleField = new FieldBinder.LabelField(this, SubtitleBinding.SUBTITLE);
        iconField = new FieldBinder.LabelField(this, IconBinding.ICON);
        statusField = new ListField<>(this, FieldExtractor.itemsStateExtractor);
        statusField.rows = ItemRow::new;
    }
}
