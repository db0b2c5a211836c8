/*
 * Shows two-button Material alert dialogs through a lazily created shared instance; showAlert
 * builds, shows and then restyles the dialog in one call.
 */
package app.settings;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.Context;
import android.content.DialogInterface;


public class DialogHelper {
    public static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null)
            instance = new DialogHelper();
        return instance;
    }

    /**
     * Both listeners go straight to the builder, so any DialogInterface.OnClickListener works
     * here, such as DialogCancelListener, which only dismisses.
     */
    public final void showAlert(Context context, String title, String message, boolean cancelable, String positivebutton,
                           DialogInterface.OnClickListener onPositiveCLickListener, String negativeButton, DialogInterface.OnClickListener onNegativeCLickListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        builder.setCancelable(cancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positivebutton, onPositiveCLickListener);
        builder.setNegativeButton(negativeButton, onNegativeCLickListener);

        AlertDialog materialDialog = builder.create();
        materialDialog.show();
        // The buttons are fetched only after show(), because AlertDialog creates its button views
        // while showing; setAllCaps(false) keeps each label in the case it was given.
        materialDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        materialDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);


    }
}
