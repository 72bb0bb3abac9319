// Stand-in for Compose UI text's TextStyle under its R8 name.
package r2;

public class o0 {
}
