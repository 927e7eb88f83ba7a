package source;

/**
 * A source of the remote configuration's values (implemented by app.providers.ConfigHolder).
 */
public interface ConfigSource {
}
