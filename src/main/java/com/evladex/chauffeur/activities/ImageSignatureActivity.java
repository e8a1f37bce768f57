/*
 * Shows a customer's signature image full screen, loaded by Picasso from the URL in the intent
 * extras, with the customer name as the window title; the close button finishes the activity.
 * initComponent must run before setView because it fills in the URL that setView loads.
 */
package com.evladex.chauffeur.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.squareup.picasso.Picasso;

public class ImageSignatureActivity extends Activity
{

	@BindView(R.id.imgSignature)
	ImageView imgSignature;

	private String mSignatureUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature_image);
		ButterKnife.bind(this);

		initComponent();
		setView();
	}

	private void setView()
	{
		// The same drawable serves as placeholder during loading and as the error image if loading
		// fails.
		Picasso
				.get()
				.load(mSignatureUrl)
				.placeholder(R.drawable.delete_sign)
				.error(R.drawable.delete_sign)
				.into(imgSignature);
	}

	@OnClick(R.id.imgClose)
	public void onImgCloseClick()
	{
		finish();
	}

	private void initComponent()
	{
		mSignatureUrl = getIntent().getExtras().getString("signature_url");
		setTitle(getIntent().getExtras().getString("customer_name"));
	}
}
