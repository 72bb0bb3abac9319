// Stand-in for a foundation Interaction (press release) under its R8 name.
package r

class j_2
