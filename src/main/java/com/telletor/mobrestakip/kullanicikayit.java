/*
 * Holds a user's name, code and password as three private strings, each read and written only
 * through its own getter and setter, with no checks; unset fields stay null.
 */
package com.telletor.mobrestakip;

public class kullanicikayit 
{

private String KULLANICI_ADI;  
private String KULLANICI_KOD;   
private String KULLANICI_SIFRE;

public String getKULLANICI_KOD(){
return KULLANICI_KOD;
}

public void setKULLANICI_KOD(String MKULLANICI_KOD){
KULLANICI_KOD=MKULLANICI_KOD;
}
public String getKULLANICI_ADI(){
return KULLANICI_ADI;
}

public void setKULLANICI_ADI(String MKULLANICI_ADI){
KULLANICI_ADI=MKULLANICI_ADI;
}
public String getKULLANICI_SIFRE(){
return KULLANICI_SIFRE;
}

public void setKULLANICI_SIFRE(String MKULLANICI_SIFRE){
KULLANICI_SIFRE=MKULLANICI_SIFRE;
}




}
