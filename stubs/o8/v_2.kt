// Stand-in for the Firestore SDK's GeoPoint under its R8 name.
package o8

class v_2(val latitude: Double, val longitude: Double)
