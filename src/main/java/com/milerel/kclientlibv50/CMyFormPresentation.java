/*
 * Shows CMyFormDlg forms on a secondary Display as an Android Presentation, keeping a stack
 * through parentForm. ShowForm pushes a new form. CloseForm pops back to the parent, hands over
 * the result and notifies a thread waiting on the parent's lock, or dismisses the presentation
 * when the form is the root. While shown, the presentation is registered in
 * CDadosCarregados.m_presentationForm.
 */
package com.milerel.kclientlibv50;

import android.app.Presentation;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;

public class CMyFormPresentation extends Presentation {

	CMyFormDlg form;
	Display display;

	public CMyFormPresentation(Context context, Display display) {
		super(context, display);

		this.display = display;
		this.form = new CMyFormDlg();

		this.form.SetBaseContext(this.getContext());
		this.form.presentation = this;
	}

	public void CloseForm(int result, Intent resultIntent) {
		if (form.parentForm == null) {
			dismiss();
			CDadosCarregados.m_presentationForm = null;
		} else {
			form = form.parentForm;

			// The result is stored before notify, so the woken thread finds it already set.
			form.pendingResult = result;
			form.pendingIntent = resultIntent;

			form.active = true;

			synchronized (form.lock) {
				form.lock.notify();
			}

			setContentView(this.form.containerItems.rootView);
		}
	}

	public void Show(Intent intent) {
		show();
		// show comes first, then onCreate2 builds the form and its root view becomes the content.
		form.onCreate2(null, true, intent);

		setContentView(this.form.containerItems.rootView);

		CDadosCarregados.m_presentationForm = this;
	}

	public void ShowForm(Intent intent) {
		CMyFormDlg form2 = form;

		form = new CMyFormDlg();

		form.parentForm = form2;

		form.SetBaseContext(this.getContext());
		form.presentation = this;

		form.onCreate2(null, true, intent);

		setContentView(this.form.containerItems.rootView);
	}

	/**
	 * Takes over another presentation's current form and display and shows it at once.
	 */
	public CMyFormPresentation(Context context, CMyFormPresentation baseForm) {
		super(context, baseForm.getDisplay());

		display = null;

		this.form = baseForm.form;
		form.presentation = this;

		show();

		setContentView(this.form.containerItems.rootView);

		CDadosCarregados.m_presentationForm = this;
	}

	public void Dismiss() {
		// Blanks the content with an empty view but leaves the presentation itself shown.
		View dummyContent = new View(getContext());

		setContentView(dummyContent);
	}
}
