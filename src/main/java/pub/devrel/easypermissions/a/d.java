package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;

/**
 * Used below API 23 for any host. Every permission is held from install there, so no rationale is due
 * and nothing is ever requested.
 */
class d<T> extends e<T> {

    public d(@NonNull T host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
    }

    @Override
    public void a(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms) {
    }

    @Override
    public boolean a(@NonNull String perm) {
        return false;
    }

    @Override
    public Context a() {
        return c() instanceof Activity ? (Activity) c() : ((Fragment) c()).getContext();
    }
}
