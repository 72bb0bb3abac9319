// Stand-in for foundation's GridItemSpan value class under its R8 name (a = the packed value).
package w;

public class b_2 {
    public long a;
}
