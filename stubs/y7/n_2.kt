// Stand-in for Firebase's Timestamp under its R8 name (constructor in R8 order: nanoseconds, seconds).
package y7

class n_2(val nanoseconds: Int, val seconds: Long)
