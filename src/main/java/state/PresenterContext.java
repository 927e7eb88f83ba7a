package state;

/**
 * What a screen hands a view presenter of the payment views: the ui.ViewModelOwner that builds its
 * view.
 */
public interface PresenterContext extends host.PresenterHost {
}
