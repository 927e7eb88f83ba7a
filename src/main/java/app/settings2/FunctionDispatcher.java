/*
 * Packs many unrelated callbacks into one class that implements several Android, Firebase,
 * transport and RxJava callback interfaces. Each shared constant fixes kind, and the per-interface
 * methods switch on it to pick a behaviour. A kind only matters in the method its caller actually
 * invokes. The two-argument test, onSchedule, then and extract ignore kind entirely. Apart from
 * kind the instances hold no state, so one constant can be shared across streams.
 */
package app.settings2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import app.dispatch.EventMessage;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.util.Optional;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import n8.CrashlyticsReport;
import n8.ImmutableList;
import n8.ExecutionThread;

import orders.OrderEvent;

import p3.Transformer;
import p3.TransportScheduleCallback;

import events.PaymentResultEvent;

import app.system.SystemMonitor;

import presenters.OrderCancellationPresenter;
import presenters.OrderPresenter;

import routes.BiFunctionDispatcher;

import z3.SQLiteEventStore;

public final class FunctionDispatcher implements TransportScheduleCallback, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, o8.CrashlyticsReportJsonTransform.ObjectParser, Transformer, BiFunction, Predicate,
        SuccessContinuation, io.reactivex.functions.BiPredicate {
    public static final FunctionDispatcher FUNC_1 = new FunctionDispatcher(1);
    public static final FunctionDispatcher FUNC_2 = new FunctionDispatcher(2);
    public static final FunctionDispatcher FUNC_3 = new FunctionDispatcher(3);
    public static final FunctionDispatcher FUNC_4 = new FunctionDispatcher(4);
    public static final FunctionDispatcher FUNC_5 = new FunctionDispatcher(5);
    public static final FunctionDispatcher FUNC_6 = new FunctionDispatcher(6);
    public static final FunctionDispatcher FUNC_7 = new FunctionDispatcher(7);
    public static final FunctionDispatcher FRAME_READER = new FunctionDispatcher(8);
    public static final FunctionDispatcher FUNC_9 = new FunctionDispatcher(9);
    public static final FunctionDispatcher FUNC_10 = new FunctionDispatcher(10);
    public static final FunctionDispatcher FUNC_11 = new FunctionDispatcher(11);
    public static final FunctionDispatcher FUNC_12 = new FunctionDispatcher(12);
    public static final FunctionDispatcher FUNC_13 = new FunctionDispatcher(13);
    public static final FunctionDispatcher FUNC_14 = new FunctionDispatcher(14);
    public static final FunctionDispatcher FUNC_15 = new FunctionDispatcher(15);
    public static final FunctionDispatcher FUNC_16 = new FunctionDispatcher(16);
    public static final FunctionDispatcher FUNC_17 = new FunctionDispatcher(17);
    public static final FunctionDispatcher FUNC_18 = new FunctionDispatcher(18);
    public static final FunctionDispatcher FUNC_19 = new FunctionDispatcher(19);
    public static final FunctionDispatcher FUNC_20 = new FunctionDispatcher(20);
    public static final FunctionDispatcher FUNC_21 = new FunctionDispatcher(21);
    public static final FunctionDispatcher FUNC_22 = new FunctionDispatcher(22);
    public static final FunctionDispatcher FUNC_23 = new FunctionDispatcher(23);
    public static final FunctionDispatcher FUNC_24 = new FunctionDispatcher(24);
    public static final FunctionDispatcher FUNC_25 = new FunctionDispatcher(25);
    public static final FunctionDispatcher FUNC_26 = new FunctionDispatcher(26);
    public static final FunctionDispatcher FUNC_27 = new FunctionDispatcher(27);
    public static final FunctionDispatcher FUNC_28 = new FunctionDispatcher(28);
    public static final FunctionDispatcher FUNC_29 = new FunctionDispatcher(29);
    /**
     * Same instance as FUNC_29, so both names share one behaviour.
     */
    public static final FunctionDispatcher WALLET_FILTER = FUNC_29;

    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object left, Object right) {
        // Compares two states by content, whatever the kind. It returns true only when the item
        // lists pass ListEquality with PROFILE_KEY_ORDER and the values are equal by
        // Objects.equals, which treats two nulls as equal.
        fe.ItemsAndValue leftState = (fe.ItemsAndValue) left;
        fe.ItemsAndValue rightState = (fe.ItemsAndValue) right;
        if (fe.ListEquality.equal((List) leftState.items, (List) rightState.items,
                BiFunctionDispatcher.PROFILE_KEY_ORDER) && Objects.equals(leftState
                .value, rightState.value)) {
            return true;
        }
        return false;
    }

    @Override
    public Object apply(Object left, Object right) {
        switch (this.kind) {
            case 10:
                return new EventMessage((String) left, (w9.EventParams) right);
            case 24:
                return new he.ValueAndItems((Optional) left, (List) right);
            case 25:
                return new fe.ItemsAndValue((Optional) left, (Optional) right);
            default:
                // Kinds other than 10, 24 and 25 return the left set unchanged and ignore the
                // payment event value.
                Set set = (Set) left;
                PaymentResultEvent event = (PaymentResultEvent) right;
                return set;
        }
    }

    /**
     * Scheduling failures are ignored; the exception is neither logged nor rethrown.
     */
    @Override
    public void onSchedule(Exception e) {
    }

    @Override
    public boolean test(Object o) {
        switch (this.kind) {
            case 11:
                return !((Boolean) o).booleanValue();
            case 14:
                Throwable t = (Throwable) o;
                // Sentinels are compared by reference, so only those exact instances match;
                // another throwable with the same class or message returns false. Kinds 14, 18 and
                // 19 accept either presenter's sentinel.
                if (t == OrderPresenter.SENTINEL_ERROR || t == OrderCancellationPresenter.SENTINEL_ERROR) {
                    return true;
                }
                return false;
            case 15:
                Throwable t4 = (Throwable) o;
                // Kinds 15 and 16 match only the order presenter's sentinel; kind 17 matches only
                // the cancellation presenter's.
                if (t4 == OrderPresenter.SENTINEL_ERROR) {
                    return true;
                }
                return false;
            case 16:
                Throwable t5 = (Throwable) o;
                if (t5 == OrderPresenter.SENTINEL_ERROR) {
                    return true;
                }
                return false;
            case 17:
                Throwable t6 = (Throwable) o;
                if (t6 == OrderCancellationPresenter.SENTINEL_ERROR) {
                    return true;
                }
                return false;
            case 18:
                Throwable t2 = (Throwable) o;
                if (t2 == OrderPresenter.SENTINEL_ERROR || t2 == OrderCancellationPresenter.SENTINEL_ERROR) {
                    return true;
                }
                return false;
            case 19:
                Throwable t3 = (Throwable) o;
                if (t3 == OrderPresenter.SENTINEL_ERROR || t3 == OrderCancellationPresenter.SENTINEL_ERROR) {
                    return true;
                }
                return false;
            case 20:
                SystemMonitor.Change change = (SystemMonitor.Change) o;
                // Passes only location provider and network connection changes and filters out
                // every other change kind.
                if (change == SystemMonitor.Change.LOCATION_PROVIDERS
                        || change == SystemMonitor.Change.NETWORK_CONNECTION_CHANGED) {
                    return true;
                }
                return false;
            case 21:
                return ((Boolean) o).booleanValue();
            case 22:
                return ((Optional) o).isPresent();
            case 28:
                return !((OrderEvent) o).isCompleted();
            default:
                // Keeps non-empty collections. Kinds without their own case, such as 29, land here
                // and must receive a Collection or fail with ClassCastException.
                return !((Collection) o).isEmpty();
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 6:
                return o8.CrashlyticsReportJsonTransform.parseObjectValues(jsonReader);
            case 7:
                y8.DataEncoder adapter = o8.CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
                String name = null;
                Integer importance = null;
                ImmutableList frames = null;
                // Reads one thread object field by field, so field order in the JSON does not
                // matter. Unknown keys are skipped with skipValue, which leaves the reader on the
                // next name.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            break;
                        case "frames":
                            // FRAME_READER reads each frame; its kind 8 has no case here, so it
                            // takes the default branch.
                            frames = o8.CrashlyticsReportJsonTransform.parseArray(jsonReader, FRAME_READER);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Once the object is closed, each absent required field is added to missing. A
                // non-empty result aborts with IllegalStateException naming those fields, so a
                // thread is built only when name, importance and frames were all read.
                String missing = "";
                if (name == null) {
                    missing = missing + " name";
                }
                if (importance == null) {
                    missing = e.Strings.concat(missing, " importance");
                }
                if (frames == null) {
                    missing = e.Strings.concat(missing, " frames");
                }
                if (missing.isEmpty()) {
                    return new ExecutionThread(name, importance, frames, null);
                }
                throw new IllegalStateException(e.Strings.concat("Missing required " +
                        "properties:", missing));
            default:
                // Kinds other than 6 and 7 read the current token as a string through parseString.
                return o8.CrashlyticsReportJsonTransform.parseString(jsonReader);
        }
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 2:
                Cursor cursor = (Cursor) o;
                // Reads the first column of the first row as a long, giving 0L when the cursor has
                // no rows.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            case 3:
                Cursor cursor2 = (Cursor) o;
                // Reads the same shape as kind 2, but an empty cursor yields null, so callers can
                // tell a missing row from a stored zero.
                if (!cursor2.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor2.getLong(0));
            case 4:
                Cursor cursor3 = (Cursor) o;
                List<byte[]> list = new ArrayList<>();
                int totalLength = 0;
                // Works in two passes. The first collects every blob and sums their lengths so the
                // result is allocated once, and the second copies the blobs back to back in row
                // order. For example, blobs of 3 and 5 bytes give an 8-byte array with the second
                // blob starting at offset 3. No rows give an empty array.
                while (cursor3.moveToNext()) {
                    byte[] blob = cursor3.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int start = 0;
                for (int i = 0; i < list.size(); i++) {
                    byte[] array = list.get(i);
                    System.arraycopy(array, 0, result, start,
                            array.length);
                    start += array.length;
                }
                return result;
            case 9:
                // Serialises the report to JSON text, then encodes that text as UTF-8 bytes.
                return r8.CrashlyticsReportEncoders.JSON_ENCODER.encode((CrashlyticsReport) o).getBytes(Charset.forName("UTF-8"));
            default:
                // Other kinds treat the input as bytes that are already encoded and pass it
                // through by cast.
                return (byte[]) o;
        }
    }

    @Override
    public Task then(Object o) {
        // The fetch response is not inspected, and the continuation always returns an
        // already-completed task with a null result.
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response =
                (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) o;
        return Tasks.forResult(null);
    }

    @Override
    public String extract(Object o) {
        ApplicationInfo applicationInfo = ((Context) o).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24. Older platforms and a missing
        // ApplicationInfo therefore both return an empty string instead of a number.
        if (applicationInfo == null || Build.VERSION.SDK_INT < 24) {
            return "";
        }
        return String.valueOf(applicationInfo.minSdkVersion);
    }
}
