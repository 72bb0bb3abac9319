// Stand-in replacement of the Firebase SDK for this project: where a snapshot came from.
package com.google.firebase.firestore

class SnapshotMetadata internal constructor(val isFromCache: Boolean)
