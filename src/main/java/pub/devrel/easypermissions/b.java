/*
 * Holds one permission request: the helper made for the host activity, the request code, the
 * permissions and the rationale dialog's three texts. The nested builder a_2 fills in the texts
 * and returns the request from a(). EasyPermissions then reads the package-private fields
 * directly. Button texts are resolved from string resources through the helper's Context as soon
 * as they are set, so the builder needs a live host.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * A permission request, built with {@link a_2}.
 */
public final class b {
    final pub.devrel.easypermissions.a.e<?> helper;
    final int requestCode;
    final String[] perms;
    /**
     * Stays null unless the builder sets it, and is passed on to the rationale dialog as it is.
     */
    String rationale;
    String positiveButton;
    String negativeButton;

    private b(pub.devrel.easypermissions.a.e<?> helper, int requestCode, String[] perms) {
        this.helper = helper;
        this.requestCode = requestCode;
        this.perms = perms;
    }

    public static final class a_2 {
        private final b request;

        public a_2(@NonNull Activity activity, int requestCode, @NonNull String... perms) {
            request = new b(pub.devrel.easypermissions.a.e.a(activity), requestCode, perms);
        }

        /**
         * The rationale shown before the request.
         */
        public a_2 a(String rationale) {
            request.rationale = rationale;
            return this;
        }

        /**
         * The rationale dialog's positive button.
         */
        public a_2 a(@StringRes int positiveButton) {
            // getString throws Resources.NotFoundException for an unknown resource id, so the
            // failure shows here at build time rather than when the dialog opens.
            request.positiveButton = request.helper.a().getString(positiveButton);
            return this;
        }

        /**
         * The rationale dialog's negative button.
         */
        public a_2 b(@StringRes int negativeButton) {
            request.negativeButton = request.helper.a().getString(negativeButton);
            return this;
        }

        public b a() {
            return request;
        }
    }
}
