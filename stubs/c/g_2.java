// Stand-in for activity-compose's ManagedActivityResultLauncher under its R8 name.
package c;

public class g_2 {
}
