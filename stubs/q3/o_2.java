// Stand-in for core's WindowInsetsAnimationCompat platform proxy callback under its R8 name.
package q3;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import java.util.List;

public final class o_2 extends WindowInsetsAnimation.Callback {
    public o_2(Object callback) {
        super(DISPATCH_MODE_STOP);
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
        throw new UnsupportedOperationException();
    }
}
