/*
 * Turns the developer-options screen layout into one object of typed view references. The inflate
 * methods build the view tree from R.layout.activity_developer_options and pass its root to bind.
 * bind finds each child view by resource ID, then hands them, with the root, to the private
 * constructor. The only state is the set of final fields, each assigned once in that constructor
 * and never changed afterwards. A caller either gets a binding where every reference is non-null,
 * or it gets an exception naming the first ID that bind could not find.
 */
package com.selsavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selsavex.home.R;

/**
 * Instances come only from bind, because the constructor is private, so holding a binding means
 * every listed view was present in the tree it was built from.
 */
public final class ActivityDeveloperOptionsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires; the child
   * fields below are public instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUploadLog;

  @NonNull
  public final ConstraintLayout devAndroidVersionInfoCl;

  @NonNull
  public final TextView devAndroidVersionInfoHintTv;

  @NonNull
  public final TextView devAndroidVersionInfoTv;

  @NonNull
  public final ConstraintLayout devAndroidVersionNameCl;

  @NonNull
  public final TextView devAndroidVersionNameHintTv;

  @NonNull
  public final TextView devAndroidVersionNameTv;

  /**
   * These separators are typed as plain View, so bind only checks that they exist and accepts any
   * view class under their IDs.
   */
  @NonNull
  public final View devCheckInfoLineFive;

  @NonNull
  public final View devCheckInfoLineFour;

  @NonNull
  public final View devCheckInfoLineOne;

  @NonNull
  public final View devCheckInfoLineSeven;

  @NonNull
  public final View devCheckInfoLineSix;

  @NonNull
  public final View devCheckInfoLineThree;

  @NonNull
  public final View devCheckInfoLineTwo;

  @NonNull
  public final TextView devCheckInfoTv;

  @NonNull
  public final ConstraintLayout devDeviceIdInfoCl;

  @NonNull
  public final TextView devDeviceIdInfoHintTv;

  @NonNull
  public final TextView devDeviceIdInfoTv;

  @NonNull
  public final ConstraintLayout devDeviceInfoCl;

  @NonNull
  public final TextView devDeviceInfoHintTv;

  @NonNull
  public final TextView devDeviceInfoTv;

  @NonNull
  public final ConstraintLayout devDeviceResolutionRatioCl;

  @NonNull
  public final TextView devDeviceResolutionRatioHintTv;

  @NonNull
  public final TextView devDeviceResolutionRatioTv;

  @NonNull
  public final TextView devErrorLog;

  @NonNull
  public final ConstraintLayout devErrorLogCl;

  @NonNull
  public final TextView devErrorLogPath;

  /**
   * The two layouts here and the two checkboxes below are distinct IDs with and without the 249
   * suffix; each is looked up and stored separately.
   */
  @NonNull
  public final ConstraintLayout devGaryLevelCl;

  @NonNull
  public final ConstraintLayout devGaryLevelCl249;

  @NonNull
  public final CheckBox devGaryLevelClCheckbox;

  @NonNull
  public final CheckBox devGaryLevelClCheckbox249;

  @NonNull
  public final View devNetworkLineOne;

  @NonNull
  public final View devNetworkLineThree;

  @NonNull
  public final View devNetworkLineTwo;

  @NonNull
  public final TextView devNetworkSettingTv;

  @NonNull
  public final CheckBox devOnlineCheckbox;

  @NonNull
  public final ConstraintLayout devOnlineCl;

  @NonNull
  public final TextView devPushTip;

  @NonNull
  public final TextView devTVersion;

  @NonNull
  public final CheckBox devTestCheckbox;

  @NonNull
  public final ConstraintLayout devTestCl;

  @NonNull
  public final TextView devTitle;

  @NonNull
  public final ConstraintLayout devTokenInfoCl;

  @NonNull
  public final TextView devTokenInfoHintTv;

  @NonNull
  public final TextView devTokenInfoTv;

  @NonNull
  public final ConstraintLayout devVersionInfoCl;

  @NonNull
  public final TextView devVersionInfoHintTv;

  @NonNull
  public final TextView devVersionInfoTv;

  @NonNull
  public final ConstraintLayout devWebDebugCl;

  @NonNull
  public final View devWebDebugLineOne;

  @NonNull
  public final TextView devWebDebugTv;

  /**
   * Parameters run in alphabetical order of field name, the same order bind passes them. Many
   * share a type, for example TextView, so swapping two in either place still compiles but stores
   * the wrong view in a field.
   */
  private ActivityDeveloperOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUploadLog, @NonNull ConstraintLayout devAndroidVersionInfoCl,
      @NonNull TextView devAndroidVersionInfoHintTv, @NonNull TextView devAndroidVersionInfoTv,
      @NonNull ConstraintLayout devAndroidVersionNameCl,
      @NonNull TextView devAndroidVersionNameHintTv, @NonNull TextView devAndroidVersionNameTv,
      @NonNull View devCheckInfoLineFive, @NonNull View devCheckInfoLineFour,
      @NonNull View devCheckInfoLineOne, @NonNull View devCheckInfoLineSeven,
      @NonNull View devCheckInfoLineSix, @NonNull View devCheckInfoLineThree,
      @NonNull View devCheckInfoLineTwo, @NonNull TextView devCheckInfoTv,
      @NonNull ConstraintLayout devDeviceIdInfoCl, @NonNull TextView devDeviceIdInfoHintTv,
      @NonNull TextView devDeviceIdInfoTv, @NonNull ConstraintLayout devDeviceInfoCl,
      @NonNull TextView devDeviceInfoHintTv, @NonNull TextView devDeviceInfoTv,
      @NonNull ConstraintLayout devDeviceResolutionRatioCl,
      @NonNull TextView devDeviceResolutionRatioHintTv,
      @NonNull TextView devDeviceResolutionRatioTv, @NonNull TextView devErrorLog,
      @NonNull ConstraintLayout devErrorLogCl, @NonNull TextView devErrorLogPath,
      @NonNull ConstraintLayout devGaryLevelCl, @NonNull ConstraintLayout devGaryLevelCl249,
      @NonNull CheckBox devGaryLevelClCheckbox, @NonNull CheckBox devGaryLevelClCheckbox249,
      @NonNull View devNetworkLineOne, @NonNull View devNetworkLineThree,
      @NonNull View devNetworkLineTwo, @NonNull TextView devNetworkSettingTv,
      @NonNull CheckBox devOnlineCheckbox, @NonNull ConstraintLayout devOnlineCl,
      @NonNull TextView devPushTip, @NonNull TextView devTVersion,
      @NonNull CheckBox devTestCheckbox, @NonNull ConstraintLayout devTestCl,
      @NonNull TextView devTitle, @NonNull ConstraintLayout devTokenInfoCl,
      @NonNull TextView devTokenInfoHintTv, @NonNull TextView devTokenInfoTv,
      @NonNull ConstraintLayout devVersionInfoCl, @NonNull TextView devVersionInfoHintTv,
      @NonNull TextView devVersionInfoTv, @NonNull ConstraintLayout devWebDebugCl,
      @NonNull View devWebDebugLineOne, @NonNull TextView devWebDebugTv) {
    // Plain assignments with no null checks of their own; the non-null guarantee rests entirely on
    // bind's checks before the call.
    this.rootView = rootView;
    this.btnUploadLog = btnUploadLog;
    this.devAndroidVersionInfoCl = devAndroidVersionInfoCl;
    this.devAndroidVersionInfoHintTv = devAndroidVersionInfoHintTv;
    this.devAndroidVersionInfoTv = devAndroidVersionInfoTv;
    this.devAndroidVersionNameCl = devAndroidVersionNameCl;
    this.devAndroidVersionNameHintTv = devAndroidVersionNameHintTv;
    this.devAndroidVersionNameTv = devAndroidVersionNameTv;
    this.devCheckInfoLineFive = devCheckInfoLineFive;
    this.devCheckInfoLineFour = devCheckInfoLineFour;
    this.devCheckInfoLineOne = devCheckInfoLineOne;
    this.devCheckInfoLineSeven = devCheckInfoLineSeven;
    this.devCheckInfoLineSix = devCheckInfoLineSix;
    this.devCheckInfoLineThree = devCheckInfoLineThree;
    this.devCheckInfoLineTwo = devCheckInfoLineTwo;
    this.devCheckInfoTv = devCheckInfoTv;
    this.devDeviceIdInfoCl = devDeviceIdInfoCl;
    this.devDeviceIdInfoHintTv = devDeviceIdInfoHintTv;
    this.devDeviceIdInfoTv = devDeviceIdInfoTv;
    this.devDeviceInfoCl = devDeviceInfoCl;
    this.devDeviceInfoHintTv = devDeviceInfoHintTv;
    this.devDeviceInfoTv = devDeviceInfoTv;
    this.devDeviceResolutionRatioCl = devDeviceResolutionRatioCl;
    this.devDeviceResolutionRatioHintTv = devDeviceResolutionRatioHintTv;
    this.devDeviceResolutionRatioTv = devDeviceResolutionRatioTv;
    this.devErrorLog = devErrorLog;
    this.devErrorLogCl = devErrorLogCl;
    this.devErrorLogPath = devErrorLogPath;
    this.devGaryLevelCl = devGaryLevelCl;
    this.devGaryLevelCl249 = devGaryLevelCl249;
    this.devGaryLevelClCheckbox = devGaryLevelClCheckbox;
    this.devGaryLevelClCheckbox249 = devGaryLevelClCheckbox249;
    this.devNetworkLineOne = devNetworkLineOne;
    this.devNetworkLineThree = devNetworkLineThree;
    this.devNetworkLineTwo = devNetworkLineTwo;
    this.devNetworkSettingTv = devNetworkSettingTv;
    this.devOnlineCheckbox = devOnlineCheckbox;
    this.devOnlineCl = devOnlineCl;
    this.devPushTip = devPushTip;
    this.devTVersion = devTVersion;
    this.devTestCheckbox = devTestCheckbox;
    this.devTestCl = devTestCl;
    this.devTitle = devTitle;
    this.devTokenInfoCl = devTokenInfoCl;
    this.devTokenInfoHintTv = devTokenInfoHintTv;
    this.devTokenInfoTv = devTokenInfoTv;
    this.devVersionInfoCl = devVersionInfoCl;
    this.devVersionInfoHintTv = devVersionInfoHintTv;
    this.devVersionInfoTv = devVersionInfoTv;
    this.devWebDebugCl = devWebDebugCl;
    this.devWebDebugLineOne = devWebDebugLineOne;
    this.devWebDebugTv = devWebDebugTv;
  }

  /**
   * Always returns the same root object bind was given, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the root is then left detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attachToRoot
    // is always false here. The tree is therefore built detached and attached explicitly below
    // only when asked.
    View root = inflater.inflate(R.layout.activity_developer_options, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing the root stays added to the parent
      // even though the call throws.
      parent.addView(root);
    }
    // The inflated root goes through the same lookup as any view passed to bind directly, so both
    // entry points apply the same checks.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a view whose subtree holds every ID below, and it
   * must itself be a ConstraintLayout. Otherwise the cast before the constructor throws
   * ClassCastException, even after every lookup succeeds.
   */
  @NonNull
  public static ActivityDeveloperOptionsBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one ends the lookup.
    int id;
    // A labelled block serves as a single exit: any break skips the return at the end of the block
    // and falls through to the exception. Because id is updated before each lookup, at that point
    // it holds the ID that failed.
    missingId: {
      // Each ID is stored in id before the lookup, not only on failure, so the error path can name
      // it without knowing which step broke.
      id = R.id.btn_upload_log;
      // findViewById checks rootView itself and then its descendants. The result is assigned to
      // the declared type without a check, so a view of the wrong class under this ID fails with
      // ClassCastException rather than being reported as missing.
      Button btnUploadLog = rootView.findViewById(id);
      if (btnUploadLog == null) {
        break missingId;
      }

      id = R.id.dev_android_version_info_cl;
      ConstraintLayout devAndroidVersionInfoCl = rootView.findViewById(id);
      if (devAndroidVersionInfoCl == null) {
        break missingId;
      }

      id = R.id.dev_android_version_info_hint_tv;
      TextView devAndroidVersionInfoHintTv = rootView.findViewById(id);
      if (devAndroidVersionInfoHintTv == null) {
        break missingId;
      }

      id = R.id.dev_android_version_info_tv;
      TextView devAndroidVersionInfoTv = rootView.findViewById(id);
      if (devAndroidVersionInfoTv == null) {
        break missingId;
      }

      id = R.id.dev_android_version_name_cl;
      ConstraintLayout devAndroidVersionNameCl = rootView.findViewById(id);
      if (devAndroidVersionNameCl == null) {
        break missingId;
      }

      id = R.id.dev_android_version_name_hint_tv;
      TextView devAndroidVersionNameHintTv = rootView.findViewById(id);
      if (devAndroidVersionNameHintTv == null) {
        break missingId;
      }

      id = R.id.dev_android_version_name_tv;
      TextView devAndroidVersionNameTv = rootView.findViewById(id);
      if (devAndroidVersionNameTv == null) {
        break missingId;
      }

      // For example, if every lookup above succeeds and this one returns null, the break leaves id
      // as R.id.dev_check_info_line_five. The exception text then ends with that ID's full
      // resource name.
      id = R.id.dev_check_info_line_five;
      View devCheckInfoLineFive = rootView.findViewById(id);
      if (devCheckInfoLineFive == null) {
        break missingId;
      }

      id = R.id.dev_check_info_line_four;
      View devCheckInfoLineFour = rootView.findViewById(id);
      if (devCheckInfoLineFour == null) {
        break missingId;
      }

      id = R.id.dev_check_info_line_one;
      View devCheckInfoLineOne = rootView.findViewById(id);
      if (devCheckInfoLineOne == null) {
        break missingId;
      }

      id = R.id.dev_check_info_line_seven;
      View devCheckInfoLineSeven = rootView.findViewById(id);
      if (devCheckInfoLineSeven == null) {
        break missingId;
      }

      id = R.id.dev_check_info_line_six;
      View devCheckInfoLineSix = rootView.findViewById(id);
      if (devCheckInfoLineSix == null) {
        break missingId;
      }

      id = R.id.dev_check_info_line_three;
      View devCheckInfoLineThree = rootView.findViewById(id);
      if (devCheckInfoLineThree == null) {
        break missingId;
      }

      id = R.id.dev_check_info_line_two;
      View devCheckInfoLineTwo = rootView.findViewById(id);
      if (devCheckInfoLineTwo == null) {
        break missingId;
      }

      id = R.id.dev_check_info_tv;
      TextView devCheckInfoTv = rootView.findViewById(id);
      if (devCheckInfoTv == null) {
        break missingId;
      }

      id = R.id.dev_device_id_info_cl;
      ConstraintLayout devDeviceIdInfoCl = rootView.findViewById(id);
      if (devDeviceIdInfoCl == null) {
        break missingId;
      }

      id = R.id.dev_device_id_info_hint_tv;
      TextView devDeviceIdInfoHintTv = rootView.findViewById(id);
      if (devDeviceIdInfoHintTv == null) {
        break missingId;
      }

      id = R.id.dev_device_id_info_tv;
      TextView devDeviceIdInfoTv = rootView.findViewById(id);
      if (devDeviceIdInfoTv == null) {
        break missingId;
      }

      id = R.id.dev_device_info_cl;
      ConstraintLayout devDeviceInfoCl = rootView.findViewById(id);
      if (devDeviceInfoCl == null) {
        break missingId;
      }

      id = R.id.dev_device_info_hint_tv;
      TextView devDeviceInfoHintTv = rootView.findViewById(id);
      if (devDeviceInfoHintTv == null) {
        break missingId;
      }

      id = R.id.dev_device_info_tv;
      TextView devDeviceInfoTv = rootView.findViewById(id);
      if (devDeviceInfoTv == null) {
        break missingId;
      }

      id = R.id.dev_device_resolution_ratio_cl;
      ConstraintLayout devDeviceResolutionRatioCl = rootView.findViewById(id);
      if (devDeviceResolutionRatioCl == null) {
        break missingId;
      }

      id = R.id.dev_device_resolution_ratio_hint_tv;
      TextView devDeviceResolutionRatioHintTv = rootView.findViewById(id);
      if (devDeviceResolutionRatioHintTv == null) {
        break missingId;
      }

      id = R.id.dev_device_resolution_ratio_tv;
      TextView devDeviceResolutionRatioTv = rootView.findViewById(id);
      if (devDeviceResolutionRatioTv == null) {
        break missingId;
      }

      id = R.id.dev_error_log;
      TextView devErrorLog = rootView.findViewById(id);
      if (devErrorLog == null) {
        break missingId;
      }

      id = R.id.dev_error_log_cl;
      ConstraintLayout devErrorLogCl = rootView.findViewById(id);
      if (devErrorLogCl == null) {
        break missingId;
      }

      id = R.id.dev_error_log_path;
      TextView devErrorLogPath = rootView.findViewById(id);
      if (devErrorLogPath == null) {
        break missingId;
      }

      // The checkbox further down is a separate lookup, so the binding does not require it to sit
      // inside this layout.
      id = R.id.dev_gary_level_cl;
      ConstraintLayout devGaryLevelCl = rootView.findViewById(id);
      if (devGaryLevelCl == null) {
        break missingId;
      }

      id = R.id.dev_gary_level_cl_249;
      ConstraintLayout devGaryLevelCl249 = rootView.findViewById(id);
      if (devGaryLevelCl249 == null) {
        break missingId;
      }

      id = R.id.dev_gary_level_cl_checkbox;
      CheckBox devGaryLevelClCheckbox = rootView.findViewById(id);
      if (devGaryLevelClCheckbox == null) {
        break missingId;
      }

      id = R.id.dev_gary_level_cl_checkbox_249;
      CheckBox devGaryLevelClCheckbox249 = rootView.findViewById(id);
      if (devGaryLevelClCheckbox249 == null) {
        break missingId;
      }

      id = R.id.dev_network_line_one;
      View devNetworkLineOne = rootView.findViewById(id);
      if (devNetworkLineOne == null) {
        break missingId;
      }

      id = R.id.dev_network_line_three;
      View devNetworkLineThree = rootView.findViewById(id);
      if (devNetworkLineThree == null) {
        break missingId;
      }

      id = R.id.dev_network_line_two;
      View devNetworkLineTwo = rootView.findViewById(id);
      if (devNetworkLineTwo == null) {
        break missingId;
      }

      id = R.id.dev_network_setting_tv;
      TextView devNetworkSettingTv = rootView.findViewById(id);
      if (devNetworkSettingTv == null) {
        break missingId;
      }

      id = R.id.dev_online_checkbox;
      CheckBox devOnlineCheckbox = rootView.findViewById(id);
      if (devOnlineCheckbox == null) {
        break missingId;
      }

      id = R.id.dev_online_cl;
      ConstraintLayout devOnlineCl = rootView.findViewById(id);
      if (devOnlineCl == null) {
        break missingId;
      }

      id = R.id.dev_push_tip;
      TextView devPushTip = rootView.findViewById(id);
      if (devPushTip == null) {
        break missingId;
      }

      id = R.id.dev_t_version;
      TextView devTVersion = rootView.findViewById(id);
      if (devTVersion == null) {
        break missingId;
      }

      id = R.id.dev_test_checkbox;
      CheckBox devTestCheckbox = rootView.findViewById(id);
      if (devTestCheckbox == null) {
        break missingId;
      }

      id = R.id.dev_test_cl;
      ConstraintLayout devTestCl = rootView.findViewById(id);
      if (devTestCl == null) {
        break missingId;
      }

      id = R.id.dev_title;
      TextView devTitle = rootView.findViewById(id);
      if (devTitle == null) {
        break missingId;
      }

      id = R.id.dev_token_info_cl;
      ConstraintLayout devTokenInfoCl = rootView.findViewById(id);
      if (devTokenInfoCl == null) {
        break missingId;
      }

      id = R.id.dev_token_info_hint_tv;
      TextView devTokenInfoHintTv = rootView.findViewById(id);
      if (devTokenInfoHintTv == null) {
        break missingId;
      }

      id = R.id.dev_token_info_tv;
      TextView devTokenInfoTv = rootView.findViewById(id);
      if (devTokenInfoTv == null) {
        break missingId;
      }

      id = R.id.dev_version_info_cl;
      ConstraintLayout devVersionInfoCl = rootView.findViewById(id);
      if (devVersionInfoCl == null) {
        break missingId;
      }

      id = R.id.dev_version_info_hint_tv;
      TextView devVersionInfoHintTv = rootView.findViewById(id);
      if (devVersionInfoHintTv == null) {
        break missingId;
      }

      id = R.id.dev_version_info_tv;
      TextView devVersionInfoTv = rootView.findViewById(id);
      if (devVersionInfoTv == null) {
        break missingId;
      }

      id = R.id.dev_web_debug_cl;
      ConstraintLayout devWebDebugCl = rootView.findViewById(id);
      if (devWebDebugCl == null) {
        break missingId;
      }

      // Like the other separators, this accepts any View type; only its presence is enforced.
      id = R.id.dev_web_debug_line_one;
      View devWebDebugLineOne = rootView.findViewById(id);
      if (devWebDebugLineOne == null) {
        break missingId;
      }

      // This is the final lookup, so reaching the return means no break fired and every local
      // below is non-null.
      id = R.id.dev_web_debug_tv;
      TextView devWebDebugTv = rootView.findViewById(id);
      if (devWebDebugTv == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. The cast of rootView is only
      // checked here, after all child lookups have passed.
      return new ActivityDeveloperOptionsBinding((ConstraintLayout) rootView, btnUploadLog,
          devAndroidVersionInfoCl, devAndroidVersionInfoHintTv, devAndroidVersionInfoTv,
          devAndroidVersionNameCl, devAndroidVersionNameHintTv, devAndroidVersionNameTv,
          devCheckInfoLineFive, devCheckInfoLineFour, devCheckInfoLineOne, devCheckInfoLineSeven,
          devCheckInfoLineSix, devCheckInfoLineThree, devCheckInfoLineTwo, devCheckInfoTv,
          devDeviceIdInfoCl, devDeviceIdInfoHintTv, devDeviceIdInfoTv, devDeviceInfoCl,
          devDeviceInfoHintTv, devDeviceInfoTv, devDeviceResolutionRatioCl,
          devDeviceResolutionRatioHintTv, devDeviceResolutionRatioTv, devErrorLog, devErrorLogCl,
          devErrorLogPath, devGaryLevelCl, devGaryLevelCl249, devGaryLevelClCheckbox,
          devGaryLevelClCheckbox249, devNetworkLineOne, devNetworkLineThree, devNetworkLineTwo,
          devNetworkSettingTv, devOnlineCheckbox, devOnlineCl, devPushTip, devTVersion,
          devTestCheckbox, devTestCl, devTitle, devTokenInfoCl, devTokenInfoHintTv, devTokenInfoTv,
          devVersionInfoCl, devVersionInfoHintTv, devVersionInfoTv, devWebDebugCl,
          devWebDebugLineOne, devWebDebugTv);
    }
    // Reached only through a break, with id set to the first ID that returned null. The local name
    // missingId does not clash with the label, since Java keeps labels and variables in separate
    // namespaces. getResourceName gives the full package:type/entry name; an ID it cannot resolve
    // would throw a resource exception instead of this one.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch it should expect that
    // class, not a custom one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
