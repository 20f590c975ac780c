/*
 * Covers the general-list screens that span a date range, the last-seven-days charts, and two
 * screens built directly from an Intent, all against the back-office server at server.port().
 * Range screens are driven as a user would drive them: pick fills a date field through its
 * DatePickerDialog, and range sets 15 December 2026 to a chosen day and presses the list button.
 * The rows are then read back with BackOffice.rows. Chart screens are read through points, which
 * pairs each y-value of the first data set with its x label. The data spans business days
 * 15.12.2026 and 16.12.2026, so range totals are sums over those two days.
 */
package com.telletor.mobrestakip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The general lists (menum rows 51 to 63), the last-seven-days charts (81 to 85), genlist and tumsaatsatis. */
public class GeneralReportsTest extends ServerTest {
    menum menu;

    @Before
    public void openMenu() throws Exception {
        menu = BackOffice.menu(server.port());
    }

    /** Picks a date in a range field's date picker, as a user does. */
    private static void pick(Activity screen, int field, int year, int month, int day) {
        // Clicking the field opens its picker, which then is the latest dialog.
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, so Calendar.DECEMBER is shown as 12 in the
        // field.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the OK click run before the next pick or the
        // list button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks 15 December 2026 to the given day of it and presses the list button. */
    private static ListView range(Activity screen, int lastDay) {
        pick(screen, R.id.etxt_fromdate, 2026, Calendar.DECEMBER, 15);
        pick(screen, R.id.etxt_todate, 2026, Calendar.DECEMBER, lastDay);
        // geneltarihsec starts the load. The list view is the same one each time, so a second call
        // reloads it in place.
        screen.findViewById(R.id.geneltarihsec).performClick();
        return screen.findViewById(R.id.genel_listview);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The chart's points as "label=value". */
    private static List<String> points(Activity screen) {
        LineData data = ((LineChart) screen.findViewById(R.id.chart1)).getData();
        List<String> points = new ArrayList<>();
        // Each entry's x index points into the chart's x labels, giving strings such as
        // "15.12=215.0".
        for (Entry entry : data.getDataSetByIndex(0).getYVals()) {
            points.add(data.getXVals().get(entry.getXIndex()) + "=" + entry.getVal());
        }
        return points;
    }

    @Test
    public void aylikSatisAnaliziChartsAndListsNetPerMonth() throws Exception {
        analizaylar screen = BackOffice.open(menu, 51, analizaylar.class);
        // There is one point for December: the two days' net, 215 + 715 = 930.
        assertEquals(Arrays.asList("Aralık=930.0"), points(screen));
        assertEquals(Arrays.asList("Açıklama | Değer", "Aralık , 2026 | 930,00"),
                BackOffice.rows(screen.findViewById(R.id.analizyediw), R.id.product, R.id.price));
    }

    @Test
    public void satilanTumUrunlerGroupsTheRangeByCategory() throws Exception {
        tumsaturun screen = BackOffice.open(menu, 52, tumsaturun.class);
        // The range adds 15.12's lines to 16.12's. Köfte becomes 3 + 1 = 4 for 800,00, Ana Yemek
        // 800 + 15 + 25 = 840.0, and the total 840 + 100 = 940.0, the two days' gross of 215 +
        // 725.
        assertEquals(Arrays.asList("Ana Yemek |  | 840.0", "Köfte | 4 | 800,00", "Pilav | 1 | 15,00", "Sos | 1 | 25,00",
                "Çorbalar |  | 100.0", "Çorba | 2 | 100,00", " T O P L A M  |  | 940.0"),
                BackOffice.rows(range(screen, 16), R.id.product_1, R.id.adet_1, R.id.price_1));
        // After a pick, the fields show the dates zero-padded as dd.MM.yyyy.
        assertEquals("15.12.2026 - 16.12.2026", text(screen, R.id.etxt_fromdate) + " - " + text(screen, R.id.etxt_todate));
    }

    @Test
    public void enCokSatanListsTheBestSellersUnderColumnTitles() throws Exception {
        encok screen = BackOffice.open(menu, 53, encok.class);
        // The first row holds column titles, not figures. The rest follow quantity, not amount, so
        // Sos at 25,00 comes after Pilav at 15,00.
        assertEquals(Arrays.asList("Ürün | Miktar | Tutar", "Köfte | 4 | 800,00", "Çorba | 2 | 100,00",
                "Pilav | 1 | 15,00", "Sos | 1 | 25,00"),
                BackOffice.rows(range(screen, 16), R.id.product_1, R.id.adet_1, R.id.price_1));
    }

    @Test
    public void tahsilatDagilimiGroupsTheRangeByPaymentType() throws Exception {
        tumtahdur screen = BackOffice.open(menu, 56, tumtahdur.class);
        // Nakit gathers a check from each day, 215 + 200 = 415.0, and the total is 115 + 415 =
        // 530.0.
        assertEquals(Arrays.asList("Kredi Kartı | 115.0", "Masa 1 / F-21 | 115,00", "Nakit | 415.0",
                "Masa 1 / F-11 | 215,00", "Masa 1 / F-21 | 200,00", " T O P L A M  | 530.0"),
                BackOffice.rows(range(screen, 16), R.id.odeme_turu_1, R.id.odeme_tutari_1));
    }

    @Test
    public void rangeScreensStartAtTodayAndShowASingleGroupsSubtotal() throws Exception {
        Calendar today = Calendar.getInstance();
        // Built unpadded and with a one-based month, matching how the screens fill both fields on
        // opening; text after a pick is padded instead.
        String shown = today.get(Calendar.DAY_OF_MONTH) + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.YEAR);
        tumtahdur payments = BackOffice.open(menu, 56, tumtahdur.class);
        assertEquals(shown, text(payments, R.id.etxt_fromdate));
        assertEquals(shown, text(payments, R.id.etxt_todate));
        // With 15.12 as both ends, only one payment type and one category fall in range, and each
        // still gets its subtotal row before the total.
        assertEquals(Arrays.asList("Nakit | 215.0", "Masa 1 / F-11 | 215,00", " T O P L A M  | 215.0"),
                BackOffice.rows(range(payments, 15), R.id.odeme_turu_1, R.id.odeme_tutari_1));
        assertEquals(Arrays.asList("Ana Yemek |  | 215.0", "Köfte | 1 | 200,00", "Pilav | 1 | 15,00", " T O P L A M  |  | 215.0"),
                BackOffice.rows(range(BackOffice.open(menu, 52, tumsaturun.class), 15), R.id.product_1, R.id.adet_1, R.id.price_1));
    }

    @Test
    public void personelSatislariForARange() throws Exception {
        // Ece Su's 400 on 16.12 plus 215 on 15.12 give 615,00. Ali Can's 315,00 matches his
        // single-day figure.
        assertEquals(Arrays.asList("Ali Can | 315,00", "Ece Su | 615,00"),
                BackOffice.rows(range(BackOffice.open(menu, 57, tumpersat.class), 16), R.id.odeme_turu_1, R.id.odeme_tutari_1));
    }

    @Test
    public void stokDurumuListsStockValues() throws Exception {
        // This screen lists stock values as soon as it opens, with no date range.
        assertEquals(Arrays.asList("Et | 3 | 1200,00", "Un | 10 | 200,00"),
                BackOffice.rows(BackOffice.open(menu, 60, stokliste.class).findViewById(R.id.cirolistw), R.id.product_1, R.id.adet_1, R.id.price_1));
    }

    @Test
    public void bakiyeListReloadsForTheChosenSide() throws Exception {
        // The list starts on the borç side, showing only Kaya's positive balance.
        musbakiye screen = BackOffice.open(menu, 61, musbakiye.class);
        ListView list = screen.findViewById(R.id.musbak_listview);
        int[] columns = {R.id.odeme_turu_1, R.id.odeme_tutari_1};
        assertEquals(Arrays.asList("Kaya | 150,50"), BackOffice.rows(list, columns));
        // Each radio button reloads the same list view. Alacak shows the negative balance, tümü
        // shows both with Deniz first, and borç brings back the first view.
        screen.findViewById(R.id.radioalacak).performClick();
        assertEquals(Arrays.asList("Deniz | -40,00"), BackOffice.rows(list, columns));
        screen.findViewById(R.id.radiotumu).performClick();
        assertEquals(Arrays.asList("Deniz | -40,00", "Kaya | 150,50"), BackOffice.rows(list, columns));
        screen.findViewById(R.id.radioborc).performClick();
        assertEquals(Arrays.asList("Kaya | 150,50"), BackOffice.rows(list, columns));
    }

    @Test
    public void sonYediGunCiroChartsTheDays() throws Exception {
        analizyedibir screen = BackOffice.open(menu, 81, analizyedibir.class);
        // There is one point per day with net sales, labelled day.month, and the list repeats each
        // day with the full date.
        assertEquals(Arrays.asList("15.12=215.0", "16.12=715.0"), points(screen));
        assertEquals(Arrays.asList("Açıklama | Değer", "15.12.2026 | 215,00", "16.12.2026 | 715,00"),
                BackOffice.rows(screen.findViewById(R.id.analizyediw), R.id.product, R.id.price));
    }

    @Test
    public void sonYediGunPersonelOpensTheChosenWaitersDays() throws Exception {
        personelyedi staff = BackOffice.open(menu, 85, personelyedi.class);
        ListView list = staff.findViewById(R.id.cirolistw);
        // Each waiter row pairs a name with a role. Tapping the second row, Ece Su, passes that
        // waiter to a fresh analizyedibir.
        assertEquals(Arrays.asList("Ali Can | Garson", "Ece Su | Kasiyer"), BackOffice.rows(list, R.id.ikli_aciklama, R.id.ikili_deger));
        BackOffice.tap(list, 1);
        analizyedibir days = BackOffice.next(staff, analizyedibir.class);
        assertEquals("Ece Su", text(days, R.id.analizyediaciklama));
        // The chart then holds only Ece Su's net per day.
        assertEquals(Arrays.asList("15.12=215.0", "16.12=400.0"), points(days));
    }

    @Test
    public void genlistListsTheChosenRange() throws Exception {
        // The static prg_k and Capti are set before the activity is built. The Intent only names
        // the screen, as if it were started from the menu.
        genlist.prg_k = 12485;
        genlist.Capti = "Kategori Satışları";
        genlist screen = Robolectric.buildActivity(genlist.class, new Intent(menu, genlist.class)).setup().get();
        // The same screen is reloaded twice. 15.12 alone gives 215,00 for Ana Yemek, while 15–16
        // gives 840,00 and adds Çorbalar.
        assertEquals(Arrays.asList("Ana Yemek | 215,00"), BackOffice.rows(range(screen, 15), R.id.product, R.id.price));
        assertEquals(Arrays.asList("Ana Yemek | 840,00", "Çorbalar | 100,00"),
                BackOffice.rows(range(screen, 16), R.id.product, R.id.price));
    }

    @Test
    public void tumSaatSatisReadsTheRangeThroughTheDataSnapClient() throws Exception {
        // Set before the build, as for genlist.
        tumsaatsatis.prg_k = 12484;
        tumsaatsatis.Capti = "Saat Satış Analizi";
        tumsaatsatis screen = Robolectric.buildActivity(tumsaatsatis.class, new Intent(menu, tumsaatsatis.class)).setup().get();
        Calendar today = Calendar.getInstance();
        // Only the to-date is checked here; it starts at today, unpadded.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.YEAR),
                text(screen, R.id.etxt_todate));
        // Hourly net over both days: 315 + 215 + 400 = 930, the same as the monthly figure.
        assertEquals(Arrays.asList("12:00 | 315,00", "13:00 | 215,00", "19:00 | 400,00"),
                BackOffice.rows(range(screen, 16), R.id.odeme_turu_1, R.id.odeme_tutari_1));

        // Points the next load at a closed port without reopening the screen. Pressing the list
        // button again must warn with the connection toast and leave the list empty instead of
        // keeping the earlier three rows.
        gendata.Port_Number = String.valueOf(BackOffice.closedPort());
        screen.findViewById(R.id.geneltarihsec).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Server'a ba"));
        assertEquals(0, ((ListView) screen.findViewById(R.id.genel_listview)).getCount());
    }
}
