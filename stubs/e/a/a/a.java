// Stand-in for the AdColony SDK's entry class under its shortened name; the calls are com.adcolony.sdk.AdColony's.
package e.a.a;

public class a extends com.adcolony.sdk.AdColony {
}
