// Stand-in for a play-services service proxy under its R8 name.
package i7

class b_2(remote: android.os.IBinder, descriptor: String) : a_2(remote, descriptor)
