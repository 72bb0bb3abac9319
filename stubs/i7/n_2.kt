// Stand-in for a play-services client under its R8 name.
package i7

abstract class n_2 : com.google.android.gms.common.internal.a_2()
