package forms;

/**
 * A form's binding model as its presenter names it (screens.ScreenModel and the forms built on it).
 */
public interface Model {
}
