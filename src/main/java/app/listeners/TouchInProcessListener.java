package app.listeners;

/**
 * Told whether a drag on a widget is going on, so a parent pager can stop swiping meanwhile.
 */
public interface TouchInProcessListener {
    void onTouchInProcess(boolean inProcess);
}
