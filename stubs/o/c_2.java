// Stand-in for foundation's context-menu scope holder under its R8 name.
package o;

public class c_2 {
}
