// Stand-in for Compose runtime's source-information collector under its R8 name (a = the trailing locations for a key).
package u0;

import java.util.List;

public class k0_2 {
    public List<Object> a(Integer key) {
        throw new UnsupportedOperationException();
    }
}
