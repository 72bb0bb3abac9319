// Stand-in for Compose runtime's PersistentCompositionLocalMap under its R8 name.
package t0;

public class i1_2 {
}
