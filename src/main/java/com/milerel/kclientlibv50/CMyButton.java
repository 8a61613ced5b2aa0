/*
 * Wraps an Android Button as a CKControl. Caption, colours, font, border, alignment and geometry
 * live in fields, so they can be set before the view exists. CreateGraphicObject then builds the
 * view, or adopts an inflated one, and replays every stored value through the same setters.
 * ActivateEvents must run before CreateGraphicObject, because its flags decide which listeners get
 * attached. Click and long-click forward the "X1" and "X18" tokens to CEventRunner with the form's
 * page number and this control's key. Geometry comes from two rectangles indexed by the form's
 * counter2 and is converted with PixelToTerminalUnit on every layout update.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.milerel.kclientv50.R;

public class CMyButton extends CKControl {
	/**
	 * Set by ActivateEvents; CreateGraphicObject attaches a click listener only when this is true,
	 * and DestroyGraphicObject removes it only then.
	 */
	boolean hasClickListener;

	boolean hasLongClickListener;

	/**
	 * Null before CreateGraphicObject and after DestroyGraphicObject; while it is null the setters
	 * only store their values.
	 */
	public Button MyButton = null;

	public CMyButton() {
		m_controlType = 5;
		m_plano = 0;
		// Two rectangles, and every geometry getter and setter picks one with the form's counter2
		// as the index.
		myWindowRect = new CRect[2];
		myWindowRect[0] = new CRect();
		myWindowRect[1] = new CRect();
		m_controlName = "";
	}

	@Override
	public void ActivateEvents(String strEventsToInclude) {
		String iToken;

		// Both flags are cleared first, so a later call with fewer tokens drops listeners enabled
		// earlier; an empty string leaves both false.
		hasClickListener = false;
		hasLongClickListener = false;

		if (strEventsToInclude.equals("")) {
			return;
		}

		// Splits on SEP_ACTION_PARAM and compares tokens case-insensitively; unknown tokens are
		// ignored and duplicates just set the flag again, so "X1", the separator, then "x18"
		// enables both listeners.
		final CMyToken tokenEvents = new CMyToken(strEventsToInclude,
				CDadosCarregados.SEP_ACTION_PARAM);

		while (tokenEvents.HasTokens() == true) {
			// Take the next event
			iToken = tokenEvents.GetNextToken();

			// User Interface events (operator)
			if (iToken.equalsIgnoreCase("X1")) {
				hasClickListener = true;
			} else if (iToken.equalsIgnoreCase("X18")) {
				hasLongClickListener = true;
			}
		}
	}

	@Override
	public boolean CreateGraphicObject(AbsoluteLayout baseLayout, int viewID,
			Context myContext, View inflatedView) {

		// Recreating detaches the listeners from the previous view first.
		if (MyButton != null)
			DestroyGraphicObject();

		if (inflatedView == null) {
			MyButton = new Button(this.m_myForm);
			// Only a button built here gets this listener; it consumes every touch while the form
			// is running, so no click or long-click reaches the button then.
			MyButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionevent) {
					return m_myForm.isRunning;
				}
			});
		} else
			MyButton = (Button) inflatedView;

		MyButton.setIncludeFontPadding(false);

		// Caps the theme padding: a left padding of 12 becomes 3, while a padding of 1 stays 1.
		MyButton.setPadding(Math.min(MyButton.getPaddingLeft(), 3),
				Math.min(MyButton.getPaddingTop(), 2),
				Math.min(MyButton.getPaddingRight(), 2),
				Math.min(MyButton.getPaddingBottom(), 2));
		MyButton.setFocusable(true);

		// Adjust its properties

		SetVisible(m_visible);
		SetTextAlignment(m_textAlignment);
		SetTextColor(m_foregroundColor);
		SetBackgroundColor(m_backgroundColor);
		SetOpacity(m_opacity);
		SetEnabled(m_enabled);
		UpdateFont();
		SetBorder(borderType);
		SetCaption(caption);

		if (inflatedView == null) {
			// setId dereferences MyButton, so it must follow creation; an inflated view keeps the
			// id it already has.
			setId(viewID);

			// Arguments in AbsoluteLayout order (width, height, x, y); axis 1 is passed for
			// horizontal values and 2 for vertical ones.
			AbsoluteLayout.LayoutParams parambb = new AbsoluteLayout.LayoutParams(
					m_myForm.PixelToTerminalUnit(
							myWindowRect[m_myForm.counter2].getWidth(), 1),
					m_myForm.PixelToTerminalUnit(
							myWindowRect[m_myForm.counter2].getHeight(), 2),
					m_myForm.PixelToTerminalUnit(
							myWindowRect[m_myForm.counter2].getX(), 1),
					m_myForm.PixelToTerminalUnit(
							myWindowRect[m_myForm.counter2].getY(), 2));

			baseLayout.addView(GetTopLevelUIElement(), viewID, parambb);
		} else {
			// An inflated view is expected to already sit in an AbsoluteLayout; its existing
			// params are cast, updated and reassigned.
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) MyButton
					.getLayoutParams();
			lp.x = m_myForm.PixelToTerminalUnit(
					myWindowRect[m_myForm.counter2].getX(), 1);
			lp.y = m_myForm.PixelToTerminalUnit(
					myWindowRect[m_myForm.counter2].getY(), 2);
			lp.width = m_myForm.PixelToTerminalUnit(
					myWindowRect[m_myForm.counter2].getWidth(), 1);
			lp.height = m_myForm.PixelToTerminalUnit(
					myWindowRect[m_myForm.counter2].getHeight(), 2);
			MyButton.setLayoutParams(lp);
		}

		if (hasClickListener) {
			MyButton.setOnClickListener(new View.OnClickListener() { // anonymous
				public void onClick(View v) {
					// Clicks are ignored while the form is running; otherwise a new CEventRunner,
					// with a Handler made on the calling thread, runs "X1" for the current page
					// and this control's key.
					if (m_myForm.isRunning)
						return;

					// Run the default handler
					final CEventRunner eventRunner = new CEventRunner(
							new Handler(), m_myForm);
					int key = m_controlBDKey;

					eventRunner.RunEvent(m_myForm.m_pageNumber, key, "X1");
				}
			});
		}

		if (hasLongClickListener) {
			MyButton.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Returns true on both paths, so the long press is consumed and no ordinary
					// click follows it; the form's looper is selected for this control before
					// "X18" runs.
					if (m_myForm.isRunning)
						return true;

					m_myForm.SelectLooperByControlInteraction(CMyButton.this);

					// Run the default handler
					final CEventRunner eventRunner = new CEventRunner(
							new Handler(), m_myForm);
					int key = m_controlBDKey;

					eventRunner.RunEvent(m_myForm.m_pageNumber, key, "X18");

					return true;
				}
			});
		}

		return true;
	}

	@Override
	public boolean DestroyGraphicObject() {

		// Only detaches listeners; the view is not removed from its parent here, and the reference
		// is dropped even if it was already null.
		if (MyButton != null) {
			MyButton.setOnTouchListener(null);

			if (hasClickListener)
				MyButton.setOnClickListener(null);

			if (hasLongClickListener)
				MyButton.setOnLongClickListener(null);
		}

		MyButton = null;
		return true;
	}

	@Override
	public int GetCount() {
		return 0;
	}

	public String GetCaption() {
		// Before creation the stored caption is returned; afterwards the live text is read inside
		// the runnable and passed out through the StringP holder, since an anonymous class cannot
		// assign a local variable.
		if (MyButton == null)
			return caption;

		final StringP result = new StringP("");

		CUtil.RunInUIThread(true, m_myForm.uiHandler, new MyRunnable() {
			public void MyRun() {
				result.m_str = MyButton.getText().toString();
			}
		});

		return result.m_str;
	}

	@Override
	public int GetHeight() {
		// The getters return the stored rectangle for the current counter2, not measurements of
		// the view.
		return myWindowRect[m_myForm.counter2].getHeight();
	}

	@Override
	public View GetTopLevelUIElement() {
		return MyButton;
	}

	public String GetValue() {
		return GetCaption();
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
		if (MyButton != null) {
			// Rotation can change counter2, so the font size and a new set of layout params are
			// taken from the arrays at the new index.
			UpdateFont();

			MyButton.setLayoutParams(new
					AbsoluteLayout.LayoutParams(
							m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
							m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
							m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getX(), 1),
							m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getY(), 2)));
			
		}
	}

	@Override
	public void SetBackgroundColor(String strColor) {
		// The colour is resolved through the table prefix and stored; StringToInt then picks the
		// case: -1 means transparent, -2 the default drawable, and any other value a tint.
		m_backgroundColor = KResourceManager.resolveColor(strColor,
				m_myForm.tablePrefix);

		if (MyButton != null) {
			// Saved because replacing the background drawable can replace the padding; it is
			// restored at the end.
			int l = MyButton.getPaddingLeft();
			int t = MyButton.getPaddingTop();
			int r = MyButton.getPaddingRight();
			int b = MyButton.getPaddingBottom();

			// With a standard border, the transparent case keeps a bordered drawable; other border
			// types get a plain transparent background.
			if (CUtil.StringToInt(m_backgroundColor) == -1) { // transparent
				if (borderType == CKControl.BorderType.STANDARD)
					MyButton.setBackgroundDrawable(MyButton
							.getResources()
							.getDrawable(
									R.drawable.my_btn_transparent_small_border));
				else
					MyButton.setBackgroundColor(Color.TRANSPARENT);
			} else if (CUtil.StringToInt(m_backgroundColor) == -2) { // default
				if (borderType == CKControl.BorderType.STANDARD)
					MyButton.setBackgroundDrawable(MyButton.getResources()
							.getDrawable(
									R.drawable.my_btn_default_small_border));
				else
					MyButton.setBackgroundDrawable(MyButton
							.getResources().getDrawable(
									R.drawable.my_btn_default_small));

				// The default drawable is multiplied by a fixed colour, while a custom colour
				// multiplies the same drawables by the resolved colour instead.
				MyButton.getBackground().setColorFilter(0xFFCCCCCC,
						PorterDuff.Mode.MULTIPLY);
			} else {
				if (borderType == CKControl.BorderType.STANDARD)
					MyButton.setBackgroundDrawable(MyButton.getResources()
							.getDrawable(
									R.drawable.my_btn_default_small_border));
				else
					MyButton.setBackgroundDrawable(MyButton
							.getResources().getDrawable(
									R.drawable.my_btn_default_small));

				MyButton.getBackground().setColorFilter(
						CUtil.resolveColor(m_backgroundColor,
								m_myForm.tablePrefix),
						PorterDuff.Mode.MULTIPLY);
			}

			MyButton.setPadding(l, t, r, b);
		}
	}

	@Override
	public void SetBorder(BorderType type) {
		borderType = type;
		// The border only chooses the background drawable, so the stored colour is reapplied with
		// the new border type.
		SetBackgroundColor(m_backgroundColor);
	}

	@Override
	public void SetCaption(final String newCaption) {
		// Stored even without a view so that CreateGraphicObject can apply it later; on the UI
		// thread the text is set only when getText is non-null and differs.
		caption = newCaption;

		if (MyButton != null) {
			CUtil.RunInUIThread(true, m_myForm.uiHandler, new MyRunnable() {
				public void MyRun() {
					CharSequence val = MyButton.getText();

					if (val != null) {
						if (!newCaption.equals(val)) // avoid unnecessary set
							MyButton.setText(newCaption);
					}
				}
			});
		}
	}

	@Override
	public void SetEnabled(boolean bEnabled) {
		m_enabled = bEnabled;
		if (MyButton != null)
			MyButton.setEnabled(bEnabled);
	}

	@Override
	public void SetFocus() {
		if (MyButton != null)
			MyButton.requestFocus();
	}

	@Override
	public void SetHeight(int iHeight) {
		// When counter2 is 1 and m_rotationMode is 2, the value is converted before it is stored;
		// the view's own params are then mutated and reassigned so the new size takes effect.
		if (m_myForm.counter2 == 1
				&& CDadosCarregados.m_rotationMode == 2)
			iHeight = m_myForm.ConvertRotatedVertical(iHeight);

		myWindowRect[m_myForm.counter2].setHeight(iHeight);

		if (MyButton != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) MyButton
					.getLayoutParams();
			lp.height = m_myForm.PixelToTerminalUnit(iHeight, 2);
			MyButton.setLayoutParams(lp);
		}
	}

	@Override
	public void SetTextAlignment(TextAlign alignment) {
		m_textAlignment = alignment;

		if (MyButton != null) {
			// Only the horizontal part of the alignment is kept: the LEFT variants map to left,
			// the RIGHT ones to right, both vertically centred, and all other values centre. For
			// example, TOP_RIGHT becomes RIGHT|CENTER_VERTICAL.
			if (m_textAlignment == TextAlign.CENTER_LEFT
					|| m_textAlignment == TextAlign.TOP_LEFT
					|| m_textAlignment == TextAlign.BOTTOM_LEFT)
				MyButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			else if (m_textAlignment == TextAlign.CENTER_RIGHT
					|| m_textAlignment == TextAlign.TOP_RIGHT
					|| m_textAlignment == TextAlign.BOTTOM_RIGHT)
				MyButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			else
				MyButton.setGravity(Gravity.CENTER);
		}
	}

	@Override
	public void SetTextColor(String strColor) {
		// Kept unresolved and resolved each time it is applied, so CreateGraphicObject resolves it
		// again against the table prefix.
		m_foregroundColor = strColor;
		if (MyButton != null) {
			MyButton.setTextColor(CUtil.resolveColor(strColor,
					m_myForm.tablePrefix));
		}
	}

	public void SetValue(String value) {
		// GetValue does not read this field; it returns the caption.
		this.value = value;
		SetCaption(value);
	}

	@Override
	public void SetWidth(int iWidth) {
		// Same rotation rule as SetHeight, with the horizontal conversion.
		if (m_myForm.counter2 == 1
				&& CDadosCarregados.m_rotationMode == 2)
			iWidth = m_myForm.ConvertRotatedHorizontal(iWidth);

		myWindowRect[m_myForm.counter2].setWidth(iWidth);

		if (MyButton != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) MyButton
					.getLayoutParams();
			lp.width = m_myForm.PixelToTerminalUnit(iWidth, 1);
			MyButton.setLayoutParams(lp);
		}
	}

	@Override
	public void SetX(int iX) {
		if (m_myForm.counter2 == 1
				&& CDadosCarregados.m_rotationMode == 2)
			iX = m_myForm.ConvertRotatedHorizontal(iX);

		myWindowRect[m_myForm.counter2].setX(iX);

		if (MyButton != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) MyButton
					.getLayoutParams();
			lp.x = m_myForm.PixelToTerminalUnit(iX, 1);
			MyButton.setLayoutParams(lp);
		}
	}

	@Override
	public void SetY(int iY) {
		if (m_myForm.counter2 == 1
				&& CDadosCarregados.m_rotationMode == 2)
			iY = m_myForm.ConvertRotatedVertical(iY);

		myWindowRect[m_myForm.counter2].setY(iY);

		if (MyButton != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) MyButton
					.getLayoutParams();
			lp.y = m_myForm.PixelToTerminalUnit(iY, 2);
			MyButton.setLayoutParams(lp);
		}
	}

	@Override
	public void UpdateFont() {
		if (MyButton != null) {
			// The font size is taken from the slot for the current counter2.
			CUtil.applyFont(m_myForm, MyButton, m_font,
					m_fontSize[m_myForm.counter2], m_fontProperties,
					m_myForm.tablePrefix);
		}
	}

	@Override
	public void setVisibility(boolean visible) {
		if (MyButton != null)
			MyButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
	
	@Override
	public void setId(int viewID) {
		m_viewID = viewID;
		// Requires MyButton to exist, so it can only be called after creation.
		MyButton.setId(viewID);
	}	
}
