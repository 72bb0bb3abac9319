// Stand-in for a Compose runtime holder of an optional callback under its R8 name (a = the callback).
package t0;

public class w0_2 {
    public kotlin.jvm.functions.Function0<?> a;
}
