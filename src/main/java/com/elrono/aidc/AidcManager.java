/*
 * Binds the application to the data collection service and keeps the returned proxy in a static
 * field that BarcodeReader checks before it creates a reader. Binding is asynchronous, so the
 * proxy is set only once onServiceConnected runs, and a reader can be made only after that.
 * Connection changes are passed on to the one registered listener.
 */
package com.elrono.aidc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.elrono.datacollectionservice.IDataCollectionService;

/**
 * AidcManager is the entry point to data collection service. Use connectService to connect to and disconnectService to disconnect
 * from data collection service.
 * 
 */

public final class AidcManager {
	/**
	 * You have to implement this interface to get callbacks when the proxy of data collection service is connected or disconnected.
	 * 
	 */
	public interface IServiceListener {
		public void onConnect();
		public void onDisconnect();
	}
	
	/**
	 * Package-private so BarcodeReader can read it; null before connection and after either
	 * disconnect path.
	 */
	static IDataCollectionService dataCollectionService = null;
	private static IServiceListener listener;
	private static String TAG = AidcManager.class.getSimpleName();

	private static Context context = null;

	private static ServiceConnection connection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log2.log(TAG, "enter onServiceConnected");

			dataCollectionService = IDataCollectionService.Stub.asInterface(service);
			// onConnect fires only when both the proxy and a listener exist; a null listener is
			// just logged.
			boolean isConnected = ((dataCollectionService != null) & (listener != null));

			if (isConnected) {
				Log2.log(TAG, "fire sListener.onConnect()");
				listener.onConnect();
			}
			else{
				Log2.log(TAG, "did NOT fire sListener.onConnect()");
			}
			Log2.log(TAG, "exit onServiceConnected");
		}

		public void onServiceDisconnected(ComponentName name) {
			Log2.log(TAG, "enter onServiceDisconnected");
			dataCollectionService = null;
			// initDcs rejects a new reader while this count is above zero, so resetting it lets a
			// reader be created again after reconnecting.
			BarcodeReader.instanceCount = 0;
			listener.onDisconnect();
			Log2.log(TAG, "exit onServiceDisconnected");
		}
	};

	public static void connectService(Context context, IServiceListener listener) {
		Log2.log(TAG, "Enter connectService");

		if (context == null) {
			throw new NullPointerException("The contex cannot be null.");
		}

		// The application context is stored instead of the caller's, since it lives in a static
		// field.
		AidcManager.context = context.getApplicationContext();
		AidcManager.listener = listener;

		Intent intent = new Intent("com.elrono.datacollectionservice.DataCollectionService");
		intent.setPackage(AidcManager.context.getPackageName());

		// BIND_AUTO_CREATE starts the service if needed; the result arrives later through
		// connection.
		AidcManager.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

		Log2.log(TAG, "Exit connectService");
	}

	public static void disconnectService() {
		Log2.log(TAG, "Enter disconnectService");
		// Needs a prior connectService, because context is null until then.
		context.unbindService(connection);

		listener = null;
		dataCollectionService = null;
		context = null;
		Log2.log(TAG, "Exit disconnectService");
	}
}
