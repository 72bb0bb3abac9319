// Stand-in for a Compose UI value class under an R8 name, passed to m6.b_2.d.
package e1;

public class c_2 {
}
