// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package s4;

/** navigation-compose DialogNavigator. */
public class n_2 extends r4.b0_2 {
    // e = popBackStack(entry, savedState).
    public void e(r4.d_2 entry, boolean savedState) {
        throw new UnsupportedOperationException();
    }
}
