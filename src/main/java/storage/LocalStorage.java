/*
 * Persists session, location, cart, promo, delivery, store and distributor values as strings in
 * the app's default SharedPreferences, the same store Sessionmanger writes its "fcm" key into.
 * Each value has a static setter and getter that open that store from the given context and use
 * one fixed key, so a pair only round-trips while both sides name the same key string. Setters
 * write synchronously with commit, and getters fall back to a hardcoded default string when the
 * key has never been written. No type conversion happens here: callers parse numbers and compare
 * flag text themselves.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LocalStorage {

  /**
   * Passing null to putString removes the key, so after setChnageAddressFromCheckout(context,
   * null) the getter returns "false" again.
   */
  public static void setChnageAddressFromCheckout(Context context, String propertyValue)
  {
    // getDefaultSharedPreferences resolves the same file for every Context of the app, which is
    // why all pairs here and in Sessionmanger share one key space.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("CHANGEADDRESS", propertyValue);
    // commit writes to disk on the calling thread before returning; its boolean result is dropped,
    // so a failed write is not reported to the caller.
    editor.commit();

  }

  public static String getChnageAddressFromCheckout(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Returns the text "false", not a boolean, until a value is stored, so callers must compare
    // strings with equals.
    return pref.getString("CHANGEADDRESS", "false");

  }

  /**
   * Same pattern as above under IFCARTEXIST; the key is independent of CHANGEADDRESS.
   */
  public static void setIfCartExist(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("IFCARTEXIST", propertyValue);
    editor.commit();

  }

  public static String getIfCartExist(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // An unwritten key and an explicit "false" look identical to callers.
    return pref.getString("IFCARTEXIST", "false");

  }

  /**
   * The position is kept as text, so a caller storing tab 2 passes "2" and parses it back.
   */
  public static void setSavedTabPosition(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("TABPOSITION", propertyValue);
    editor.commit();

  }
  public static String getSavedTabPosition(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // The "0" default lets Integer.parseInt return 0 on a fresh install instead of throwing.
    return pref.getString("TABPOSITION", "0");

  }


  /**
   * The id is stored exactly as given; nothing here trims or validates it.
   */
  public static void setCustomerId(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("CUSTOMERID", propertyValue);
    editor.commit();

  }
  public static String getCustomerId(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Before any id is stored callers receive "000", a different text from the "0" defaults used
    // elsewhere in this class.
    return pref.getString("CUSTOMERID", "000");

  }

  /**
   * Latitude and longitude use separate keys and separate commits, so a read between the two
   * setter calls can pair a new latitude with an old longitude.
   */
  public static void setLatitude(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("latitude", propertyValue);
    editor.commit();

  }
  public static String getLatitude(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // The "0.0" default parses with Double.parseDouble to 0.0, so callers can read a location
    // before one is saved.
    return pref.getString("latitude", "0.0");

  }


  public static void setLongitude(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    // Keys are case-sensitive, so only the lowercase "longitude" used by the getter below sees
    // this value.
    editor.putString("longitude", propertyValue);
    editor.commit();

  }
  public static String getLongitude(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // With both defaults, an unset location reads as the pair ("0.0", "0.0").
    return pref.getString("longitude", "0.0");

  }




  /**
   * Stored under "selectPosition", a separate key from TABPOSITION, so the two positions change
   * independently.
   */
  public static void setselectPosition(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("selectPosition", propertyValue);
    editor.commit();

  }
  public static String getselectPosition(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" when unset, matching the tab position default.
    return pref.getString("selectPosition", "0");

  }


  /**
   * The key string is "setBusinessType", which the getter below must use unchanged.
   */
  public static void setBusinessType(Context context, String propertyValue)
  {
    // This setter alone is wrapped in try/catch; an exception while opening the store or
    // committing is printed and swallowed, and the caller gets no signal.
    try {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      editor.putString("setBusinessType", propertyValue);
      editor.commit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }
  public static String getBusinessType(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // An unset business type reads as "1", not the "0" most other numeric-looking values here
    // default to.
    return pref.getString("setBusinessType", "1");

  }

  /**
   * Stored verbatim as text, so leading zeros in a pincode are kept.
   */
  public static void setPincode(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("pincode", propertyValue);
    editor.commit();

  }
  public static String getPincode(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Empty default: a caller running Integer.parseInt on it before a pincode is saved gets a
    // NumberFormatException.
    return pref.getString("pincode", "");

  }

  /**
   * The key string is "setFirstTimeLocation", shared with the getter below.
   */
  public static void setFirstTimeLocation(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setFirstTimeLocation", propertyValue);
    editor.commit();

  }
  public static String getFirstTimeLocation(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "false" until written, like the other flag getters.
    return pref.getString("setFirstTimeLocation", "false");

  }


  /**
   * Login state is held as text under CHECKISLOGIN.
   */
  public static void setCheckIsLogin(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("CHECKISLOGIN", propertyValue);
    editor.commit();

  }
  public static String getCheckIsLogin(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Reads as "false" until a value is stored, including after the default preferences are
    // cleared.
    return pref.getString("CHECKISLOGIN", "false");

  }


  /**
   * "FirstTimeLogin" is a different key from CHECKISLOGIN, so writing one flag never changes the
   * other.
   */
  public static void setFirstTimeLogin(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("FirstTimeLogin", propertyValue);
    editor.commit();

  }
  public static String getFirstTimeLogin(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    return pref.getString("FirstTimeLogin", "false");

  }

  /**
   * The image value is stored as given; nothing here checks its format.
   */
  public static void setProfileImg(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("PROFILEIMG", propertyValue);
    editor.commit();

  }
  public static String getProfileImg(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Returns "" when unset, so callers see an empty string rather than null.
    return pref.getString("PROFILEIMG", "");

  }

  /**
   * The key is "FULLNAMES", plural; any code using "FULLNAME" would not see this value.
   */
  public static void setFullName(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("FULLNAMES", propertyValue);
    editor.commit();

  }
  public static String getFullName(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Falls back to the display text "As Guest" instead of an empty string.
    return pref.getString("FULLNAMES", "As Guest");

  }

  /**
   * Stored under CONTACT, separate from the delivery contact number kept under
   * "delivery_contacts".
   */
  public static void setContact(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("CONTACT", propertyValue);
    editor.commit();

  }
  public static String getContact(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Returns "demo" before any contact is saved.
    return pref.getString("CONTACT", "demo");

  }

  /**
   * Promo-applied state under ISPROMOCODE.
   */
  public static void setisPromoCodeApply(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("ISPROMOCODE", propertyValue);
    editor.commit();

  }
  public static String getisPromoCodeApply(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "false" until written.
    return pref.getString("ISPROMOCODE", "false");

  }

  /**
   * A separate flag under CHECKPROMOCODE; writing it does not touch ISPROMOCODE.
   */
  public static void setCheckPromoCode(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("CHECKPROMOCODE", propertyValue);
    editor.commit();

  }
  public static String getCheckPromoCode(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    return pref.getString("CHECKPROMOCODE", "false");

  }


  /**
   * The key string is "setIsRemovePromo", shared with the getter below.
   */
  public static void setIsRemovePromo(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setIsRemovePromo", propertyValue);
    editor.commit();

  }
  public static String getIsRemovePromo(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "false" until written.
    return pref.getString("setIsRemovePromo", "false");

  }

  /**
   * Recipient name under "delivery_cus_name", independent of the full name stored under FULLNAMES.
   */
  public static void setDeliveryCustomerName(Context context, String propertyValue)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("delivery_cus_name", propertyValue);
    editor.commit();

  }
  public static String getDeliveryCustomerName(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Unset reads as "unname".
    return pref.getString("delivery_cus_name", "unname");

  }
  //******DELIVERY ADDRESS******//
  public static void setDeliveryAddress(Context context, String propertyValue)
  {
    // The address text is kept apart from its id under "set_delivery_addressID", so the two
    // diverge if only one setter is called.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("set_delivery_address", propertyValue);
    editor.commit();

  }
  public static String getDeliveryAddress(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // The default is the prompt text "Set Delivery Location", so an unset address is a non-empty
    // string.
    return pref.getString("set_delivery_address", "Set Delivery Location");

  }
  //******STORE OPEN TIME****//

  public static void setStoreOpenTime(Context context, String propertyValue)
  {
    // The time is stored as the string passed in; no time parsing happens here.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setStoreOpenTime", propertyValue);
    editor.commit();

  }

  public static String getStoreOpenTime(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "" when unset, the same default as the close time.
    return pref.getString("setStoreOpenTime", "");

  }

  //******STORE CLOSE TIME****//

  public static void setStoreCloseTime(Context context, String propertyValue)
  {
    // Committed separately from the open time, so each write stands alone.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setStoreCloseTime", propertyValue);
    editor.commit();

  }

  public static String getStoreCloseTime(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "" when unset.
    return pref.getString("setStoreCloseTime", "");

  }

  //******STORE OPEN/CLOSE STATUS****//

  public static void setStoreOpenClose(Context context, String propertyValue)
  {
    // Status kept as text under "setStoreOpenClose".
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setStoreOpenClose", propertyValue);
    editor.commit();

  }

  public static String getStoreOpenClose(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" when unset.
    return pref.getString("setStoreOpenClose", "0");

  }

  //***********DELIVERY ADDRESS ID*************//

  public static void setDeliveryAddressID(Context context, String propertyValue)
  {
    // The id is text; it is not checked against the stored address.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("set_delivery_addressID", propertyValue);
    editor.commit();

  }
  public static String getDeliveryAddressID(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" until an address id is stored.
    return pref.getString("set_delivery_addressID", "0");

  }

  public static void setDeliveryContactNo(Context context, String propertyValue)
  {
    // Stored under "delivery_contacts", apart from CONTACT.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("delivery_contacts", propertyValue);
    editor.commit();

  }
  public static String getDeliveryContactNo(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "" when unset, unlike getContact which returns "demo".
    return pref.getString("delivery_contacts", "");

  }

