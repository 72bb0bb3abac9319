// Stand-in for Compose runtime's MutableState under an invented name (the same class as t0.u0_2).
package app.attendance2

interface u0_2 : t0.u0_2
