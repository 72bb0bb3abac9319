// Stand-in for the Firestore SDK's user data / value serializer.
package serializer

class ValueSerializer