//**********SET GLOBAL CART COUNT*****************************//

  public static void setGlobalCartCount(Context context, String propertyValue)
  {
    // The count is text, so an update means reading with the getter, parsing, and writing the new
    // string; nothing here makes that read-modify-write atomic.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setGlobalCartCount", propertyValue);
    editor.commit();

  }
  public static String getGlobalCartCount(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" so Integer.parseInt yields 0 before any count is stored.
    return pref.getString("setGlobalCartCount", "0");

  }

  //*************SET DISTRIBUTOR BUSINESS NAME*******************//

  public static void setDistributorBusinessName(Context context, String propertyValue)
  {
    // Each distributor field below uses its own "setDistributor..." key and its own commit.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setDistributorBusinessName", propertyValue);
    editor.commit();

  }
  public static String getDistributorBusinessName(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // Returns "0" when unset even though the value is a name.
    return pref.getString("setDistributorBusinessName", "0");

  }

  //*************SET DISTRIBUTOR ID*******************//

  public static void setDistributorID(Context context, String propertyValue)
  {
    // The id is stored as text.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setDistributorID", propertyValue);
    editor.commit();

  }
  public static String getDistributorID(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" when unset.
    return pref.getString("setDistributorID", "0");

  }

  //*************SET DISTRIBUTOR ADDRESS*******************//

  public static void setDistributorAddress(Context context, String propertyValue)
  {
    // The address is stored verbatim under "setDistributorAddress".
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setDistributorAddress", propertyValue);
    editor.commit();

  }
  public static String getDistributorAddress(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" when unset, the same default as the other distributor fields.
    return pref.getString("setDistributorAddress", "0");

  }

  //*************SET DISTRIBUTOR EMAIL *******************//

  public static void setDistributorEmail(Context context, String propertyValue)
  {
    // The email is stored as given, without format checks.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setDistributorEmail", propertyValue);
    editor.commit();

  }
  public static String getDistributorEmail(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" when unset.
    return pref.getString("setDistributorEmail", "0");

  }

  //*************SET DISTRIBUTOR PHONE *******************//

  public static void setDistributorPhone(Context context, String propertyValue)
  {
    // The phone number is kept as text, so leading zeros and symbols survive.
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("setDistributorPhone", propertyValue);
    editor.commit();

  }
  public static String getDistributorPhone(Context context)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // "0" when no phone is stored.
    return pref.getString("setDistributorPhone", "0");

  }


}
