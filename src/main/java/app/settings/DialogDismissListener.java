/*
 * A click listener that closes the dialog on any button; the DialogHelper passed in is not kept.
 */
package app.settings;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(DialogHelper dialogHelper) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
