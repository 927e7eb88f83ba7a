package app.threeds;

/** The 3-D Secure screen's view: the bank page (a WebView) and its back button. */
public interface ThreeDsView {
}
