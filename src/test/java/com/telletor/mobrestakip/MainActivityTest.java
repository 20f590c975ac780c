/*
 * Runs MainActivity and the connection screens with no server, on plain Robolectric. Each test
 * starts from an empty app folder and a fresh MainActivity, and removes the files again
 * afterwards. The connection list is a JSON array in BackOffice.CONNECTIONS, which useradd edits
 * through useraddsave and writes on exit. MainActivity.dosyadan_oku reads that file to pick a
 * server for the login screen. Giriş first needs an active network and then a licence file, and
 * without the file it leads to the licence screen.
 */
package com.telletor.mobrestakip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen, the connection list, the licence gate and the choice of server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void start() {
        // Deleting first clears files an earlier test may have left, and the folder is recreated
        // empty so the app can write there.
        BackOffice.removeFiles();
        BackOffice.FOLDER.mkdirs();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void removeFiles() {
        BackOffice.removeFiles();
    }

    /**
     * Sets all four form fields, so each call fully replaces what the previous one typed.
     */
    private static void fill(useraddsave form, String name, String ip, String branch, String port) {
        ((EditText) form.findViewById(R.id.onay_adi)).setText(name);
        ((EditText) form.findViewById(R.id.onay_ip)).setText(ip);
        ((EditText) form.findViewById(R.id.sube_kodu)).setText(branch);
        ((EditText) form.findViewById(R.id.port_kodu)).setText(port);
    }

    @Test
    public void connectionListAddsEditsAndSavesEntries() throws Exception {
        main.findViewById(R.id.acilis_button1).performClick();
        useradd list = BackOffice.next(main, useradd.class);
        ListView rows = list.findViewById(R.id.adlistw);
        // The list is empty because setup removed the connection file.
        assertEquals(0, rows.getCount());

        list.findViewById(R.id.adlistekle).performClick();
        useraddsave form = BackOffice.next(list, useraddsave.class);
        fill(form, "Merkez", "", "1", "8080");
        form.findViewById(R.id.user_button_onay).performClick();
        // A refused entry leaves the form open, so isFinishing stays false.
        assertFalse("an entry without IP is refused", form.isFinishing());
        fill(form, "", "127.0.0.1", "1", "8080");
        form.findViewById(R.id.user_button_onay).performClick();
        assertFalse("an entry without name is refused", form.isFinishing());
        fill(form, "Merkez", "127.0.0.1", "1", "8080");
        form.findViewById(R.id.user_button_onay).performClick();
        // A complete entry closes the form, and the list behind it shows the new row at once.
        assertTrue(form.isFinishing());
        assertEquals(Arrays.asList("Merkez | 127.0.0.1"), BackOffice.rows(rows, R.id.addlist_firma, R.id.addlist_ip));

        BackOffice.tap(rows, 0);
        form = BackOffice.next(list, useraddsave.class);
        // Tapping a row opens the form filled from that entry, down to its port.
        assertEquals("8080", ((TextView) form.findViewById(R.id.port_kodu)).getText().toString());
        ((EditText) form.findViewById(R.id.onay_adi)).setText("Şube 2");
        // Vazgeç drops the edited name, so the row keeps "Merkez".
        form.findViewById(R.id.user_button_vazgec).performClick();
        assertEquals(Arrays.asList("Merkez | 127.0.0.1"), BackOffice.rows(rows, R.id.addlist_firma, R.id.addlist_ip));

        BackOffice.tap(rows, 0);
        form = BackOffice.next(list, useraddsave.class);
        ((EditText) form.findViewById(R.id.onay_adi)).setText("Şube 2");
        // Onay replaces the entry in place instead of adding a second row.
        form.findViewById(R.id.user_button_onay).performClick();
        assertEquals(Arrays.asList("Şube 2 | 127.0.0.1"), BackOffice.rows(rows, R.id.addlist_firma, R.id.addlist_ip));

        // adlistcikis writes the list to the file, which is then parsed back.
        list.findViewById(R.id.adlistcikis).performClick();
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(BackOffice.CONNECTIONS.toPath()), "UTF-8"));
        // The entry is compared as a string, so the key order USER_ADI, USER_IP, SUBE_ADI, PORT is
        // part of the expectation.
        assertEquals("{\"USER_ADI\":\"Şube 2\",\"USER_IP\":\"127.0.0.1\",\"SUBE_ADI\":\"1\",\"PORT\":\"8080\"}",
                saved.getJSONObject(0).toString());
        // A new useradd reads the saved file and shows the edited row.
        useradd again = Robolectric.buildActivity(useradd.class).setup().get();
        assertEquals(Arrays.asList("Şube 2 | 127.0.0.1"),
                BackOffice.rows(again.findViewById(R.id.adlistw), R.id.addlist_firma, R.id.addlist_ip));
    }

    @Test
    public void girisWithoutNetworkOnlyWarns() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. The licence file is absent here too, so the
        // warning shows that the network check comes first.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.acilis_button2).performClick();
        assertEquals("Önce internet bağlantısı sağlamalısınız...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void girisWithoutLicenceOpensTheLicenceScreenThatRefusesAWrongKey() throws Exception {
        main.findViewById(R.id.acilis_button2).performClick();
        // Setup removed the licence file, so Giriş opens the licence screen.
        resimal licence = BackOffice.next(main, resimal.class);
        String deviceCode = ((TextView) licence.findViewById(R.id.resimal_text)).getText().toString();
        assertTrue(deviceCode.trim().length() > 0);

        ((EditText) licence.findViewById(R.id.resimal_gir)).setText("ABC123");
        licence.findViewById(R.id.resim_onayla).performClick();
        // A wrong key is refused: the Onayla item click returns false, the screen stays open, and
        // no licence file is written.
        assertFalse(shadowOf(licence).clickMenuItem(R.id.Onayla));
        assertFalse(licence.isFinishing());
        assertFalse(BackOffice.LICENCE.exists());
    }

    @Test
    public void dosyadanOkuOpensTheOnlyServerOrAsksWhichOne() throws Exception {
        // writeConnections overwrites the file, so each step below sees only the entries it
        // writes.
        BackOffice.writeConnections("[{\"USER_ADI\":\"Merkez\",\"USER_IP\":\"127.0.0.1\",\"SUBE_ADI\":\"3\",\"PORT\":\"8080\"}]");
        main.dosyadan_oku();
        loginscreen login = BackOffice.next(main, loginscreen.class);
        // With one entry, the login screen opens at once and shows that entry's IP and branch.
        assertEquals("127.0.0.1", ((TextView) login.findViewById(R.id.signUpTextView)).getText().toString());
        assertEquals("3", ((TextView) login.findViewById(R.id.subeview)).getText().toString());

        BackOffice.writeConnections("[{\"USER_ADI\":\"A\",\"USER_IP\":\"127.0.0.1\",\"SUBE_ADI\":\"1\",\"PORT\":\"1\"},"
                + "{\"USER_ADI\":\"B\",\"USER_IP\":\"localhost\",\"SUBE_ADI\":\"2\",\"PORT\":\"2\"}]");
        main.dosyadan_oku();
        // With two entries, nothing starts until one is chosen from the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        login = BackOffice.next(main, loginscreen.class);
        assertEquals("localhost", ((TextView) login.findViewById(R.id.signUpTextView)).getText().toString());
        // Choosing item 1, entry B, also sets gendata.Port_Number to its port.
        assertEquals("2", gendata.Port_Number);

        BackOffice.writeConnections("[]");
        main.dosyadan_oku();
        // An empty array sends the user to the connection list instead.
        assertEquals(useradd.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

}
