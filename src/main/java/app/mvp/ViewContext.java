package app.mvp;

/**
 * What a screen's component hands its view presenter (AppComponent.viewContext(): the app's
 * ui.ViewModelOwner).
 */
public interface ViewContext extends state.PresenterContext {
}
