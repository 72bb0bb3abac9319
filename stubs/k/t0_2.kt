// Stand-in for animation's FlingCalculator-style holder under its R8 name.
package k

class t0_2(val friction: Any?, val density: d3.c_2?)
