// Stand-in for the AdColony SDK's reward listener (the real SDK can't be had here).
package e.a.a;

public interface o {
    void a(n reward);
}
