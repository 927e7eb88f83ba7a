package ui;

/** A message a screen hands to its view presenter (the package some screens import it from). */
public interface UiMessage {
}
