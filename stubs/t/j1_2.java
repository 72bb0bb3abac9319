// Stand-in for foundation layout's WindowInsets under its R8 name.
package t;

public interface j1_2 {
}
