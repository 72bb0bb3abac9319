// Stand-in for Compose UI text's FontWeight under its R8 name.
package v2;

public class j_2 {
    // c = FontWeight.Normal.
    public static final j_2 c = new j_2();
}
