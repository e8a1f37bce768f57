/*
 * Shows a web page in a WebView with JavaScript on, with a progress dialog while the page loads.
 * The address comes from the arguments that newInstance sets and that onCreateView reads, or later
 * from setUrl, which loads at once only if the view already exists. The address is kept in a
 * static field, so every instance of the class shares it. The network callbacks from
 * NetworkAwareFragment do nothing here.
 */
package com.evladex.driver.views.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.driver.components.Injector;
import com.evladex.driver.views.base.NetworkAwareFragment;

public class CustomWebFragment extends NetworkAwareFragment {

    private static final String ARGS_URL = "args_url";
    /**
     * Static, so one value serves every instance, and it is written by both setUrl and
     * onCreateView.
     */
    private static String url;

    @BindView(R.id.webview)
    WebView webView;

    public static CustomWebFragment newInstance(String weburl) {
        CustomWebFragment fragment = new CustomWebFragment();

        Bundle arguments = new Bundle();
        arguments.putString(ARGS_URL, weburl);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base onCreate runs.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }


    public void setUrl(String url){
        CustomWebFragment.url = url;
        // Before onCreateView the WebView is not bound, so the address is only stored, and the
        // arguments bundle still decides the first load.
        if(webView != null){
            startWebView(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments, nothing is loaded.
        if (bundle == null) {
            return view;
        }
        // A missing key yields an empty string.
        url = bundle.getString(ARGS_URL, "");
        startWebView(url);

        // return the View for this fragment
        return view;
    }

    private void startWebView(String url) {
        // A new client is installed on each call, so each load starts with its own progressDialog
        // field.
        webView.setWebViewClient(new WebViewClient() {
            ProgressDialog progressDialog;

            // Links open inside this WebView rather than in another app, and returning true marks
            // the navigation as handled here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource (WebView view, String url) {
                // The first resource request shows the dialog, and later requests reuse it.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mActivity);
                    progressDialog.setMessage(mActivity.getString(R.string.loading_message));
                    progressDialog.show();
                }
            }
            public void onPageFinished(WebView view, String url) {
                // Any exception raised while dismissing is printed and not rethrown.
                try{
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }catch(Exception exception){
                    exception.printStackTrace();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
    }


    @Override
    public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... extra) {

    }

    @Override
    public void failedDataResponseCallback(Object response, WebRequestManager.Method method) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
