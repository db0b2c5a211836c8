// Stand-in for Firestore's read source.
package e.e.d.s;

public enum o {
    DEFAULT, CACHE
}
