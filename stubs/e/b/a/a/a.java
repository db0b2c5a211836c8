// Stand-in for Play Billing's BillingClient type (the real library can't be had here).
package e.b.a.a;

public abstract class a {
}
