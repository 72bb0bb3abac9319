// Stand-in for foundation's ScrollableState under its R8 name.
package p;

public interface x1_2 {
}
