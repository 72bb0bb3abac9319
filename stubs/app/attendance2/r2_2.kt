// Stand-in for Compose runtime State under an invented name (the same class as t0.r2_2).
package app.attendance2

interface r2_2 : t0.r2_2
