/*
 * Keeps one billing service connection per helper. startSetup asks to bind, the connection
 * callbacks fill and clear mService, launchPurchaseFlow calls buy on whatever service is present,
 * and dispose unbinds. Calls must follow that order; a purchase made before the connection arrives
 * never reaches the service.
 */
package com.zalvero.delightgamespremium.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Binds the store's in-app billing service and buys items through it. Every failure, a service
 * that does not bind or answers nothing included, is reported as an unpaid purchase.
 */
public class IabHelper {
    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean bPaid);
    }

    Context mContext;
    IInAppBillingService mService;
    /**
     * Records whether bindService accepted the request. dispose unbinds only in that case, because
     * unbinding a connection that was never bound throws.
     */
    boolean bBound = false;

    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    public IabHelper(Context context) {
        mContext = context;
    }

    public void startSetup() {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bBound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    public void launchPurchaseFlow(String sku, OnPurchaseFinishedListener listener) {
        boolean bPaid = false;
        // mService is null before the connection arrives, after a disconnect and after dispose.
        if (mService != null) {
            try {
                // Only the OK response counts as paid; every other code is treated as unpaid.
                bPaid = mService.buy(mContext.getPackageName(), sku) == IInAppBillingService.BILLING_RESPONSE_RESULT_OK;
            } catch (RemoteException e) {
                bPaid = false;
            }
        }
        // The listener runs exactly once, on the caller's thread, before launchPurchaseFlow
        // returns.
        listener.onPurchaseFinished(sku, bPaid);
    }

    public void dispose() {
        if (bBound) {
            mContext.unbindService(mServiceConn);
            bBound = false;
        }
        mService = null;
    }
}
