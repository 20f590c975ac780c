/*
 * Holds one record as fourteen String values, each read and written through a matching get/set
 * pair. No method checks, converts or combines the values: a setter stores the given reference,
 * null included, and the getter hands back that same reference. Nothing orders the calls, so every
 * getter returns null until its setter has run.
 */
package com.telletor.mobrestakip.tablolar;

public class adsdata {

    /**
     * These fields have package access, so other classes in this package can read or assign them
     * directly without going through the accessors.
     */
    String masaadi;
    String masaid;
    String adisyonid;
    String acilissaati;
    String kapanissaati;
    String kisisayisi;
    String kisiortalamasi;
    String durumu;
    String fisno;
    String satisturu;
    String ortam;
    String indirim;
    String ikram;
    /**
     * Kept as text like every other field here. Any use of it as a number needs the caller to
     * parse it and to handle null or unparsable text.
     */
    String tutari;



public String getmasaadi() {
    return masaadi;
}
    public void setmasaadi(String masaadi) {
        this.masaadi=masaadi;
    }
public String getmasaid() {
        return masaid;
}
    public void setmasaid(String masaid) {
        this.masaid=masaid;
    }
    public String getadisyonid() {
        return adisyonid;
    }
    public void setadisyonid(String adisyonid) {
        this.adisyonid=adisyonid;
    }
    public String getacilissaati() {
        return acilissaati;
    }
    public void setacilissaati(String acilissaati) {
        this.acilissaati=acilissaati;
    }
    public String getkapanissaati() {
        return kapanissaati;
    }
    public void setkapanissaati(String kapanissaati) {
        this.kapanissaati=kapanissaati;
    }
    public String getkisisayisi() {
        return kisisayisi;
    }
    public void setkisisayisi(String kisisayisi) {
        this.kisisayisi=kisisayisi;
    }
    public String getkisiortalamasi() {
        return kisiortalamasi;
    }
    public void setkisiortalamasi(String kisiortalamasi) {
        this.kisiortalamasi=kisiortalamasi;
    }
    public String getdurumu() {
        return durumu;
    }
    public void setdurumu(String durumu) {
        this.durumu=durumu;
    }
    public String getfisno() {
        return fisno;
    }
    public void setfisno(String fisno) {
        this.fisno=fisno;
    }
    public String getsatisturu() {
        return satisturu;
    }
    public void setsatisturu(String satisturu) {
        this.satisturu=satisturu;
    }
    public String getortam() {
        return ortam;
    }
    public void setortam(String ortam) {
        this.ortam=ortam;
    }   public String getindirim() {
        return indirim;
    }
    public void setindirim(String indirim) {
        this.indirim=indirim;
    }
    public String getikram() {
        return ikram;
    }
    public void setikram(String ikram) {
        this.ikram=ikram;
    }
    public String gettutari() {
        return tutari;
    }
    public void settutari(String tutari) {
        this.tutari=tutari;
    }
}
