package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import messages.Ack;
import messages.Message;
import messages.WalletList;

import model.Device;

import net.MessageCodec;

import protocol.AuthReady;
import protocol.Hello;
import protocol.MessageIdNotice;
import protocol.Ping;
import protocol.Pong;
import protocol.TimedMessage;

/**
 * Stand-in for the taxi backend, which can't be had: a plain server on loopback speaking the app's
 * protocol (length-prefixed protobuf-lite frames, see net.MessageCodec). It greets each client
 * (AuthReady, then MessageIdNotice with the last message id it sent that device), answers pings,
 * and answers requests from what it was sent and stored per device: wallets it was given (the
 * first becomes the selected one), pushed to every connection of the device as a TimedMessage.
 * Run: java -cp <classes> backend.BackendServer [port]; point the app's key_custom_server_urls at
 * 127.0.0.1:port.
 */
public class BackendServer {
	public final ServerSocket serverSocket;
	public final Map<String, WalletList> wallets = new ConcurrentHashMap<>();
	public final Map<String, Long> lastMessageIds = new ConcurrentHashMap<>();
	public final List<Client> clients = new CopyOnWriteArrayList<>();

	public BackendServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			try {
				while (true) {
					Client client = new Client(serverSocket.accept());
					clients.add(client);
					new Thread(client, "backend-client").start();
				}
			} catch (IOException closed) {
			}
		}, "backend-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void close() throws IOException {
		serverSocket.close();
		for (Client client : clients) client.socket.close();
	}

	public static void main(String[] args) throws Exception {
		BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Backend stand-in on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}

	/** Sends a stamped update to every connection of the device and counts it as a message. */
	public void push(String deviceId, Message update) {
		long id = lastMessageIds.merge(deviceId, 1L, Long::sum);
		for (Client client : clients) {
			if (deviceId.equals(client.deviceId)) {
				client.send(new TimedMessage(System.currentTimeMillis(), update));
				client.send(new MessageIdNotice(id));
			}
		}
	}

	public class Client implements Runnable {
		public final Socket socket;
		public volatile String deviceId;

		public Client(Socket socket) {
			this.socket = socket;
		}

		public synchronized void send(Message message) {
			try {
				MessageCodec.write(socket.getOutputStream(), message);
			} catch (IOException ignored) {
			}
		}

		@Override
		public void run() {
			try {
				Message message;
				while ((message = MessageCodec.read(socket.getInputStream())) != null) {
					handle(message);
				}
			} catch (IOException ignored) {
			} finally {
				clients.remove(this);
			}
		}

		public void handle(Message message) {
			if (message instanceof Hello) {
				deviceId = ((Hello) message).deviceId;
				send(new AuthReady(Integer.toHexString(System.identityHashCode(this))));
				send(new MessageIdNotice(lastMessageIds.getOrDefault(deviceId, 0L)));
				WalletList stored = wallets.get(deviceId);
				if (stored != null) send(new TimedMessage(System.currentTimeMillis(), stored));
			} else if (message instanceof Ping) {
				send(new Pong(((Ping) message).sentAt, System.currentTimeMillis()));
			} else if (message instanceof Device) {
				Device wallet = (Device) message;
				WalletList list = wallets.computeIfAbsent(deviceId, id -> new WalletList());
				synchronized (list) {
					if (wallet.accountId == null) wallet.accountId = deviceId + "-" + (list.wallets.size() + 1);
					list.wallets.removeIf(old -> old.accountId.equals(wallet.accountId));
					list.wallets.add(new Device(wallet.accountId, wallet.name));
					if (list.selectedId.isEmpty()) list.selectedId = wallet.accountId;
				}
				send(new Ack(message.requestId, ""));
				push(deviceId, list);
			} else if (message.requestId != 0) {
				send(new Ack(message.requestId, "Unsupported request " + message.getId()));
			}
		}
	}
}
