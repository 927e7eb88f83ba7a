package app.messaging;

/** The views' owner as the map selection screen reads it (implemented by ui.ViewModelOwner). */
public interface ViewContext extends host.PresenterHost {
}
