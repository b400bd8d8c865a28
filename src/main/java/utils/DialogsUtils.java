/*
 * Creates and shows a progress dialog with a given message, returning it so the caller can dismiss
 * it later.
 */
package utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.selbeno.R;

/**
 * Progress Dialogs
 */
public class DialogsUtils {
    //region Progress Dialog
    public static ProgressDialog showProgressDialog(Context context, String msg) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setProgressStyle(R.style.ProgressBar);
        // Not cancelable, so back presses or outside taps leave it open until the caller dismisses
        // it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        return mProgressDialog;
    }
    //endregion
}
