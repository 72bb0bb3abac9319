// Stand-in for the RE2/J Matcher under its R8 name (a = pattern, b = groups, c = group count, d = input, e = input length; a(i) = group).
package j9;

public class h_2 {
    public k_2 a;
    public int[] b;
    public int c;
    public Object d;
    public int e;
    public boolean f;
    public boolean g;
    public int h;

    public h_2(k_2 pattern, CharSequence input) {
        this.a = pattern;
    }

    public String a(int group) {
        throw new UnsupportedOperationException();
    }
}
