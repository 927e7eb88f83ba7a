package ka;

/**
 * Stand-in for the in-app messaging SDK's ThickContent proto: a campaign's
 * message content.
 */
public class ThickContent {
	public final Content content;

	public ThickContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}

	/** The message content; its details case tells the kind of message. */
	public static class Content {
		/** 0 not set, 1 banner, 2 modal, 3 image only, 4 card. */
		public final int detailsCase;

		public Content(int detailsCase) {
			this.detailsCase = detailsCase;
		}

		/** The details case as its number. */
		public int getMessageDetailsCase() {
			// A plain int here; the proto gives its MessageDetailsCase enum.
			return detailsCase;
		}
	}
}
