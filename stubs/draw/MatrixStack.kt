// Stand-in for a Compose graphics matrix holder.
package draw

class MatrixStack
