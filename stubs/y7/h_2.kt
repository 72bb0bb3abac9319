// Stand-in for FirebaseNetworkException under its R8 name (the replacement's class is final, so this is a plain exception).
package y7

class h_2(message: String?) : Exception(message)
