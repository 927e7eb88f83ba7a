package app.storedetail;

import actions.StoreDetailCommand;

import addresses.StoreDetailEvent;

import commands.CommandStreams;

import forms.FormModel;

import io.reactivex.Observable;

import app.screens.PreferenceKeys;

import screens.AddressSupplier;
import screens.ScreenPresenter;

import ui.ScreenContext;
import ui.UiEvent;

public class StoreDetailPresenter extends ScreenPresenter {

    /**
     * Hints follow the data each field holds. nameField holds the name, so it gets the name
     * hint (kind 1), and entranceField holds the entrance, so it gets the entrance hint (kind 2).
     */
    public StoreDetailPresenter(ScreenContext context) {
        super(context);

        ((StoreDetailModel) model).exitButton.state.set(icons.get("CROSS"));
        ((StoreDetailModel) model).deleteButton.state.bind(new ModelSupplier(this, 0));
        ((StoreDetailModel) model).nameField.hint.bind(new ModelSupplier(this, 1));
        ((StoreDetailModel) model).entranceField.hint.bind(new ModelSupplier(this, 2));
        ((StoreDetailModel) model).saveButton.state.bind(new ModelSupplier(this, 3));
    }

    @Override
    public void onEvent(UiEvent uiEvent) {
        // Dispatches on the Kind ordinal: 0 sets delete-button visibility, 1 loads an address, 2
        // enables saving, and any other ordinal is ignored. A payload of the wrong type throws
        // ClassCastException.
        StoreDetailEvent event = (StoreDetailEvent) uiEvent;
        int ordinal = ((StoreDetailEvent.Kind) event.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ((StoreDetailModel) model).saveButton.setEnabled((Boolean) event.payload);
                }
            } else {
                // addressButton takes its state from an AddressSupplier bound to this address. The
                // name and entrance fill the matching fields.
                StoreDetailEvent.Address address = (StoreDetailEvent.Address) event.payload;
                ((StoreDetailModel) model).addressButton.state.bind(new AddressSupplier(this, address));
                ((StoreDetailModel) model).nameField.value.set(address.name);
                ((StoreDetailModel) model).entranceField.value.set(address.entrance);
            }
        } else {
            ((StoreDetailModel) model).deleteButton.setVisible((Boolean) event.payload);
        }
    }

    @Override
    public Observable<StoreDetailCommand> buildCommands() {
        // All click and input streams feed one builder. entranceField emits CHANGE_ENTRANCE and
        // nameField emits CHANGE_NAME, matching the data each field holds.
        CommandStreams.Builder builder = new CommandStreams.Builder<>(PreferenceKeys.DEFAULT);
        builder.addClicks(((StoreDetailModel) model).exitButton.clicks(), StoreDetailCommand.Type.EXIT);
        builder.addClicks(((StoreDetailModel) model).deleteButton.clicks(), StoreDetailCommand.Type.DELETE);
        builder.addClicks(((StoreDetailModel) model).addressButton.clicks(), StoreDetailCommand.Type.EDIT_ADDRESS);
        builder.addInput(((StoreDetailModel) model).entranceField, StoreDetailCommand.Type.CHANGE_ENTRANCE);
        builder.addInput(((StoreDetailModel) model).nameField, StoreDetailCommand.Type.CHANGE_NAME);
        builder.addClicks(((StoreDetailModel) model).saveButton.clicks(), StoreDetailCommand.Type.SAVE);
        return builder.build();
    }

    @Override
    public FormModel createModel() {
        return new StoreDetailModel(this);
    }
}
