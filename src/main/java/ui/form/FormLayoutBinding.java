/*
 * Holds the views of a form screen in one of two layout shapes. Each constructor fills the same
 * fields from differently typed widgets and sets variant, 0 for the ConstraintLayout root and 1
 * for the RelativeLayout root. getRoot uses variant to cast rootView back to the type its
 * constructor received. Fields are typed as common supertypes so that both shapes fit them.
 */
package ui.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;
import com.torrodex.vitamin.radiobuttons.VitaminRadioButton;
import com.torrodex.vitamin.textinputs.VitaminTextInputLayoutOutlined;
import com.google.android.material.textfield.TextInputEditText;

public final class FormLayoutBinding implements ViewBinding {
  public final ViewGroup rootView;
  public final TextView titleView, subtitleView;
  /**
   * These are typed as View because the two shapes pass unrelated widgets, e.g. passwordDivider is
   * a TextInputEditText in variant 0 and a HorizontalScrollView in variant 1.
   */
  public final View primaryDivider, firstButton, secondButton, passwordDivider, loadingDivider, progressDivider;
  /**
   * helperLabel and footerLabel are VitaminRadioButton in variant 0 and plain TextView in variant
   * 1.
   */
  public final TextView submitLabel, footerLabel, helperLabel, errorLabel, emailLabel, passwordLabel;
  public final LinearLayout contentLayout;
  /**
   * Holds the outlined text input layout in variant 0 and a RelativeLayout in variant 1.
   */
  public final ViewGroup formLayout;

  /**
   * Decides how getRoot casts rootView; only the constructors set it.
   */
  public final int variant;

  /**
   * Variant 0 constructor, for a ConstraintLayout root; every argument is stored as given.
   */
  public FormLayoutBinding(ConstraintLayout rootView, VitaminTextInputLayoutOutlined formLayout, TextInputEditText emailLabel,
      TextView titleView, VitaminRadioButton helperLabel, VitaminTextInputLayoutOutlined primaryDivider,
      TextInputEditText passwordLabel, RadioGroup loadingDivider, VitaminTextInputLayoutOutlined firstButton,
      TextInputEditText passwordDivider, VitaminTextInputLayoutOutlined secondButton, TextInputEditText errorLabel,
      VitaminRadioButton footerLabel, LinearLayout contentLayout, ProgressBar progressDivider,
      TextView subtitleView, VitaminPrimaryButton submitLabel) {
    super();
    this.variant = 0;
    this.rootView  = rootView;
    this.formLayout = formLayout;
    this.emailLabel = emailLabel;
    this.titleView = titleView;
    this.helperLabel = helperLabel;
    this.primaryDivider = primaryDivider;
    this.passwordLabel = passwordLabel;
    this.loadingDivider = loadingDivider;
    this.firstButton = firstButton;
    this.passwordDivider = passwordDivider;
    this.secondButton = secondButton;
    this.errorLabel = errorLabel;
    this.footerLabel = footerLabel;
    this.contentLayout = contentLayout;
    this.progressDivider = progressDivider;
    this.subtitleView = subtitleView;
    this.submitLabel = submitLabel;
  }

  /**
   * Variant 1 constructor, for a RelativeLayout root.
   */
  public FormLayoutBinding(RelativeLayout rootView, TextView titleView,
      LinearLayout contentLayout, RelativeLayout formLayout, TextView subtitleView,
      TextView primaryDivider, VitaminPrimaryMediumButton firstButton,
      VitaminPrimaryMediumButton secondButton, TextView emailLabel, TextView passwordLabel,
      HorizontalScrollView passwordDivider, TextView errorLabel, TextView helperLabel,
      TextView footerLabel, TextView loadingDivider, HorizontalScrollView progressDivider,
      TextView submitLabel) {
    super();
    this.variant = 1;
    this.rootView  = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.subtitleView = subtitleView;
    this.primaryDivider = primaryDivider;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.passwordDivider = passwordDivider;
    this.errorLabel = errorLabel;
    this.helperLabel = helperLabel;
    this.footerLabel = footerLabel;
    this.loadingDivider = loadingDivider;
    this.progressDivider = progressDivider;
    this.submitLabel = submitLabel;
  }

  @Override
  public View getRoot() {
    // Each variant is fixed together with its root type, so both casts succeed; any value other
    // than 0 takes the RelativeLayout branch.
    switch (this.variant) {
      case 0:
        return (ConstraintLayout)this.rootView;
      default:
        return (RelativeLayout)this.rootView;
    }
  }
}
