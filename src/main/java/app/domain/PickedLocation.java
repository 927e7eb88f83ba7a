package app.domain;

/** A location the passenger picked (a place of the history or of a search). */
public abstract class PickedLocation {
}
