package n8;

/** Stand-in for Crashlytics' report Execution.Thread value: name, importance, frames. */
public class ExecutionThread {
	public final String name;
	public final int importance;
	public final ImmutableList frames;

	public ExecutionThread(String name, int importance, ImmutableList frames, Object unused) {
		this.name = name;
		this.importance = importance;
		this.frames = frames;
	}
}
