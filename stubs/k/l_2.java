// Stand-in for animation's AnimatedContentScope under its R8 name.
package k;

public class l_2 {
}
