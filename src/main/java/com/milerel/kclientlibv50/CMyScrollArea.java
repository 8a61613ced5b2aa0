/*
 * Shows a form control made of stacked sections inside two nested scroll views (one vertical, one
 * horizontal) held by a MyAbsoluteLayout. CreateSections reads the section rows from the project
 * database into m_sections. ActivateEvents decides which listeners CreateGraphicObject attaches,
 * so both must run before CreateGraphicObject. CreateGraphicObject then builds or re-adopts the
 * view tree, adds each section's view, wires the click events and ends with HandleRotation.
 * Geometry, orientation and content size are all kept per layout slot and read through
 * m_myForm.counter2, and HandleRotation swaps the inner and outer scroll views when the slot's
 * orientation changes.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

/**
 * The view tree is scrollLayout, then outerScrollView at child index 0, then innerScrollView, then
 * contentLayout, then one top-level view per section in array order.
 */
public class CMyScrollArea extends CKControl {
	
	// scroll area sections
	public int m_nSections = 0;
	/**
	 * Holds m_nSections entries indexed from 0, while the public SetSection* methods take 1-based
	 * numbers; stays null until CreateSections succeeds, and every loop here is bounded by
	 * m_nSections.
	 */
	public CMyScrollAreaSection[] m_sections = null;
	
	// whether the click/long-click events are enabled
	boolean hasClickEvent = true, hasLongClickEvent = true;
	
	/**
	 * Returned by GetTopLevelUIElement; null means no views exist, and the setters then only store
	 * their value.
	 */
	MyAbsoluteLayout scrollLayout = null; // the absolutelayout that contains the scroll-view
	/**
	 * The outer view is the direct child of scrollLayout and the inner view holds contentLayout;
	 * EnsureVisible scrolls only the inner one.
	 */
	View outerScrollView = null, innerScrollView = null; // top level scrollview & contained scrolview
	LinearLayout contentLayout = null; // linear layout that contains the sections
	/**
	 * Recomputed by HandleRotation; at most one of the two is true, for the axis the content runs
	 * along.
	 */
	boolean fitsVertically = false, fitsHorizontally = false;
	/**
	 * Indexed by m_myForm.counter2 (0 or 1); a value of 2 gives a vertical outer view, a
	 * horizontal inner view and sections in a row, and any other value gives the reverse.
	 */
	int[] orientations = new int[2];
	/**
	 * Content length per slot, in the same units as myWindowRect: it becomes the content height
	 * when the orientation is 2 and the content width otherwise.
	 */
	int[] contentSizes = new int[2];
	
	/**
	 * Creates one empty rectangle for each of the two layout slots, so the counter2-indexed reads
	 * never hit null.
	 */
	public CMyScrollArea()
	{
		// class constructor
		m_controlType = 15;
		m_plano = 0;
		myWindowRect = new CRect[2];
		myWindowRect[0] = new CRect();
		myWindowRect[1] = new CRect();
		m_controlName = "";
	}
	
	/**
	 * Clears both flags first, so only the events listed stay enabled and an empty string disables
	 * both. Tokens are split on SEP_ACTION_PARAM and compared case-insensitively, and unknown or
	 * repeated tokens have no further effect; for example "x1", a separator, then "X18" enables
	 * both.
	 */
	public void ActivateEvents(String events)
	{
		// enables the appropriate interface events for the scroll area that will be used
		// create a new cmytoken object to get the events
		hasClickEvent = false;
		hasLongClickEvent = false;
		if (events.equals(""))
			return;
		
		CMyToken myToken = new CMyToken(events, CDadosCarregados.SEP_ACTION_PARAM);
		String token;
		
		while (myToken.HasTokens())
		{
			token = myToken.GetNextToken();
			if (token.equalsIgnoreCase("X1"))
			{
				hasClickEvent = true;
			}
			else if (token.equalsIgnoreCase("X18"))
			{
				hasLongClickEvent = true;
			}
		}
	}
	
