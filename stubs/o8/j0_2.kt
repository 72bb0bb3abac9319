// Stand-in for the Firestore SDK's VectorValue under its R8 name.
package o8

class j0_2(val values: DoubleArray)
