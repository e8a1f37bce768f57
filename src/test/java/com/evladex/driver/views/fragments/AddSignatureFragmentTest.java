/*
 * Checks under Robolectric that the signature dialog binds its views. WithoutPad inflates the
 * layout and binds it with ButterKnife, and the test shows it over a bare AppCompatActivity. It
 * then checks the bound fields and the disabled submit button. Finally it taps close and expects
 * one abort callback, the dialog gone from the fragment manager and the bound fields cleared.
 */
package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evladex.chauffeur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddSignatureFragmentTest {

    /**
     * The fragment's own onCreateView without the drawing pad, whose font asset ("Dragon is
     * coming.otf", opened by TouchEventView) is not in the assets yet.
     */
    public static class WithoutPad extends AddSignatureFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view itself;
            // attaching here as well would add it twice.
            View rootView = inflater.inflate(R.layout.view_add_signature, container, false);
            // The Unbinder is kept in the inherited field so the fragment's own teardown can
            // unbind; the test's last assertion depends on that.
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
    }

    /** ButterKnife finds the hand-written binding: views bound, close reaches the fragment's handler. */
    @Test
    public void bindingBindsViewsAndRoutesClose() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on before setup() so the layout's AppCompat views inflate against an
        // AppCompat theme rather than the default application's.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the anonymous listener count aborts, since a captured local
        // must be effectively final.
        int[] aborted = {0};
        AddSignatureFragment fragment = new WithoutPad();
        fragment.attachListener(new AddSignatureFragment.OnSignatureResult() {
            @Override
            public void onSignatureCompleted(Bitmap bitmap) {
            }

            @Override
            public void onSignatureAborted() {
                aborted[0]++;
            }
        }).show(activity.getSupportFragmentManager(), AddSignatureFragment.TAG);
        // Commits the show transaction at once and drains the main looper so the dialog's view
        // exists before the identity checks.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(fragment.getView().findViewById(R.id.submit), fragment.submit);
        assertSame(fragment.getView().findViewById(R.id.signature), fragment.signatureLayout);
        assertFalse(fragment.submit.isEnabled());

        // The close handler runs on the main looper, so the looper is idled before counting;
        // expecting exactly 1 also catches a handler firing twice.
        fragment.getView().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, aborted[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AddSignatureFragment.TAG));
        // onDestroy unbinds: the fields are cleared again.
        assertNull(fragment.submit);
    }
}
