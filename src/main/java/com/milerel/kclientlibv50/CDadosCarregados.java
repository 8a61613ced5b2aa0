package com.milerel.kclientlibv50;

import android.util.TypedValue;

/**
 * State shared by the form runtime.
 */
public class CDadosCarregados {
	/**
	 * Every field is static, so there is one copy per process, shared by all forms.
	 */
	public static CDataBaseConnection m_dbcProject = null; // the project database
	public static CMyFormDlg m_topForm = null; // the form on the screen
	public static CMyFormPresentation m_presentationForm = null; // the form on a second display
	// How slot 1 (landscape) positions are had: 0 copied from slot 0; 1 and 2 converted from slot 0
	// (2 also converts what is set at run time); 3 read as given.
	public static int m_rotationMode = 0;
	public static int m_autoFontRatioUnit = TypedValue.COMPLEX_UNIT_DIP; // unit of GetFontHeight
	public static final String SEP_ACTION_PARAM = "|"; // separates events, actions and parameters
}
