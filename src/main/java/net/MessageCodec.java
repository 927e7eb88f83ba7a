/*
 * Turns messages into bytes and back, and frames them on streams. encode writes the message id as
 * a varint followed by the message's fields; decode reads the id, makes a blank instance from the
 * TYPES registry and merges the fields into it. write puts the encoded bytes behind a varint
 * length, and read undoes that, returning null at the end of the stream. The static block must
 * register every type that can arrive before any decode runs, because an unregistered id fails.
 */
package net;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.entry.CacheEntry;
import app.entry.EventType;

import messages.AccountDetailsRequest;
import messages.AccountRequest;
import messages.Ack;
import messages.Message;
import messages.ProfileChange;
import messages.Record;
import messages.Sample;
import messages.Snapshot;
import messages.SummaryMessage;
import messages.UpdateOrderRequest;
import messages.WalletList;

import model.Device;
import model.VersionedId;

import protocol.AuthReady;
import protocol.Hello;
import protocol.MessageIdNotice;
import protocol.Ping;
import protocol.Pong;
import protocol.TimedMessage;

import snapshot.ProfileSnapshot;
import snapshot.SessionSnapshot;

/**
 * Encodes messages as [id][fields] and frames them on a stream with a length prefix. Both the app
 * and the backend stand-in use it; message types are known by id.
 */
public final class MessageCodec {
	/**
	 * Registry from message id to a factory of fresh instances; decode calls the factory once per
	 * received message, so no decoded instance is ever shared.
	 */
	public static final Map<Integer, Supplier<Message>> TYPES = new HashMap<>();

	static {
		// Each factory runs once at registration to learn the id and again for every decode;
		// fields present in the data replace the constructor's values, and absent ones keep them.
		register(() -> new Hello("", 0));
		register(() -> new AuthReady(""));
		register(() -> new MessageIdNotice(0));
		register(() -> new TimedMessage(0, null));
		register(() -> new Ping(0));
		register(() -> new Pong(0, 0L));
		register(() -> new Ack(0, ""));
		register(app.core.DeleteRequest::new);
		register(() -> new Device(null, ""));
		register(WalletList::new);
		register(() -> new Snapshot(null, "", 0));
		register(() -> new Record(null, "", ""));
		register(() -> new Sample(null));
		register(() -> new AccountRequest(null));
		register(() -> new AccountDetailsRequest(null, ""));
		register(() -> new SessionSnapshot(null, ""));
		register(() -> new ProfileChange(new ProfileSnapshot(null, null, "", false)));
		register(() -> new SummaryMessage(null));
		register(() -> new CacheEntry("", 0, EventType.PAYMENT, 0));
		register(() -> new VersionedId(null, 0L));
		register(() -> new UpdateOrderRequest(null));
		register(dto.AddCardInfoRequest::new);
		register(dto.AddCardInfoList::new);
		register(() -> new dto.AddCardInfo(null, dto.AddCardInfoType.PAY_GATE, ""));
		register(dto.SaveCardRequest::new);
		register(dto.SavedCard::new);
		register(dto.CardToken::new);
		register(() -> new dto.AddTokenCardRequest("", ""));
		register(app.domain.CardsRequest::new);
		register(dto.CardList::new);
		register(dto.CardChange::new);
		register(messages.SavedPlace::new);
		register(messages.PlaceList::new);
		register(messages.PlaceChange::new);
		register(messages.OrderData::new);
		register(messages.RouteQuote::new);
		register(() -> new messages.WalletRemoval(null));
		register(() -> new app.protocol.JoinReferralRequest(""));
		register(() -> new app.protocol.Record(app.protocol.JoinStatus.OK, null, null));
		register(() -> new app.rewards.Referral(null, ""));
		register(messages.RewardsRequest::new);
		register(() -> new messages.WalletCreation(null));
		register(() -> new messages.VoucherActivation(null, ""));
		register(() -> messages.VoucherActivation.answer(null, 0, 0));
		register(() -> new app.requests.TripsPageRequest(-1L));
		register(messages.TripsPage::new);
		register(() -> new app.requests.RateTripRequest(null, 0));
		register(() -> new app.protocol.DeleteOrderRequest(null));
		register(() -> new app.model.StatusChange(null, null));
		register(() -> new app.domain.CancelReasonsRequest(null));
		register(api.CancellationReasonsResponse::new);
		register(app.cancellation.CancelOrderRequest::new);
		register(app.cancellation.CancelOrderResponse::new);
		register(messages.ItemsRequest::new);
		register(messages.PricingResponse::new);
		register(() -> new messages.SelectOrderRequest(null));
		register(messages.ClearOrdersRequest::new);
		register(messages.OrderListMessage::new);
		register(messages.TopicMessage::new);
		register(messages.OptionList::new);
		register(() -> new api.OrderUpdateResponse(false));
		register(messages.UserProfileMessage::new);
		register(() -> new messages.CardPaymentRequest(null));
		register(() -> new messages.PaymentStatus(null));
		register(() -> new messages.ThreeDsCancel(null));
		register(() -> new messages.TipRequest(null, 0));
		register(() -> new messages.CouponRequest(null, null));
		register(messages.SupportContacts::new);
	}

	public static void register(Supplier<Message> type) {
		// The factory is called once here to learn the id; two types with the same id overwrite
		// each other, and the later registration wins.
		TYPES.put(type.get().getId(), type);
	}

	public static byte[] encode(Message message) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		// The id goes first as an untagged varint so decode can choose the type before reading
		// fields, e.g. id 41 takes one byte and ids from 128 take two.
		out.writeUInt32NoTag(message.getId());
		// The message then writes its own tagged fields after the id.
		message.writeTo(out);
		// flush moves CodedOutputStream's buffer into bytes; without it the array could lack its
		// tail.
		out.flush();
		return bytes.toByteArray();
	}

	public static Message decode(byte[] data) throws IOException {
		CodedInputStream in = CodedInputStream.newInstance(data);
		int id = in.readUInt32();
		Supplier<Message> type = TYPES.get(id);
		// An id with no registered factory ends decoding with an IOException, which read passes on
		// to its caller.
		if (type == null) throw new IOException("Unknown message id " + id);
		Message message = type.get();
		message.mergeFrom(in);
		return message;
	}

	public static void write(OutputStream stream, Message message) throws IOException {
		byte[] data = encode(message);
		CodedOutputStream out = CodedOutputStream.newInstance(stream);
		// The length prefix counts the id and field bytes together, e.g. a 10-byte message is sent
		// as the varint 10 followed by those 10 bytes.
		out.writeUInt32NoTag(data.length);
		out.writeRawBytes(data);
		// flush moves CodedOutputStream's buffer into the stream, and stream.flush pushes it on,
		// so the peer gets the whole frame at once.
		out.flush();
		stream.flush();
	}

	/** Returns null at the end of the stream. */
	public static Message read(InputStream stream) throws IOException {
		// The first byte is read on its own so that an end of stream before any frame starts
		// returns null instead of throwing.
		int first = stream.read();
		if (first < 0) return null;
		// readRawVarint32 continues the length from that byte and reads further bytes only while
		// the varint goes on.
		int length = CodedInputStream.readRawVarint32(first, stream);
		byte[] data = stream.readNBytes(length);
		// readNBytes returns fewer bytes only at the end of the stream, so a frame cut short also
		// returns null.
		if (data.length < length) return null;
		return decode(data);
	}
}
