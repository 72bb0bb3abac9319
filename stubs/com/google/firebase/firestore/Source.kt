// Stand-in replacement of the Firebase SDK for this project: where get() reads from (always the in-memory server here).
package com.google.firebase.firestore

enum class Source { DEFAULT, SERVER }
