package ka;

/**
 * Stand-in for the in-app messaging SDK's ThickContent proto (obfuscated name): a campaign's
 * message content.
 */
public class c_2 {
	public final Content content;

	public c_2(Content content) {
		this.content = content;
	}

	/** getContent */
	public Content y() {
		return content;
	}

	/** The message content; its details case tells the kind of message. */
	public static class Content {
		/** 0 not set, 1 banner, 2 modal, 3 image only, 4 card. */
		public final int detailsCase;

		public Content(int detailsCase) {
			this.detailsCase = detailsCase;
		}

		/** getMessageDetailsCase, as its number */
		public int C() {
			return detailsCase;
		}
	}
}
