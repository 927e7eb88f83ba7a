/*
 * Immutable pair of the in-app update flow's activity result code and its install status.
 */
package installer;

/**
 * The answer of the in-app update flow: the activity result code and the install status.
 */
public class InstallState {
	public final int resultCode;
	public final int status;

	public InstallState(int resultCode, int status) {
		this.resultCode = resultCode;
		this.status = status;
	}
}
