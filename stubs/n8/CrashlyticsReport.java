package n8;

/** Stand-in for Crashlytics' CrashlyticsReport. */
public class CrashlyticsReport {
}
