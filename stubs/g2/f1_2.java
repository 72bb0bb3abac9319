// Stand-in for Compose UI's LayoutCoordinates under its R8 name.
package g2;

public interface f1_2 {
}
