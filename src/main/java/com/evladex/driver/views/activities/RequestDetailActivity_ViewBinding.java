/*
 * Binds the RequestDetailActivity toolbar and action footer and the refuse and accept buttons to
 * views found in the layout, and wires the buttons to the activity's onRefuseClicked and
 * onAcceptClicked methods. unbind reverses this once, clearing the fields and listeners before
 * handing off to the base binding.
 */
package com.evladex.driver.views.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.ActivityBase_ViewBinding;

public class RequestDetailActivity_ViewBinding extends ActivityBase_ViewBinding {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private RequestDetailActivity target;

    private View view7f0a03e3;

    private View view7f0a000f;

    public RequestDetailActivity_ViewBinding(RequestDetailActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RequestDetailActivity_ViewBinding(final RequestDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout, naming the field or
        // method in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.actionFooter = Utils.findRequiredView(source, R.id.actionLayout, "field 'actionFooter'");
        view = Utils.findRequiredView(source, R.id.refuse, "method 'onRefuseClicked'");
        view7f0a03e3 = view;
        // The debouncing listener drops clicks that arrive while one is still being handled, so a
        // double tap does not call onRefuseClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefuseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.accept, "method 'onAcceptClicked'");
        view7f0a000f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RequestDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.actionFooter = null;

        // Removing the listeners stops the button views from referring to the activity after
        // unbinding.
        view7f0a03e3.setOnClickListener(null);
        view7f0a03e3 = null;
        view7f0a000f.setOnClickListener(null);
        view7f0a000f = null;

        super.unbind();
    }
}
