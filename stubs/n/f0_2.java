// Stand-in for a foundation scroll/overscroll target under its R8 name.
package n;

public class f0_2 {
}
