// Stand-in for the Firestore SDK's DocumentReference under its R8 name (a = key, firestore).
package o8

class h_2(@JvmField val a: t8.h_2, val firestore: Any?)
