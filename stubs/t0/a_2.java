// Stand-in for Compose runtime's Anchor under its R8 name.
package t0;

public class a_2 {
}
