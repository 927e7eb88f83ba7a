package screen;

/** The environment the app runs in (region, build flavour). */
public interface AppEnvironment {
}
