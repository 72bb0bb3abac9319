/*
 * Declares an empty interface that carries no methods or constants.
 */
package app.attendance3;

public interface ScreenMarker {
}
