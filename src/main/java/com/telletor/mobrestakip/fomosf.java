/*
 * Checks whether a stored license file holds this device's valid key, by reading the file's first
 * line and passing it to fomosa.gorder.
 */
package com.telletor.mobrestakip;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class fomosf {

    public static boolean checkLicenseFile(Context context, String fileName)
    {
        return g_v_r_n_d(context, fileName);
    }

    /**
     * Returns false when the file is absent, when reading throws an IOException, or when the first
     * line does not match the device key.
     */
    public static boolean g_v_r_n_d(Context context, String fileName)
    {

        String f = fileName;
        String data="";
        boolean result = false;
        
        Log.d("Sonuç", "burdayız");
        File file = new File (f);
        if (file.exists())
        {
            try
            {
                BufferedReader buf = new BufferedReader(new FileReader(f));
                data = buf.readLine();
                buf.close();
                if(fomosa.gorder(data,context))
                    result = true;
            }
            catch (IOException e) {
            }
                    
        }

        return result;
    }

}
