// Stand-in for a foundation lazy layout scope under an R8 name.
package x;

public class r0_2 {
}
