package gj;

/** The view contract of a whole screen. */
public interface ScreenView extends ViewContract {
}
