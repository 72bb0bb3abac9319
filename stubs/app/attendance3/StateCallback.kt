// Stand-in for the missing callback that DeviceActionLambda names StateCallback(first, second, kind).
package app.attendance3

class StateCallback(val first: t0.u0_2, val second: t0.u0_2, val kind: Int)
