/*
 * Connects a PhotoPreviewFragment to its inflated layout. The constructor looks up the preview
 * image and the retry, submit and close buttons and routes their clicks to retry, submit and
 * abort, and unbind undoes all of it. The three view fields are kept so that unbind can detach the
 * click listeners later.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class PhotoPreviewFragment_ViewBinding extends DialogBase_ViewBinding {
    private PhotoPreviewFragment target;

    private View view2131362820;
    private View view2131362951;
    private View view2131362009;

    public PhotoPreviewFragment_ViewBinding(final PhotoPreviewFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout,
        // so a layout without any of these four views fails here rather than on a later click.
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.retry, "method 'retry'");
        view2131362820 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // reaching the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        view2131362951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'abort'");
        view2131362009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.abort();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoPreviewFragment target = this.target;
        // Calling unbind a second time throws, because clearing target here marks the binding as
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preview = null;

        // Detaching the listeners stops the views from holding on to the fragment through these
        // anonymous click handlers.
        view2131362820.setOnClickListener(null);
        view2131362820 = null;
        view2131362951.setOnClickListener(null);
        view2131362951 = null;
        view2131362009.setOnClickListener(null);
        view2131362009 = null;

        super.unbind();
    }
}
