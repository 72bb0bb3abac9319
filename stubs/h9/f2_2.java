// Stand-in for the Firestore protobuf Value message under its R8 name.
package h9;

public class f2_2 {
}
