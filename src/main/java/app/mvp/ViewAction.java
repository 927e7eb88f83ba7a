package app.mvp;

/** A command a screen hands to its view presenter. */
public interface ViewAction {
}
