/*
 * Binds the activity's message text view to its field after the parent binding runs, and clears it
 * on unbind; a second unbind throws because the target is already null.
 */
package com.evladex.driver.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evladex.driver.views.base.ActivityBase_ViewBinding;
import com.instabug.all.R;

public class SendActionActivityBase_ViewBinding extends ActivityBase_ViewBinding {
  private SendActionActivityBase target;

  public SendActionActivityBase_ViewBinding(SendActionActivityBase target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendActionActivityBase_ViewBinding(SendActionActivityBase target, View source) {
    super(target, source);

    this.target = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    SendActionActivityBase target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.messageView = null;

    super.unbind();
  }
}
