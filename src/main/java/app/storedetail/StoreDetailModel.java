package app.storedetail;

import buttons.ButtonAccessors;

import entrances.EntranceAccessors;

import forms.FieldBinder;
import forms.FormHost;

import names.NameAccessors;

import screens.ScreenModel;

public class StoreDetailModel extends ScreenModel<StoreDetailView> {

    public FieldBinder<StoreDetailView, StoreDetailView>.ActionField primaryField;
    public FieldBinder<StoreDetailView, StoreDetailView>.TextField nameField;
    public FieldBinder<StoreDetailView, StoreDetailView>.TextField addressField;
    public FieldBinder<StoreDetailView, StoreDetailView>.ActionField saveFlag;
    /** The form's close button (ScreenModel.closeButton) under the name the presenter uses. */
    public final FieldBinder<StoreDetailView, StoreDetailView>.ActionField exitButton = closeButton;
    /** Shown only for a saved place (StoreDetailEvent ALLOW_DELETE). */
    public FieldBinder<StoreDetailView, StoreDetailView>.ActionField deleteButton;

    public StoreDetailModel(FormHost<StoreDetailView> host) {
        super(host);
        primaryField = new FieldBinder.ActionField(this, ButtonAccessors.EDIT_ADDRESS);
        // nameField is built on ENTRANCE and addressField on NAME. The presenter's value, hint and
        // command wiring all follow this pairing.
        nameField = createTextField(EntranceAccessors.ENTRANCE);
        addressField = createTextField(NameAccessors.NAME);
        saveFlag = new FieldBinder.ActionField(this, ButtonAccessors.SAVE);
        // Accepts 0 to 16 characters, excluding line breaks. For example, "Gate 4" matches and any
        // 17-character text does not.
        nameField.state.set("^.{0,16}$");
        deleteButton = new FieldBinder.ActionField(this, ButtonAccessors.DELETE);
    }

}
