package com.milerel.kclientlibv50;

import android.content.Context;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

/**
 * The controls of a page, or of a scroll area's section, read from <tablePrefix>MFCTL.
 */
public class CMyContainerItems {
	public CKControl owner = null; // the scroll area of a section, null for a page
	public int count = 0;
	public CKControl[] controls = new CKControl[0];
	public AbsoluteLayout rootView = null;

	/**
	 * Loads the controls with CTLPAR = parentKey and CTLPAG = number: a page's (parentKey 0, number
	 * the page) or a section's (parentKey the scroll area's key, number the section, from 1). With
	 * createViews they are also shown in layout.
	 */
	public boolean init(CMyFormDlg form, int parentKey, int number, boolean createViews,
			AbsoluteLayout layout, Context context) {
		CDataBaseRecordset rs = new CDataBaseRecordset(CDadosCarregados.m_dbcProject);
		// The whole table is read on every call and filtered below. CTLORD order gives each
		// control its index, and that index is its view ID.
		if (!rs.Execute("Select CTLPAR, CTLPAG, CTLIDC, CTLTYP, CTLLFT, CTLTOP, CTLWDT, CTLHGT, CTLCAP, CTLVAL, "
				+ "CTLBCR, CTLFCR, CTLBRD, CTLFSZ, CTLEVT, CTLITM, CTLBLK, CTLORI From " + form.tablePrefix
				+ "MFCTL Order By CTLORD Asc")) {
			CUtil.MessageBox("Error", "Error reading the controls!\r\n" + rs.m_errorMsg, form, form.uiHandler);
			return false;
		}
		ArrayList<CKControl> list = new ArrayList<CKControl>();
		for (rs.MoveFirst(); !rs.IsEOF(); rs.MoveNext()) {
			// A non-numeric CTLPAR or CTLPAG reads as 0, the same as a page's parent key.
			if (CUtil.StringToInt(rs.GetFieldValueString(0)) != parentKey
					|| CUtil.StringToInt(rs.GetFieldValueString(1)) != number)
				continue;
			int type = CUtil.StringToInt(rs.GetFieldValueString(3));
			// Rows of any other type are skipped and get no index.
			CKControl c = type == 5 ? new CMyButton() : type == 7 ? new CMyCombo()
					: type == 15 ? new CMyScrollArea() : type == 17 ? new CMyMediaPlayer() : null;
			if (c == null)
				continue;
			c.m_myForm = form;
			c.m_controlBDKey = CUtil.StringToInt(rs.GetFieldValueString(2));
			// Both slots take the same values.
			for (int slot = 0; slot < 2; slot++) { // slot 1 is slot 0 (m_rotationMode 0)
				c.myWindowRect[slot].setX(CUtil.StringToInt(rs.GetFieldValueString(4)));
				c.myWindowRect[slot].setY(CUtil.StringToInt(rs.GetFieldValueString(5)));
				c.myWindowRect[slot].setWidth(CUtil.StringToInt(rs.GetFieldValueString(6)));
				c.myWindowRect[slot].setHeight(CUtil.StringToInt(rs.GetFieldValueString(7)));
				c.m_fontSize[slot] = CUtil.StringToInt(rs.GetFieldValueString(13));
			}
			c.caption = rs.GetFieldValueString(8);
			c.value = rs.GetFieldValueString(9);
			c.m_backgroundColor = rs.GetFieldValueString(10);
			c.m_foregroundColor = rs.GetFieldValueString(11);
			// CTLBRD must be an ordinal of BorderType. An empty value reads as 0, the first.
			c.borderType = CKControl.BorderType.values()[CUtil.StringToInt(rs.GetFieldValueString(12))];
			if (c instanceof CMyCombo)
				((CMyCombo) c).SetItems(rs.GetFieldValueString(15), CUtil.StringToInt(rs.GetFieldValueString(16)) != 0);
			if (c instanceof CMyScrollArea) {
				CMyScrollArea area = (CMyScrollArea) c;
				// Both slots take CTLORI, and they are set before CreateSections runs.
				area.orientations[0] = area.orientations[1] = CUtil.StringToInt(rs.GetFieldValueString(17));
				area.CreateSections();
			}
			c.ActivateEvents(rs.GetFieldValueString(14));
			list.add(c);
		}
		rs.FreeMemory();
		count = list.size();
		controls = list.toArray(controls);
		if (createViews)
			CreateGraphicObjects(layout, context);
		return true;
	}

	public void CreateGraphicObjects(AbsoluteLayout layout, Context context) {
		rootView = layout;
		// The view ID of each control is its index in controls.
		for (int i = 0; i < count; i++)
			controls[i].CreateGraphicObject(layout, i, context, null);
	}
}
