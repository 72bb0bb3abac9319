// Stand-in for foundation layout's AndroidWindowInsets under its R8 name.
package t;

public class a_2 implements j1_2 {
}
