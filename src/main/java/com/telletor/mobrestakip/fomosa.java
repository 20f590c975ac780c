/*
 * Derives device-bound codes and checks license keys against them. Each code starts from a
 * fingerprint string: a fixed two-digit prefix, the last digit of the lengths of seven Build
 * fields, the ANDROID_ID, a fixed word and the first eight characters of the Wi-Fi MAC address.
 * The characters are summed with position weights. gorder rebuilds this fingerprint and compares a
 * supplied key with a key computed from the sum. g_v_r_n_d_r returns the sum as hex, g_k_r_d turns
 * such a hex code into the key and compares, and dd_yd writes a key to a file for later reading.
 */
package com.telletor.mobrestakip;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;

public class fomosa {


    /**
     * Returns true only when kc, uppercased, equals the key computed for this device, and returns
     * false when the MAC address is null. Example: a weighted sum ix of 15736 gives ix_ 350, then
     * i_ 18010, then k_ 680993, and the key A6421.
     */
    public static boolean gorder(String kc, Context context)
    {
        String mk_ = "", key = "";
        String tmpCode = "";

        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Each appended digit is a length modulo 10, so a BOARD of length 12 adds "2"; the prefix
        // is always "96" followed by seven digits.
        tmpCode = "96"+String.valueOf(Build.BOARD.length()%10)+String.valueOf(Build.CPU_ABI.length()%10)
        +String.valueOf(Build.DEVICE.length()%10)
        +String.valueOf(Build.DISPLAY.length()%10)+String.valueOf(Build.ID.length()%10)
        +String.valueOf(Build.MANUFACTURER.length()%10)+String.valueOf(Build.PRODUCT.length()%10) ;
        WifiManager wifiMan = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        String macAddress =  wifiInf.getMacAddress();

        if (macAddress!=null)
        {
            // Only the first eight characters of the MAC address enter the fingerprint; a shorter
            // address is used whole.
            if (macAddress.length()>8)macAddress = macAddress.substring(0,8);
            macAddress = tmpCode+ANDROID_ID+"melami"+macAddress;

        }
        else
            return false;

        if (macAddress.equals(""))
        {
            return false;
        }
        else
        {
            int ix = 0;
            // Position 0 adds the raw char code, and each later position i adds code*25781*i, so
            // the same characters in another order give another sum. The int sum wraps on overflow
            // and can be negative.
            for (int i = 0; i < macAddress.length(); i++) {
                ix+= getASCII(macAddress.charAt(i),i);
            }
            mk_ = String.valueOf(ix);
            
            int ix_ = ix-15386;
            // Integer division truncates toward zero, so sums that differ by less than 35 can give
            // the same key.
            int i_ = (ix_/35)+18000;
            int k_ = (i_*24)+248753;


        key = String.valueOf(k_);


            // The decimal value is rendered as hex digits, e.g. 680993 becomes A6421; a negative
            // value keeps a leading minus sign.
            key = String.format("%X",new BigInteger(key) );
            key = key.toUpperCase();
            String kc_ = kc.toUpperCase();
            if (kc_.equals(key))
                return true;
            else
                return false;
        }
    }

    /**
     * Weights a character by its index: index 0 keeps the char code, so 'a' gives 97, while 'b' at
     * index 2 gives 98*25781*2 = 5053076. Products past int range wrap.
     */
    public static int getASCII(char c, int i)
   {
        int ans=0;
        if (i>0) ans=(int)c*25781*i;
        else ans = (int)c;
        return ans;
   } // char agirlik ayarlamasi

    /**
     * Same weighting as getASCII but with factor 12781; only g_v_m_i uses it.
     */
    public static int getASCIId(char c, int i)
   {
        int ans=0;
        if (i>0) ans=(int)c*12781*i;
        else ans = (int)c;
        return ans;
   } // char agirlik ayarlamasi

