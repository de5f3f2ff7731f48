/*
 * Maps this module's eight layout resource IDs to their generated binding classes, and maps layout
 * tags and variable IDs back again. getDataBinder turns a layout resource ID into a local constant
 * from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before it
 * constructs the matching binding. getLayoutId does the reverse lookup, from a tag string to a
 * resource ID, through InnerLayoutIdLookup. convertBrIdToString names the variable IDs declared in
 * BR. collectDependencies lists the mappers of the library and of the other modules whose layouts
 * this one uses.
 */
package com.example.revsetgoogle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.revsetgoogle.databinding.ActivityAgreeLinkedAlexaBindingImpl;
import com.example.revsetgoogle.databinding.ActivityAgreeLinkedGoogleAssistantBindingImpl;
import com.example.revsetgoogle.databinding.ActivityLinkedAlexaBindingImpl;
import com.example.revsetgoogle.databinding.ActivitySetGoogleAssistantBindingImpl;
import com.example.revsetgoogle.databinding.ActivitySetGoogleAssistantCodeBindingImpl;
import com.example.revsetgoogle.databinding.ActivityThirdPartyBindingImpl;
import com.example.revsetgoogle.databinding.ActivityUnlinkedAlexaBindingImpl;
import com.example.revsetgoogle.databinding.ActivityUnlinkedGoogleAssistantBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYAGREELINKEDALEXA = 1;

  private static final int LAYOUT_ACTIVITYAGREELINKEDGOOGLEASSISTANT = 2;

  private static final int LAYOUT_ACTIVITYLINKEDALEXA = 3;

  private static final int LAYOUT_ACTIVITYSETGOOGLEASSISTANT = 4;

  private static final int LAYOUT_ACTIVITYSETGOOGLEASSISTANTCODE = 5;

  private static final int LAYOUT_ACTIVITYTHIRDPARTY = 6;

  private static final int LAYOUT_ACTIVITYUNLINKEDALEXA = 7;

  private static final int LAYOUT_ACTIVITYUNLINKEDGOOGLEASSISTANT = 8;

  /**
   * Keys are R.layout resource IDs and values are the local constants above, one entry per layout,
   * eight in all.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agree_linked_alexa, LAYOUT_ACTIVITYAGREELINKEDALEXA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agree_linked_google_assistant, LAYOUT_ACTIVITYAGREELINKEDGOOGLEASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linked_alexa, LAYOUT_ACTIVITYLINKEDALEXA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_google_assistant, LAYOUT_ACTIVITYSETGOOGLEASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_google_assistant_code, LAYOUT_ACTIVITYSETGOOGLEASSISTANTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party, LAYOUT_ACTIVITYTHIRDPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlinked_alexa, LAYOUT_ACTIVITYUNLINKEDALEXA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlinked_google_assistant, LAYOUT_ACTIVITYUNLINKEDGOOGLEASSISTANT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which fails the check below, so the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is expected to be the layout marker string, such as
      // "layout/activity_linked_alexa_0", on the root view of a processed layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREELINKEDALEXA: {
          // Only the exact "_0" tag is accepted. A known layout whose root carries any other tag
          // throws IllegalArgumentException instead of returning null.
          if ("layout/activity_agree_linked_alexa_0".equals(tag)) {
            return new ActivityAgreeLinkedAlexaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agree_linked_alexa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREELINKEDGOOGLEASSISTANT: {
          if ("layout/activity_agree_linked_google_assistant_0".equals(tag)) {
            return new ActivityAgreeLinkedGoogleAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agree_linked_google_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKEDALEXA: {
          if ("layout/activity_linked_alexa_0".equals(tag)) {
            return new ActivityLinkedAlexaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linked_alexa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETGOOGLEASSISTANT: {
          if ("layout/activity_set_google_assistant_0".equals(tag)) {
            return new ActivitySetGoogleAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_google_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETGOOGLEASSISTANTCODE: {
          if ("layout/activity_set_google_assistant_code_0".equals(tag)) {
            return new ActivitySetGoogleAssistantCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_google_assistant_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDPARTY: {
          if ("layout/activity_third_party_0".equals(tag)) {
            return new ActivityThirdPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_party is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLINKEDALEXA: {
          if ("layout/activity_unlinked_alexa_0".equals(tag)) {
            return new ActivityUnlinkedAlexaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlinked_alexa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLINKEDGOOGLEASSISTANT: {
          if ("layout/activity_unlinked_google_assistant_0".equals(tag)) {
            return new ActivityUnlinkedGoogleAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlinked_google_assistant is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag on a known layout throws just as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a non-null tag still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_third_party_0" yields R.layout.activity_third_party, while any
    // string not among the eight keys yields 0 through the null branch.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only IDs 0 and 1 are present; SparseArray.get returns null for any other ID.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.baserev.DataBinderMapperImpl());
    result.add(new com.example.platform.DataBinderMapperImpl());
    result.add(new com.example.revbaseview.DataBinderMapperImpl());
    result.add(new com.example.servicedata.DataBinderMapperImpl());
    result.add(new com.example.sql.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only when convertBrIdToString first touches it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These names and numbers mirror BR._all and BR.viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings that getDataBinder accepts, so a tag it accepts
     * resolves here to the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_agree_linked_alexa_0", com.example.revsetgoogle.R.layout.activity_agree_linked_alexa);
      sKeys.put("layout/activity_agree_linked_google_assistant_0", com.example.revsetgoogle.R.layout.activity_agree_linked_google_assistant);
      sKeys.put("layout/activity_linked_alexa_0", com.example.revsetgoogle.R.layout.activity_linked_alexa);
      sKeys.put("layout/activity_set_google_assistant_0", com.example.revsetgoogle.R.layout.activity_set_google_assistant);
      sKeys.put("layout/activity_set_google_assistant_code_0", com.example.revsetgoogle.R.layout.activity_set_google_assistant_code);
      sKeys.put("layout/activity_third_party_0", com.example.revsetgoogle.R.layout.activity_third_party);
      sKeys.put("layout/activity_unlinked_alexa_0", com.example.revsetgoogle.R.layout.activity_unlinked_alexa);
      sKeys.put("layout/activity_unlinked_google_assistant_0", com.example.revsetgoogle.R.layout.activity_unlinked_google_assistant);
    }
  }
}
