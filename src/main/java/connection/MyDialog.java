package connection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * The dialog shown instead of a request when the device is offline.
 */
public class MyDialog {

    private final Context context;

    public MyDialog(Context context) {
        this.context = context;
    }

    public Dialog getNoInternetDialog() {
        return new AlertDialog.Builder(context)
                .setTitle("No internet connection")
                .setMessage("Check your network connection and try again.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
