/*
 * Holds one row as six String values and four int values behind private fields, so the get/set
 * pairs are the only way in from other classes. Strings start as null and ints start at 0 until
 * set. The setters store what they are given without checks, so a caller cannot tell an unset int
 * from an explicit 0.
 */
package com.telletor.mobrestakip.tablolar;

public class detayrow {
    private String ACIKLAMA;
    private String MIKTAR;
    private String NOTT;
    private String TUTAR;
    private String FIYAT;
    private String EKMI;
    /**
     * Any int is accepted here. Nothing in this class restricts the range of this field or of
     * MARSTAMAM.
     */
    private int MARSMI;
    private int MARSTAMAM;
    /**
     * Both ids are set independently. Nothing here links det_id to adisyon_id or checks either one
     * for uniqueness.
     */
    private int adisyon_id;
    private int det_id;

    public void setACIKLAMA(String ACIKLAMA){
        this.ACIKLAMA = ACIKLAMA;
    }
    public String getACIKLAMA(){
        return ACIKLAMA;
    }
    public void setMIKTAR(String MIKTAR){
        this.MIKTAR = MIKTAR;
    }
    public String getMIKTAR(){
        return MIKTAR;
    }
    public void setFIYAT(String FIYAT){
        this.FIYAT = FIYAT;
    }
    public String getFIYAT(){
        return FIYAT;
    }
    public void setTUTAR(String TUTAR){
        this.TUTAR = TUTAR;
    }
    public String getTUTAR(){
        return TUTAR;
    }
    public void setNOTT(String NOTT){
        this.NOTT = NOTT;
    }
    public String getNOTT(){
        return NOTT;
    }
    public void setEKMI(String EKMI){
        this.EKMI = EKMI;
    }
    public String getEKMI(){
        return EKMI;
    }
    public void setMARSMI(int MARSMI){
        this.MARSMI = MARSMI;
    }
    public int getMARSMI(){
        return MARSMI;
    }
    public void setMARSTAMAM(int MARSTAMAM){
        this.MARSTAMAM = MARSTAMAM;
    }
    public int getMARSTAMAM(){
        return MARSTAMAM;
    }
    public void setadisyon_id(int adisyon_id){
        this.adisyon_id = adisyon_id;
    }
    public int getadisyon_id(){
        return adisyon_id;
    }

    public void setdet_id(int det_id){
        this.det_id = det_id;
    }
    public int getdet_id(){
        return det_id;
    }


}
