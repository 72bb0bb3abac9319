// Stand-in for Compose UI text's TextAlign value class under its R8 name (a = the value).
package c3;

public final class k_2 {
    public final int a;

    public k_2(int a) {
        this.a = a;
    }
}
