package links;

/** The links screen's view half: only its list entry is named so far. */
public class LinkPresenter {

	/** One link of the list. */
	public static class Link {
	}
}
