// Stand-in for Compose UI text's VisualTransformation under its R8 name.
package w2

interface e0_2
