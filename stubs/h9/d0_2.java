// Stand-in for the Firestore protobuf MapValue message under its R8 name (u = its mutable fields map).
package h9;

import java.util.Map;

public class d0_2 {
    public static Map<String, f2_2> u(d0_2 message) {
        throw new UnsupportedOperationException();
    }
}
