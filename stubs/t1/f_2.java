// Stand-in for Compose UI's ImageVector under its R8 name.
package t1;

public class f_2 {
}
