// Stand-in for the Firestore SDK's DocumentViewChange under its R8 name (a = type, b = document).
package q8

class f_2(@JvmField val a: e_2, @JvmField val b: Document) {
    /** The changed document (a = its key). */
    class Document(@JvmField val a: Any?)
}
