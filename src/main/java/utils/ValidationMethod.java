package utils;

import android.util.Patterns;

public class ValidationMethod {

    /**
     * True when the text has the form of an email address.
     */
    public static boolean emailValidation(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
