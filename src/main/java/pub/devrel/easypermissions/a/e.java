package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Abstraction of permission request method calls on top of Activities, Fragments, or support library
 * equivalents.
 */
public abstract class e<T> {

    /**
     * Set once in the constructor and returned by c().
     */
    private T a;

    public e(@NonNull T host) {
        this.a = host;
    }

    /**
     * Create new {@link e} for Activity.
     *
     * @param activity Activity to wrap in {@link e}.
     */
    @NonNull
    public static e<? extends Activity> a(Activity activity) {
        // Runtime permissions start at API 23 (M). Below it, d is returned whatever the activity
        // type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new d<>(activity);
        } else if (activity instanceof AppCompatActivity) {
            return new b((AppCompatActivity) activity);
        } else {
            return new a_2(activity);
        }
    }

    /**
     * Create new {@link e} for Fragment.
     *
     * @param fragment Fragment to wrap in {@link e}.
     */
    @NonNull
    public static e<Fragment> a(Fragment fragment) {
        // Only support-library Fragments are accepted. On API 23 and above this always returns f.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new d<>(fragment);
        } else {
            return new f(fragment);
        }
    }

    /**
     * Request the given permissions for this <code>T</code>.
     *
     * @param requestCode request code to send to <code>T</code>.onRequestPermissionResult().
     * @param perms       set of permissions to request.
     */
    public abstract void a(int requestCode, @NonNull String... perms);

    /**
     * Request the given permissions for this <code>T</code>, showing the permission rationale
     * first if any of them needs it.
     *
     * @param rationale      the rationale to show to the user.
     * @param positiveButton the text of the dialog's positive button.
     * @param negativeButton the text of the dialog's negative button.
     * @param theme          the theme to use for the dialog (if available)
     * @param requestCode    request code to send to <code>T</code>.onRequestPermissionResult().
     * @param perms          set of permissions to request.
     */
    public void b(@NonNull String rationale,
                  @NonNull String positiveButton,
                  @NonNull String negativeButton,
                  @StyleRes int theme,
                  int requestCode,
                  @NonNull String... perms) {
        // If even one permission needs a rationale, the dialog is shown instead of requesting.
        // Otherwise the system request goes out at once.
        if (a(perms)) {
            a(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            a(requestCode, perms);
        }
    }

    /**
     * Check if any of the given permissions should show the rationale.
     *
     * @see #a(String)
     */
    private boolean a(@NonNull String... perms) {
        // Stops at the first permission that needs a rationale. An empty array returns false, so
        // the direct request path is taken.
        for (String perm : perms) {
            if (a(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Show permission rationale dialog in <code>T</code> using the given rationale.
     *
     * @param rationale      the rationale to show to the user.
     * @param positiveButton the text of the dialog's positive button.
     * @param negativeButton the text of the dialog's negative button.
     * @param theme          the theme to use for the dialog (if available).
     * @param requestCode    request code to send to <code>T</code>.onRequestPermissionResult().
     * @param perms          set of permissions to request.
     */
    public abstract void a(@NonNull String rationale,
                           @NonNull String positiveButton,
                           @NonNull String negativeButton,
                           @StyleRes int theme,
                           int requestCode,
                           @NonNull String... perms);

    /**
     * Whether the rationale should be shown for the given permission.
     */
    public abstract boolean a(@NonNull String perm);

    /**
     * Get the host {@code T} for permission requests.
     */
    @NonNull
    public T c() {
        return a;
    }

    /**
     * Get the context for {@code T}.
     */
    public abstract Context a();
}
