/*
 * Pushes each Boolean it accepts into the wrapped BehaviorSubject, so subscribers see the latest
 * flag and late subscribers get it replayed; the kind given at construction never changes what
 * happens.
 */
package app.checkout;

import java.util.function.Consumer;

public final class SubjectSetter implements Consumer {

    public final io.reactivex.subjects.BehaviorSubject subject;

    public final int kind;

    public SubjectSetter(io.reactivex.subjects.BehaviorSubject subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                // Every kind pushes the value, and a non-Boolean throws ClassCastException.
                subject.onNext((Boolean) value);
        }
    }
}
