// Stand-in for the foundation class whose tryShowContextMenu(Offset) a pointer-input handler references, under its R8 name.
package h0

class g_2
