// Stand-in for a foundation Interaction (press cancel) under its R8 name.
package r

class h_2
