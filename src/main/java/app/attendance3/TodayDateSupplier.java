/*
 * Kind 0 yields a new MutableState holding today's date in the system default time zone, as
 * yyyy-MM-dd text from LocalDate.toString; any other kind yields Boolean.TRUE.
 */
package app.attendance3;

import java.time.LocalDate;

import app.attendance2.s2_2;

/**
 * Produces remembered initial values: a mutable state holding today's date, or {@code true}.
 */
public final class TodayDateSupplier implements kb.a_2 {
    public final int kind;

    public TodayDateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                // Structural equality means setting the same date string again does not notify
                // readers.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(LocalDate.now().toString(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                s2_2 localContentColor = q0.i1_2.a;
                return Boolean.TRUE;
            }
        }
    }
}
