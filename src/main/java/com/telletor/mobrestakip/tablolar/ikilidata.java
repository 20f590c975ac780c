/*
 * Holds two String values behind get/set pairs with no checks. The fields have package access, so
 * code in the same package may also set them directly.
 */
package com.telletor.mobrestakip.tablolar;

public class ikilidata {
        String c_aciklama;

        public String getc_aciklama() {
            return c_aciklama;
        }

        public void setc_aciklama(String c_aciklama) {
            this.c_aciklama=c_aciklama;
        }

        String c_deger;

        public String getc_deger() {
            return c_deger;
        }

        public void setc_deger(String c_deger) {
            this.c_deger=c_deger;
        }

}
