package pub.devrel.easypermissions;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * The rationale dialog for support-library hosts, twin of {@link e}; its host is the parent Fragment when
 * there is one, else the activity.
 */
public class f extends DialogFragment {

    public static f a(String positiveButton, String negativeButton, String rationale, int theme,
                      int requestCode, String[] perms) {
        f dialog = new f();
        dialog.setArguments(d.a(positiveButton, negativeButton, rationale, theme, requestCode, perms));
        return dialog;
    }

    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        return new d(host, getArguments()).a(getContext());
    }
}
