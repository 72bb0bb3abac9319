// Stand-in for the Firestore SDK's DocumentReference under its R8 name (key, firestore).
package o8

class h_2(val key: t8.h_2, val firestore: Any?)
