// Stand-in replacement of the Firebase SDK for this project: whether metadata-only changes raise snapshot events.
package com.google.firebase.firestore

enum class MetadataChanges { EXCLUDE, INCLUDE }
