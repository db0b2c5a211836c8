// Stand-in for TapsellPlus's ad network SDK presence check (the real SDK can't be had here).
package ir.tapsell.plus;

public class SdkPresenceChecker {
    public static boolean isSdkPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
