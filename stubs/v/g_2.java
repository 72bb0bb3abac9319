// Stand-in for foundation's LazyListIntervalContent under its R8 name.
package v;

public class g_2 {
}
