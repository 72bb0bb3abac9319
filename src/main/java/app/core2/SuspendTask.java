/*
 * Runs one coroutine body out of seven, chosen by caseId. The coroutine machinery calls invoke
 * with a value and a continuation. create builds a fresh task with the same caseId and arguments,
 * and invokeSuspend then runs that task once with Unit. The bodies launch two drag tasks, call e
 * on a b4.b_2, verify a PIN against Firestore document fields or a local entity, hand set entries
 * to a navigator, copy a file to a content Uri, and drop an employee selection that is no longer
 * listed.
 */
package app.core2;

import android.net.Uri;

import app.attendance.PunchRepository;
import app.attendance3.AdminUiState;
import app.attendance3.TerminalScreensKt;
import app.attendance3.AdminViewModel;
import app.data.firebase.CompanyEmployeeRepository;
import app.local.EmployeeLocalEntity;
import app.security.PinHasher;

import com.google.firebase.firestore.DocumentSnapshot;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * Several coroutine bodies share this class; {@link #caseId} selects which one runs.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a value from 0 to 6. create rebuilds any value above 5 as 6, and invoke and
     * invokeSuspend treat those values as the default case.
     */
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;
    public Object receiver;

    /**
     * Leaves receiver null; create fills it with the receiver value for cases 0 and 1.
     */
    public SuspendTask(Object firstArg, Object secondArg, Continuation continuation, int caseId) {
        // Arity 2 matches invoke(obj, continuation) from Function2.
        super(2, continuation);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Used where receiver is fixed up front (cases 2 to 6); create copies this receiver and ignores the
     * value it receives.
     */
    public SuspendTask(Object receiver, Object firstArg, Object secondArg, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Returns a new task each time, so invoke never runs the task it was called on. Only the
        // copy carries the new continuation.
        switch (caseId) {
            case 0: {
                SuspendTask task = new SuspendTask((a2.c0_2) firstArg, (DragGestureState) secondArg, continuation, 0);
                task.receiver = value;
                return task;
            }
            case 1: {
                SuspendTask task = new SuspendTask((b4.e_2) firstArg, (Long) secondArg, continuation, 1);
                task.receiver = value;
                return task;
            }
            case 2:
                return new SuspendTask((CompanyEmployeeRepository) receiver, (char[]) firstArg, (DocumentSnapshot) secondArg,
                        continuation, 2);
            case 3:
                return new SuspendTask((PunchRepository) receiver, (char[]) firstArg, (EmployeeLocalEntity) secondArg,
                        continuation, 3);
            case 4:
                return new SuspendTask((t0.u0_2) receiver, (s4.n_2) firstArg, (f1.v_2) secondArg, continuation, 4);
            case 5:
                return new SuspendTask((AdminViewModel) receiver, (Uri) firstArg, (File) secondArg, continuation, 5);
            default:
                return new SuspendTask((t0.u0_2) receiver, (t0.u0_2) firstArg, (t0.u0_2) secondArg, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0:
                // Cases 0, 2, 3 and 5 return invokeSuspend's value. Cases 1, 4 and 6 discard it
                // and always return Unit.
                return ((SuspendTask) create((ub.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                SuspendTask task = (SuspendTask) create((b4.b_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((SuspendTask) create((ub.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTask) create((ub.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4: {
                SuspendTask task = (SuspendTask) create((ub.b0_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((SuspendTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default: {
                SuspendTask task = (SuspendTask) create((ub.b0_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Everything thrown in any case, checked exceptions from the file streams included, is
        // rethrown through sneakyThrow without being wrapped.
        try {
            Unit unit = Unit.INSTANCE;
            switch (caseId) {
                case 0: {
                    mb.a_2.M(result);
                    ub.b0_2 coroutineScope = (ub.b0_2) receiver;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    a2.c0_2 pointerScope = (a2.c0_2) firstArg;
                    DragGestureState state = (DragGestureState) secondArg;
                    // Both launches share start mode, pointerScope and state, and differ only in
                    // the selector, 1 or 2. Only the second launch's return value becomes the
                    // result.
                    ub.d0_2.z(coroutineScope, null, start, new DragGestureTask(pointerScope, state, null, 1), 1);
                    return ub.d0_2.z(coroutineScope, null, start, new DragGestureTask(pointerScope, state, null, 2), 1);
                }
                case 1: {
                    mb.a_2.M(result);
                    ((b4.b_2) receiver).e((b4.e_2) firstArg, (Long) secondArg);
                    return unit;
                }
                case 2: {
                    mb.a_2.M(result);
                    char[] pin = (char[]) firstArg;
                    DocumentSnapshot snapshot = (DocumentSnapshot) secondArg;
                    // Missing fields are replaced rather than passed on as null: the strings
                    // become empty and the iteration count becomes 0.
                    String hash = snapshot.getString("pin_hash");
                    String storedHash = hash == null ? "" : hash;
                    String salt = snapshot.getString("pin_salt");
                    String storedSalt = salt == null ? "" : salt;
                    Long iterations = snapshot.getLong("pin_iteraciones");
                    // The (int) cast keeps only the low 32 bits of the stored long, so a value of
                    // 4294967297 arrives as 1.
                    int iterationCount = (int) (iterations != null ? iterations.longValue() : 0L);
                    String algorithm = snapshot.getString("pin_algoritmo");
                    String storedAlgorithm = algorithm != null ? algorithm : "";
                    return PinHasher.verify(pin, storedHash, storedSalt, iterationCount, storedAlgorithm);
                }
                case 3: {
                    mb.a_2.M(result);
                    char[] pin = (char[]) firstArg;
                    EmployeeLocalEntity record = (EmployeeLocalEntity) secondArg;
                    // Case 3 passes the entity's four PIN fields straight to verify, with no
                    // replacement for missing values.
                    return PinHasher.verify(pin, record.getPinHash(), record.getPinSalt(), record.getPinIterations(),
                            record.getPinAlgorithm());
                }
                case 4: {
                    mb.a_2.M(result);
                    // Each entry in the receiver's set is passed to navigator.b().c. The
                    // exceptions are entries already in the list held by navigator.b().e.a and
                    // entries in pending, which are skipped.
                    Iterable entries = (Set) ((t0.u0_2) receiver).getValue();
                    r4.b0_2 navigator = (s4.n_2) firstArg;
                    f1.v_2 pending = (f1.v_2) secondArg;
                    for (r4.d_2 entry : (Iterable<r4.d_2>) entries) {
                        if (!((List) navigator.b().e.a.getValue()).contains(entry) && !pending.contains(entry)) {
                            navigator.b().c(entry);
                        }
                    }
                    return unit;
                }
                case 5: {
                    kotlin.ResultKt.throwOnFailure(result);
                    OutputStream output = ((AdminViewModel) receiver).getContext().getContentResolver()
                            .openOutputStream((Uri) firstArg);
                    // openOutputStream can return null. The copy then stops with an
                    // IllegalStateException before the source file is opened.
                    if (output == null) {
                        throw new IllegalStateException("No se pudo abrir el archivo de destino");
                    }
                    File file = (File) secondArg;
                    long copied;
                    // Input is closed before output; on an error each open stream goes to closeFinally
                    // with that error, which is then rethrown unchanged.
                    try {
                        FileInputStream input = new FileInputStream(file);
                        try {
                            // copyTo reads until the input ends, writes every byte to output and
                            // returns the total count.
                            copied = kotlin.io.ByteStreamsKt.copyTo(input, output, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                        } catch (Throwable error) {
                            kotlin.io.CloseableKt.closeFinally(input, error);
                            throw error;
                        }
                        // Closing input happens inside the outer try. If closing input throws,
                        // output is still closed through closeFinally.
                        input.close();
                    } catch (Throwable error) {
                        kotlin.io.CloseableKt.closeFinally(output, error);
                        throw error;
                    }
                    // Output is closed only after the copy and the input close both succeed.
                    output.close();
                    // The result is the count copyTo returned, boxed as a Long.
                    return new Long(copied);
                }
                default: {
                    mb.a_2.M(result);
                    // The receiver holds the selected id or null, firstArg holds the AdminUiState,
                    // and secondArg holds a string value that is cleared together with the
                    // selection.
                    t0.u0_2 selectedId = (t0.u0_2) receiver;
                    DateTimeFormatter formatter = TerminalScreensKt.dateFormatter;
                    // With no selection there is nothing to check, so no state changes.
                    if ((String) selectedId.getValue() != null) {
                        List employees = ((AdminUiState) ((t0.u0_2) firstArg).getValue()).getEmployees();
                        // An empty list skips the search and clears the selection. For example, a
                        // selected "E7" checked against ids E1 and E2 finds no match and is
                        // cleared, while a list holding E7 returns early.
                        if (employees == null || !employees.isEmpty()) {
                            Iterator iterator = employees.iterator();
                            while (iterator.hasNext()) {
                                if (((EmployeeLocalEntity) iterator.next()).getEmployeeId().equals((String) selectedId.getValue())) {
                                    return unit;
                                }
                            }
                        }
                        // The selected employee is no longer listed: clear the selection.
                        selectedId.setValue(null);
                        ((t0.u0_2) secondArg).setValue("");
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable leaves without a throws clause. The
        // method never returns, and its return type lets the caller write throw before the call.
        throw (T) thrown;
    }
}
