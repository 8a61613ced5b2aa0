/*
 * Shows the form's combo-box control as an Android Spinner. CMyContainerItems fills the fields
 * from the project database, and SetItems splits the item list. CreateGraphicObject then builds
 * the Spinner and replays the stored state through the setters. Before that, and after
 * DestroyGraphicObject, the setters only record values in fields, and GetValue returns the stored
 * value. Position and size come from the myWindowRect entry of the form's current slot,
 * m_myForm.counter2, converted by PixelToTerminalUnit.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Spinner;

import com.milerel.kclientv50.R;

import java.util.ArrayList;

/**
 * Combo box control: a Spinner whose rows (items, then the blank row when hasBlankItem) are made
 * by CMyComboArrayAdapter. Its value is the selected item, "" for the blank row.
 */
public class CMyCombo extends CKControl {
	/**
	 * Null before CreateGraphicObject and after DestroyGraphicObject; every setter that touches it
	 * checks for null first, except setId.
	 */
	public Spinner MyCombo = null;
	public String[] items = new String[0];
	/**
	 * SetItems keeps it equal to items.length, and GetValue and SetValue use it to bound their
	 * index.
	 */
	public int itemCount = 0;
	public boolean hasBlankItem = false;
	public int[] itemHeights = new int[2]; // row height per slot, 0 for the natural height
	public boolean multiLine = false;
	public boolean noRightPadding = false;
	// Drop-down rows alternate two background colours; the blank row has its own.
	public boolean alternateColors = true;
	public int evenBackgroundColor = Color.WHITE;
	public int oddBackgroundColor = 0xFFE0E0E0;
	public int blankBackgroundColor = 0xFFFFF2B0;
	public int blankTextColor = Color.DKGRAY;
	/**
	 * UpdateFont and SetTextAlignment set these three fields, and this class doesn't apply them to
	 * the Spinner itself; the adapter is given this control.
	 */
	public Typeface typeface = Typeface.DEFAULT;
	public int textStyle = Typeface.NORMAL;
	public int gravity = Gravity.CENTER;

	public CMyCombo() {
		// 7 is the CTLTYP value that CMyContainerItems maps to this class.
		m_controlType = 7;
		m_plano = 0;
		// One rect for each orientation slot, filled by CMyContainerItems before any view is made.
		myWindowRect = new CRect[2];
		myWindowRect[0] = new CRect();
		myWindowRect[1] = new CRect();
		m_controlName = "";
	}

	// items separated by SEP_ACTION_PARAM
	void SetItems(String list, boolean blankItem) {
		ArrayList<String> l = new ArrayList<String>();
		CMyToken token = new CMyToken(list, CDadosCarregados.SEP_ACTION_PARAM);
		while (token.HasTokens())
			l.add(token.GetNextToken());
		// With the empty array as the argument, toArray returns a new array of the list's size, so
		// itemCount equals the number of tokens.
		items = l.toArray(items);
		itemCount = items.length;
		hasBlankItem = blankItem;
	}

	AbsoluteLayout.LayoutParams LayoutParams() {
		// Width and x are converted with 1, and height and y with 2, so horizontal and vertical
		// values are scaled apart.
		CRect r = myWindowRect[m_myForm.counter2];
		return new AbsoluteLayout.LayoutParams(m_myForm.PixelToTerminalUnit(r.getWidth(), 1),
				m_myForm.PixelToTerminalUnit(r.getHeight(), 2), m_myForm.PixelToTerminalUnit(r.getX(), 1),
				m_myForm.PixelToTerminalUnit(r.getY(), 2));
	}

	// The combo raises no events.
	@Override
	public void ActivateEvents(String events) {
	}

	@Override
	public boolean CreateGraphicObject(AbsoluteLayout layout, int viewID, Context context, View reusedView) {
		// m_myForm serves as the Spinner's Context, and the adapter gets this control along with
		// the items.
		MyCombo = new Spinner(m_myForm);
		MyCombo.setAdapter(new CMyComboArrayAdapter(this, m_myForm, R.layout.spinner_item, items));
		// The setters run only once the Spinner exists so each stored field reaches the view;
		// SetValue comes after setAdapter because the selection needs the rows.
		SetVisible(m_visible);
		SetEnabled(m_enabled);
		SetBackgroundColor(m_backgroundColor);
		SetOpacity(m_opacity);
		SetTextAlignment(m_textAlignment);
		UpdateFont();
		SetValue(value);
		// setId must follow the Spinner's creation, since it doesn't check for null; addView takes
		// viewID as the child index.
		setId(viewID);
		layout.addView(MyCombo, viewID, LayoutParams());
		return true;
	}

	@Override
	public boolean DestroyGraphicObject() {
		// Saves the selection into value before the Spinner is dropped, so GetValue and a later
		// CreateGraphicObject keep it.
		if (MyCombo != null)
			value = GetValue();
		MyCombo = null;
		return true;
	}

