// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package s4;

/** navigation-compose DialogNavigator. */
public class n_2 extends r4.b0_2 {
}
