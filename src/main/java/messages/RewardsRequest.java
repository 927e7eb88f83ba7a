/*
 * A request with no content: writeFields emits nothing, so the message is its number alone.
 * readField refuses every field and leaves any it is given unread.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Message 54: asks the backend for the passenger's coupons and referrals; they come as pushes
 * (ProfileChange, app.rewards.Referral), then an Ack ends the request.
 */
public class RewardsRequest extends Message {
	@Override
	public int getId() {
		return 54;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		return false;
	}
}
