package util

import com.google.firebase.FirebaseNetworkException
import com.google.firebase.firestore.FirebaseFirestoreException
import java.io.IOException

/** Network failures, which a later run may get past; the same rule as the start screen's. */
fun isRetryable(error: Throwable): Boolean =
    error is IOException || error is FirebaseNetworkException ||
        error is FirebaseFirestoreException &&
        (error.code == FirebaseFirestoreException.Code.UNAVAILABLE || error.code == FirebaseFirestoreException.Code.DEADLINE_EXCEEDED)
