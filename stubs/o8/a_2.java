package o8;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' CrashlyticsReportJsonTransform (obfuscated o8.a_2): parses report JSON. */
public final class a_2 {
	public static final y8.a_2 a = r8.a_2.b;

	/** ObjectParser: reads one value. */
	public interface a_3 {
		Object b(JsonReader reader) throws IOException;
	}

	/** Reads an array with the parser into an ImmutableList. */
	public static n8.b0_2 c(JsonReader reader, a_3 parser) throws IOException {
		List<Object> items = new ArrayList<>();
		reader.beginArray();
		while (reader.hasNext()) {
			items.add(parser.b(reader));
		}
		reader.endArray();
		return new n8.b0_2(items);
	}

	/** Reads a string value. */
	public static Object a(JsonReader reader) throws IOException {
		return reader.nextString();
	}

	/** Reads an object as a list of its values. */
	public static Object b(JsonReader reader) throws IOException {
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
