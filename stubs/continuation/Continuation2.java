// Stand-in for kotlin.coroutines.Continuation under the invented name continuation.Continuation2.
package continuation;

public interface Continuation2 extends kotlin.coroutines.Continuation<Object> {
}
