package o8;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' CrashlyticsReportJsonTransform: parses report JSON. */
public final class CrashlyticsReportJsonTransform {
	public static final y8.DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = r8.CrashlyticsReportEncoders.JSON_ENCODER;

	/** ObjectParser: reads one value. */
	public interface ObjectParser {
		Object parse(JsonReader reader) throws IOException;
	}

	/** Reads an array with the parser into an ImmutableList. */
	public static n8.ImmutableList parseArray(JsonReader reader, ObjectParser parser) throws IOException {
		List<Object> items = new ArrayList<>();
		reader.beginArray();
		while (reader.hasNext()) {
			items.add(parser.parse(reader));
		}
		reader.endArray();
		return new n8.ImmutableList(items);
	}

	/** Reads a string value. */
	public static Object parseString(JsonReader reader) throws IOException {
		return reader.nextString();
	}

	/** Reads an object as a list of its values. */
	public static Object parseObjectValues(JsonReader reader) throws IOException {
		List<Object> values = new ArrayList<>();
		reader.beginObject();
		while (reader.hasNext()) {
			reader.nextName();
			values.add(reader.nextString());
		}
		reader.endObject();
		return values;
	}
}
