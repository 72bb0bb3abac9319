// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package f1;

/** Compose runtime SnapshotStateList. */
public class v_2 extends java.util.ArrayList<Object> {
}
