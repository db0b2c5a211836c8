// Stand-in for the custom-tabs callback interface (ICustomTabsCallback) and its Binder Stub.
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
    abstract class Stub extends Binder implements ICustomTabsCallback {
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
