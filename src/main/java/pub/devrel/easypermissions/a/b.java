/*
 * Permission helper that e.a picks for an AppCompatActivity on API level M or later. Requests and
 * rationale checks go through ActivityCompat, and b() supplies the support-library FragmentManager
 * rather than the framework one.
 */
package pub.devrel.easypermissions.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

class b extends c<AppCompatActivity> {

    public b(AppCompatActivity host) {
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
    public FragmentManager b() {
        return c().getSupportFragmentManager();
    }

    @Override
    public Context a() {
        // The activity serves directly as the Context.
        return c();
    }
}
