/*
 * Sends an optional point as two doubles; a null point writes no fields.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.ProfileKey;

/**
 * Message 316: lists the drivers near a point (null: every driver) in message 317 and follows them
 * on topics DRIVER_POSITION and RADAR_DRIVER until ClearOrdersRequest.
 */
public class SelectOrderRequest extends Message {
	public ProfileKey point;

	public SelectOrderRequest(ProfileKey point) {
		this.point = point;
	}

	@Override
	public int getId() {
		return 316;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (point != null) {
			out.writeDouble(1, point.latitude);
			out.writeDouble(2, point.longitude);
		}
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Latitude and longitude arrive as separate fields, so each builds a new ProfileKey and
		// keeps the other coordinate from the current point, or 0. Reading latitude 50.5 then
		// longitude 30.5 gives (50.5, 0), then (50.5, 30.5).
		if (field == 1) point = new ProfileKey(in.readDouble(), point != null ? point.longitude : 0);
		else if (field == 2) point = new ProfileKey(point != null ? point.latitude : 0, in.readDouble());
		else return false;
		return true;
	}
}
