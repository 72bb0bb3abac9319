// Stand-in for DataStore's State (the base of its data, final, read-error and uninitialized states) under its R8 name.
package x3

abstract class o0
