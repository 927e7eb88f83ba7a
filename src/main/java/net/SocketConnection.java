/*
 * Wraps a TCP socket: the constructor starts a daemon reader thread that decodes frames and hands
 * each one to the current handler, while send writes frames under the object's lock. When the
 * stream ends or a read fails, the reader closes the socket and tells the handler once through
 * onClosed.
 */
package net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import messages.Message;

/**
 * A Connection over a TCP socket: a reader thread hands each framed message to the handler with
 * its local receive time, and tells it when the socket closes.
 */
public class SocketConnection implements Connection {
	public final Socket socket;
	public final OutputStream out;
	/**
	 * volatile so the reader thread sees a handler that setHandler installs later from another
	 * thread.
	 */
	public volatile Handler handler;

	public SocketConnection(Socket socket, Handler handler) throws IOException {
		this.socket = socket;
		this.out = socket.getOutputStream();
		this.handler = handler;
		InputStream in = socket.getInputStream();
		Thread reader = new Thread(() -> {
			try {
				Message message;
				while ((message = MessageCodec.read(in)) != null) {
					// Copied to a local so the null check and the call use the same handler even
					// if setHandler runs in between.
					Handler current = this.handler;
					if (current != null) current.onMessage(this, message, System.currentTimeMillis());
				}
			} catch (IOException ignored) {
			}
			close();
			Handler current = this.handler;
			if (current != null) current.onClosed(this);
		}, "connection-reader");
		// A daemon thread, so a reader blocked on the socket does not keep the JVM alive.
		reader.setDaemon(true);
		reader.start();
	}

	@Override
	public synchronized boolean send(Message message) {
		try {
			MessageCodec.write(out, message);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public void close() {
		try {
			// Closing the socket also makes the reader's blocked read fail, so the reader then
			// runs its close path and calls onClosed.
			socket.close();
		} catch (IOException ignored) {
		}
	}

	@Override
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
