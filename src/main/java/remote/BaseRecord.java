package remote;

/**
 * A record of the backend.
 */
public class BaseRecord {
}
