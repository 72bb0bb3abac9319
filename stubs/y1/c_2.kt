// Stand-in for Compose UI's KeyEvent value class (a = the wrapped android.view.KeyEvent).
package y1

class c_2(@JvmField val a: android.view.KeyEvent)
