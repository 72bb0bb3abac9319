// Stand-in for Compose runtime State under its R8 name (erased, as the library copies use it raw; the same class as app.attendance2.r2_2).
package t0

interface r2_2 : app.attendance2.r2_2
