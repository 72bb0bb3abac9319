// Stand-in for an R8-named Firebase Auth SDK request class.
package q8;

public class r_2 {
}
