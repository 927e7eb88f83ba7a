package platform;

/** The app-wide services module (settings store, permissions). */
public interface AppModuleContract {
}
