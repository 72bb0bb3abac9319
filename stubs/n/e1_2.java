// Stand-in for foundation's ScrollState under its R8 name.
package n;

public class e1_2 {
}
