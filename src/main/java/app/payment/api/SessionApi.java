package app.payment.api;

/** The item add/remove streams a SessionStore follows. */
public interface SessionApi extends ItemStreamApi {
}
