package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for Google Play's in-app billing service (version 3), which can't be had here.
 * Stub.asInterface gives the one stand-in store: it supports subscriptions, owns only what a
 * test's own call adds to ownedPurchases, and answers every buy request unpaid.
 */
public interface IInAppBillingService {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    class Stub implements IInAppBillingService {

        private static final Stub store = new Stub();

        /** The purchase JSON of each owned subscription. */
        public final ArrayList<String> ownedPurchases = new ArrayList<>();

        public static Stub asInterface(IBinder binder) {
            return store;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion == 3 && "subs".equals(type) ? 0 : 3;
        }

        /** The user does not pay: the answer is USER_CANCELED (1), with no buy intent. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 1);
            return answer;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(ownedPurchases));
            return answer;
        }
    }

}
