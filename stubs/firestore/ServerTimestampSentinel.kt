// Stand-in for the Firestore SDK's FieldValue.serverTimestamp() sentinel.
package firestore

class ServerTimestampSentinel : FieldSentinel()
