package com.milerel.kclientlibv50;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.AbsoluteLayout;

import com.milerel.kclientv50.R;

import java.io.File;
import java.util.Scanner;

/**
 * The app's start and its form: opens the project database and shows a page of controls (Intent
 * extra "page", 1 by default). A form built for a second display (CMyFormPresentation) is not
 * started as an Activity: it gets a base context and onCreate2 with offscreen set.
 */
public class CMyFormDlg extends Activity {
	public int counter2 = 0; // orientation slot: 0 portrait, 1 landscape
	public String tablePrefix = "";
	public Handler uiHandler = new Handler(Looper.getMainLooper());
	public int m_pageNumber = 1;
	public boolean isRunning = false; // while an event of the form runs; controls then ignore input
	public CMyFormPresentation presentation = null;
	// A form shown over another one on a presentation: the one below, and what it gets back
	public CMyFormDlg parentForm = null;
	public int pendingResult = 0;
	public Intent pendingIntent = null;
	public boolean active = false;
	public final Object lock = new Object(); // notified when pendingResult is set
	public CMyContainerItems containerItems = null;

	public CMyFormDlg() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreate2(savedInstanceState, false, getIntent());
	}

	public void onCreate2(Bundle savedInstanceState, boolean offscreen, Intent intent) {
		if (CDadosCarregados.m_dbcProject == null)
			CDadosCarregados.m_dbcProject = OpenProjectDatabase();
		m_pageNumber = intent == null ? 1 : intent.getIntExtra("page", 1);
		counter2 = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
		containerItems = new CMyContainerItems();
		containerItems.init(this, 0, m_pageNumber, true, new AbsoluteLayout(this), this);
		active = true;
		if (!offscreen) {
			setContentView(containerItems.rootView);
			CDadosCarregados.m_topForm = this;
		}
	}

	// The database file is made from res/raw/project_db.sql when it does not exist yet.
	CDataBaseConnection OpenProjectDatabase() {
		File file = getDatabasePath("project.db");
		boolean create = !file.exists();
		file.getParentFile().mkdirs();
		CDataBaseConnection db = new CDataBaseConnection(file.getPath());
		if (create) {
			Scanner script = new Scanner(getResources().openRawResource(R.raw.project_db), "UTF-8").useDelimiter(";\\s*\n");
			CDataBaseRecordset rs = new CDataBaseRecordset(db);
			while (script.hasNext())
				if (!rs.Execute(script.next()))
					CUtil.MessageBox("Error", rs.m_errorMsg, this, uiHandler);
			script.close();
		}
		return db;
	}

	public void SetBaseContext(Context context) {
		attachBaseContext(context);
	}

	// A form on a presentation has no window of its own: it uses its base context's services.
	@Override
	public LayoutInflater getLayoutInflater() {
		return LayoutInflater.from(this);
	}

	@Override
	public Object getSystemService(String name) {
		return presentation != null ? getBaseContext().getSystemService(name) : super.getSystemService(name);
	}

	// Form pixels are density-independent pixels; both axes scale alike.
	public int PixelToTerminalUnit(int value, int axis) {
		return Math.round(value * getResources().getDisplayMetrics().density);
	}

	public float GetFontHeight(int size) {
		return size;
	}

	// A portrait length across (Horizontal) or along (Vertical) the screen, mapped to landscape.
	public int ConvertRotatedHorizontal(int value) {
		DisplayMetrics m = getResources().getDisplayMetrics();
		return value * Math.max(m.widthPixels, m.heightPixels) / Math.min(m.widthPixels, m.heightPixels);
	}

	public int ConvertRotatedVertical(int value) {
		DisplayMetrics m = getResources().getDisplayMetrics();
		return value * Math.min(m.widthPixels, m.heightPixels) / Math.max(m.widthPixels, m.heightPixels);
	}

	// Forms here have no loopers (repeated rows) to select.
	public void SelectLooperByControlInteraction(CKControl control) {
	}

	// A scan (barcode or tag) for this form: its data becomes the value of the scan target, the
	// control of the page whose key is target. The target's type, the scan's code and the last
	// three arguments are for a script engine, which the form does not have.
	public void SetScannedData(final String target, final String data, String targetType, String code,
			boolean option, String option1, String option2) {
		CUtil.RunInUIThread(false, uiHandler, new MyRunnable() {
			public void MyRun() {
				for (int i = 0; i < containerItems.count; i++)
					if (CUtil.IntToString(containerItems.controls[i].m_controlBDKey).equals(target))
						containerItems.controls[i].SetValue(data);
			}
		});
	}
}
