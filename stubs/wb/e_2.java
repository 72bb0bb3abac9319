// Stand-in for kotlinx.coroutines' Channel under its R8 name (k = cancel with cause, j = close, d = trySend).
package wb;

public interface e_2 {
    boolean k(Throwable cause, boolean fromClose);

    boolean j(Throwable cause);

    Object d(Object element);
}
