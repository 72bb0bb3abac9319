// Stand-in for the Firestore SDK's ordering direction.
package model

enum class Direction {
    ASCENDING,
    DESCENDING
}
