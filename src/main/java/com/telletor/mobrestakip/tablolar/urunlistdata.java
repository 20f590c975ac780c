/*
 * Holds three String values and one int behind get/set pairs that store and return values
 * unchanged. The Strings start as null.
 */
package com.telletor.mobrestakip.tablolar;

public class urunlistdata {
    String c_miktar;

    public String getc_aciklama() {
        return c_aciklama;
    }

    public void setc_aciklama(String c_aciklama) {
        this.c_aciklama=c_aciklama;
    }

    String c_aciklama;

    public String getc_miktar() {
        return c_miktar;
    }

    public void setc_miktar(String c_miktar) {
        this.c_miktar=c_miktar;
    }

    String c_deger;

    public String getc_deger() {
        return c_deger;
    }

    public void setc_deger(String c_deger) {
        this.c_deger=c_deger;
    }

    /**
     * c_durum is an int, unlike the String fields, so it starts at 0 and accepts any int value.
     */
    int c_durum;

    public int getc_durum() {
        return c_durum;
    }

    public void setc_durum(int c_durum) {
        this.c_durum=c_durum;
    }
}
