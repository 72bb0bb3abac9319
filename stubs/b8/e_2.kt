// Stand-in for foundation's SelectionAdjustment under its R8 name.
package b8

interface e_2
