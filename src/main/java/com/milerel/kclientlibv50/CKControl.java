package com.milerel.kclientlibv50;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

/**
 * A control of a form, loaded from the project database by CMyContainerItems and shown in an
 * AbsoluteLayout. Arrays with two entries hold one value per orientation slot (m_myForm.counter2).
 */
public abstract class CKControl {
	public enum BorderType {
		NONE, STANDARD, CUSTOM
	}

	public enum TextAlign {
		TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
	}

	public int m_controlType;
	public int m_plano;
	/**
	 * -1 until a view id is assigned.
	 */
	public int m_viewID = -1;
	public int m_controlBDKey = 0; // key of the control in the project database
	/**
	 * 0 to 100; SetOpacity turns it into an alpha of 0.0 to 1.0, so 50 gives 0.5.
	 */
	public int m_opacity = 100; // percent
	/**
	 * Index 0 is the portrait slot and index 1 the landscape slot, the same layout as m_fontSize.
	 */
	public CRect[] myWindowRect; // per slot, in form pixels
	public String m_controlName;
	public CMyFormDlg m_myForm;
	public boolean m_visible = true;
	public boolean m_enabled = true;
	public TextAlign m_textAlignment = TextAlign.CENTER;
	public String m_foregroundColor = "-2"; // colours as CUtil.resolveColor reads them
	public String m_backgroundColor = "-2";
	public String caption = "";
	public String value = "";
	public BorderType borderType = BorderType.NONE;
	public String m_font = ""; // font family, "" for the default
	public int[] m_fontSize = new int[2]; // per slot
	public int m_fontProperties = 0; // android.graphics.Typeface style

	public abstract void ActivateEvents(String events);

	public abstract boolean CreateGraphicObject(AbsoluteLayout layout, int viewID, Context context, View reusedView);

	public abstract boolean DestroyGraphicObject();

	public abstract String GetCaption();

	public abstract int GetCount();

	public abstract int GetHeight();

	public abstract View GetTopLevelUIElement();

	public abstract String GetValue();

	public abstract int GetWidth();

	public abstract int GetX();

	public abstract int GetY();

	public abstract void HandleRotation();

	public abstract void SetBackgroundColor(String color);

	public abstract void SetBorder(BorderType type);

	public abstract void SetCaption(String caption);

	public abstract void SetEnabled(boolean enabled);

	public abstract void SetFocus();

	public abstract void SetHeight(int height);

	public abstract void SetTextAlignment(TextAlign alignment);

	public abstract void SetTextColor(String color);

	public abstract void SetValue(String value);

	public abstract void SetWidth(int width);

	public abstract void SetX(int x);

	public abstract void SetY(int y);

	public abstract void UpdateFont();

	public abstract void setVisibility(boolean visible);

	public abstract void setId(int viewID);

	/**
	 * m_visible keeps the requested state, and setVisibility applies it to the view.
	 */
	public void SetVisible(boolean visible) {
		m_visible = visible;
		setVisibility(visible);
	}

	/**
	 * The value is stored even when no view exists yet, but alpha is set only on a view that
	 * exists now.
	 */
	public void SetOpacity(int opacity) {
		m_opacity = opacity;
		if (GetTopLevelUIElement() != null)
			GetTopLevelUIElement().setAlpha(opacity / 100f);
	}
}
