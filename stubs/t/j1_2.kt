// Stand-in for an animation transition endpoint under its R8 name.
package t

class j1_2
