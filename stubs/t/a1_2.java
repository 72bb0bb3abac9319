// Stand-in for foundation layout's RowMeasurePolicy under its R8 name.
package t;

public class a1_2 {
}
