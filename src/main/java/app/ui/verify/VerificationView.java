/*
 * Binds the code confirmation screen to its presenter. The constructor registers a view builder
 * with the owner, commands update the fields, and createState turns the fields into the text the
 * view renders. Typing stores the parsed number in typed and sends it at once. Confirm later sends
 * whatever typed holds, which is null when the text was not a number.
 */
package app.ui.verify;

import app.action.VerificationCommand;
import app.event.VerificationEvent;
import app.presenters.BasePresenter;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The type-the-code view half: shows the code to type, an input whose number goes to the screen
 * (CODE_CHANGED), a confirm button enabled only when allowed (CONFIRM) and a close button (EXIT).
 */
public class VerificationView extends BasePresenter<VerificationCommand, VerificationEvent, String> {
	public Integer code;
	public Integer typed;
	public boolean confirmAllowed;
	public boolean wrongCode;

	public VerificationView(ViewModelOwner owner) {
		super(owner);
		owner.register(VerificationView.class, ctx -> {
			SimpleScreenView<String> view = new SimpleScreenView<String>(ctx) {
				@Override
				public void render(String state) {
					super.render(state);
					// Index 0 is the Confirm button, the first one added below; its enabled state
					// is reapplied from confirmAllowed on every render.
					buttons.get(0).setEnabled(confirmAllowed);
				}
			};
			view.input("Code", text -> new VerificationEvent(VerificationEvent.Kind.CODE_CHANGED, typed = parse(text)))
					.button("Confirm", () -> new VerificationEvent(VerificationEvent.Kind.CONFIRM, typed))
					.button("Close", () -> new VerificationEvent(VerificationEvent.Kind.EXIT, null));
			return view;
		});
	}

	public static Integer parse(String text) {
		try {
			// Surrounding spaces are trimmed, so " 42 " gives 42 while "4a" gives null; the text
			// must not be null.
			return Integer.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	public void onCommand(VerificationCommand command) {
		switch (command.type) {
			case SET_VERIFICATION_CODE:
				code = (Integer) command.payload;
				break;
			case ALLOW_CONFIRM:
				confirmAllowed = Boolean.TRUE.equals(command.payload);
				// A new allowance clears the wrong-code note, so the error shows only until the
				// next ALLOW_CONFIRM.
				wrongCode = false;
				break;
			case SHOW_WRONG_VERIFICATION_CODE:
				wrongCode = true;
				break;
		}
	}

	@Override
	public String createState() {
		String text = code == null ? "" : "Type " + code + " to confirm";
		// With code 1234 and a wrong code this gives the prompt plus a second line; with no code
		// it is empty, or just the note.
		return wrongCode ? text + "\nWrong code" : text;
	}
}
