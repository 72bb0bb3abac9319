// Stand-in for the Firestore SDK's pipeline Stage under its R8 name (a = name).
package app.query

class o_2(@JvmField val a: String)
