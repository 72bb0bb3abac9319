// Stand-in for a foundation text-selection class under its R8 name (the target of a pointer-input handler).
package j0

class d_2
