// Stand-in for kotlin.ranges.IntRange under its R8 name.
package pb;

public class g_2 {
}
