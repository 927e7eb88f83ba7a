package screens;

/** The tips choice. */
public final class TipsScreen {
	private TipsScreen() {
	}

	/** The tips offered and the one chosen. */
	public static class Options {
		/**
		 * Stays 0.0 until a tip is chosen.
		 */
		public double selectedTip;
	}
}
