// Stand-in for an R8-named Firebase Auth SDK callback class.
package y8;

public class n_2 {
}
