package source;

/**
 * Marks a holder of the remote geo source.
 */
public interface RemoteHolder {
}
