// Stand-in for the Firestore SDK's FieldMask.
package mutation

class FieldMask(val mask: Set<Any?>)
