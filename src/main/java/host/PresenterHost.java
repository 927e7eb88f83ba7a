package host;

/**
 * What a screen hands its view presenter: the ui.ViewModelOwner that builds its view.
 */
public interface PresenterHost {
}
