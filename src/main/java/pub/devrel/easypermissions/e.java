/*
 * Platform DialogFragment for the rationale. a(...) creates it with the Bundle from d.a, and
 * a(manager, tag) shows it. onCreateDialog builds the dialog through d, with the activity as both
 * host and context, so button clicks are answered for the activity.
 */
package pub.devrel.easypermissions;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * The rationale dialog for platform hosts; its host is the activity.
 */
public class e extends DialogFragment {

    public static e a(String positiveButton, String negativeButton, String rationale, int theme,
                      int requestCode, String[] perms) {
        e dialog = new e();
        dialog.setArguments(d.a(positiveButton, negativeButton, rationale, theme, requestCode, perms));
        return dialog;
    }

    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new d(getActivity(), getArguments()).a(getActivity());
    }
}
