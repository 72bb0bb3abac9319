// Stand-in for foundation's text classification result under an R8 name (a = text, b = packed selection, c = classification).
package m0;

public class m0_2 {
    public String a;
    public long b;
    public android.view.textclassifier.TextClassification c;
}
