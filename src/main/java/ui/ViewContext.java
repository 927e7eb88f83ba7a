package ui;

/**
 * Where a screen's view presenter is built (the ViewModelOwner).
 */
public interface ViewContext {
}
