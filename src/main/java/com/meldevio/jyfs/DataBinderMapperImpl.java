/*
 * Connects Android data binding layout resources to the binding classes for this module's 36
 * layouts. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to get a small local
 * constant. getDataBinder then switches on that constant, checks the root view's tag, and builds
 * the matching binding implementation. getLayoutId works the other way, from a tag string back to
 * the resource id, and convertBrIdToString turns a bindable-property id into its name.
 * collectDependencies returns the mappers of the data binding libraries this module uses, so
 * layouts missing from these tables can be resolved there.
 */
package com.meldevio.jyfs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.databinding.ActivityAboutBindingImpl;
import com.meldevio.jyfs.databinding.ActivityAddressAddBindingImpl;
import com.meldevio.jyfs.databinding.ActivityAddressItemBindingImpl;
import com.meldevio.jyfs.databinding.ActivityAddressListBindingImpl;
import com.meldevio.jyfs.databinding.ActivityAuthBindingImpl;
import com.meldevio.jyfs.databinding.ActivityBindInvitationBindingImpl;
import com.meldevio.jyfs.databinding.ActivityCourseListBindingImpl;
import com.meldevio.jyfs.databinding.ActivityCourseListItemBindingImpl;
import com.meldevio.jyfs.databinding.ActivityCreateFeedBackBindingImpl;
import com.meldevio.jyfs.databinding.ActivityFeedBackBindingImpl;
import com.meldevio.jyfs.databinding.ActivityFeedBackItemBindingImpl;
import com.meldevio.jyfs.databinding.ActivityGuideBindingImpl;
import com.meldevio.jyfs.databinding.ActivityHomeBindingImpl;
import com.meldevio.jyfs.databinding.ActivityHuaweiPayBindingImpl;
import com.meldevio.jyfs.databinding.ActivityInvitationBindingImpl;
import com.meldevio.jyfs.databinding.ActivityLogOffBindingImpl;
import com.meldevio.jyfs.databinding.ActivityMainVideoItemBindingImpl;
import com.meldevio.jyfs.databinding.ActivityMimeBindingImpl;
import com.meldevio.jyfs.databinding.ActivityQrcodeBindingImpl;
import com.meldevio.jyfs.databinding.ActivitySearchBindingImpl;
import com.meldevio.jyfs.databinding.ActivitySearchQrResultBindingImpl;
import com.meldevio.jyfs.databinding.ActivitySearchResultItemBindingImpl;
import com.meldevio.jyfs.databinding.ActivitySplashBindingImpl;
import com.meldevio.jyfs.databinding.ActivityVideoBindingImpl;
import com.meldevio.jyfs.databinding.ActivityVideoV2BindingImpl;
import com.meldevio.jyfs.databinding.ActivityWebBindingImpl;
import com.meldevio.jyfs.databinding.FragmentCourseBindingImpl;
import com.meldevio.jyfs.databinding.FragmentCourseItemBindingImpl;
import com.meldevio.jyfs.databinding.FragmentMeBindingImpl;
import com.meldevio.jyfs.databinding.FragmentVideoBindingImpl;
import com.meldevio.jyfs.databinding.LayoutEmptyBindingImpl;
import com.meldevio.jyfs.databinding.LayoutHomeInBindingImpl;
import com.meldevio.jyfs.databinding.LayoutHomeInVideoItemBindingImpl;
import com.meldevio.jyfs.databinding.LayoutRecommendVideoItemBindingImpl;
import com.meldevio.jyfs.databinding.LayoutSelectImg1BindingImpl;
import com.meldevio.jyfs.databinding.LayoutSelectImgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four lookup tables must stay in step: the local constants, INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch in getDataBinder, and InnerLayoutIdLookup. Adding a layout means one entry in each, with
 * the same tag spelling in the switch and in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 36 and each must be unique and above zero.
   * SparseIntArray.get returns 0 for a missing key, so 0 is kept free to mean "not a layout of
   * this module"; a constant of 0 could never be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDRESSADD = 2;

  private static final int LAYOUT_ACTIVITYADDRESSITEM = 3;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 4;

  private static final int LAYOUT_ACTIVITYAUTH = 5;

  private static final int LAYOUT_ACTIVITYBINDINVITATION = 6;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 7;

  private static final int LAYOUT_ACTIVITYCOURSELISTITEM = 8;

  private static final int LAYOUT_ACTIVITYCREATEFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACKITEM = 11;

  private static final int LAYOUT_ACTIVITYGUIDE = 12;

  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYHUAWEIPAY = 14;

  private static final int LAYOUT_ACTIVITYINVITATION = 15;

  private static final int LAYOUT_ACTIVITYLOGOFF = 16;

  private static final int LAYOUT_ACTIVITYMAINVIDEOITEM = 17;

  private static final int LAYOUT_ACTIVITYMIME = 18;

  private static final int LAYOUT_ACTIVITYQRCODE = 19;

  private static final int LAYOUT_ACTIVITYSEARCH = 20;

  private static final int LAYOUT_ACTIVITYSEARCHQRRESULT = 21;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTITEM = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYVIDEO = 24;

  private static final int LAYOUT_ACTIVITYVIDEOV2 = 25;

  private static final int LAYOUT_ACTIVITYWEB = 26;

  private static final int LAYOUT_FRAGMENTCOURSE = 27;

  private static final int LAYOUT_FRAGMENTCOURSEITEM = 28;

  private static final int LAYOUT_FRAGMENTME = 29;

  private static final int LAYOUT_FRAGMENTVIDEO = 30;

  private static final int LAYOUT_LAYOUTEMPTY = 31;

  private static final int LAYOUT_LAYOUTHOMEIN = 32;

  private static final int LAYOUT_LAYOUTHOMEINVIDEOITEM = 33;

  private static final int LAYOUT_LAYOUTRECOMMENDVIDEOITEM = 34;

  private static final int LAYOUT_LAYOUTSELECTIMG = 35;

  private static final int LAYOUT_LAYOUTSELECTIMG1 = 36;

  /**
   * Maps R.layout resource ids, which are large and sparse, to the dense constants above so
   * getDataBinder can switch on a small int. It is sized for exactly the 36 puts below and is
   * filled once when the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put pairs one layout resource with its constant. Two resources mapped to one constant
    // would send both to the same switch case, and the second would then fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_add, LAYOUT_ACTIVITYADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_item, LAYOUT_ACTIVITYADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_invitation, LAYOUT_ACTIVITYBINDINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_list_item, LAYOUT_ACTIVITYCOURSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_feed_back, LAYOUT_ACTIVITYCREATEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_item, LAYOUT_ACTIVITYFEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huawei_pay, LAYOUT_ACTIVITYHUAWEIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_video_item, LAYOUT_ACTIVITYMAINVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mime, LAYOUT_ACTIVITYMIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_qr_result, LAYOUT_ACTIVITYSEARCHQRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result_item, LAYOUT_ACTIVITYSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_v2, LAYOUT_ACTIVITYVIDEOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_item, LAYOUT_FRAGMENTCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_in, LAYOUT_LAYOUTHOMEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_in_video_item, LAYOUT_LAYOUTHOMEINVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_video_item, LAYOUT_LAYOUTRECOMMENDVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_img, LAYOUT_LAYOUTSELECTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_img_1, LAYOUT_LAYOUTSELECTIMG1);
  }

  /**
   * Builds the binding for an inflated layout whose root is a single view. It returns null when
   * layoutId is not in this module's table, so other mappers can be asked. It throws when the
   * layout is known but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module or library is absent here, so get yields 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every valid constant is at least 1, so this test separates this module's layouts from
    // unknown ids without a separate containsKey call.
    if(localizedLayoutId > 0) {
      // The binding constructors depend on the root view carrying the tag string written into the
      // layout; the tag is read once here and compared in each case below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so the method
      // throws rather than returning null. Returning null here would let a caller fall back
      // silently on a view that belongs to this module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with that layout's fixed string, build the
      // binding on a match, and otherwise throw with the tag that was received. No case falls
      // through, because each either returns or throws.
      switch(localizedLayoutId) {
        // For example, a view inflated from activity_about has the resource id that the lookup
        // maps to 1. If its tag equals "layout/activity_about_0", an ActivityAboutBindingImpl is
        // built around that view.
        case  LAYOUT_ACTIVITYABOUT: {
          // The constant string goes on the left of equals, so a tag that is not a String simply
          // fails the match. Only the exact "_0" spelling is accepted; a tag naming another layout
          // or another variant is rejected.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // This is reached when the resource id belongs to this module but the tag does not
          // match, for instance a view whose tag names a different layout. The message includes
          // the received tag to help find which layout it came from.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSADD: {
          if ("layout/activity_address_add_0".equals(tag)) {
            return new ActivityAddressAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSITEM: {
          if ("layout/activity_address_item_0".equals(tag)) {
            return new ActivityAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINVITATION: {
          if ("layout/activity_bind_invitation_0".equals(tag)) {
            return new ActivityBindInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELIST: {
          if ("layout/activity_course_list_0".equals(tag)) {
            return new ActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELISTITEM: {
          if ("layout/activity_course_list_item_0".equals(tag)) {
            return new ActivityCourseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEFEEDBACK: {
          if ("layout/activity_create_feed_back_0".equals(tag)) {
            return new ActivityCreateFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKITEM: {
          if ("layout/activity_feed_back_item_0".equals(tag)) {
            return new ActivityFeedBackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // The binding class for this case is built the same way as the others. Its tag string must
        // match the entry for the same layout in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYHUAWEIPAY: {
          if ("layout/activity_huawei_pay_0".equals(tag)) {
            return new ActivityHuaweiPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_huawei_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFF: {
          if ("layout/activity_log_off_0".equals(tag)) {
            return new ActivityLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINVIDEOITEM: {
          if ("layout/activity_main_video_item_0".equals(tag)) {
            return new ActivityMainVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIME: {
          if ("layout/activity_mime_0".equals(tag)) {
            return new ActivityMimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mime is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHQRRESULT: {
          if ("layout/activity_search_qr_result_0".equals(tag)) {
            return new ActivitySearchQrResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_qr_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTITEM: {
          if ("layout/activity_search_result_item_0".equals(tag)) {
            return new ActivitySearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOV2: {
          if ("layout/activity_video_v2_0".equals(tag)) {
            return new ActivityVideoV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Cases 27 to 30 handle the fragment layouts. A fragment's root view goes through the same
        // tag check as an activity's.
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEITEM: {
          if ("layout/fragment_course_item_0".equals(tag)) {
            return new FragmentCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        // Cases 31 to 36 handle the layouts whose names start with layout_.
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEIN: {
          if ("layout/layout_home_in_0".equals(tag)) {
            return new LayoutHomeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEINVIDEOITEM: {
          if ("layout/layout_home_in_video_item_0".equals(tag)) {
            return new LayoutHomeInVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_in_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDVIDEOITEM: {
          if ("layout/layout_recommend_video_item_0".equals(tag)) {
            return new LayoutRecommendVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTIMG: {
          if ("layout/layout_select_img_0".equals(tag)) {
            return new LayoutSelectImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_img is invalid. Received: " + tag);
        }
        // The last case. Its tag adds "_0" after the layout name, which already ends in "_1",
        // giving "layout_select_img_1_0". Dropping either suffix makes the check fail.
        case  LAYOUT_LAYOUTSELECTIMG1: {
          if ("layout/layout_select_img_1_0".equals(tag)) {
            return new LayoutSelectImg1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_img_1 is invalid. Received: " + tag);
        }
      }
    }
    // This is only reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // case inside the switch either returns or throws. A null result signals "not handled here".
    return null;
  }

  /**
   * Handles layouts inflated with several root views. A null or empty array returns null at once,
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check guards the views[0] access below from a NullPointerException or an out-of-range
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload decides whether the layout belongs to this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. For a known layout it must be non-null, or the
      // method throws the same RuntimeException as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module has a multi-root binding. A known layout with a tagged first view
    // and any unknown layout both end here with null.
    return null;
  }

  /**
   * Turns a tag string found on a view back into the layout resource id. It returns 0 when the tag
   * is null or not one of this module's 36 tags, so 0 means "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this check is what makes a null tag return 0 rather than
    // depend on the map's contents.
    if (tag == null) {
      return 0;
    }
    // Looking up "layout/fragment_me_0" returns R.layout.fragment_me. A miss returns null, which
    // the next line turns into 0 instead of letting auto-unboxing throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable-property name for a property id, or null if the id is not in
   * InnerBrLookup. For example, 8 returns "viewModel" and 0 returns "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed back unchanged to
    // the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper per library whose layouts or bindable
   * properties this module may use. Their layouts are looked up in those mappers, not in this
   * class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six adds below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the mapper of the androidx base adapters. The rest belong to the
    // list-adapter, MVVM and binding-collection-adapter libraries, including its RecyclerView and
    // ViewPager2 modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built on first use, when convertBrIdToString first
   * reads sKeys. Java initialises a static nested class only when it is first accessed.
   */
  private static class InnerBrLookup {
    /**
     * Holds 9 entries with keys 0 to 8. Any other id gives null from convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all" and the other eight names follow in alphabetical order with ids 1 to
      // 8. A new property must take an id that no other entry uses, or its put will overwrite the
      // existing name.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "empty");
      sKeys.put(3, "entity");
      sKeys.put(4, "homeInViewModel");
      sKeys.put(5, "isSelect");
      sKeys.put(6, "itemClickListener");
      sKeys.put(7, "url");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Built on first access, the first time getLayoutId reaches sKeys. Its keys must match the tag
   * strings checked in getDataBinder character for character; otherwise a tag accepted there would
   * return 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 36 equals the number of layouts, one entry for each local constant in the
     * outer class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // resource id. This is the inverse of the tag check done for the same layout in
      // getDataBinder.
      sKeys.put("layout/activity_about_0", com.meldevio.jyfs.R.layout.activity_about);
      sKeys.put("layout/activity_address_add_0", com.meldevio.jyfs.R.layout.activity_address_add);
      sKeys.put("layout/activity_address_item_0", com.meldevio.jyfs.R.layout.activity_address_item);
      sKeys.put("layout/activity_address_list_0", com.meldevio.jyfs.R.layout.activity_address_list);
      sKeys.put("layout/activity_auth_0", com.meldevio.jyfs.R.layout.activity_auth);
      sKeys.put("layout/activity_bind_invitation_0", com.meldevio.jyfs.R.layout.activity_bind_invitation);
      sKeys.put("layout/activity_course_list_0", com.meldevio.jyfs.R.layout.activity_course_list);
      sKeys.put("layout/activity_course_list_item_0", com.meldevio.jyfs.R.layout.activity_course_list_item);
      sKeys.put("layout/activity_create_feed_back_0", com.meldevio.jyfs.R.layout.activity_create_feed_back);
      sKeys.put("layout/activity_feed_back_0", com.meldevio.jyfs.R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_back_item_0", com.meldevio.jyfs.R.layout.activity_feed_back_item);
      sKeys.put("layout/activity_guide_0", com.meldevio.jyfs.R.layout.activity_guide);
      sKeys.put("layout/activity_home_0", com.meldevio.jyfs.R.layout.activity_home);
      sKeys.put("layout/activity_huawei_pay_0", com.meldevio.jyfs.R.layout.activity_huawei_pay);
      sKeys.put("layout/activity_invitation_0", com.meldevio.jyfs.R.layout.activity_invitation);
      sKeys.put("layout/activity_log_off_0", com.meldevio.jyfs.R.layout.activity_log_off);
      sKeys.put("layout/activity_main_video_item_0", com.meldevio.jyfs.R.layout.activity_main_video_item);
      sKeys.put("layout/activity_mime_0", com.meldevio.jyfs.R.layout.activity_mime);
      sKeys.put("layout/activity_qrcode_0", com.meldevio.jyfs.R.layout.activity_qrcode);
      sKeys.put("layout/activity_search_0", com.meldevio.jyfs.R.layout.activity_search);
      sKeys.put("layout/activity_search_qr_result_0", com.meldevio.jyfs.R.layout.activity_search_qr_result);
      sKeys.put("layout/activity_search_result_item_0", com.meldevio.jyfs.R.layout.activity_search_result_item);
      sKeys.put("layout/activity_splash_0", com.meldevio.jyfs.R.layout.activity_splash);
      sKeys.put("layout/activity_video_0", com.meldevio.jyfs.R.layout.activity_video);
      sKeys.put("layout/activity_video_v2_0", com.meldevio.jyfs.R.layout.activity_video_v2);
      sKeys.put("layout/activity_web_0", com.meldevio.jyfs.R.layout.activity_web);
      sKeys.put("layout/fragment_course_0", com.meldevio.jyfs.R.layout.fragment_course);
      sKeys.put("layout/fragment_course_item_0", com.meldevio.jyfs.R.layout.fragment_course_item);
      sKeys.put("layout/fragment_me_0", com.meldevio.jyfs.R.layout.fragment_me);
      sKeys.put("layout/fragment_video_0", com.meldevio.jyfs.R.layout.fragment_video);
      sKeys.put("layout/layout_empty_0", com.meldevio.jyfs.R.layout.layout_empty);
      sKeys.put("layout/layout_home_in_0", com.meldevio.jyfs.R.layout.layout_home_in);
      sKeys.put("layout/layout_home_in_video_item_0", com.meldevio.jyfs.R.layout.layout_home_in_video_item);
      sKeys.put("layout/layout_recommend_video_item_0", com.meldevio.jyfs.R.layout.layout_recommend_video_item);
      sKeys.put("layout/layout_select_img_0", com.meldevio.jyfs.R.layout.layout_select_img);
      // The last entry follows the same rule as the others, so the key for layout_select_img_1 is
      // "layout/layout_select_img_1_0", and it agrees with the tag string in the final switch
      // case.
      sKeys.put("layout/layout_select_img_1_0", com.meldevio.jyfs.R.layout.layout_select_img_1);
    }
  }
}
