package app.ui;

/** A message a screen hands to its view presenter. */
public interface UiMessage {
}
