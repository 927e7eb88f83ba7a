/*
 * A UiEvent with a single type, sent when the location policy is accepted; a payload may come with
 * it.
 */
package actions;

import events.UiEvent;

/**
 * A dialog button's event to its screen: the type and an optional payload.
 */
public class PolicyAction extends UiEvent<PolicyAction.Type> {
	public PolicyAction(Type type) {
		super(type);
	}

	public PolicyAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		LOCATION_POLICY_ACCEPTED
	}
}
