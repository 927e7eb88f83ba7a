package s;

/**
 * Stand-in for the SDK's switch map over a message's details case (obfuscated name).
 */
public final class i_2 {
	private i_2() {
	}

	/** The displayable kind 0..3 (banner, modal, image only, card) of a details case; -1 for none. */
	public static int d(int detailsCase) {
		return detailsCase >= 1 && detailsCase <= 4 ? detailsCase - 1 : -1;
	}
}
