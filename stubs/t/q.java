// Stand-in for foundation layout's BoxWithConstraintsScopeImpl under its R8 name (constructor: density scope, constraints).
package t;

public class q {
    public q(e2.q1_2 scope, long constraints) {
    }
}
