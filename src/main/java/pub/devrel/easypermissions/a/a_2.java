/*
 * Permission helper that e.a picks for a plain framework Activity on API level M or later.
 * Requests and rationale checks go through ActivityCompat, and the rationale dialog is added to
 * the Activity's framework FragmentManager under a fixed tag.
 */
package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

class a_2 extends e<Activity> {

    public a_2(Activity host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(c(), perms, requestCode);
    }

    @Override
    public boolean a(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(c(), perm);
    }

    @Override
    public void a(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        final FragmentManager fragmentManager = c().getFragmentManager();

        // Check if fragment is already showing
        Fragment fragment = fragmentManager.findFragmentByTag("RationaleDialogFragment");
        // If a rationale dialog is already attached under that tag, no second one is added, so
        // repeated calls show a single dialog.
        if (fragment instanceof pub.devrel.easypermissions.e) {
            Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
            return;
        }

        // The new dialog is added under the same tag that the lookup above searches for.
        pub.devrel.easypermissions.e.a(positiveButton, negativeButton, rationale, theme, requestCode, perms)
                .a(fragmentManager, "RationaleDialogFragment");
    }

    @Override
    public Context a() {
        // The host Activity is itself the Context.
        return c();
    }
}
