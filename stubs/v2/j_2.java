// Stand-in for Compose UI text's FontWeight under its R8 name.
package v2;

public class j_2 {
}
