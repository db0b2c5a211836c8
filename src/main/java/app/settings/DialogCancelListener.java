/*
 * A button listener that dismisses the dialog it was clicked in, whichever button was pressed.
 */
package app.settings;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(DialogHelper dialogHelper) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
