// Stand-in for the data collection service's binder interface (its AIDL), written by hand for a
// service in the same process: no aidl tool, no cross-process transact.
package com.elrono.datacollectionservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDataCollectionService extends IInterface {
	String execute(String request) throws RemoteException;

	void addDataCollectionListener(IDataCollectionListener listener) throws RemoteException;

	void removeDataCollectionListener(IDataCollectionListener listener) throws RemoteException;

	abstract class Stub extends Binder implements IDataCollectionService {
		private static final String DESCRIPTOR = "com.elrono.datacollectionservice.IDataCollectionService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A remote binder gives null here, not an AIDL proxy.
		 */
		public static IDataCollectionService asInterface(IBinder binder) {
			return binder == null ? null : (IDataCollectionService) binder.queryLocalInterface(DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
