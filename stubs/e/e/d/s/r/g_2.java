// Stand-in for Firestore's database info: where documents are read from.
package e.e.d.s.r;

public class g_2 {
    private final String host;
    private final boolean ssl;

    public g_2(e.e.d.s.t.b databaseId, String persistenceKey, String host, boolean ssl) {
        this.host = host;
        this.ssl = ssl;
    }

    /** Base address ending in "/"; without a host, the system property "presets.server" at the time of the read. */
    public String a() {
        String base = host == null ? System.getProperty("presets.server", "http://localhost:8089/")
                : host.contains("://") ? host : (ssl ? "https://" : "http://") + host;
        return base.endsWith("/") ? base : base + "/";
    }
}
