/*
 * A click listener that dismisses its dialog and ignores which button index was pressed.
 */
package app.settings;

import android.content.DialogInterface;

public class DialogNeutralListener implements DialogInterface.OnClickListener {

    public DialogNeutralListener(DialogHelper dialogHelper) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
