// Stand-in for animation-core helpers under an R8 name (m = spring spec, f = animateTo, n = tween).
package l;

public final class d_2 {
    private d_2() {
    }

    public static Object m(float dampingRatio, float stiffness, float visibilityThreshold, int defaults) {
        throw new UnsupportedOperationException();
    }

    // o = update the state from an animation scope; j = the duration scale of a coroutine context.
    public static void o(i_2 scope, k_2 state) {
        throw new UnsupportedOperationException();
    }

    public static float j(kotlin.coroutines.CoroutineContext context) {
        throw new UnsupportedOperationException();
    }

    public static Object f(k_2 animatable, float targetValue, Object animationSpec, Object block,
            kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object n(int durationMillis, int defaults, Object easing) {
        throw new UnsupportedOperationException();
    }
}
