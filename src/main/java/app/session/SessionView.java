package app.session;

/** The view contract of a list screen: it shows the list state (app.list.ListModel). */
public interface SessionView extends app.presenters.ScreenView<app.list.ListModel> {
}
