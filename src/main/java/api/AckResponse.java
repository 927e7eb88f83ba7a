package api;

/**
 * The backend's plain acknowledgement of a request; it carries nothing.
 */
public class AckResponse {
}
