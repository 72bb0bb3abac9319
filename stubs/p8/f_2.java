// Stand-in for an R8-named Firebase Auth SDK result class.
package p8;

public class f_2 {
}
