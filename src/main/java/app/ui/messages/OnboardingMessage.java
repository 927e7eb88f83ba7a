/*
 * A standalone message, not a ViewCommand, that keeps its type and payload in its own final
 * fields.
 */
package app.ui.messages;

import java.util.List;

/** What the onboarding screen sends: SET_ONBOARDING_INFO with the pages to show, in order. */
public class OnboardingMessage {
	public final Type type;
	public final Object payload;

	public OnboardingMessage(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	public enum Type {
		SET_ONBOARDING_INFO
	}

	/**
	 * Payload of SET_ONBOARDING_INFO; pages is held by reference and may repeat or omit any Page.
	 */
	public static class Info {
		public final List<Page> pages;

		public Info(List<Page> pages) {
			this.pages = pages;
		}

		/** The pages; SAFETY (ordinal 1) shows the wallet safety texts. */
		public enum Page {
			WELCOME,
			SAFETY
		}
	}
}
