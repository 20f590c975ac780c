/*
 * Checks the typed user code and password, sends them to the server and opens menum when the
 * server accepts them. The click handler calls kul_list, which rejects blank input with a toast.
 * It then builds a js_gks path from the device model, two values from fomosa, the first line of a
 * settings file read by dosyadanal and the encoded credentials. Finally it reads the OKUNAN field
 * of the first reply row. gendata.user_ip, used as the request host, and sube_kod are also shown
 * on the form.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A login screen that offers login via user code/password.
 */
public class loginscreen extends Activity {

// UI references.
private AutoCompleteTextView emailTextView;
private EditText passwordTextView;
private TextView signUpTextView;
private TextView SubeView;
Button button;
final Context context = this;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.loginscreen);
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
WindowManager.LayoutParams.FLAG_FULLSCREEN);

// Set up the login form.

passwordTextView = (EditText) findViewById(R.id.password);
signUpTextView = (TextView) findViewById(R.id.signUpTextView);
emailTextView = (AutoCompleteTextView) findViewById(R.id.email);
signUpTextView.setText(gendata.user_ip);
SubeView = (TextView) findViewById(R.id.subeview);
SubeView.setText(gendata.sube_kod);
button = (Button) findViewById(R.id.email_sign_in_button);
// Alpha runs from 0 to 255, so 74 leaves the button background about 29 percent opaque.
button.getBackground().setAlpha(74);
button.setOnClickListener(new View.OnClickListener() {
public void onClick(View v){
boolean kullanicibulundu=kul_list();
if(kullanicibulundu==true)
{
Intent i = new Intent(
loginscreen.this,
menum.class);
// loginscreen is not finished here, so it stays on the back stack beneath menum.
startActivity(i);
}
}
});

}



private boolean kul_list()
{
boolean sonuc=false;
   String kulko=emailTextView.getText().toString();
   String pw=passwordTextView.getText().toString();
   String machineCode = fomosa.g_v_m_i(context);
   String model = android.os.Build.MODEL;
   String gvnd = fomosa.g_v_r_n_d_r(context);
   // Only empty or whitespace-only input is rejected; the untrimmed text is what gets sent.
   if(kulko==null ||  kulko.trim().isEmpty())
   {Toast.makeText(getApplicationContext(), "Kullanıcı Kodu Girmelisiniz ..", Toast.LENGTH_SHORT).show();
	   return sonuc;}
   if(pw==null ||  pw.trim().isEmpty())
   {Toast.makeText(getApplicationContext(), "Şifre Girmelisiniz ..", Toast.LENGTH_SHORT).show();
	   return sonuc;}
   // Only the user code and password go through Uri.encode, so a password such as a/b is sent as
   // a%2Fb rather than adding a path segment; the other segments are inserted as they are.
   String Param="js_gks/"+machineCode+"/"+model+"/"+gvnd+"/"+dosyadanal()+"/"+Uri.encode(kulko)+"/"+Uri.encode(pw);
   String postUrl="http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+Param;
   String response = gendata.sonuc_getir_(postUrl,context);
   JSONObject jsonObj;
   JSONArray resultArray;		
 try {
 jsonObj = new JSONObject(response);
 resultArray = jsonObj.getJSONArray("result");
 JSONArray rs = resultArray.getJSONArray(0);
 JSONObject jd = rs.getJSONObject(0);
 String res=jd.getString("OKUNAN");
 // Only the first row is read, and after trimming its OKUNAN must equal exactly 1, so " 1" passes
 // but "01" does not.
 if((res.trim().equals("1")))
   {
   sonuc=true;
   }else
   {  
   sonuc=false;   
   }//if bul
		}catch (JSONException e) {
	            e.printStackTrace();
	            System.out.println("Error while parsing JSON.");
	            // sonuc is still false here, so a reply that cannot be parsed never opens the
	            // menu.
	            gendata.yukleme_hatasi(context);
	        }
	return  sonuc;
}//login action


/**
 * Returns the first line of ayarlar_2.txt in the app's data folder, or an empty string if the file
 * is missing or cannot be read; on an empty file readLine gives null, which kul_list's
 * concatenation writes as the text null.
 */
public String dosyadanal()
{

String cpostUrl="";
String filedata2 = "/data/data/com.telletor.mobrestakip/ayarlar_2.txt" ;
File f = new File(filedata2) ;
if ( f.exists() )
{
try
{
@SuppressWarnings("resource")
BufferedReader br = new BufferedReader(new FileReader(filedata2));
String line = br.readLine();
cpostUrl=line;
br.close();
}
catch (IOException e)
{
}
}

return cpostUrl;


}



}
