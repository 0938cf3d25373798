/*
 * Binds the personal-image fragment's views from a source view hierarchy. Three image views and a
 * submit text view are looked up, cast, stored on the target and given debounced click listeners
 * that all call the one onViewClicked handler; carnum is bound with no listener. The clickable
 * views are also kept in fields so that unbind can detach their listeners. unbind clears the
 * target's fields and those listeners and works only once: a second call throws.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class SubmitPersonalImageFragment_ViewBinding implements Unbinder {
  private SubmitPersonalImageFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose for image2, image3 and submit.
   */
  private View view2131690302;

  private View view2131690303;

  private View view2131690304;

  private View view2131690305;

  public SubmitPersonalImageFragment_ViewBinding(final SubmitPersonalImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if R.id.image1 is absent from source, so a
    // layout without this id stops binding here.
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onViewClicked'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    view2131690302 = view;
    // Each of the four listeners passes the tapped view to onViewClicked, which must tell the
    // views apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    view2131690303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onViewClicked'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    view2131690304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131690305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // carnum is only assigned; it gets no click handling and no saved view field.
    target.carnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'carnum'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitPersonalImageFragment target = this.target;
    // A null target means unbind has already run, so the call is rejected rather than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later unbind call hits the check above.
    this.target = null;

    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.submit = null;
    target.carnum = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, which they
    // hold through the captured target.
    view2131690302.setOnClickListener(null);
    view2131690302 = null;
    view2131690303.setOnClickListener(null);
    view2131690303 = null;
    view2131690304.setOnClickListener(null);
    view2131690304 = null;
    view2131690305.setOnClickListener(null);
    view2131690305 = null;
  }
}
