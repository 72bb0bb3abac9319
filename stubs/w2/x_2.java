// Stand-in for Compose UI text's TextInputService under its R8 name (a = the platform service, b = the current session).
package w2;

import java.util.concurrent.atomic.AtomicReference;

public class x_2 {
    public b0_2.Platform a;
    public AtomicReference<Object> b;
}
