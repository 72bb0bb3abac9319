// Stand-in for foundation's GridCells.Adaptive under its R8 name (a = the minimum cell size).
package w;

public class a_2 {
    public float a;
}
