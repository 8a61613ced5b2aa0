/*
 * Supplies the rows of a CMyCombo spinner from the combo's own items array, with an optional blank
 * row after them. getView (the closed spinner) and getDropDownView (the list) both go through
 * getCustomView, which differs in padding handling, gravity and whether alternating colours apply.
 * Every field is read from the combo on each call, so changes show on the next redraw.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.milerel.kclientv50.R;

public class CMyComboArrayAdapter extends ArrayAdapter<String> {
  CMyCombo combo;

  public CMyComboArrayAdapter(final CMyCombo oe_combo, Context context, int textViewResourceId, String[] objects) {
    super(context, textViewResourceId, objects);

    combo = oe_combo;
  }

  @Override
  public int getCount() {
    // The count comes from itemCount, not from the array passed to super. For example, itemCount 3
    // with a blank item gives 4 rows, and position 3 is the blank row.
    return (combo.hasBlankItem ? combo.itemCount + 1 : combo.itemCount);
  }

  public View getCustomView(int position, View convertView, ViewGroup parent, boolean buttonInUse, int alignment, boolean alternate) {
    // A recycled row keeps its old settings, so text, padding, colours and font are all set again
    // below.
    if (convertView == null) {
      LayoutInflater inflater = combo.m_myForm.getLayoutInflater();
      convertView = inflater.inflate(R.layout.spinner_item, null);
    }

    final TextView tv = (TextView)convertView.findViewById(R.id.spinnerItem_Text);

    tv.setSingleLine(true); // multi-line is applied later if active
    tv.setEllipsize(TextUtils.TruncateAt.END);

    if (buttonInUse) {
      // NONE and CUSTOM borders drop font padding and all padding except the right, which
      // noRightPadding can also remove; other borders lose only vertical padding.
      if (combo.borderType == CKControl.BorderType.NONE || combo.borderType == CKControl.BorderType.CUSTOM) { // avoid padding
        tv.setIncludeFontPadding(false);
        tv.setPadding(0, 0, (combo.noRightPadding ? 0 : tv.getPaddingRight()), 0);
      } else {
        tv.setPadding(tv.getPaddingLeft(), 0, tv.getPaddingRight(), 0);
      }
    }

    // An index outside the items array is caught and shown as an empty row.
    try {
      if (combo.hasBlankItem) {
        if (position == combo.itemCount) { // last extra item
          tv.setText("");
        } else {
          tv.setText(combo.items[position]);
        }
      }
      else
        tv.setText(combo.items[position]);
    } catch (Exception e) {
      tv.setText("");
    }

    if (combo.MyCombo != null)
      combo.MyCombo.getSelectedItemPosition();

    // A positive configured height fixes the row height after vertical conversion; drop-down rows
    // then lose their vertical padding.
    if (combo.itemHeights[combo.m_myForm.counter2] > 0) { // thru configuration
      tv.setHeight(combo.m_myForm.PixelToTerminalUnit(combo.itemHeights[combo.m_myForm.counter2], 2));

      if (!buttonInUse) {
        tv.setPadding(tv.getPaddingLeft(), 0, tv.getPaddingRight(), 0);
      }
    }

    // Only drop-down rows alternate: position 0 gets evenBackgroundColor and position 1 gets
    // oddBackgroundColor.
    if (alternate && combo.alternateColors) {
      if (combo.multiLine == true)
        tv.setSingleLine(false);

      // The appended blank row, at itemCount, uses the blank colours.
      if (combo.hasBlankItem && position == combo.itemCount) {
        tv.setTextColor(combo.blankTextColor);
        tv.setBackgroundColor(combo.blankBackgroundColor);
      } else {
        tv.setTextColor(CUtil.resolveColor(combo.m_foregroundColor, combo.m_myForm.tablePrefix));

        if ((position % 2) != 0)
          tv.setBackgroundColor(combo.oddBackgroundColor);
        else
          tv.setBackgroundColor(combo.evenBackgroundColor);
      }

    } 
    else 
      tv.setTextColor(CUtil.resolveColor(combo.m_foregroundColor, combo.m_myForm.tablePrefix));

    tv.setTypeface(combo.typeface, combo.textStyle);
    
    if (combo.m_fontSize[combo.m_myForm.counter2] > 0) // 0 keeps the row's own size
      tv.setTextSize(CDadosCarregados.m_autoFontRatioUnit, combo.m_myForm.GetFontHeight(combo.m_fontSize[combo.m_myForm.counter2]));
    // Drop-down rows are always left-aligned and vertically centred, while the closed view uses
    // combo.gravity.
    tv.setGravity(alignment);

    return convertView;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent, false, Gravity.LEFT | Gravity.CENTER_VERTICAL, true);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent, true, combo.gravity, false);
  }
}
