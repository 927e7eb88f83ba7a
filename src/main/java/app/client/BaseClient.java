package app.client;

/** What sends the screens' requests to the backend (the app state, through the connection). */
public interface BaseClient extends transport.RequestSender {
}
