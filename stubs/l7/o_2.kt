// Stand-in for a play-services service proxy under its R8 name (a = remote binder, b = descriptor).
package l7

class o_2(@JvmField val a: android.os.IBinder, @JvmField val b: String)
