// Stand-in for androidx.activity's OnBackPressedCallback under its R8 name (b = handleOnBackPressed, a = handleOnBackCancelled, c/d = progressed/started, a field = isEnabled).
package b;

import androidx.activity.OnBackPressedCallback;

public abstract class s_2 extends OnBackPressedCallback {
    public boolean a;

    public s_2(boolean enabled) {
        super(enabled);
        this.a = enabled;
    }

    public abstract void b();

    public void a() {
    }

    public void c(c_2 backEvent) {
    }

    public void d(c_2 backEvent) {
    }

    @Override
    public void handleOnBackPressed() {
        b();
    }
}
