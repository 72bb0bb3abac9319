// Stand-in for Compose UI's MeasureResult under its R8 name.
package e2

interface q0_2
