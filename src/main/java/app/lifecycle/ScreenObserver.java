package app.lifecycle;

/** Hears a screen's view come and go. */
public interface ScreenObserver<V> extends app.ui.binding.ViewListener<V> {
}
