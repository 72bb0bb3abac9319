// Stand-in for foundation's Selection under its R8 name.
package m0

class w_2
