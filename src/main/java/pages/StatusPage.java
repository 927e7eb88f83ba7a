/*
 * Page that owns one StatusView, whose active flag is set through setActive. StatusListener keeps
 * a reference to its page so it can reach that view.
 */
package pages;

/** A page with a status view; its listener turns the view off (TaskRunnable 14). */
public class StatusPage {
	public final StatusView statusView = new StatusView();

	public static class StatusView {
		public boolean active;

		public void setActive(boolean active) {
			this.active = active;
		}
	}

	public static class StatusListener {
		/** The page the listener belongs to. */
		public final StatusPage this$0;

		public StatusListener(StatusPage page) {
			this.this$0 = page;
		}
	}
}
