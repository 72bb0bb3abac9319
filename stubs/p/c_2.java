// Stand-in for foundation's bring-into-view spec under its R8 name.
package p;

public class c_2 {
}
