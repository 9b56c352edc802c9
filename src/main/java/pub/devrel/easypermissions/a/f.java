/*
 * Permission helper that e.a uses for a support-library Fragment on API level M or later, passing
 * requests and rationale checks to the Fragment itself.
 */
package pub.devrel.easypermissions.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class f extends c<Fragment> {

    public f(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
        c().requestPermissions(perms, requestCode);
    }

    @Override
    public boolean a(@NonNull String perm) {
        return c().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public FragmentManager b() {
        // The child FragmentManager keeps fragments added through it scoped to this Fragment
        // rather than to the host Activity.
        return c().getChildFragmentManager();
    }

    @Override
    public Context a() {
        // getActivity() returns null while the Fragment is detached, so a Context is available
        // only while it is attached.
        return c().getActivity();
    }

}
