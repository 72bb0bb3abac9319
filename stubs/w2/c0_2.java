// Stand-in for Compose UI text's TransformedText under its R8 name.
package w2;

public class c0_2 {
}
