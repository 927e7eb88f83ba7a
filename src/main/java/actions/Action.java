/*
 * Keeps type and payload as public final fields and also passes the payload to InputPair, so the
 * payload can be reached through both.
 */
package actions;

/**
 * What a view reports to its presenter: a type and a value (the payload).
 */
public class Action extends input.InputPair implements app.mvp.Event {
	public final Object type;
	public final Object payload;

	public Action(Object type, Object payload) {
		super(payload);
		this.type = type;
		this.payload = payload;
	}
}
