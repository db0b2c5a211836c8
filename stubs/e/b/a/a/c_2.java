// Stand-in for Play Billing's BillingClientStateListener.
package e.b.a.a;

public interface c_2 {
    void c(e_2 result);

    void e();
}
