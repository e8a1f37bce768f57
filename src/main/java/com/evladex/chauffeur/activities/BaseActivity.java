/*
 * Common base for the app's activities. It creates preferences in onCreate and hands out request
 * managers that report back to the activity itself through the WebRequestManager callback. It also
 * owns a single lazily created progress dialog that subclasses show and dismiss. A back press in
 * MainActivity with one back stack entry asks to leave the app, and subclasses hook teardown
 * through beforeOnDestroy, which runs before the framework's onDestroy.
 */
package com.evladex.chauffeur.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.dialogs.GeneralDialogs;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.driver.views.base.ActivityBase;

public abstract class BaseActivity
		extends ActivityBase
		implements WebRequestManager.RequestResponseCallback
{
	ProgressDialog mDialog;
	AppPreferences mPrefs;

	/**
	 * Minus one means no default message has been picked yet; the first no-argument
	 * showProgressDialog stores the loading string and reuses it afterwards.
	 */
	int mMessageResource = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mPrefs = new AppPreferences(this);
	}


	public WebRequestManager getRequestManager()
	{
		// Builds a new manager on every call, with this activity as both context and callback, so
		// responses land in the subclass's success and failure callbacks.
		return new WebRequestManager(this, this);
	}

	@Override
	public void onBackPressed()
	{

		// The exit prompt appears only in MainActivity with exactly one back stack entry; every
		// other case takes the normal back action.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1
				&& this instanceof MainActivity)
		{

			// dialog to exit Application
			new GeneralDialogs().showExitAppConfirmation(this);

		} else
		{
			super.onBackPressed();
		}
	}

	protected void hideKeyBoard()
	{
		View view = this.getCurrentFocus();
		if (view != null)
		{
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	protected void showProgressDialog()
	{
		if (mMessageResource == -1)
		{
			mMessageResource = R.string.loading_message;
		}
		showProgressDialog(mMessageResource);
	}

	protected void showProgressDialog(int messageResource)
	{
		showProgressDialog(getString(messageResource));
	}

	protected void showProgressDialog(String message)
	{
		if (message == null)
		{
			return;
		}
		// One dialog is reused; each call only replaces its message.
		if (mDialog == null)
		{
			mDialog = new ProgressDialog(this);
		}

		mDialog.setMessage(message);
		try
		{
			// The isShowing check keeps a second call from showing the same dialog again.
			if (!mDialog.isShowing())
				mDialog.show();
		}
		catch (Exception e)
		{
			e.getStackTrace();
		}
	}

	protected void dismissDialog()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			try
			{
				mDialog.dismiss();
			} catch (Exception e)
			{
				// After a failed dismiss the reference is dropped, so the next show builds a fresh
				// dialog.
				mDialog = null;
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		// Runs the subclass hook while the activity is not yet destroyed.
		beforeOnDestroy();
		super.onDestroy();
	}
	
	protected void beforeOnDestroy()
	{
	}
}
