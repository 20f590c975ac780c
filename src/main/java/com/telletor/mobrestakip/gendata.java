/*
 * Holds connection settings and lists kept as static state shared by the app's screens, along with
 * the helpers those screens use to reach the server. The list activities read user_ip, Port_Number
 * and sube_kod from here to build REST URLs, and fetch them through sonuc_getir_ and runSync.
 * getConnection and GetConnectiona build DataSnap connections from the same host and port.
 * connectionclass opens a SQL Server connection through jTDS, and dosya_oku reads a one-line file
 * from the app's data directory.
 */
package com.telletor.mobrestakip;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.embarcadero.javaandroid.DSRESTConnection;
import com.telletor.mobrestakip.tablolar.adsdata;
import com.telletor.mobrestakip.tablolar.ikilidata;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class gendata {
    
    static String ip;
    static String un;
    static String passwordd;
    static String db;
    static Connection con;

    /**
     * Host used for every URL and connection; callers trim it before use.
     */
    static String user_ip = "";
    static String sube_kod="";
    /**
     * Port kept as text. The connection builders treat a blank value as 8080, while the
     * activities' URL builders insert it unchanged.
     */
    static String Port_Number="";
    static char mep = ',';
    static char sep = '.';
    static String usernam;
    static String pass;
    static String listedurum;

    public static ArrayList<String> kategori = new ArrayList<String>();
    public static ArrayList<String> markalar = new ArrayList<String>();
    public static ArrayList urunlist =new ArrayList();
    public static ArrayList <kullanicikayit> kullanicilist = new ArrayList <kullanicikayit>();
    /**
     * Groups thousands and always shows two decimals, e.g. 1234.5 becomes 1,234.50, using the
     * default locale's separators.
     */
    public static DecimalFormat numberFormat = new DecimalFormat("###,##0.00");
    static String il_id;
    static String il_tarih;

    static ArrayList<ikilidata> mirot = new ArrayList();
    static ArrayList<adsdata> asot = new ArrayList();

    /**
     * A single shared client, so every request reuses its connection pool and dispatcher threads.
     */
    public static OkHttpClient client_ = new OkHttpClient();

    /**
     * Builds a DataSnap connection to user_ip on Port_Number, or on 8080 when the port is blank. A
     * non-numeric port makes parseInt throw NumberFormatException.
     */
    public static DSRESTConnection getConnection(int time_out)
{
      DSRESTConnection Connection= new DSRESTConnection();
      Connection.setHost(gendata.user_ip);
      if (gendata.Port_Number.trim().equals(""))
          Connection.setPort(8080);
      else
          Connection.setPort(Integer.parseInt(gendata.Port_Number.trim()));
      return Connection;
    }
    /**
     * Builds the same connection as getConnection, without a parameter.
     */
    public static DSRESTConnection GetConnectiona()
{
DSRESTConnection Connection= new DSRESTConnection();

Connection.setHost(gendata.user_ip);
if (gendata.Port_Number.trim().equals(""))
  Connection.setPort(8080);
 else
  Connection.setPort(Integer.parseInt(gendata.Port_Number.trim()));
 return Connection;
}
    public static Connection connectionclass(String user, String password, String database, String server)
    {
        Connection connection = null;
        String ConnectionURL = null;
        try

        {
            // Loading the class registers the jTDS driver with DriverManager before getConnection
            // asks for it.
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            ConnectionURL = "jdbc:jtds:sqlserver://" + server + ";" + "databaseName=" + database;
            connection = DriverManager.getConnection(ConnectionURL, user, password);
            Log.e(" 0 : ", "");
        }
        catch (SQLException se)
        {
            Log.e("error here 1 : ", se.getMessage());
        }
        catch (ClassNotFoundException e)
        {
            Log.e("error here 2 : ", e.getMessage());
        }
        catch (Exception e)
        {
            Log.e("error here 3 : ", e.getMessage());
        }
        return connection;
    }

    /**
     * Returns the first line of the named file in the app's data directory. It returns "" when the
     * file is missing or reading fails, and null when the file exists but is empty.
     */
    public static String dosya_oku(String Dosya)
    {
        String fileName = "/data/data/com.telletor.mobrestakip/"+Dosya;
        File f = new File(fileName);
        String liste = "";
        boolean result = f.exists();
        if (result)
        {
            try
            {
                BufferedReader buf = new BufferedReader(new FileReader(fileName));
                liste = buf.readLine();
                buf.close();
            }
            catch (IOException e) {
            }
        }
        
        return liste;
    }
    
    /** Tells the user that a screen's data could not be loaded from the server. */
    public static void yukleme_hatasi(Context context)
    {
        Toast.makeText(context, "Server'a bağlanalamadı. Bilgisayarınızı kontrol ediniz..", Toast.LENGTH_SHORT).show();
    }

    public static String sonuc_getir_(String url, Context context )
    {
        String gelen = runSync(url,context).toString();
        return gelen;
    }

    /**
     * Blocks the calling thread until the queued call finishes. Returns the body on success, and
     * "" when the call fails or the status is not successful. The request runs on OkHttp's
     * dispatcher thread, so the caller only waits.
     */
    public static String runSync(String url, Context context) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        // The one-element arrays carry results out of the callback, which runs on another thread.
        // countDown happening before await returns makes those writes visible here.
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        final Exception[] exception = new Exception[1];

        client_.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                exception[0] = e;
                latch.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        result[0] = response.body().string();
                    } else {
                        Log.e("Sonuç", "Error 1: "+response.message());
                        exception[0] = new IOException("Yanıt başarısız: " + response.message());
                    }
                } catch (IOException e) {
                    exception[0] = e;
                } finally {
                    // Closing frees the connection. Counting down in finally releases the waiting
                    // caller on every path through onResponse.
                    response.close();
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            Log.e("Sonuç", "Error 2: ");
            Thread.currentThread().interrupt();
        }

        String Sonuc = "";
        // If the wait was interrupted before the callback ran, neither array is set, so result[0]
        // is returned as null.
        if (exception[0] == null) {
            Sonuc = result[0];
        }
        
        return Sonuc;
    }

}
