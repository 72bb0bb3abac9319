// Stand-in for the type of Compose runtime's Composer.Empty marker under its R8 name.
package t0;

public class e_2 {
}