    /**
     * Returns the uppercase hex of the same weighted sum gorder computes, but without gorder's key
     * arithmetic. It returns a single space when the MAC address is null.
     */
    public static String g_v_r_n_d_r(Context context)
    {

        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String mk_ = "", key = "";
        String tmpCode = "";

        tmpCode = "96"+String.valueOf(Build.BOARD.length()%10)+String.valueOf(Build.CPU_ABI.length()%10)
        +String.valueOf(Build.DEVICE.length()%10)
        +String.valueOf(Build.DISPLAY.length()%10)+String.valueOf(Build.ID.length()%10)
        +String.valueOf(Build.MANUFACTURER.length()%10)+String.valueOf(Build.PRODUCT.length()%10) ;
        WifiManager wifiMan = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        String macAddress =  wifiInf.getMacAddress();

        if (macAddress!=null)
        {
            if (macAddress.length()>8)macAddress = macAddress.substring(0,8);
            macAddress = tmpCode+ANDROID_ID+"melami"+macAddress;

        }
        else
            macAddress = "";
        
        if (macAddress.equals(""))
        {
            key = " ";
        }
        else
        {
            int ix = 0;
            for (int i = 0; i < macAddress.length(); i++) {
                ix+= getASCII(macAddress.charAt(i),i);
            }
            mk_ = String.valueOf(ix);

            key = String.format("%X",new BigInteger(mk_) );

        }

         return key;
    }

    /**
     * Parses lkey as hex, applies gorder's arithmetic to it and compares the result with
     * generateKey, ignoring case. Either string being empty gives false. An lkey that is not valid
     * hex makes BigInteger throw NumberFormatException.
     */
    public static boolean g_k_r_d(String lkey, String generateKey)
    {
        String key="";


        if (lkey.equals("")) return false;
        if (generateKey.equals("")) return false;
        String kc_ = generateKey.toUpperCase();
        BigInteger b = new BigInteger(lkey,16);
        int i;

            // intValue keeps the low 32 bits, which matches the int sum that g_v_r_n_d_r formatted
            // as hex.
            i = b.intValue();
            i = i-15386;
            int a = (i/35);
            a = a+18000;
            a=a*24;
            a = a+248753;

            key = String.valueOf(a);
            key = String.format("%X",new BigInteger(key) );
            key = key.toUpperCase();


            String kc=""+key;
            if (kc_.equals(kc))
                return true;
            else
                return false;
    }

    /**
     * Replaces the file's contents with the uppercased key and a newline, creating the file if
     * absent. Returns true only if the write completes without an IOException.
     */
    public static boolean dd_yd(String key, String fileName)
    {
        String f = fileName;
        String data = "";
        boolean sonuc = false;
        data = key.toUpperCase();
        try {
            File file = new File (f);
            if (!file.exists()){
                    file.createNewFile();
            }
            FileWriter fw = new FileWriter(file.getAbsoluteFile());
            BufferedWriter bw;
            bw = new BufferedWriter(fw);
            bw.write(data+"\n");
            bw.close();
            sonuc = true;
        } catch (IOException e) {
        }
        return sonuc;
    }

    /**
     * Builds a second device code with prefix "79", the word "turami" and getASCIId weights, and
     * returns the sum as uppercase hex; it returns "" when the MAC address is null.
     */
    public static String g_v_m_i(Context context)
    {

        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String tmpCode = "79"+String.valueOf(Build.BOARD.length()%10)+String.valueOf(Build.CPU_ABI.length()%10)
        +String.valueOf(Build.DEVICE.length()%10)
        +String.valueOf(Build.DISPLAY.length()%10)+String.valueOf(Build.ID.length()%10)
        +String.valueOf(Build.MANUFACTURER.length()%10)+String.valueOf(Build.PRODUCT.length()%10) ;
        WifiManager wifiMan = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        String macAddress =  wifiInf.getMacAddress();

        if (macAddress!=null)
        {
            if (macAddress.length()>8)macAddress = macAddress.substring(0,8);
            macAddress = tmpCode+ANDROID_ID+"turami"+macAddress;
        }
        else
            return "";
        int ix = 0;

            for (int i = 0; i < macAddress.length(); i++) {
                ix+= getASCIId(macAddress.charAt(i),i);
            }

        String mk = String.format("%X",new BigInteger(String.valueOf(ix)) );
        mk = mk.toUpperCase();
        
        if (mk.equals(""))
        {
            return "";
        }
        else
        {
            return mk;
        }

    }

}
