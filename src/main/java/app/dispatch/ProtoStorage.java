/*
 * Reads and writes one protobuf message as the whole content of the file fileName in the app's
 * files directory. Both return lazy RxJava sources that touch the file only when subscribed. Both
 * lock the same ProtoStorage instance, so a read never runs while a write of that instance is in
 * progress.
 */
package app.dispatch;

import android.app.Application;
import android.content.Context;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Keeps one protobuf message in a file of the app's files folder. */
public class ProtoStorage {
	public final Application application;
	public final String fileName;

	public ProtoStorage(Application application, String fileName) {
		this.application = application;
		this.fileName = fileName;
	}

	/** Reads the stored message; empty when nothing was written yet. */
	public <T extends MessageLite> Maybe<T> read(Parser<T> parser) {
		return Maybe.fromCallable(() -> {
			// Inside the lambda, this is the ProtoStorage itself, the same lock that write takes.
			synchronized (this) {
				File file = new File(application.getFilesDir(), fileName);
				// Returning null makes Maybe.fromCallable complete empty instead of failing, so a
				// missing file reads as no message.
				if (!file.exists()) return null;
				try (InputStream in = new FileInputStream(file)) {
					return parser.parseFrom(in);
				}
			}
		});
	}

	public Completable write(MessageLite message) {
		return Completable.fromAction(() -> {
			synchronized (this) {
				// MODE_PRIVATE replaces any earlier content. openFileOutput writes into the same
				// files directory that read looks in.
				try (OutputStream out = application.openFileOutput(fileName, Context.MODE_PRIVATE)) {
					message.writeTo(out);
				}
			}
		});
	}
}
