/*
 * Serializes the join-referral answer as protobuf fields through the Message base. getId gives its
 * type number. writeFields always writes the status but writes each id only when it is set.
 * readField fills one field per call and returns false for field numbers it does not know.
 */
package app.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/** Message 52: the answer to JoinReferralRequest: its status and the coupon or the referral joined. */
public class Record extends Message {
	public JoinStatus status = JoinStatus.OK;
	public DeviceId couponId;
	public DeviceId referralId;

	public Record(JoinStatus status, DeviceId couponId, DeviceId referralId) {
		this.status = status;
		this.couponId = couponId;
		this.referralId = referralId;
	}

	@Override
	public int getId() {
		return 52;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// The status goes on the wire as its ordinal, so reordering the JoinStatus constants
		// changes what both sides read.
		out.writeEnum(1, status.ordinal());
		if (couponId != null) out.writeString(2, couponId.value);
		if (referralId != null) out.writeString(3, referralId.value);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) status = JoinStatus.values()[in.readEnum()];
		else if (field == 2) couponId = new DeviceId(in.readString());
		else if (field == 3) referralId = new DeviceId(in.readString());
		else return false;
		return true;
	}

	@Override
	public String toString() {
		return "Record(" + status + ", coupon " + couponId + ", referral " + referralId + ")";
	}
}
