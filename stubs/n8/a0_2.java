package n8;

/** Stand-in for Crashlytics' CrashlyticsReport (obfuscated n8.a0_2). */
public class a0_2 {
}
