/*
 * Declares a one-call billing interface with a local-binder Stub.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the store's in-app billing service interface (billing is not rebuilt here): only
 * the members that the books and util.IabHelper call. Nothing in the app or in stubs/ implements
 * it, so a bind gets no service and every purchase ends unpaid; a test may bind its own Stub.
 */
public interface IInAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    int BILLING_RESPONSE_RESULT_OK = 0;

    /** Buys one item for the given package; answers BILLING_RESPONSE_RESULT_OK when it is paid. */
    int buy(String packageName, String sku) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder of this process, or null when the binder holds none. */
        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here; a generated AIDL Stub would return a proxy.
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
