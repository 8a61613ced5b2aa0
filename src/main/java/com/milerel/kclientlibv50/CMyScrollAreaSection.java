/*
 * Keeps a section's size, colour and visibility and applies them to its layout view. The
 * constructor widens the owner's shared contentSizes for both slots. CreateGraphicObjects builds
 * the layout and applies the stored colour and visibility. The setters store first and touch the
 * layout only when it exists, so values set earlier are kept. Slot indexes come from the form's
 * counter2.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A section of a scroll area: a MyAbsoluteLayout holding the section's controls. m_size is its
 * length along the owner's sections (height when stacked, width side by side) per slot.
 */
public class CMyScrollAreaSection {
	CMyScrollArea owner;
	public CMyContainerItems m_sectionItems;
	public int[] m_size = new int[2];
	public boolean m_visible = true;
	public int m_backgroundColor = Color.TRANSPARENT;
	MyAbsoluteLayout layout = null;

	public CMyScrollAreaSection(CMyScrollArea owner, CMyContainerItems items) {
		this.owner = owner;
		m_sectionItems = items;
		// The content's size across the sections covers the owner's window and every control.
		for (int slot = 0; slot < 2; slot++) {
			boolean sideBySide = owner.orientations[slot] == 2;
			CRect w = owner.myWindowRect[slot];
			// With slot orientation 2, a 300-high window and contentSizes 250, size starts at 300;
			// a control at y 280 with height 60 then raises it to 340.
			int size = Math.max(owner.contentSizes[slot], sideBySide ? w.getHeight() : w.getWidth());
			for (int i = 0; i < items.count; i++) {
				CRect r = items.controls[i].myWindowRect[slot];
				size = Math.max(size, sideBySide ? r.getY() + r.getHeight() : r.getX() + r.getWidth());
			}
			owner.contentSizes[slot] = size;
		}
	}

	public void CreateGraphicObjects(CMyFormDlg form, Context context) {
		layout = new MyAbsoluteLayout(form, null, context);
		m_sectionItems.CreateGraphicObjects(layout, context);
		setBackgroundColor(m_backgroundColor);
		setVisible(m_visible);
	}

	public void DestroyGraphicObjects() {
		for (int i = 0; i < m_sectionItems.count; i++)
			m_sectionItems.controls[i].DestroyGraphicObject();
		// Controls drop their views first; with layout null, HandleRotation and the setters only
		// store values.
		layout = null;
	}

	public View GetTopLevelUIElement() {
		return layout;
	}

	public boolean isVisible() {
		return m_visible;
	}

	public int getHeight() {
		return m_size[owner.m_myForm.counter2];
	}

	public void HandleRotation() {
		if (layout == null)
			return;
		CMyFormDlg form = owner.m_myForm;
		// Side by side (2), m_size is the width and the height fills the owner; otherwise it is
		// the height, and the width fills the owner. Both are turned from form pixels into device
		// pixels.
		if (owner.orientations[form.counter2] == 2)
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					form.PixelToTerminalUnit(m_size[form.counter2], 1), ViewGroup.LayoutParams.MATCH_PARENT));
		else
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, form.PixelToTerminalUnit(m_size[form.counter2], 2)));
		for (int i = 0; i < m_sectionItems.count; i++)
			m_sectionItems.controls[i].HandleRotation();
	}

	public void setBackgroundColor(int color) {
		m_backgroundColor = color;
		if (layout != null)
			layout.setBackgroundColor(color);
	}

	public void setSize(int size) {
		// Only the current slot changes; the other slot keeps its size.
		m_size[owner.m_myForm.counter2] = size;
		HandleRotation();
	}

	// A hidden section takes no space.
	public void setVisible(boolean visible) {
		m_visible = visible;
		if (layout != null)
			layout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
