// Stand-in for androidx.activity's OnBackPressedCallback under its R8 name (b = handleOnBackPressed).
package b;

import androidx.activity.OnBackPressedCallback;

public abstract class s_2 extends OnBackPressedCallback {
    public s_2(boolean enabled) {
        super(enabled);
    }

    public abstract void b();

    @Override
    public void handleOnBackPressed() {
        b();
    }
}
