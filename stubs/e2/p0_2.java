// Stand-in for Compose UI's MeasurePolicy under its R8 name (a = measure).
package e2;

public interface p0_2 {
    Object a(q1_2 scope, java.util.List measurables, long constraints);
}
