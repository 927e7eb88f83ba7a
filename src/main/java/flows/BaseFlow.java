package flows;

/** A flow with its running flag. */
public abstract class BaseFlow implements Flow {
	/** True from start until the flow finishes or is cancelled. */
	public boolean active;
}
