package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    /**
     * Told which of the requested permissions were granted and which denied.
     */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /**
     * Requests the permissions, showing the rationale first when Android says one is due. When every
     * permission is already held, the host is told at once that they are granted.
     */
    public static void a(@NonNull b request) {
        Context context = request.helper.a();
        for (String perm : request.perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                request.helper.b(request.rationale, request.positiveButton, request.negativeButton,
                        0, request.requestCode, request.perms);
                return;
            }
        }
        // A new int[] holds only 0, PERMISSION_GRANTED.
        a(request.requestCode, request.perms, new int[request.perms.length], request.helper.c());
    }

    /**
     * Splits the results into granted and denied, and tells each receiver that is a
     * {@link PermissionCallbacks} of the lists that are not empty.
     */
    public static void a(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults,
                         @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object object : receivers) {
            if (object instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) object).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
