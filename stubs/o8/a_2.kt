// Stand-in for the Firestore SDK's Blob under its R8 name.
package o8

class a_2(val bytes: Any?)
