package ui;

/** What a screen hands the view presenters built on it (the ViewModelOwner). */
public interface ScreenContext extends actions.ScreenArgs {
}
