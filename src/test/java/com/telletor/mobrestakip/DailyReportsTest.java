/*
 * Drives the daily report screens that menum opens, each through BackOffice.open with a menu row's
 * sira. Every list row is read as the " | "-joined texts of chosen views and compared with the
 * figures that the back-office server at server.port() returns for the newest business day. Each
 * test gets a fresh menu from openMenu. Tests that need another day set gendata.il_id, and tests
 * that need the server down point gendata.Port_Number at a closed port, so both must be set before
 * the screen opens. The check-list tests go one step further, into the detail screen of a check.
 */
package com.telletor.mobrestakip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The daily reports that menum's rows 1 to 17 open, for the newest business day, and the check detail. */
public class DailyReportsTest extends ServerTest {
    menum menu;

    @Before
    public void openMenu() throws Exception {
        menu = BackOffice.menu(server.port());
    }

    /**
     * Most daily screens show their rows in the view with id cirolistw, so one lookup serves them
     * all.
     */
    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.cirolistw);
    }

    @Test
    public void ciroShowsTheDayUnderAHeaderRow() throws Exception {
        // The header row is part of the list, so it is the first expected entry. Net Ciro is Brüt
        // Satış minus İndirim, 725,00 − 10,00 = 715,00, and the İkram of 30,00 is not taken off.
        cirolar screen = BackOffice.open(menu, 1, cirolar.class);
        assertEquals("Ciro", ((TextView) screen.findViewById(R.id.ctextView2)).getText().toString());
        assertEquals(Arrays.asList("Açıklama | Değer", "Brüt Satış | 725,00", "İndirim | 10,00", "İkram | 30,00",
                "Net Ciro | 715,00"), BackOffice.rows(list(screen), R.id.product, R.id.price));
    }

    @Test
    public void kasaDurumuShowsEachAccount() throws Exception {
        // The two Tahsilat rows add up to 115,00 + 200,00 = 315,00, the closed check's total,
        // while the open check's 400,00 stands apart as Açık Adisyonlar.
        kasadurumu screen = BackOffice.open(menu, 4, kasadurumu.class);
        assertEquals(Arrays.asList("Kredi Kartı | Tahsilat | 115,00 | 1", "Nakit | Tahsilat | 200,00 | 1",
                "Açık Adisyonlar | Açık | 400,00 | 1"),
                BackOffice.rows(list(screen), R.id.ks_aciklama, R.id.ks_tur, R.id.ks_tutar, R.id.ks_nott));
    }

    @Test
    public void tahsilatDagilimiGroupsPaymentsByType() throws Exception {
        tahsilatdagilimitek screen = BackOffice.open(menu, 6, tahsilatdagilimitek.class);
        // Group rows carry their subtotal unformatted (115.0) and check rows carry it formatted
        // (115,00). The closing row is 115 + 200 = 315.0, and its label spacing must match
        // exactly.
        assertEquals(Arrays.asList("Kredi Kartı | 115.0", "Masa 1 / F-21 | 115,00", "Nakit | 200.0",
                "Masa 1 / F-21 | 200,00", " T O P L A M  | 315.0"),
                BackOffice.rows(list(screen), R.id.odeme_turu_1, R.id.odeme_tutari_1));
    }

    @Test
    public void satilanUrunlerGroupsProductsByCategory() throws Exception {
        saturun screen = BackOffice.open(menu, 7, saturun.class);
        // Each category comes before its products and leaves the count column empty. Ana Yemek is
        // 600 + 25 = 625.0, and the total 625 + 100 = 725.0 equals Brüt Satış on the Ciro screen.
        // This total label is spaced differently from the payment screen's.
        assertEquals(Arrays.asList("Ana Yemek |  | 625.0", "Köfte | 3 | 600,00", "Sos | 1 | 25,00",
                "Çorbalar |  | 100.0", "Çorba | 2 | 100,00", " T  O P  L  A  M |  | 725.0"),
                BackOffice.rows(list(screen), R.id.product_1, R.id.adet_1, R.id.price_1));
    }

    @Test
    public void aSingleGroupStillShowsItsSubtotal() throws Exception {
        // "1" is the id that the menu's day chooser gives to 15.12.2026. That day has one payment
        // type and one category, so each grouped list shows a single group before its total, 200 +
        // 15 = 215.0.
        gendata.il_id = "1";
        assertEquals(Arrays.asList("Nakit | 215.0", "Masa 1 / F-11 | 215,00", " T O P L A M  | 215.0"),
                BackOffice.rows(list(BackOffice.open(menu, 6, tahsilatdagilimitek.class)), R.id.odeme_turu_1, R.id.odeme_tutari_1));
        assertEquals(Arrays.asList("Ana Yemek |  | 215.0", "Köfte | 1 | 200,00", "Pilav | 1 | 15,00",
                " T  O P  L  A  M |  | 215.0"),
                BackOffice.rows(list(BackOffice.open(menu, 7, saturun.class)), R.id.product_1, R.id.adet_1, R.id.price_1));
    }

    @Test
    public void personelSatislariShowsNetPerWaiter() throws Exception {
        // Net per waiter is 315,00 + 400,00 = 715,00, the day's Net Ciro.
        assertEquals(Arrays.asList("Ali Can | 315,00", "Ece Su | 400,00"),
                BackOffice.rows(list(BackOffice.open(menu, 8, personelsatislari.class)), R.id.odeme_turu_1, R.id.odeme_tutari_1));
    }

    @Test
    public void saatSatisShowsNetPerOpeningHour() throws Exception {
        // Rows come per opening hour: the 12:10 check falls under 12:00 and the 19:30 check under
        // 19:00.
        assertEquals(Arrays.asList("12:00 | 315,00", "19:00 | 400,00"),
                BackOffice.rows(list(BackOffice.open(menu, 9, saatsatis.class)), R.id.odeme_turu_1, R.id.odeme_tutari_1));
    }

    @Test
    public void ikramAndSilinenUrunlerListTheirLines() throws Exception {
        // Rows 10 and 11 open the same screen class, so the two calls differ only in sira. The Çay
        // ikram of 30,00 matches the İkram figure on the Ciro screen.
        int[] columns = {R.id.ks_aciklama, R.id.ks_tur, R.id.ks_tutar, R.id.ks_nott};
        assertEquals(Arrays.asList("Çay | 2 | 30,00 | Masa 1"),
                BackOffice.rows(list(BackOffice.open(menu, 10, ikramiptalurun.class)), columns));
        assertEquals(Arrays.asList("Su | 1 | 10,00 | Masa 1"),
                BackOffice.rows(list(BackOffice.open(menu, 11, ikramiptalurun.class)), columns));
    }

    @Test
    public void checkListsLoadInTheBackgroundAndLeaveNoLeftovers() throws Exception {
        int[] columns = {R.id.masa, R.id.adsbaslamasaati, R.id.adsbitissaati, R.id.adskisisayisi, R.id.kisiortalamsi,
                R.id.adsfisno, R.id.adsindirim, R.id.adsikram, R.id.adstutaribos};
        // Rows 12, 13 and 14 open the same adisyonlar class with different lists. Each screen is
        // closed before the next opens, by back press or by its exit button, to show that no row
        // of one list carries into the next.
        adisyonlar open = BackOffice.open(menu, 12, adisyonlar.class);
        // Per person is total over guests, 400,00 / 3 = 133,33. The open check has no closing
        // time.
        assertEquals(Arrays.asList("Masa 2 | 19:30 |  | 3 | 133,33 | F-22 | 0,00 | 0,00 | 400,00"),
                BackOffice.rows(list(open), columns));
        open.onBackPressed();

        adisyonlar closed = BackOffice.open(menu, 13, adisyonlar.class);
        // 315,00 / 2 = 157,50. The 10,00 discount and 30,00 ikram are the ones on the Ciro screen.
        assertEquals(Arrays.asList("Masa 1 | 12:10 | 13:00 | 2 | 157,50 | F-21 | 10,00 | 30,00 | 315,00"),
                BackOffice.rows(list(closed), columns));
        closed.findViewById(R.id.cikilicikis).performClick();
        assertEquals(Arrays.asList("Masa 3"), BackOffice.rows(list(BackOffice.open(menu, 14, adisyonlar.class)), R.id.masa));
    }

    @Test
    public void checkListWithTheServerDownShowsTheToast() throws Exception {
        // Only the port changes, after login, so the menu stays open while its next request meets
        // a closed port.
        gendata.Port_Number = String.valueOf(BackOffice.closedPort());
        // Taps list position 12 directly instead of going by sira. No screen starts, so
        // BackOffice.next would fail, and the test waits for the toast instead.
        BackOffice.tap(menu.findViewById(R.id.menulistw), 12);
        BackOffice.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server'a bağlanalamadı. Bilgisayarınızı kontrol ediniz..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyListsWithTheServerDownDropTheLastRowsAndWarn() throws Exception {
        // Loads each screen once with the server up, so the assertions below show what remains
        // when the same screens reload with it down.
        BackOffice.open(menu, 1, cirolar.class);
        BackOffice.open(menu, 4, kasadurumu.class);
        gendata.Port_Number = String.valueOf(BackOffice.closedPort());
        // Only the header row remains, with no report row left over from the earlier load.
        assertEquals(Arrays.asList("Açıklama | Değer"),
                BackOffice.rows(list(BackOffice.open(menu, 1, cirolar.class)), R.id.product, R.id.price));
        assertEquals("Server'a bağlanalamadı. Bilgisayarınızı kontrol ediniz..", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove that kasadurumu raises its own
        // warning.
        ShadowToast.reset();
        assertEquals(0, list(BackOffice.open(menu, 4, kasadurumu.class)).getCount());
        assertEquals("Server'a bağlanalamadı. Bilgisayarınızı kontrol ediniz..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkDetailShowsTheHeaderAndColoursTheLines() throws Exception {
        // Tapping the first closed check, Masa 1 / F-21, opens its detail screen.
        adisyonlar closed = BackOffice.open(menu, 13, adisyonlar.class);
        BackOffice.tap(list(closed), 0);
        detay check = BackOffice.next(closed, detay.class);
        String[] header = new String[6];
        int[] ids = {R.id.detay_masano, R.id.detay_acilis_saati, R.id.detay_acan, R.id.detay_adisyon_notu,
                R.id.detay_kisi_sayisi, R.id.detay_toplam_tutar};
        for (int i = 0; i < ids.length; i++) {
            header[i] = ((TextView) check.findViewById(ids[i])).getText().toString();
        }
        // The total shown is gendata.numberFormat's rendering of 315.0 followed by a space, so a
        // change to that format changes this expectation.
        assertEquals(Arrays.asList("Masa 1", "12:10", "Ali Can", "Pencere", "2 Konuk",
                gendata.numberFormat.format(315.0) + " "), Arrays.asList(header));

        ListView lines = check.findViewById(R.id.detay_listview);
        // Quantities carry their unit, and prices and amounts use a dot. The " -Sos" line has a
        // price of 0.00 yet an amount of 25.00.
        assertEquals(Arrays.asList("Çorba | 2 AD | 50.00 | 100.00 ", "Köfte | 1 PR | 200.00 | 200.00 ",
                " -Sos | 1 AD | 0.00 | 25.00  ", "Çay | 2 AD | 15.00 | 30.00 ", "Su | 1 PK 6 | 10.00 | 10.00 "),
                BackOffice.rows(lines, R.id.dr_aciklama, R.id.dr_miktar, R.id.dr_fiyat, R.id.dr_tutar));
        // These are the expected tutar colours in list order. Only the second line, Köfte, shows
        // dr_link2 and carries the note "Acılı".
        int[] colours = {R.color.black, R.color.red, R.color.yesil, R.color.black, R.color.black};
        for (int i = 0; i < colours.length; i++) {
            View row = lines.getAdapter().getView(i, null, lines);
            assertEquals(check.getResources().getColor(colours[i]), ((TextView) row.findViewById(R.id.dr_tutar)).getCurrentTextColor());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.dr_link2).getVisibility());
        }
        assertTrue(((TextView) lines.getAdapter().getView(1, null, lines).findViewById(R.id.dr_nott)).getText().toString().equals("Acılı"));
    }
}
