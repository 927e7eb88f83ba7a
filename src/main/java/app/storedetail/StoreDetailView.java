/*
 * Declares the view contract for the store-detail form: two input states and three click states.
 */
package app.storedetail;

import screens.ScreenView;

import state.ClickState;
import state.InputState;

public interface StoreDetailView extends ScreenView {

    InputState getTitleState();
    InputState getEntranceState();
    ClickState getEditModel();
    ClickState getStoreModel();
    ClickState getDeleteButton();

}
