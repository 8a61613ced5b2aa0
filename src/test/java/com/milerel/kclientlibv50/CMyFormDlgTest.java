/*
 * Starts the app's launcher activity, CMyFormDlg, and checks the sample page it builds: four
 * controls on an absolute layout, event keys logged for button clicks, the scroll area's sections,
 * the combo's row colours and kept value, and a presentation that opens a child form and closes
 * back to its parent. The static top form and presentation form set by these steps are checked
 * along the way.
 */
package com.milerel.kclientlibv50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CMyFormDlgTest {
	CMyFormDlg form;

	@Before
	public void startTheApp() {
		CDadosCarregados.m_dbcProject = null; // the statics outlive a test
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent must resolve to CMyFormDlg, so the manifest's launcher entry is tested
		// as well.
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(CMyFormDlg.class.getName(), start.getComponent().getClassName());
		form = Robolectric.buildActivity(CMyFormDlg.class, start).setup().get();
	}

	@Test
	public void startShowsTheSamplePage() {
		assertSame(form, CDadosCarregados.m_topForm);
		AbsoluteLayout page = form.containerItems.rootView;
		// The page's absolute layout is the first child of the activity's content view.
		assertSame(page, ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(4, page.getChildCount());

		Button button = (Button) page.getChildAt(0);
		assertEquals("Start", button.getText().toString());
		assertEquals(Color.WHITE, button.getCurrentTextColor());
		// The button sits at x 10 and is 145 wide after layout.
		assertEquals(10, button.getLeft());
		assertEquals(145, button.getWidth());
		// Control 1 is the combo; its spinner is the page's second child and shows "Green".
		assertSame(((CMyCombo) form.containerItems.controls[1]).MyCombo, page.getChildAt(1));
		assertEquals("Green", form.containerItems.controls[1].GetValue());
		// Child 2 is the scroll area, laid out 190 high.
		assertEquals(190, page.getChildAt(2).getHeight());
		assertTrue(page.getChildAt(3) instanceof MyFrameLayout);
		// Control 3 is the frame layout, and its value is the video path.
		assertEquals("/sdcard/Movies/sample.mp4", form.containerItems.controls[3].GetValue());
	}

	@Test
	public void buttonClickReachesTheEventRunnerWithItsKey() {
		Button button = (Button) form.containerItems.rootView.getChildAt(0);
		button.performClick();
		// A click logs key X1 for page 1 control 1, and a long click logs X18.
		assertEquals("page 1 control 1 event X1", lastEvent());
		button.performLongClick();
		assertEquals("page 1 control 1 event X18", lastEvent());
	}

	/**
	 * Returns the last message logged under the CEventRunner tag.
	 */
	String lastEvent() {
		java.util.List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("CEventRunner");
		return events.get(events.size() - 1).msg;
	}

	@Test
	public void scrollAreaGetsItsSectionsFromMFPTD() {
		CMyScrollArea area = (CMyScrollArea) form.containerItems.controls[2];
		assertEquals(3, area.m_nSections);
		assertEquals(90, area.m_sections[1].m_size[0]);
		assertEquals(Color.parseColor("#C8E6FF"), area.m_sections[1].m_backgroundColor);
		// The third section is hidden, so its view in the content layout is GONE.
		assertFalse(area.m_sections[2].m_visible);
		assertEquals(View.GONE, area.contentLayout.getChildAt(2).getVisibility());
		// The first section's view is laid out 70 high.
		assertEquals(70, area.contentLayout.getChildAt(0).getHeight());

		CKControl inSection = area.m_sections[0].m_sectionItems.controls[0];
		assertEquals("Section 1", inSection.GetCaption());
		// A control in a section is placed in that section's own view inside the content layout.
		assertSame(area.contentLayout.getChildAt(0), inSection.GetTopLevelUIElement().getParent());
	}

	@Test
	public void comboBlankRowGetsTheBlankColours() {
		CMyCombo combo = (CMyCombo) form.containerItems.controls[1];
		CMyComboArrayAdapter adapter = (CMyComboArrayAdapter) combo.MyCombo.getAdapter();
		// Four rows: position 3 is the blank row and gets the blank colours, and position 1 gets
		// the odd-row colours.
		assertEquals(4, adapter.getCount());

		TextView blank = (TextView) adapter.getDropDownView(3, null, combo.MyCombo);
		assertEquals("", blank.getText().toString());
		assertEquals(combo.blankBackgroundColor, ((ColorDrawable) blank.getBackground()).getColor());
		assertEquals(combo.blankTextColor, blank.getCurrentTextColor());
		TextView odd = (TextView) adapter.getDropDownView(1, null, combo.MyCombo);
		assertEquals("Green", odd.getText().toString());
		assertEquals(combo.oddBackgroundColor, ((ColorDrawable) odd.getBackground()).getColor());
		combo.m_fontSize[form.counter2] = 0; // CTLFSZ 0 keeps the row's own text size
		// The row must still have a positive text size.
		assertTrue(((TextView) adapter.getDropDownView(1, null, combo.MyCombo)).getTextSize() > 0);
	}

	@Test
	public void comboKeepsTheSelectionWhenItsViewIsDestroyed() {
		CMyCombo combo = (CMyCombo) form.containerItems.controls[1];
		combo.MyCombo.setSelection(2);
		String selected = combo.items[2];
		assertEquals(selected, combo.GetValue());
		// The selected value must still be returned after the spinner view is destroyed.
		combo.DestroyGraphicObject();
		assertEquals(selected, combo.GetValue());
	}

	@Test
	public void presentationCloseFormHandsTheResultToTheParent() {
		// Adds a second display for the presentation to show on.
		int display = ShadowDisplayManager.addDisplay("w480dp-h800dp");
		CMyFormPresentation presentation = new CMyFormPresentation(form,
				form.getSystemService(DisplayManager.class).getDisplay(display));
		// Show registers the presentation and opens a form that builds the same four-control page.
		presentation.Show(new Intent());
		assertSame(presentation, CDadosCarregados.m_presentationForm);
		CMyFormDlg parent = presentation.form;
		assertEquals(4, parent.containerItems.count);

		// Opening page 1 puts a child form on top, whose parent is the previous form.
		presentation.ShowForm(new Intent().putExtra("page", 1));
		assertSame(parent, presentation.form.parentForm);
		Intent result = new Intent().putExtra("answer", "yes");
		// Closing with code 7 returns to the parent, which keeps the code and intent as pending
		// and puts its root view back in the presentation's content; the activity stays the top
		// form.
		presentation.CloseForm(7, result);

		assertSame(parent, presentation.form);
		assertEquals(7, parent.pendingResult);
		assertSame(result, parent.pendingIntent);
		assertSame(presentation.findViewById(android.R.id.content), parent.containerItems.rootView.getParent());
		assertSame(form, CDadosCarregados.m_topForm);
	}
}
