// Stand-in for Play Billing's BillingResult: the response code in `a`.
package e.b.a.a;

public class e_2 {
    public final int a;

    public e_2(int a) {
        this.a = a;
    }
}
