/*
 * Robolectric tests for the device-id request. BaseActivity.getDeviceId_2 is expected to answer
 * the game with a script holding either a 32-digit hex id or an empty string. The tests cover: the
 * permission already held, a failing lookup, a request whose result is fed back, both buttons of
 * the rationale dialog, and a support Fragment host whose dialog goes through its child
 * FragmentManager. createGame gives each test a fresh GameActivity and a known device id. The
 * helpers read the last bridge script, run the main looper so that posted dialogs appear, and
 * click a button.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import com.tyhd.gongfuhcr.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import pub.devrel.easypermissions.a.e;
import pub.devrel.easypermissions.f;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * Only 32 lowercase hex digits match, so the raw 15-digit id set in createGame would fail this
     * pattern.
     */
    private static final String HEX_ID = "window\\.deviceIdCallback\\('[0-9a-f]{32}'\\);";
    private static final String NO_ID = "window.deviceIdCallback('');";

    private Application application;
    private TelephonyManager telephony;
    private GameActivity game;

    @Before
    public void createGame() {
        application = RuntimeEnvironment.getApplication();
        telephony = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("861234567890123");
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private static String lastScript() {
        List<String> scripts = StartApp.logs("Cocos2dxJavascriptJavaBridge");
        return scripts.get(scripts.size() - 1);
    }

    private static AlertDialog shownDialog() {
        // DialogFragment.show commits a transaction that runs later on the main looper, so the
        // looper must idle before the latest dialog exists.
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void withThePermissionHeldTheHashedImeiIsAnsweredOrNothingWhenTheLookupFails() {
        shadowOf(application).grantPermissions(PHONE);
        BaseActivity.getDeviceId_2();
        assertTrue(lastScript().matches(HEX_ID));

        // A null id, and then a phone-state read without permission, must each give the empty-id
        // script rather than an exception.
        shadowOf(telephony).setDeviceId(null);
        BaseActivity.getDeviceId_2();
        assertEquals(NO_ID, lastScript());

        shadowOf(telephony).setReadPhoneStatePermission(false);
        BaseActivity.getDeviceId_2();
        assertEquals(NO_ID, lastScript());
    }

    @Test
    public void withoutThePermissionTheRequestGoesOutAndItsResultIsAnswered() {
        BaseActivity.getDeviceId_2();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        // The request goes out with code 0, so the results below are fed back under that same
        // code.
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{PHONE}, request.requestedPermissions);

        shadowOf(application).grantPermissions(PHONE);
        // Robolectric does not answer permission requests, so the result is delivered by hand; the
        // application is also granted the permission first so the grant and the result agree.
        game.onRequestPermissionsResult(0, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(lastScript().matches(HEX_ID));

        // A denied result must answer the empty id even though an earlier result in this test was
        // a grant.
        game.onRequestPermissionsResult(0, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(NO_ID, lastScript());
    }

    @Test
    public void withARationaleDueTheDialogAsksFirst() {
        // With a rationale reported as due, the dialog is expected to come before any request,
        // which the null last request below checks.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        BaseActivity.getDeviceId_2();
        AlertDialog dialog = shownDialog();
        assertEquals("为了保证数据不丢失，请允许我们获取设备码", shadowOf(dialog).getMessage().toString());
        assertEquals(game.getString(R.string.yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(game.getString(R.string.no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // No request may go out while the dialog is waiting.
        assertNull(shadowOf(game).getLastRequestedPermission());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Only the positive click sends the request, still with code 0.
        assertEquals(0, shadowOf(game).getLastRequestedPermission().requestCode);

        BaseActivity.getDeviceId_2();
        // A negative click reports the permission denied to the activity host, which must answer
        // the empty id.
        click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(NO_ID, lastScript());
    }

    @Test
    public void aSupportFragmentHostShowsTheSupportDialogThroughItsChildFragmentManager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so its child FragmentManager can be used in the
        // very next call.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        // Arguments: rationale text, positive and negative button texts, theme 0, request code 1,
        // then the permission.
        e.a(fragment).b("rationale", "yes", "no", 0, 1, PHONE);
        AlertDialog dialog = shownDialog();
        // The dialog is found under the tag that c checks before showing one, so a second call for
        // this fragment would not stack another dialog.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("RationaleDialogFragmentCompat") instanceof f);
        assertEquals("rationale", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE}, request.requestedPermissions);
        // Asked through the fragment: the support library puts the fragment above the code's low 16 bits.
        assertEquals(1, request.requestCode & 0xffff);
        assertNotEquals(1, request.requestCode);
    }
}
