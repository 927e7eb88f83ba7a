package views;

/** The view contract of a content (form) view (served by binding.BoundView). */
public interface ContentView {
}
