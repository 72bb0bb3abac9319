// Stand-in for androidx.activity's BackEventCompat under its R8 name.
package b

class c_2
