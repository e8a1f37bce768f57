/*
 * Blocking screen that asks the driver to confirm an agenda. On create it parses the slots from
 * the intent, sets a persistent lock flag in preferences and shows a confirmation dialog.
 * Confirming sends a confirm-agenda request. On success a response dialog, with this activity as
 * listener, leads to onAgendaConfirmed, which clears the lock, opens MainActivity, posts a sticky
 * refresh event and finishes. onResume closes the screen once the lock is cleared, and back
 * presses are counted before they are let through.
 */
package com.evladex.chauffeur.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.model.eventbus.RefreshAgendaEvent;
import com.evladex.chauffeur.network.RequestResponseDialogs;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.network.responses.WebApiFailure;
import com.evladex.driver.views.fragments.ComfirmationDialog;
import com.evladex.driver.views.fragments.ConfirmAgendaDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ConfirmAgendaActivity extends BaseActivity
		implements  OnDialogClickListener{


	/**
	 * Counts ignored back presses. Starting at 0, presses one to fourteen only raise it to 14, and
	 * the fifteenth press passes the greater-than-13 test and leaves.
	 */
	private int _backHack = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String jsonSlots = getIntent().getStringExtra(AppJsonTags.SLOTS_TAG);
		// A TypeToken keeps the generic ArrayList<CASlot> type for Gson, which a plain class
		// literal would lose.
		Type type = new TypeToken<ArrayList<CASlot>> () {}.getType();
		// A push names only the date: without a slots extra the dialog's agenda loads the slots itself.
		ArrayList<CASlot> slots = new Gson().fromJson(jsonSlots, type);
		// Gson returns null for a missing extra, so the loop then runs over an empty list; parsed
		// slots get setupFields before the dialog receives them.
		for (CASlot slot : slots != null ? slots : new ArrayList<CASlot>()) {
			slot.setupFields();
		}

		setContentView(R.layout.activity_confirm_agenda);

		ButterKnife.bind(this);

		// The lock is stored before the dialog appears, and onResume reads it on every return to
		// this screen.
		lockApp();

		// The slot list passed here may be null when the intent carried no slots extra.
		ConfirmAgendaDialog dialog = ConfirmAgendaDialog.newInstance(slots,R.string.title_activity_confirm_agenda);
		// This listener only sends the request; the success dialog's confirmation goes to the
		// activity's own onDialogConfirmed instead.
		dialog.attachListener(new OnDialogClickListener() {
			@Override
			public void onDialogConfirmed() {
				onConfirmAgendaClick();
			}

			@Override
			public void onDialogClosed() {

			}

			@Override
			public void onDialogRefused() {

			}
		}).show(getSupportFragmentManager(), ComfirmationDialog.TAG);


	}


	public void onConfirmAgendaClick()
	{
		getRequestManager().confirmAgenda();
	}


	public void onAgendaConfirmed()
	{
		// unlock
		unlockApp();

		// open the main screen
		startActivity(new Intent(this, MainActivity.class));

		// Posted sticky so a subscriber that registers after this activity finishes still receives
		// the refresh.
		EventBus.getDefault().postSticky(new RefreshAgendaEvent());

		// close
		finish();
	}

	@Override
	public void onBackPressed()
	{
		// back only works after repeated presses
		if (_backHack > 13)
		{
			// unlock
			unlockApp();
			super.onBackPressed();
		}
		else
		{
			_backHack++;
		}
	}

	private void lockApp()
	{
		AppPreferences prefs = new AppPreferences(this);
		prefs.setAgendaConfirmationLock(true);
	}

	private void unlockApp()
	{
		AppPreferences prefs = new AppPreferences(this);
		prefs.setAgendaConfirmationLock(false);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AppPreferences prefs = new AppPreferences(this);
		// Finishes whenever the stored lock flag is false, so the screen does not reopen after the
		// agenda is confirmed.
		if (!prefs.getAgendaConfirmationLock())
		{
			// close
			finish();
		}
	}

	@Override
	public void successfulDataResponseCallback(Object obj, WebRequestManager.Method method, Object... optionalParams)
	{
		switch (method){
			case CONFIRM_AGENDA:
				// The response dialog gets this activity as its listener, so its confirm button
				// reaches onDialogConfirmed and then onAgendaConfirmed.
				new RequestResponseDialogs(this,method,this).showConfirmationDialogForMethod();
				break;
		}
	}

	@Override
	public void failedDataResponseCallback(Object obj, WebRequestManager.Method method)
	{
		// Failures that are not WebApiFailure are ignored and leave the app locked.
		if (obj instanceof WebApiFailure)
		{
			((WebApiFailure) obj).showInAlert(this);
		}
	}

	@Override
	public void onDialogConfirmed() {
		onAgendaConfirmed();
	}

	@Override
	public void onDialogClosed() {

	}

	@Override
	public void onDialogRefused() {

	}
}
