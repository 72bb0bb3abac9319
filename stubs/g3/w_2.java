// Stand-in for Compose UI's DialogProperties under its R8 name.
package g3;

public class w_2 {
}
