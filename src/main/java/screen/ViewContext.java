package screen;

/**
 * The views' owner as the screens' builders read it (AppComponent.viewContext(): the
 * ui.ViewModelOwner), for the top-up, map selection and trip list screens among others.
 */
public interface ViewContext extends host.PresenterHost, flow.PresenterContext {
}
