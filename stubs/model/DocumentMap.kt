// Stand-in for the Firestore SDK's ImmutableSortedMap of documents.
package model

class DocumentMap
