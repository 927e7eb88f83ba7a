/*
 * Page holding a progress dialog, a closing flag and an update counter. Its Controller's close
 * only marks it closed.
 */
package pages;

import screens.ProgressDialog;

/** A page that closes through its controller (TaskRunnable 15). */
public class ClosablePage {
	public ProgressDialog dialog;
	public boolean closing;
	public int updates;
	public final Controller controller = new Controller();

	public static class Controller {
		/**
		 * Set by close and never reset here.
		 */
		public boolean closed;

		public void close() {
			closed = true;
		}
	}

	public Controller getController() {
		return controller;
	}

	public void update() {
		updates++;
	}
}
