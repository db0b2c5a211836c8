package app.settings;

import java.util.Comparator;

public class CaseInsensitiveStringComparator implements Comparator {

    public CaseInsensitiveStringComparator(AppDataManager appDataManager) {
    }

    /**
     * @param o1 the first object to be compared.
     * @param o2 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the
     *         first argument is less than, equal to, or greater than the
     *         second.
     */
    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be Strings. "Apple" and "apple" compare as 0, so they count as equal
        // when ordering.
        return ((String)o1).compareToIgnoreCase(((String)o2));
    }
}
