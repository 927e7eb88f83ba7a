package s;

/**
 * Stand-in for the SDK's switch map over a message's details case.
 */
public final class MessageKinds {
	private MessageKinds() {
	}

	/** The displayable kind 0..3 (banner, modal, image only, card) of a details case; -1 for none. */
	public static int displayKind(int detailsCase) {
		return detailsCase >= 1 && detailsCase <= 4 ? detailsCase - 1 : -1;
	}
}
