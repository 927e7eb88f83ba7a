package app.network;

/** Sends a request to the backend and gives its answer (the app state sends through the connection). */
public interface RequestSender extends transport.RequestSender {
}
