/*
 * Drives loginscreen and menum against the back-office server. Each test starts from
 * BackOffice.connect or BackOffice.menu, which save a one-entry connection file and let
 * MainActivity open the login screen. Login is checked field by field before any request, then
 * against the server's answer. One test replaces the server with a raw socket that sends a
 * truncated reply. The menu tests use the date button, which shows a ProgressDialog while the
 * business days load and then a chooser that sets gendata.il_id.
 */
package com.telletor.mobrestakip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login against the back-office server and the main menu's choice of business day. */
public class LoginMenuTest extends ServerTest {
    @Test
    public void loginChecksTheFieldsAndTheServerBeforeOpeningTheMenu() throws Exception {
        loginscreen login = BackOffice.connect(server.port());
        EditText user = login.findViewById(R.id.email);
        EditText password = login.findViewById(R.id.password);

        // An empty user code is rejected with a toast before any request is made.
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals("Kullanıcı Kodu Girmelisiniz ..", ShadowToast.getTextOfLatestToast());
        user.setText("5");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals("Şifre Girmelisiniz ..", ShadowToast.getTextOfLatestToast());
        password.setText("yanlis");
        // A wrong password neither warns here nor starts the menu.
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());

        password.setText("gizli");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(menum.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        user.setText("6");
        // User 6 must also get in with a password that has non-ASCII letters, a slash and a space,
        // so that password has to reach the server intact.
        password.setText("ön/arka 1");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(menum.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test(timeout = 60000)
    public void loginWhoseReplyBreaksOffWarnsInsteadOfHanging() throws Exception {
        // The socket has a backlog of one on loopback, and the thread below serves exactly one
        // connection.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    // Reads the request once, then sends headers that promise 100 bytes of body
                    // followed by only a fragment. Closing the socket at the end of the try leaves
                    // the reply short.
                    client.getInputStream().read(new byte[8192]);
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"result\"".getBytes());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).start();
            loginscreen login = BackOffice.connect(socket.getLocalPort());
            ((EditText) login.findViewById(R.id.email)).setText("5");
            ((EditText) login.findViewById(R.id.password)).setText("gizli");
            // The test's timeout fails it if the app waits for the rest of the body instead of
            // giving up with the connection toast.
            login.findViewById(R.id.email_sign_in_button).performClick();
            assertEquals("Server'a bağlanalamadı. Bilgisayarınızı kontrol ediniz..", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void menuListsItsRowsAndTheDateButtonPicksTheBusinessDay() throws Exception {
        menum menu = BackOffice.menu(server.port());
        ListView rows = menu.findViewById(R.id.menulistw);
        // The menu has 38 rows in all, header rows included, and row 18 is the "Genel Listeler"
        // header.
        assertEquals(38, rows.getCount());
        assertEquals("Genel Listeler", BackOffice.rows(rows, R.id.menu_aciklama).get(18));
        // Row 0 is the daily-lists header and starts nothing.
        BackOffice.tap(rows, 0);
        assertNull("a header opens nothing", shadowOf(menu).getNextStartedActivity());

        menu.findViewById(R.id.btnmenutarih).performClick();
        // The ProgressDialog stays the latest alert dialog until the day list replaces it.
        BackOffice.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("15.12.2026", shadowOf(days).getItems()[1].toString());
        // Item 1 is 15.12.2026. Picking it both stores its id and renames the daily header.
        shadowOf(days).clickOnItem(1);
        assertEquals("1", gendata.il_id);
        assertEquals("Günlük Listeler 15.12.2026", BackOffice.rows(rows, R.id.menu_aciklama).get(0));
    }

    @Test
    public void dateButtonWithTheServerDownChangesNothing() throws Exception {
        menum menu = BackOffice.menu(BackOffice.closedPort());
        menu.findViewById(R.id.btnmenutarih).performClick();
        // The progress dialog appears even though the port is closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        BackOffice.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The progress dialog is still the latest alert dialog, so no day chooser was built. il_id
        // keeps its "-1", and the header still shows "[BuGün]".
        assertTrue("no day chooser", ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertEquals("-1", gendata.il_id);
        assertEquals("Günlük Listeler [BuGün]",
                BackOffice.rows(menu.findViewById(R.id.menulistw), R.id.menu_aciklama).get(0));
    }
}
