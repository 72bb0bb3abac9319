// Stand-in for an R8-merged composable lambda class of a library (constructor: kind, then its captured values).
package q0;

public class f_2 {
    public f_2(int kind, Object first, Object second) {
    }
}
