package app.payment.api;

/** The local item mirror a SessionStore keeps. */
public interface SessionCache extends ItemSelectionApi {
}
