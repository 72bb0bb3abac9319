// Stand-in for the Firestore SDK's QueryOrPipeline under its R8 name (a = comparator, b = matches).
package q8;

public interface y_2 {
    java.util.Comparator<Object> a();

    boolean b(t8.k_2 document);
}
