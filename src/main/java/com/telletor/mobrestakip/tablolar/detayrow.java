package com.telletor.mobrestakip.tablolar;

/**
 * Holds one detail line. The String fields start as null and the int fields start as 0.
 */
public class detayrow {
    private String ACIKLAMA;
    private String MIKTAR;
    private String NOTT;
    private String TUTAR;
    private String FIYAT;
    private String EKMI;
    /**
     * An unset MARSMI, MARSTAMAM, adisyon_id or det_id reads back as 0, the same as an explicit 0.
     * So 0 cannot signal that a value was never set.
     */
    private int MARSMI;
    private int MARSTAMAM;
    private int adisyon_id;
    private int det_id;

    public void setACIKLAMA(String forHeader){
        this.ACIKLAMA = forHeader;
    }
    public String getACIKLAMA(){
        return ACIKLAMA;
    }
    public void setMIKTAR(String forHeader){
        this.MIKTAR = forHeader;
    }
    public String getMIKTAR(){
        return MIKTAR;
    }
    public void setFIYAT(String forHeader){
        this.FIYAT = forHeader;
    }
    public String getFIYAT(){
        return FIYAT;
    }
    public void setTUTAR(String forHeader){
        this.TUTAR = forHeader;
    }
    public String getTUTAR(){
        return TUTAR;
    }
    public void setNOTT(String forHeader){
        this.NOTT = forHeader;
    }
    public String getNOTT(){
        return NOTT;
    }
    public void setEKMI(String forHeader){
        this.EKMI = forHeader;
    }
    public String getEKMI(){
        return EKMI;
    }
    public void setMARSMI(int forHeader){
        this.MARSMI = forHeader;
    }
    public int getMARSMI(){
        return MARSMI;
    }
    public void setMARSTAMAM(int forHeader){
        this.MARSTAMAM = forHeader;
    }
    public int getMARSTAMAM(){
        return MARSTAMAM;
    }
    public void setadisyon_id(int forHeader){
        this.adisyon_id = forHeader;
    }
    public int getadisyon_id(){
        return adisyon_id;
    }

    public void setdet_id(int forHeader){
        this.det_id = forHeader;
    }
    public int getdet_id(){
        return det_id;
    }


}
