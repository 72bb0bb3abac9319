// Stand-in for the Firestore SDK's ordering (target expression and direction).
package model

class Ordering(val target: Any?, val direction: Direction)
