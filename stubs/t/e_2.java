// Stand-in for foundation layout's Arrangement.Horizontal under its R8 name (a = spacing, c = arrange).
package t;

public interface e_2 {
    float a();

    void c(d3.c_2 density, int totalSize, int[] sizes, d3.m_2 layoutDirection, int[] outPositions);
}
