package app.storedetail;

import buttons.ButtonAccessors;

import entrances.EntranceAccessors;

import forms.FieldBinder;
import forms.FormHost;

import names.NameAccessors;

import screens.ScreenModel;

public class StoreDetailModel extends ScreenModel<StoreDetailView> {

    public FieldBinder<StoreDetailView, StoreDetailView>.ActionField addressButton;
    public FieldBinder<StoreDetailView, StoreDetailView>.TextField entranceField;
    public FieldBinder<StoreDetailView, StoreDetailView>.TextField nameField;
    public FieldBinder<StoreDetailView, StoreDetailView>.ActionField saveButton;
    /** The form's close button (ScreenModel.closeButton) under the name the presenter uses. */
    public final FieldBinder<StoreDetailView, StoreDetailView>.ActionField exitButton = closeButton;
    /** Shown only for a saved place (StoreDetailEvent ALLOW_DELETE). */
    public FieldBinder<StoreDetailView, StoreDetailView>.ActionField deleteButton;

    public StoreDetailModel(FormHost<StoreDetailView> host) {
        super(host);
        addressButton = new FieldBinder.ActionField(this, ButtonAccessors.EDIT_ADDRESS);
        // entranceField is built on ENTRANCE and nameField on NAME. The presenter's value, hint and
        // command wiring all follow this pairing.
        entranceField = createTextField(EntranceAccessors.ENTRANCE);
        nameField = createTextField(NameAccessors.NAME);
        saveButton = new FieldBinder.ActionField(this, ButtonAccessors.SAVE);
        // Accepts 0 to 16 characters, excluding line breaks. For example, "Gate 4" matches and any
        // 17-character text does not.
        entranceField.state.set("^.{0,16}$");
        deleteButton = new FieldBinder.ActionField(this, ButtonAccessors.DELETE);
    }

}
