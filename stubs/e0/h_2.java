// Stand-in for foundation's text-classification context-menu item under an R8 name (constructor: coordinates, classification, action index).
package e0;

public class h_2 {
    public h_2(Object coordinates, android.view.textclassifier.TextClassification classification, int index) {
    }
}
