/*
 * Shared by both rationale dialog fragments. The static a(...) packs a request into an argument
 * Bundle under fixed keys, and a(Context) builds the AlertDialog from those keys. onClick handles
 * both buttons. The positive button makes the host's permission helper request the permissions.
 * Any other button reports all of them denied, but only if the host implements
 * PermissionCallbacks.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Arrays;

/**
 * What the rationale dialogs {@link e} and {@link f} share: their arguments, the dialog and its buttons.
 * The positive button requests the permissions for the host; the negative one tells the host that they
 * were denied.
 */
class d implements DialogInterface.OnClickListener {
    private final Object host;
    private final Bundle args;

    d(Object host, Bundle args) {
        this.host = host;
        this.args = args;
    }

    static Bundle a(String positiveButton, String negativeButton, String rationale, int theme,
                    int requestCode, String[] perms) {
        Bundle args = new Bundle();
        args.putString("positiveButton", positiveButton);
        args.putString("negativeButton", negativeButton);
        args.putString("rationale", rationale);
        args.putInt("theme", theme);
        args.putInt("requestCode", requestCode);
        args.putStringArray("perms", perms);
        return args;
    }

    Dialog a(Context context) {
        // These keys must match the ones written by a(...); a missing key gives null text or a
        // theme of 0, and 0 makes the builder use the context's default alert theme.
        return new AlertDialog.Builder(context, args.getInt("theme"))
                .setMessage(args.getString("rationale"))
                .setPositiveButton(args.getString("positiveButton"), this)
                .setNegativeButton(args.getString("negativeButton"), this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int requestCode = args.getInt("requestCode");
        String[] perms = args.getStringArray("perms");
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Fragment is tested first; every other host is cast to Activity, so any host that is
            // neither throws ClassCastException on a positive click.
            if (host instanceof Fragment) {
                pub.devrel.easypermissions.a.e.a((Fragment) host).a(requestCode, perms);
            } else {
                pub.devrel.easypermissions.a.e.a((Activity) host).a(requestCode, perms);
            }
        } else if (host instanceof EasyPermissions.PermissionCallbacks) {
            ((EasyPermissions.PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
        }
    }
}
