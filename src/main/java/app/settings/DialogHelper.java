package app.settings;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Shared dialog builder, created lazily by getInstance.
 */
public class DialogHelper {
    public static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null)
            instance = new DialogHelper();
        return instance;
    }

    public final void showAlert(Context context, String title, String message, boolean cancelable, String positivebutton,
                           DialogInterface.OnClickListener onPositiveCLickListener, String negativeButton, DialogInterface.OnClickListener onNegativeCLickListener) {
        e.e.b.c.m.b builder = new e.e.b.c.m.b(context);

        // All arguments are written into the builder's params before the dialog is built.
        AlertController.b params = builder.a_4;
        params.k = cancelable;
        params.d = title;
        params.f = message;
        params.g = positivebutton;
        params.h = onPositiveCLickListener;
        params.i = negativeButton;
        params.j = onNegativeCLickListener;

        d.b.a.h_2 materialDialog = builder.a();
        materialDialog.show();
        // setAllCaps(false) keeps the button labels in the case they were passed. It runs after
        // show().
        materialDialog.c(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        materialDialog.c(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);


    }
}
