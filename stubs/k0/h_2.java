// Stand-in for a foundation text-field cursor-blink target under its R8 name.
package k0;

public class h_2 {
}
