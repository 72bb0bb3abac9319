// Stand-in for the Firestore protobuf Document message under its R8 name (u = its mutable fields map).
package h9;

import java.util.Map;

public class o0 {
    public static Map<String, f2_2> u(o0 message) {
        throw new UnsupportedOperationException();
    }
}
