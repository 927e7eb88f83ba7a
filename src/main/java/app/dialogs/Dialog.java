package app.dialogs;

/** A dialog a screen hands to its DialogHost to show. */
public interface Dialog {
}
