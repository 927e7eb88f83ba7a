package ic;

/** What a screen hands its view presenter to show (a command). */
public interface PresenterAction {
}
