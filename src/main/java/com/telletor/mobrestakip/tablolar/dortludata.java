/*
 * Holds four String values, each with a get/set pair that stores and returns the given reference
 * unchanged. All four start as null.
 */
package com.telletor.mobrestakip.tablolar;

public class dortludata {

    String c_aciklama;
    String c_durum;
    String c_not;

    public String getc_aciklama() {
        return c_aciklama;
    }
    public void setc_aciklama(String c_aciklama) {
        this.c_aciklama=c_aciklama;
    }

    /**
     * c_deger is declared below the other fields' accessors, but it is an ordinary package-access
     * field like the rest.
     */
    String c_deger;
    public String getc_durum() {
        return c_durum;
    }

    public void setc_durum(String c_durum) {
        this.c_durum=c_durum;
    }

    public String getc_not() {
        return c_not;
    }

    public void setc_not(String c_not) {
        this.c_not=c_not;
    }
    public String getc_deger() {
        return c_deger;
    }

    public void setc_deger(String c_deger) {
        this.c_deger=c_deger;
    }


}
