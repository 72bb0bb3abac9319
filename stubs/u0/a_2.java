// Stand-in for Compose runtime's ChangeList under its R8 name.
package u0;

public class a_2 {
}
