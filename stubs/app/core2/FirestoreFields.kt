// Stand-in for the Firestore SDK's FirebaseFirestore internals that TypedHolder reads by R8 names (c = databaseId).
package app.core2

import com.google.firebase.firestore.FirebaseFirestore

val FirebaseFirestore.c: t8.f_2
    get() = throw UnsupportedOperationException()
