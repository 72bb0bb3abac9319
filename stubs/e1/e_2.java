// Stand-in for a runtime-saveable state holder class under its R8 name.
package e1;

public class e_2 {
}
