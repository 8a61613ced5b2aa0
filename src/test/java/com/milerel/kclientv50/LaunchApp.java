/*
 * Resolves the package's launcher intent, starts that Activity through its whole lifecycle and
 * drains the main looper. It then walks the view tree under the content root, printing one line
 * per view with its class, any text, its position in the window, its size and a mark when it is
 * not visible.
 */
package com.milerel.kclientv50;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric (its host here): launches the manifest's launcher Activity and
 * prints what the screen shows. Run it with: mvn -q -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The component's class name is loaded by reflection; asSubclass throws ClassCastException
		// if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, start).setup().get();
		// Runs the tasks posted during startup, so the printed tree includes work that onCreate or
		// onResume queued.
		ShadowLooper.idleMainLooper();
		System.out.println("Launched " + launcher.getName());
		print(activity.findViewById(android.R.id.content), "");
	}

	/**
	 * Walks depth-first, and each level of nesting adds two spaces of indent: a direct child of
	 * the content root prints two spaces in.
	 */
	static void print(View v, String indent) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		System.out.println(indent + v.getClass().getSimpleName()
				+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
				+ " at " + at[0] + "," + at[1] + " size " + v.getWidth() + "x" + v.getHeight()
				+ (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
