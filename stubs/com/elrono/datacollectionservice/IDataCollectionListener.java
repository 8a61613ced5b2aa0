// Stand-in for the data collection service's listener binder interface (its AIDL), written by hand
// for a service in the same process: no aidl tool, no cross-process transact.
package com.elrono.datacollectionservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDataCollectionListener extends IInterface {
	void handleEvent(String event) throws RemoteException;

	/**
	 * Unlike an AIDL Stub, it attaches no descriptor.
	 */
	abstract class Stub extends Binder implements IDataCollectionListener {
		public IBinder asBinder() {
			return this;
		}
	}
}
