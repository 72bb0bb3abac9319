// Stand-in for Compose runtime's AtomicInt under its R8 name.
package b1;

import java.util.concurrent.atomic.AtomicInteger;

public class a_2 extends AtomicInteger {
}
