/*
 * Saves and reads a token string under key "fcm" in the same default SharedPreferences that
 * LocalStorage uses, committing synchronously.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Sessionmanger {

   public static void setFcmToken(Context context, String propertyValue)
   {
     SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
     editor.putString("fcm", propertyValue);
     editor.commit();

   }
   public static String getfcmToken(Context context)
   {
     SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
     // Returns "demo" until a token is stored.
     return pref.getString("fcm", "demo");

   }



}
