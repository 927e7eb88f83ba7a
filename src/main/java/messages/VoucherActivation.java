/*
 * One class serves both the request (56: wallet and code) and the answer (57: wallet, status and
 * amount). getId picks the number from the answer flag, which the field methods neither write nor
 * read.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/**
 * Message 56: activates a voucher code into a wallet account. The answer (message 57, the same
 * class) carries the outcome (app.api.TopUpStatus ordinal) and the amount topped up.
 */
public class VoucherActivation extends Message {
	public DeviceId wallet;
	public String code = "";
	public int status;
	public double amount;
	public boolean answer;

	public VoucherActivation(DeviceId wallet, String code) {
		this.wallet = wallet;
		this.code = code;
	}

	/** The answer form (message 57). */
	public static VoucherActivation answer(DeviceId wallet, int status, double amount) {
		// The answer has an empty code, so field 2 is written as an empty string.
		VoucherActivation result = new VoucherActivation(wallet, "");
		result.answer = true;
		result.status = status;
		result.amount = amount;
		return result;
	}

	@Override
	public int getId() {
		return answer ? 57 : 56;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (wallet != null) out.writeString(1, wallet.value);
		if (code != null) out.writeString(2, code);
		// status and amount are written in requests too, as 0 and 0.0 unless set.
		out.writeInt32(3, status);
		out.writeDouble(4, amount);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) wallet = new DeviceId(in.readString());
		else if (field == 2) code = in.readString();
		else if (field == 3) status = in.readInt32();
		else if (field == 4) amount = in.readDouble();
		else return false;
		return true;
	}
}
