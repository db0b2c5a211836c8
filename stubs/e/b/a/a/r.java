// Stand-in for Play Billing's table of fixed BillingResults.
package e.b.a.a;

public class r {
    public static final e_2 a = new e_2(0);   // OK
    public static final e_2 e = new e_2(5);   // DEVELOPER_ERROR
    public static final e_2 i = new e_2(6);   // ERROR
    public static final e_2 k = new e_2(-1);  // SERVICE_DISCONNECTED
    public static final e_2 l = new e_2(-3);  // SERVICE_TIMEOUT
}
