/*
 * A UiEvent over its Type enum. The one-argument constructor uses UiEvent's type-only constructor,
 * and the other hands the payload on unchanged.
 */
package actions;

import events.UiEvent;

/**
 * A dialog button's event to its screen: the type and an optional payload.
 */
public class DocumentAction extends UiEvent<DocumentAction.Type> {
	public DocumentAction(Type type) {
		super(type);
	}

	public DocumentAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		DELETE_DOCUMENT,
		GOTO_APP_SETTINGS,
		OBTAIN_IMAGE,
		SHOW_DOCUMENT_IMAGE
	}
}
