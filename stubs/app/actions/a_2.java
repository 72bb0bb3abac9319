// Stand-in for an R8-renamed AtomicInteger holding a packed state word (ActionRunner k0's counter).
package app.actions;

import java.util.concurrent.atomic.AtomicInteger;

public class a_2 extends AtomicInteger {
}
