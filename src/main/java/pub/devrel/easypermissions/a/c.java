package pub.devrel.easypermissions.a;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

/**
 * Base of the support-library hosts' helpers: the rationale dialog goes through the support
 * FragmentManager that {@link #b()} gives.
 */
public abstract class c<T> extends e<T> {

    public c(@NonNull T host) {
        super(host);
    }

    public abstract FragmentManager b();

    @Override
    public void a(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        FragmentManager fragmentManager = b();

        // Prevents stacking a second rationale dialog, as in a_2.
        Fragment fragment = fragmentManager.findFragmentByTag("RationaleDialogFragmentCompat");
        if (fragment instanceof pub.devrel.easypermissions.f) {
            Log.d("SupportPermissionHelper", "Found existing fragment, not showing rationale.");
            return;
        }

        pub.devrel.easypermissions.f.a(positiveButton, negativeButton, rationale, theme, requestCode, perms)
                .a(fragmentManager, "RationaleDialogFragmentCompat");
    }
}
