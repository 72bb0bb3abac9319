// Stand-in for the Firestore SDK's ImmutableSortedSet of DocumentKeys.
package model

class KeySet
