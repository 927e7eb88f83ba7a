package app.messaging;

/** A message a screen sends to its view presenter. */
public interface OutgoingMessage {
}
