// Stand-in for foundation layout's PaddingValues under its R8 name.
package t;

public interface t0_2 {
}
