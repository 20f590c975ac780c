/*
 * Holds two String values. The setters store them unchecked and the getters return them, null
 * until set.
 */
package com.telletor.mobrestakip.tablolar;

public class tarihdata {
    String il_id;

    public String getil_tarih() {
        return il_tarih;
    }

    public void setil_tarih(String il_tarih) {
        this.il_tarih=il_tarih;
    }

    String il_tarih;

    public String getil_id() {
        return il_id;
    }

    public void setil_id(String il_id) {
        this.il_id=il_id;
    }




}
