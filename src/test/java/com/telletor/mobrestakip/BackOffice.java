package com.telletor.mobrestakip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test helper: the server stand-in with the test data, the app's files, and waiting. */
final class BackOffice {
    static final File FOLDER = new File("/data/data/com.telletor.mobrestakip");
    static final File CONNECTIONS = new File(FOLDER, "baglanti.txt");
    static final File LICENCE = new File(FOLDER, "ayarlar_2.txt");

    private BackOffice() {
    }

    static void writeConnections(String json) throws IOException {
        FOLDER.mkdirs();
        try (FileWriter out = new FileWriter(CONNECTIONS)) {
            out.write(json + "\n");
        }
    }

    static void removeFiles() {
        CONNECTIONS.delete();
        LICENCE.delete();
        FOLDER.delete();
    }

    /**
     * Saves one connection to the server and lets MainActivity pick it, as "Giriş" does past the
     * licence; returns the login screen that this opens.
     */
    static loginscreen connect(int port) throws IOException, InterruptedException {
        writeConnections("[{\"USER_ADI\":\"Merkez\",\"USER_IP\":\"127.0.0.1\",\"SUBE_ADI\":\"1\",\"PORT\":\"" + port + "\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.dosyadan_oku();
        return next(main, loginscreen.class);
    }

    /** Connects to the server as {@link #connect} does, then opens the main menu that login leads to. */
    static menum menu(int port) throws IOException, InterruptedException {
        connect(port);
        return Robolectric.buildActivity(menum.class).setup().get();
    }

    /** A loopback port that nothing listens on, as for a server that is down. */
    static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts the activity that the given one starts next (waiting for background work), as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the menu row whose sira is given and returns the screen it opens. */
    static <T extends Activity> T open(menum menu, int sira, Class<T> type) throws InterruptedException {
        for (int i = 0; i < menum.menut.size(); i++) {
            if (menum.menut.get(i).getmenusira() == sira) {
                tap(menu.findViewById(R.id.menulistw), i);
            }
        }
        return next(menu, type);
    }

    /** Taps the row at the given position of a list. */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The texts of each row of a list, header rows included, as "a | b | ...". */
    static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                text.append(text.length() > 0 ? " | " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
