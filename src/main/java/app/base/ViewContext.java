package app.base;

/** What a screen's component hands its view presenter (AppComponent.viewContext(): the ui.ViewModelOwner). */
public interface ViewContext extends host.PresenterHost, flow.PresenterContext {
}
