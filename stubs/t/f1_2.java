// Stand-in for foundation layout's UnionInsets under its R8 name.
package t;

public class f1_2 implements j1_2 {
    public f1_2(j1_2 first, j1_2 second) {
    }
}
