// Stand-in for Compose UI text's ImeAction value under its R8 name (a = the action value).
package w2;

public final class j_2 {
    public final int a;

    public j_2(int a) {
        this.a = a;
    }
}
