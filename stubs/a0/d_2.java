// Stand-in for foundation's RoundedCornerShape under its R8 name.
package a0;

public class d_2 {
}