	/**
	 * Always returns true. With a null container it builds a fresh tree and attaches it to
	 * myLayout; otherwise it takes over a tree built earlier by this method and leaves its parent
	 * as it is.
	 */
	public boolean CreateGraphicObject(AbsoluteLayout myLayout, int layoutNumber, Context ctx, View container)
	{
		int k;
		
		// destroy existing graphic object, if it exists
		if (scrollLayout != null)
			DestroyGraphicObject();
		
		// A fresh build wraps both scroll views around contentLayout, nested according to the
		// current slot's orientation.
		if (container == null)
		{
			// create scrollview
			scrollLayout = new MyAbsoluteLayout(m_myForm, null, ctx);
			
			ViewGroup vScrollview = new MyVerticalScrollView(this, ctx);
			ViewGroup hScrollview = new MyHorizontalScrollView(this, ctx);
			
			contentLayout = new LinearLayout(ctx);
			
			if (orientations[m_myForm.counter2] == 2)
			{
				outerScrollView = vScrollview;
				innerScrollView = hScrollview;
				contentLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				vScrollview.addView(hScrollview);
				hScrollview.addView(contentLayout);
			}
			else
			{
				outerScrollView = hScrollview;
				innerScrollView = vScrollview;
				contentLayout.setOrientation(LinearLayout.VERTICAL);
				
				hScrollview.addView(vScrollview);
				vScrollview.addView(contentLayout);
			}
			
			// Inserting at index 0 keeps the outer scroll view at child 0, where the container
			// branch and HandleRotation look for it.
			scrollLayout.addView(outerScrollView, 0, new AbsoluteLayout.LayoutParams(
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
					0, 0));
		}
		else
		{
			// The container must have this same nesting, or the casts below throw
			// ClassCastException; the nesting is worked out again from the type of child 0.
			scrollLayout = (MyAbsoluteLayout) container;
			
			View child = scrollLayout.getChildAt(0);
			if (child instanceof MyVerticalScrollView)
			{
				ViewGroup vScrollview = (MyVerticalScrollView) child;
				ViewGroup hScrollview = (MyHorizontalScrollView) vScrollview.getChildAt(0);
				contentLayout = (LinearLayout) hScrollview.getChildAt(0);
				
				outerScrollView = vScrollview;
				innerScrollView = hScrollview;
			}
			else
			{
				ViewGroup hScrollview = (MyHorizontalScrollView) child;
				ViewGroup vScrollview = (MyVerticalScrollView) hScrollview.getChildAt(0);
				contentLayout = (LinearLayout) vScrollview.getChildAt(0);
				
				outerScrollView = hScrollview;
				innerScrollView = vScrollview;
			}
		}
		
		// Pushes the stored properties onto the new views; SetBorder also applies the border
		// padding.
		SetVisible(m_visible);
		SetBackgroundColor(m_backgroundColor);
		SetOpacity(m_opacity);
		SetEnabled(m_enabled);
		SetBorder(borderType);
		
		// create all scroll area sections
		for (k = 0; k < m_nSections; k++)
		{
			// Each section creates its views before they are added, so contentLayout shows them in
			// the database order set by CreateSections.
			m_sections[k].CreateGraphicObjects(m_myForm, ctx);
			contentLayout.addView(m_sections[k].GetTopLevelUIElement());
		}
		
		// handle the click and long-click events on the content layout
		if (hasClickEvent && contentLayout != null)
		{
			// The event is not run while m_myForm.isRunning is true; a new CEventRunner with a
			// Handler on the calling thread is made per click.
			contentLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!m_myForm.isRunning)
					{
						CEventRunner er = new CEventRunner(new Handler(), m_myForm);
						er.RunEvent(m_myForm.m_pageNumber, m_controlBDKey, "X1");
					}
				}
			});
		}
		
		if (hasLongClickEvent && contentLayout != null)
		{
			contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					if (!m_myForm.isRunning)
					{
						// Returning true consumes the long press, so Android does not also deliver
						// a click for it.
						m_myForm.SelectLooperByControlInteraction(CMyScrollArea.this);
						CEventRunner er = new CEventRunner(new Handler(), m_myForm);
						er.RunEvent(m_myForm.m_pageNumber, m_controlBDKey, "X18");
					}
					return true;
				}
			});
		}
		
		// Only a freshly built tree has no parent yet; it is placed at the slot's position,
		// converted per axis (1 for x and width, 2 for y and height).
		if (container == null)
		{
			// not needed when container is already set
			setId(layoutNumber);
			myLayout.addView(GetTopLevelUIElement(),
				layoutNumber,
				new AbsoluteLayout.LayoutParams(
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getX(), 1),
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getY(), 2)));
		}
		
		// Runs last because it needs contentLayout already attached (it edits its LayoutParams),
		// and it swaps the scroll views if a re-adopted tree's nesting doesn't match the current
		// orientation.
		HandleRotation();
		
		// success
		return true;
	}
	
	/**
	 * Loads the rows for this control key where PTDPAR is 0, ordered by PTDORD: field 0 is the
	 * size for slot 0, field 1 may be the size for slot 1, field 2 is visibility and field 3 is
	 * the colour.
	 */
	public void CreateSections()
	{
		// create scroll area sections
		String sql;
		
		sql = "Select PTDWDT, PTDWD2, PTDVSB, PTDBCR From " + m_myForm.tablePrefix + "MFPTD Where PTDIDC = " + CUtil.IntToString(m_controlBDKey) + " And PTDPAR = 0 Order By PTDORD Asc";

		CDataBaseRecordset rs = new CDataBaseRecordset(CDadosCarregados.m_dbcProject);
		
		// On failure it shows a message and frees the recordset, leaving m_nSections and
		// m_sections unchanged.
		if (!rs.Execute(sql))
		{
			CUtil.MessageBox("Error", "Error reading the sections from the scroll area!", m_myForm, m_myForm.uiHandler);
			rs.FreeMemory();
			return;
		}
				
		m_nSections = rs.GetRecordCount();
		m_sections = new CMyScrollAreaSection[m_nSections]; // allocate sections
		int i = 0;
		
		for (rs.MoveFirst(); !rs.IsEOF(); rs.MoveNext())
		{
			// Section item lists are numbered from 1, so the first row gets createItems(1).
			CMyScrollAreaSection sec = new CMyScrollAreaSection(this, createItems(i + 1));
			
			sec.m_size[0] = CUtil.StringToInt(rs.GetFieldValueString(0));
			// Rotation modes 1 and 2 derive the slot-1 size from the slot-0 size on the axis given
			// by orientations[1], so orientations must be set before this call; mode 3 reads field
			// 1, and any other mode copies the slot-0 size.
			if (CDadosCarregados.m_rotationMode == 1 || CDadosCarregados.m_rotationMode == 2)
			{
				if (orientations[1] == 2)
					sec.m_size[1] = m_myForm.ConvertRotatedHorizontal(sec.m_size[0]);
				else
					sec.m_size[1] = m_myForm.ConvertRotatedVertical(sec.m_size[0]);
			}
			else if (CDadosCarregados.m_rotationMode == 3)
			{
				sec.m_size[1] = CUtil.StringToInt(rs.GetFieldValueString(1));
			}
			else
			{
				sec.m_size[1] = sec.m_size[0];
			}
			
			// Any nonzero value makes the section visible.
			sec.m_visible = CUtil.StringToInt(rs.GetFieldValueString(2)) != 0;
			sec.m_backgroundColor = CUtil.resolveColor(rs.GetFieldValueString(3), m_myForm.tablePrefix);
			
			m_sections[i] = sec;
			
			i++;
		}
		
		rs.FreeMemory();
	}
	
	/**
	 * Always returns true. Section views are detached before each section destroys its own, and
	 * the listeners are cleared. Nulling the references means a later CreateGraphicObject builds
	 * from scratch, and until then the setters only store values.
	 */
	public boolean DestroyGraphicObject()
	{
		// destroy scroll area sections
		for (int k = 0; k < m_nSections; k++)
		{
			// A section whose view is already null is still asked to destroy its objects.
			if (contentLayout != null && m_sections[k].GetTopLevelUIElement() != null)
				contentLayout.removeView(m_sections[k].GetTopLevelUIElement());
			m_sections[k].DestroyGraphicObjects();
		}
		
		if (contentLayout != null)
		{
			contentLayout.setOnTouchListener(null);
			if (hasClickEvent)
				contentLayout.setOnClickListener(null);
			if (hasLongClickEvent)
				contentLayout.setOnLongClickListener(null);
		}
		
		scrollLayout = null;
		outerScrollView = null;
		innerScrollView = null;
		contentLayout = null;
		
		return true;
	}
	
	/**
	 * Scrolls the inner view so control c is shown; it returns without scrolling when no views
	 * exist, when c is of type 2 and already visible, when c sits in a hidden section, or when c
	 * is in no section.
	 */
	public void EnsureVisible(CKControl c)
	{
		if (scrollLayout == null)
			return;
		
		// controls of type 2 that are already visible need no scrolling
		if (c.m_controlType == 2 && c.GetTopLevelUIElement().getVisibility() == View.VISIBLE)
			return;
		
		// get target section
		int k, offset = 0;
		boolean found = false;
		// offset adds up getHeight() of each visible section before the one holding c; the section
		// holding c is not added because the loop breaks first.
		for (k = 0; k < m_nSections; k++)
		{
			// find the control and make sure it is inside a visible section
			if (m_sections[k].m_sectionItems != null)
			{
				for (int j = 0; j < m_sections[k].m_sectionItems.count; j++)
				{
					// Compares references, so only this exact control instance matches.
					if (m_sections[k].m_sectionItems.controls[j] == c)
					{
						if (m_sections[k].isVisible())
						{
							found = true;
							break;
						}
						else
						{
							// control is in an invisible section, so cancel
							return;
						}
					}
				}
			}
			
			if (found)
				break;
			
			if (m_sections[k].isVisible())
				offset += m_sections[k].getHeight();
		}
		
		// Example (horizontal): scrollX 100 and width 200 give scrollMax 300; a control at
		// 250..350 gives moveX = 350-300+4 = 54, and since 250-54 ≥ 100 it stays 54, so the view
		// scrolls to 154. A control starting at 80 gives moveX = 80-100-1 = -21.
		if (found)
		{
			int curX, curY, endX, endY, scrollX, scrollY, moveX, moveY;
        	
			// scroll target
			if (orientations[m_myForm.counter2] == 2)
			{
				// c's rectangle is taken relative to its section, which is why the section offset
				// is added to both edges.
				offset = m_myForm.PixelToTerminalUnit(offset, 1);
				curX = m_myForm.PixelToTerminalUnit(c.myWindowRect[m_myForm.counter2].getX(), 1);
				endX = curX + m_myForm.PixelToTerminalUnit(c.myWindowRect[m_myForm.counter2].getWidth(), 1);
				
				scrollX = innerScrollView.getScrollX();
				curX += offset;
				endX += offset;
				
				int scrollMax = scrollX + m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1);
				
				if (curX >= scrollX)
				{
					if (curX < scrollMax)
					{
						if (endX < scrollMax)
						{
							// target is fully visible
							return;
						}
						else
						{
							// right edge is not visible
							moveX = endX - scrollMax + 4;
							// If bringing the far edge in would push the near edge past the start,
							// it aligns the near edge with the current scroll start instead.
							if (curX - moveX < scrollX) // check if the whole control will fit
							{
								moveX = curX - scrollX;
							}
						}
					}
					else
					{
						// left edge is not visible
						moveX = endX - scrollMax + 4;
						if (curX - moveX < scrollX) // check if the whole control will fit
						{
							moveX = curX - scrollX;
						}
					}
				}
				else // left edge is off-screen
				{
					moveX = curX - scrollX - 1;
				}
				
				// scrollBy is relative, so moveX is a delta, not a position.
				if (moveX != 0)
				{
					innerScrollView.scrollBy(moveX, 0);
				}
			}
			else
			{
				// Same steps as the horizontal branch on the vertical axis (axis code 2), using
				// getScrollY and the height of the rectangle.
				offset = m_myForm.PixelToTerminalUnit(offset, 2);
				curY = m_myForm.PixelToTerminalUnit(c.myWindowRect[m_myForm.counter2].getY(), 2);
				endY = curY + m_myForm.PixelToTerminalUnit(c.myWindowRect[m_myForm.counter2].getHeight(), 2);
				
				scrollY = innerScrollView.getScrollY();
				curY += offset;
				endY += offset;
				
				int scrollMax = scrollY + m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2);
				
				if (curY >= scrollY)
				{
					if (curY < scrollMax)
					{
						if (endY < scrollMax)
						{
							// target is fully visible
							return;
						}
						else
						{
							// bottom edge is not visible
							moveY = endY - scrollMax + 4;
							if (curY - moveY < scrollY) // check if the whole control will fit
							{
								moveY = curY - scrollY;
							}
						}
					}
					else
					{
						// top edge is not visible
						moveY = endY - scrollMax + 4;
						if (curY - moveY < scrollY) // check if the whole control will fit
						{
							moveY = curY - scrollY;
						}
					}
				}
				else // top edge is off-screen
				{
					moveY = curY - scrollY - 1;
				}
				
				if (moveY != 0)
				{
					innerScrollView.scrollBy(0, moveY);
				}
			}
		}
	}
	
	/**
	 * Requires the views from CreateGraphicObject. It resizes scrollLayout for the current slot,
	 * rebuilds the nesting if the outer view's type doesn't match the orientation, sizes
	 * contentLayout, updates the fit flags, then relays out the sections.
	 */
	public void HandleRotation()
	{
		if (scrollLayout == null)
			return;
		
		// set own dimensions
		scrollLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(
				m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
				m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
				m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getX(), 1),
				m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getY(), 2)));
		
		int i;
		if (orientations[m_myForm.counter2] == 2)
		{
			// If the outer view isn't vertical here, the current tree must be horizontal-outer,
			// which the casts below rely on.
			if (!(outerScrollView instanceof MyVerticalScrollView))
			{
				// remove existing scroll layouts
				scrollLayout.removeView(outerScrollView);
				((MyHorizontalScrollView) outerScrollView).removeView(innerScrollView);
				((MyVerticalScrollView) innerScrollView).removeView(contentLayout);
				
				// set new positions/sizes
				outerScrollView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				outerScrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				innerScrollView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				innerScrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				
				// swap inner and outer ui scroll-views
				View newOuter = innerScrollView;
				innerScrollView = outerScrollView;
				outerScrollView = newOuter;
				
				((MyVerticalScrollView) outerScrollView).addView(innerScrollView);
				((MyHorizontalScrollView) innerScrollView).addView(contentLayout);
				
				// Views are detached in the order outer, inner, content before any re-adding,
				// because addView throws IllegalStateException for a child that still has a
				// parent; index 0 keeps the outer view where CreateGraphicObject looks for it.
				scrollLayout.addView(outerScrollView, 0, new AbsoluteLayout.LayoutParams(
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
						0, 0));
			}
			
			// set content size
			contentLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			// The height comes from contentSizes, and the minimum width is the viewport width, so
			// a short row still spans the whole visible width.
			contentLayout.getLayoutParams().height = m_myForm.PixelToTerminalUnit(contentSizes[m_myForm.counter2], 2);
			contentLayout.setMinimumWidth(m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1));
			contentLayout.setMinimumHeight(0);
			
			contentLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			// Example: content 300 and window height 400 give fitsVertically true; 500 would give
			// false.
			fitsVertically = contentSizes[m_myForm.counter2] <= myWindowRect[m_myForm.counter2].getHeight();
			fitsHorizontally = false;
		}
		else
		{
			if (!(outerScrollView instanceof MyHorizontalScrollView))
			{
				// remove existing scroll layouts
				scrollLayout.removeView(outerScrollView);
				((MyVerticalScrollView) outerScrollView).removeView(innerScrollView);
				((MyHorizontalScrollView) innerScrollView).removeView(contentLayout);
				
				// set new positions/sizes
				outerScrollView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				outerScrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				innerScrollView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				innerScrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				
				// swap inner and outer ui scroll-views
				View newOuter = innerScrollView;
				innerScrollView = outerScrollView;
				outerScrollView = newOuter;
				
				((MyHorizontalScrollView) outerScrollView).addView(innerScrollView);
				((MyVerticalScrollView) innerScrollView).addView(contentLayout);
				
				scrollLayout.addView(outerScrollView, 0, new AbsoluteLayout.LayoutParams(
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
						m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
						0, 0));
			}
			
			// set content size
			contentLayout.getLayoutParams().width = m_myForm.PixelToTerminalUnit(contentSizes[m_myForm.counter2], 1);
			// Mirror of the orientation-2 case: the width comes from contentSizes, and the minimum
			// height is the viewport height.
			contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			contentLayout.setMinimumWidth(0);
			contentLayout.setMinimumHeight(m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2));
			
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			
			fitsVertically = false;
			// Example: content 600 against a width of 480 gives fitsHorizontally false.
			fitsHorizontally = contentSizes[m_myForm.counter2] <= myWindowRect[m_myForm.counter2].getWidth();
		}
		
		// set scrollview dimensions
		outerScrollView.setLayoutParams(new AbsoluteLayout.LayoutParams(
				m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
				m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
				0, 0));
		
		// set children dimensions
		for (i = 0; i < m_nSections; i++)
		{
			// Sections relayout only after the container sizes above are set.
			m_sections[i].HandleRotation();
		}
		
		applyBorderPadding();
	}

	/**
	 * The raw value is stored even with no views, so CreateGraphicObject can apply it later; the
	 * colour string is resolved against tablePrefix.
	 */
	public void SetBackgroundColor(String value)
	{
		m_backgroundColor = value;
		if (scrollLayout != null)
		{
			scrollLayout.setBackgroundColor(CUtil.resolveColor(value, m_myForm.tablePrefix));
		}
    }
	
	/**
	 * Sets standardBorder and invalidates so the layout redraws its border, then updates the
	 * padding to match.
	 */
	public void SetBorder(BorderType value)
	{
		borderType = value;
		if (scrollLayout != null)
		{
			((MyAbsoluteLayout) scrollLayout).standardBorder = value == BorderType.STANDARD;
			((MyAbsoluteLayout) scrollLayout).invalidate();
		}
		applyBorderPadding();
	}
	
	public void SetEnabled(boolean value)
	{
		m_enabled = value;
		if (scrollLayout != null)
			scrollLayout.setEnabled(value);
	}
    
	/**
	 * In slot 1 with rotation mode 2, the value is converted before storing; only the current
	 * slot's rectangle and scrollLayout change, and the scroll views keep their size until
	 * HandleRotation runs.
	 */
	public void SetHeight(int newHeight)
    {
    	// set height
    	if (m_myForm.counter2 == 1 && CDadosCarregados.m_rotationMode == 2)
    		newHeight = m_myForm.ConvertRotatedVertical(newHeight);
    	
    	myWindowRect[m_myForm.counter2].setHeight(newHeight);
    	
    	if (scrollLayout != null)
    	{
    		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)scrollLayout.getLayoutParams();
    		lp.height = m_myForm.PixelToTerminalUnit(newHeight, 2);
    		scrollLayout.setLayoutParams(lp);
    	}
    }
    
    /**
     * secNum is 1-based: 1 targets m_sections[0], and 0 or anything above m_nSections is ignored
     * without error.
     */
    public void SetSectionBackgroundColor(int secNum, String color)
    {
    	secNum--; // since the sections are made 0-based everywhere else
    	if (secNum >= 0 && secNum < m_nSections)
    		m_sections[secNum].setBackgroundColor(CUtil.resolveColor(color, m_myForm.tablePrefix));
    }
    
    /**
     * Same 1-based mapping and silent range check as SetSectionBackgroundColor.
     */
    public void SetSectionSize(int secNum, int size)
    {
    	secNum--; // since the sections are made 0-based everywhere else
    	if (secNum >= 0 && secNum < m_nSections)
    		m_sections[secNum].setSize(size);
    }
    
	/**
	 * Same 1-based mapping and silent range check as SetSectionBackgroundColor.
	 */
	public void SetSectionVisible(int secNum, boolean visible)
    {
    	secNum--; // since the sections are made 0-based everywhere else
    	if (secNum >= 0 && secNum < m_nSections)
    		m_sections[secNum].setVisible(visible);
    }
    
    /**
     * Same per-slot conversion as SetHeight, on the horizontal axis.
     */
    public void SetWidth(int newWidth)
    {
    	// set width
    	if (m_myForm.counter2 == 1 && CDadosCarregados.m_rotationMode == 2)
    		newWidth = m_myForm.ConvertRotatedHorizontal(newWidth);
    	
    	myWindowRect[m_myForm.counter2].setWidth(newWidth);
    	
    	if (scrollLayout != null)
    	{
    		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)scrollLayout.getLayoutParams();
    		lp.width = m_myForm.PixelToTerminalUnit(newWidth, 1);
    		scrollLayout.setLayoutParams(lp);
    	}
    }
	
    /**
     * Same per-slot conversion as SetHeight, moving only scrollLayout's x.
     */
    public void SetX(int newX)
    {
    	// set x
    	if (m_myForm.counter2 == 1 && CDadosCarregados.m_rotationMode == 2)
    		newX = m_myForm.ConvertRotatedHorizontal(newX);
    	
    	myWindowRect[m_myForm.counter2].setX(newX);
    	
    	if (scrollLayout != null)
    	{
    		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)scrollLayout.getLayoutParams();
    		lp.x = m_myForm.PixelToTerminalUnit(newX, 1);
    		scrollLayout.setLayoutParams(lp);
    	}
    }
    
    /**
     * Same per-slot conversion as SetHeight, moving only scrollLayout's y.
     */
    public void SetY(int newY)
    {
    	// set y
    	if (m_myForm.counter2 == 1 && CDadosCarregados.m_rotationMode == 2)
    		newY = m_myForm.ConvertRotatedVertical(newY);
    	
    	myWindowRect[m_myForm.counter2].setY(newY);
		
    	if (scrollLayout != null)
    	{
    		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)scrollLayout.getLayoutParams();
    		lp.y = m_myForm.PixelToTerminalUnit(newY, 2);
    		scrollLayout.setLayoutParams(lp);
    	}
    }
    
    /**
     * Builds the item list for one section with this control as owner and the given 1-based
     * section number.
     */
    CMyContainerItems createItems(int number)
    {
    	CMyContainerItems c = new CMyContainerItems();
    	c.owner = this;
    	c.init(m_myForm, m_controlBDKey, number, false, null, null);
    	return c;
    }
    
    /* internal calls */
    void applyBorderPadding()
    {
    	// apply standard border type padding
    	if (scrollLayout != null)
    	{
    		// Standard borders get 2 units of padding on the left and top and 1 on the right and
    		// bottom; any other border type gets none.
    		if (borderType == BorderType.STANDARD)
    			scrollLayout.setPadding(2, 2, 1, 1);
    		else
    			scrollLayout.setPadding(0, 0, 0, 0);
    	}
    }
    
    /**
     * Needs scrollLayout to be non-null; CreateGraphicObject calls it only after a fresh build.
     */
    public void setId(int id)
	{
		m_viewID = id;
		scrollLayout.setId(id);
	}
	
	/**
	 * INVISIBLE hides the control but keeps its space in the parent layout.
	 */
	public void setVisibility(boolean visible)
	{
		if (scrollLayout != null)
			scrollLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
    
	public String GetCaption()
	{
		return caption;
	}
	
	/**
	 * Always returns 0.
	 */
	public int GetCount()
	{
		return 0;
	}
	
	/**
	 * The geometry getters return the stored rectangle for the current slot, including any
	 * rotation conversion applied by the setters.
	 */
	public int GetHeight()
	{
		return myWindowRect[m_myForm.counter2].getHeight();
	}
	
	public View GetTopLevelUIElement()
	{
		return scrollLayout;
	}
	
	public String GetValue()
	{
		return value;
	}

	public int GetWidth()
	{
		return myWindowRect[m_myForm.counter2].getWidth();
	}
	
	public int GetX()
	{
		return myWindowRect[m_myForm.counter2].getX();
	}
	
	public int GetY()
	{
		return myWindowRect[m_myForm.counter2].getY();
	}
	
	public void SetCaption(String val)
	{
		caption = val;
	}
	
	public void SetFocus()
	{
    }
   
	/**
	 * Only stored; no view is updated here.
	 */
	public void SetTextAlignment(TextAlign val)
    {
		m_textAlignment = val;
    }
   
	/**
	 * Only stored; no view is updated here.
	 */
	public void SetTextColor(String val)
	{
    	m_foregroundColor = val;
    }
	
	public void SetValue(String val)
	{
		value = val;
    }
	
	public void UpdateFont()
    {
	}
}
