/*
 * Encodes and decodes one gateway's add-card settings as a protobuf message. writeFields emits
 * fields 1 to 3, and readField fills the matching field. readField returns false for any other
 * number so the caller can treat that field as unknown.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/** Message 82: how cards are added to one payment gateway. */
public class AddCardInfo extends Message {
	public DeviceId paymentGatewayId;
	public AddCardInfoType type = AddCardInfoType.PAY_GATE;
	/** The card brands the gateway accepts (card.io names: VISA, MASTERCARD ...); empty: all. */
	public String brands = "";

	public AddCardInfo(DeviceId paymentGatewayId, AddCardInfoType type, String brands) {
		this.paymentGatewayId = paymentGatewayId;
		this.type = type;
		this.brands = brands;
	}

	@Override
	public int getId() {
		return 82;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A null gateway id writes nothing, and readField then leaves the field as it was.
		if (paymentGatewayId != null) out.writeString(1, paymentGatewayId.value);
		// The wire value is the constant's ordinal, so reordering AddCardInfoType changes the
		// encoding.
		out.writeEnum(2, type.ordinal());
		out.writeString(3, brands);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) paymentGatewayId = new DeviceId(in.readString());
		else if (field == 2) type = AddCardInfoType.values()[in.readEnum()];
		else if (field == 3) brands = in.readString();
		else return false;
		return true;
	}

	@Override
	public String toString() {
		return "AddCardInfo{" + paymentGatewayId + " " + type + "}";
	}
}
