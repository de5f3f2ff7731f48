/*
 * Binds the QR-code step-two layout to typed fields. inflate builds the view tree from
 * activity_add_device_qr_code_step2 and hands its root to bind, which finds each required child by
 * id and returns one holder. The included title bar becomes a nested LayoutTitleBarBinding. A
 * missing required id makes bind throw rather than return a partial holder.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * All public fields are final and set once, so the holder keeps the views that were found when
 * bind ran.
 */
public final class ActivityAddDeviceQrCodeStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final Button btnSearchNearbyDevice;

  /**
   * Nested binding for the included title bar rather than the include's root View.
   */
  @NonNull
  public final LayoutTitleBarBinding include12;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivPhotoAlbum;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvManualInput;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvSwitch;

  /**
   * The lookup's implicit cast means the view at zBarView must be a ZXingView, or a
   * ClassCastException follows.
   */
  @NonNull
  public final ZXingView zBarView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAddDeviceQrCodeStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnScanCode, @NonNull Button btnSearchNearbyDevice,
      @NonNull LayoutTitleBarBinding include12, @NonNull ImageView ivManualInput,
      @NonNull ImageView ivPhotoAlbum, @NonNull LinearLayout llLight, @NonNull TextView textView,
      @NonNull TextView tvManualInput, @NonNull TextView tvPhotoAlbum, @NonNull TextView tvSwitch,
      @NonNull ZXingView zBarView) {
    this.rootView = rootView;
    this.btnScanCode = btnScanCode;
    this.btnSearchNearbyDevice = btnSearchNearbyDevice;
    this.include12 = include12;
    this.ivManualInput = ivManualInput;
    this.ivPhotoAlbum = ivPhotoAlbum;
    this.llLight = llLight;
    this.textView = textView;
    this.tvManualInput = tvManualInput;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvSwitch = tvSwitch;
    this.zBarView = zBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceQrCodeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceQrCodeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.activity_add_device_qr_code_step2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceQrCodeStep2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just tried.
    missingId: {
      id = R.id.btn_scan_code;
      Button btnScanCode = rootView.findViewById(id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.btn_search_nearby_device;
      Button btnSearchNearbyDevice = rootView.findViewById(id);
      if (btnSearchNearbyDevice == null) {
        break missingId;
      }

      id = R.id.include12;
      View include12 = rootView.findViewById(id);
      if (include12 == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then wrapped by
      // LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_include12 = LayoutTitleBarBinding.bind(include12);

      id = R.id.ivManualInput;
      ImageView ivManualInput = rootView.findViewById(id);
      if (ivManualInput == null) {
        break missingId;
      }

      id = R.id.ivPhotoAlbum;
      ImageView ivPhotoAlbum = rootView.findViewById(id);
      if (ivPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = rootView.findViewById(id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvManualInput;
      TextView tvManualInput = rootView.findViewById(id);
      if (tvManualInput == null) {
        break missingId;
      }

      id = R.id.tvPhotoAlbum;
      TextView tvPhotoAlbum = rootView.findViewById(id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.zBarView;
      ZXingView zBarView = rootView.findViewById(id);
      if (zBarView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast needs rootView to be a
      // ConstraintLayout.
      return new ActivityAddDeviceQrCodeStep2Binding((ConstraintLayout) rootView, btnScanCode,
          btnSearchNearbyDevice, binding_include12, ivManualInput, ivPhotoAlbum, llLight, textView,
          tvManualInput, tvPhotoAlbum, tvSwitch, zBarView);
    }
    // Example: with tvSwitch absent and the earlier ten present, id is R.id.tvSwitch and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure shows as a NullPointerException, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
