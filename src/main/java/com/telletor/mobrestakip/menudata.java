/*
 * Holds one menu entry's description text and its status, order and program code integers, each
 * behind a getter and setter; the order pair is named getmenusira and setsira.
 */
package com.telletor.mobrestakip;

public class menudata {
String menuaciklama;
int menustatu;
int sira;
int prgkod;	
public String getmenuaciklama()
{
return menuaciklama;	
}
public void setmenuaciklama(String menuaciklama_)
{
menuaciklama=menuaciklama_;	
}
public int getmenustatu()
{
return menustatu;	
}
public void setmenustatu(int menustatu_)
{
menustatu=menustatu_;	
}
public int getmenusira()
{
return sira;	
}
public void setsira(int sira_)
{
sira=sira_;	
}
public int getprgkod()
{
return prgkod;	
}
public void setprgkod(int prgkod_)
{
prgkod=prgkod_;	
}


}