	@Override
	public String GetCaption() {
		return caption;
	}

	@Override
	public int GetCount() {
		return itemCount;
	}

	@Override
	public int GetHeight() {
		return myWindowRect[m_myForm.counter2].getHeight();
	}

	@Override
	public View GetTopLevelUIElement() {
		return MyCombo;
	}

	@Override
	public String GetValue() {
		if (MyCombo == null)
			return value;
		int i = MyCombo.getSelectedItemPosition();
		// Any position outside the items gives "", such as -1 for no selection or the blank row;
		// with three items the blank row is position 3.
		return i >= 0 && i < itemCount ? items[i] : "";
	}

	@Override
	public int GetWidth() {
		return myWindowRect[m_myForm.counter2].getWidth();
	}

	@Override
	public int GetX() {
		return myWindowRect[m_myForm.counter2].getX();
	}

	@Override
	public int GetY() {
		return myWindowRect[m_myForm.counter2].getY();
	}

	@Override
	public void HandleRotation() {
		// Applies the current slot's rect again; the rect setters call it after each change.
		if (MyCombo != null)
			MyCombo.setLayoutParams(LayoutParams());
	}

	@Override
	public void SetBackgroundColor(String color) {
		// The resolved colour is stored even without a Spinner, and a value that reads as -2, the
		// field's default, leaves the view's background unchanged.
		m_backgroundColor = KResourceManager.resolveColor(color, m_myForm.tablePrefix);
		if (MyCombo != null && CUtil.StringToInt(m_backgroundColor) != -2)
			MyCombo.setBackgroundColor(CUtil.resolveColor(m_backgroundColor, m_myForm.tablePrefix));
	}

	@Override
	public void SetBorder(BorderType type) {
		borderType = type;
	}

	@Override
	public void SetCaption(String caption) {
		this.caption = caption;
	}

	@Override
	public void SetEnabled(boolean enabled) {
		m_enabled = enabled;
		if (MyCombo != null)
			MyCombo.setEnabled(enabled);
	}

	@Override
	public void SetFocus() {
		if (MyCombo != null)
			MyCombo.requestFocus();
	}

	@Override
	public void SetHeight(int height) {
		// Only the current slot's rect changes, so the other orientation keeps its height; the
		// same holds for width, x and y.
		myWindowRect[m_myForm.counter2].setHeight(height);
		HandleRotation();
	}

	@Override
	public void SetTextAlignment(TextAlign alignment) {
		m_textAlignment = alignment;
		// The vertical part of the alignment is dropped: left and right alignments centre
		// vertically, and TOP_CENTER, CENTER and BOTTOM_CENTER all become Gravity.CENTER.
		if (alignment == TextAlign.TOP_LEFT || alignment == TextAlign.CENTER_LEFT || alignment == TextAlign.BOTTOM_LEFT)
			gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		else if (alignment == TextAlign.TOP_RIGHT || alignment == TextAlign.CENTER_RIGHT || alignment == TextAlign.BOTTOM_RIGHT)
			gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		else
			gravity = Gravity.CENTER;
	}

	@Override
	public void SetTextColor(String color) {
		// Only stored; the Spinner is not recoloured here.
		m_foregroundColor = color;
	}

	// The blank row is selected for a value not among the items, when there is one.
	@Override
	public void SetValue(String value) {
		this.value = value;
		if (MyCombo == null)
			return;
		int i = 0;
		while (i < itemCount && !items[i].equals(value))
			i++;
		// For example, with items {A, B} and value "X", i ends at 2, so position 2 is selected
		// when there is a blank row and position 0 otherwise.
		MyCombo.setSelection(i < itemCount || hasBlankItem ? i : 0);
	}

	@Override
	public void SetWidth(int width) {
		myWindowRect[m_myForm.counter2].setWidth(width);
		HandleRotation();
	}

	@Override
	public void SetX(int x) {
		myWindowRect[m_myForm.counter2].setX(x);
		HandleRotation();
	}

	@Override
	public void SetY(int y) {
		myWindowRect[m_myForm.counter2].setY(y);
		HandleRotation();
	}

	@Override
	public void UpdateFont() {
		// Recomputes only the typeface and style from m_font and m_fontProperties; m_fontSize is
		// not read here.
		typeface = Typeface.create(m_font, m_fontProperties);
		textStyle = m_fontProperties;
	}

	@Override
	public void setVisibility(boolean visible) {
		// INVISIBLE rather than GONE keeps the Spinner's place in the AbsoluteLayout.
		if (MyCombo != null)
			MyCombo.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setId(int viewID) {
		m_viewID = viewID;
		// Needs MyCombo to be set, so it may only be called after the Spinner is created.
		MyCombo.setId(viewID);
	}
}
