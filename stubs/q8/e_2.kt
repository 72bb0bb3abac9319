// Stand-in for the Firestore SDK's DocumentViewChange.Type under its R8 name.
package q8

enum class e_2 {
    REMOVED,
    ADDED,
    MODIFIED,
    METADATA
}
