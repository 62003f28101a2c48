// Stands in for androidx.core 1.12's SoftwareKeyboardControllerCompat, which every ComposeView of Compose 1.7 makes;
// androidx.core stays at 1.6 (aapt rejects newer core's android:lStar).
package androidx.core.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftwareKeyboardControllerCompat {

    private final View view;

    public SoftwareKeyboardControllerCompat(View view) {
        this.view = view;
    }

    public void show() {
        view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 0);
    }

    public void hide() {
        view.getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
