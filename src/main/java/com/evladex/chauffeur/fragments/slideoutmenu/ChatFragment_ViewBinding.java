/*
 * Wires ChatFragment's message field, list and two click handlers onto its inflated view, and
 * undoes the wiring on unbind. The constructor looks up each view by id, and each lookup fails
 * with the quoted field or method name when the view is absent. The two View fields keep the
 * clickable views so unbind can detach their listeners.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class ChatFragment_ViewBinding extends DialogBase_ViewBinding {
  private ChatFragment target;

  private View view7f0a00db;

  private View view7f0a0440;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.message_edittext, "field 'messageEditText'", EditText.class);
    target.messagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.messagesRecyclerView, "field 'messagesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'closeButtonClick'");
    view7f0a00db = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_imageview, "method 'sendMessageButtonClick'");
    view7f0a0440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessageButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageEditText = null;
    target.messagesRecyclerView = null;

    // Detaching the listeners drops their references to the fragment held by the views.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;

    super.unbind();
  }
}
