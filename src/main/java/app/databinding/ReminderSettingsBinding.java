/*
 * Binds the reminder_settings layout, a large form under a ConstraintLayout root. It holds date,
 * time, repeat and note texts, seven checkboxes, alarm and notification switches, a TimePicker,
 * several images and four nested ConstraintLayouts. inflate builds the tree from the layout
 * resource, and bind then resolves twenty-eight ids one after another, passing the views to the
 * private constructor only when every one exists. The binding sets no values, listeners or state
 * on any view. Callers read and configure the public fields and show the form through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the generated ReminderSettings binding class.
 */
public final class ReminderSettingsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView repeatText;

  /**
   * The seven checkboxes are separate required views; losing any one of them from the layout fails
   * the whole bind, not just that box.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final CheckBox checkBox7;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final TextView subValueText;

  @NonNull
  public final ImageView settingsImage;

  /**
   * Two SwitchCompat fields are kept apart by id, alarmSwitch and notificationSwitch, so their
   * states are read independently by whoever holds the binding.
   */
  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  /**
   * Twenty-nine positional parameters, many sharing a type. Swapping two TextView, CheckBox or
   * ConstraintLayout arguments in the call at the end of bind still compiles but would store views
   * in the wrong fields, so that call must keep this exact order.
   */
  private ReminderSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView dateText,
      @NonNull TextView hintText, @NonNull ConstraintLayout optionsLayout,
      @NonNull TextView infoText, @NonNull TextView noteText, @NonNull TextView repeatText,
      @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3,
      @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5, @NonNull CheckBox checkBox6,
      @NonNull CheckBox checkBox7, @NonNull ImageView arrowImage, @NonNull ImageView badgeImage,
      @NonNull ImageView statusImage, @NonNull ConstraintLayout detailLayout,
      @NonNull ConstraintLayout settingsLayout, @NonNull TextView subValueText,
      @NonNull ImageView settingsImage, @NonNull SwitchCompat alarmSwitch,
      @NonNull SwitchCompat notificationSwitch, @NonNull TextView timeText,
      @NonNull TimePicker timePicker, @NonNull TextView headingText,
      @NonNull TextView valueText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.dateText = dateText;
    this.hintText = hintText;
    this.optionsLayout = optionsLayout;
    this.infoText = infoText;
    this.noteText = noteText;
    this.repeatText = repeatText;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.detailLayout = detailLayout;
    this.settingsLayout = settingsLayout;
    this.subValueText = subValueText;
    this.settingsImage = settingsImage;
    this.alarmSwitch = alarmSwitch;
    this.notificationSwitch = notificationSwitch;
    this.timeText = timeText;
    this.timePicker = timePicker;
    this.headingText = headingText;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attaching is done by hand below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.reminder_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null. With twenty-eight ids, a layout
    // missing only timePicker finds twenty-four views, breaks at the twenty-fifth with id set to
    // R.id.timePicker, never searches headingText, valueText or labelText, and discards what it
    // found.
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.repeatText;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      // Each checkbox id is looked up by its own constant; the numeric suffix matches the field it
      // fills, checkBox1 through checkBox7.
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.checkBox6;
      CheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.checkBox7;
      CheckBox checkBox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox7 == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.subValueText;
      TextView subValueText = ViewBindings.findChildViewById(rootView, id);
      if (subValueText == null) {
        break missingId;
      }

      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      // Typed lookups such as this SwitchCompat are unchecked generics, so a view of another class
      // under this id fails with ClassCastException at the assignment instead of breaking to the
      // missing-id path.
      id = R.id.alarmSwitch;
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The TimePicker is resolved like any other child; this binding does not read or set its
      // hour or minute.
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups, so a root of another type
      // fails with ClassCastException only once every child has been found.
      return new ReminderSettingsBinding((ConstraintLayout) rootView, actionLayout, dateText,
          hintText, optionsLayout, infoText, noteText, repeatText, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, arrowImage, badgeImage,
          statusImage, detailLayout, settingsLayout, subValueText, settingsImage, alarmSwitch,
          notificationSwitch, timeText, timePicker, headingText, valueText, labelText);
    }
    // getResourceName maps the int id to a package:id/entry string so the exception text names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
