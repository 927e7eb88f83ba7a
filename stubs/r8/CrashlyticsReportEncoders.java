package r8;

/** Stand-in for Crashlytics' report JSON encoder. */
public final class CrashlyticsReportEncoders {
	/**
	 * A bare encoder here: encode gives String.valueOf, not JSON.
	 */
	public static final y8.DataEncoder JSON_ENCODER = new y8.DataEncoder();
}
