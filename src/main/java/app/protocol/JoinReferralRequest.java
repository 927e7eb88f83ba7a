/*
 * Encodes the typed code as protobuf string field 1 under message id 51, and decodes it back from
 * that field.
 */
package app.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 51: a typed coupon or referral code; answered with a Record. */
public class JoinReferralRequest extends Message {
	/**
	 * Starts empty, and the constructor replaces it with the code it is given.
	 */
	public String code = "";

	public JoinReferralRequest(String code) {
		this.code = code;
	}

	@Override
	public int getId() {
		return 51;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, code);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Field 1 replaces the code. Any other field returns false to say it was not handled.
		if (field == 1) code = in.readString();
		else return false;
		return true;
	}
}
