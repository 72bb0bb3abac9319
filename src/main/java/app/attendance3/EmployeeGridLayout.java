/*
 * Immutable value type holding the grid's column and row counts and the card height that
 * EmployeeCardRow applies to each card.
 */
package app.attendance3;

/**
 * Grid dimensions and card height of the employee grid.
 */
public final class EmployeeGridLayout {
    public final int columns;
    public final int rows;
    public final float cardHeight;

    /**
     * cardHeight comes first in the argument list, although it is the last field.
     */
    public EmployeeGridLayout(float cardHeight, int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        this.cardHeight = cardHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmployeeGridLayout)) {
            return false;
        }
        EmployeeGridLayout layout = (EmployeeGridLayout) other;
        if (columns != layout.columns) {
            return false;
        }
        if (rows != layout.rows) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Float.compare(cardHeight, layout.cardHeight) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(columns) * 31;
        // For columns 3 and rows 2 this gives (2 + 93) × 31 = 2945, to which the height's hash is
        // added.
        int combined = (Integer.hashCode(rows) + result) * 31;
        return Float.hashCode(cardHeight) + combined;
    }

    @Override
    public final String toString() {
        return "EmployeeGridLayout(columns=" + columns + ", rows=" + rows + ", cardHeight=" + cardHeight + ")";
    }
}
