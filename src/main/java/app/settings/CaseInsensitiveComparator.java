/*
 * Orders values as strings ignoring case by casting both arguments, so a non-String value throws
 * ClassCastException.
 */
package app.settings;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator {

    public CaseInsensitiveComparator(AppDataManager appDataManager) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ((String) o1).compareToIgnoreCase((String) o2);
    }
}
