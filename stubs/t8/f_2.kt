// Stand-in for the Firestore SDK's DatabaseId under its R8 name (a = project, b = database).
package t8

data class f_2(@JvmField val a: String, @JvmField val b: String)
