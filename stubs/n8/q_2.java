package n8;

/** Stand-in for Crashlytics' report Execution.Thread value (obfuscated n8.q_2): name, importance, frames. */
public class q_2 {
	public final String name;
	public final int importance;
	public final b0_2 frames;

	public q_2(String name, int importance, b0_2 frames, Object unused) {
		this.name = name;
		this.importance = importance;
		this.frames = frames;
	}
}
