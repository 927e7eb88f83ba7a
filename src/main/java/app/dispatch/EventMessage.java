package app.dispatch;

/** A named event with its parameters. */
public class EventMessage {
	public final String name;
	public final w9.h_2 params;

	public EventMessage(String name, w9.h_2 params) {
		this.name = name;
		this.params = params;
	}
}
