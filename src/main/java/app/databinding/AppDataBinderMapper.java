/*
 * Maps layout resource ids to data-binding classes for the androidx data binding framework. A
 * layout id from R.layout is first turned into a small local code by layoutIdMap. getDataBinder
 * then switches on that code, checks that the root view's tag is the one tag expected for that
 * layout, and builds the matching binding over the view. getLayoutId does the reverse lookup from
 * a tag string to the R.layout id, and convertBrIdToString turns a binding variable id into its
 * name. collectDependencies returns the library's base adapters mapper as this mapper's one
 * dependency.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CoordinatorBinding;
import app.binding.CoordinatorHeaderBinding;
import app.binding.AdCardBinding;
import app.binding.DonateBinding;
import app.binding.DonateReminderBindingImpl;
import app.binding.DonateThankYouBinding;
import app.binding.FontSizeBindingImpl;
import app.binding.GiftCardBindingImpl;
import app.binding.RateDialogBindingImpl;
import app.binding.RecyclerBinding;
import app.binding.RecyclerScreenBinding;
import app.binding.ShareStoryBinding;
import app.binding.SplashBindingImpl;
import app.binding.StarToggleBinding;
import app.binding.StoryCardBinding;
import app.binding.StoryItemBindingImpl;
import app.binding.StoriesListBinding;
import app.binding.ZoomBannerBinding;

import com.bajrangbali.stories.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any code not above 0 as a layout this mapper does not handle; a code of 0
   * would make a real layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYDONATE = 2;

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_ACTIVITYSHOWSTORY = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYSTORIES = 6;

  private static final int LAYOUT_ACTIVITYZOOM = 7;

  private static final int LAYOUT_APPRATEDIALOG = 8;

  private static final int LAYOUT_BUSINESSCARDCLICKITEM = 9;

  private static final int LAYOUT_DASHBOARDITEM = 10;

  private static final int LAYOUT_DONATEREMIDERDIALOG = 11;

  private static final int LAYOUT_DONATETHANKYOU = 12;

  private static final int LAYOUT_EMPTYITEM = 13;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 14;

  private static final int LAYOUT_LIGHTDARKITEM = 15;

  private static final int LAYOUT_OPENDEMATACCOUNTITEM = 16;

  private static final int LAYOUT_STORIESITEM = 17;

  private static final int LAYOUT_TEXTSIZE = 18;

  /**
   * The capacity of 18 matches the eighteen entries put in the static block below. The map is
   * public and mutable, so any put made elsewhere changes which layouts getDataBinder accepts.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(18);

  static {
    // Keys are R.layout ids and values are the local codes the switch in getDataBinder dispatches
    // on. A new layout needs three things kept in step: an entry here, a case in that switch and a
    // tag in InnerLayoutIdLookup.
    layoutIdMap.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    layoutIdMap.put(R.layout.activity_donate, LAYOUT_ACTIVITYDONATE);
    layoutIdMap.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdMap.put(R.layout.activity_show_story, LAYOUT_ACTIVITYSHOWSTORY);
    layoutIdMap.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdMap.put(R.layout.activity_stories, LAYOUT_ACTIVITYSTORIES);
    layoutIdMap.put(R.layout.activity_zoom, LAYOUT_ACTIVITYZOOM);
    layoutIdMap.put(R.layout.app_rate_dialog, LAYOUT_APPRATEDIALOG);
    layoutIdMap.put(R.layout.business_card_click_item, LAYOUT_BUSINESSCARDCLICKITEM);
    layoutIdMap.put(R.layout.dashboard_item, LAYOUT_DASHBOARDITEM);
    layoutIdMap.put(R.layout.donate_remider_dialog, LAYOUT_DONATEREMIDERDIALOG);
    layoutIdMap.put(R.layout.donate_thank_you, LAYOUT_DONATETHANKYOU);
    layoutIdMap.put(R.layout.empty_item, LAYOUT_EMPTYITEM);
    layoutIdMap.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIdMap.put(R.layout.light_dark_item, LAYOUT_LIGHTDARKITEM);
    layoutIdMap.put(R.layout.open_demat_account_item, LAYOUT_OPENDEMATACCOUNTITEM);
    layoutIdMap.put(R.layout.stories_item, LAYOUT_STORIESITEM);
    layoutIdMap.put(R.layout.text_size, LAYOUT_TEXTSIZE);
  }

  /**
   * Example: R.layout.activity_splash maps to code 5, so the view's tag must equal
   * "layout/activity_splash_0" and a SplashBindingImpl is built over the view. A layout id missing
   * from layoutIdMap gives code 0 and therefore null, without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; for those, a missing tag is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's "_0" tag. Any other tag, even one that is valid for a
      // different layout, throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // The binding class need not share the layout's name; for example activity_dashboard
        // yields CoordinatorHeaderBinding. The pairing in this switch is the only place the two
        // are linked.
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new CoordinatorHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDONATE: {
          if("layout/activity_donate_0".equals(tag)) {
            return new DonateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_donate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWSTORY: {
          if("layout/activity_show_story_0".equals(tag)) {
            return new ShareStoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORIES: {
          if("layout/activity_stories_0".equals(tag)) {
            return new StoriesListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOM: {
          if("layout/activity_zoom_0".equals(tag)) {
            return new ZoomBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_APPRATEDIALOG: {
          if("layout/app_rate_dialog_0".equals(tag)) {
            return new RateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_rate_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCARDCLICKITEM: {
          if("layout/business_card_click_item_0".equals(tag)) {
            return new GiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_click_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDITEM: {
          if("layout/dashboard_item_0".equals(tag)) {
            return new StoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DONATEREMIDERDIALOG: {
          if("layout/donate_remider_dialog_0".equals(tag)) {
            return new DonateReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for donate_remider_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DONATETHANKYOU: {
          if("layout/donate_thank_you_0".equals(tag)) {
            return new DonateThankYouBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for donate_thank_you is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYITEM: {
          if("layout/empty_item_0".equals(tag)) {
            return new CoordinatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new RecyclerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LIGHTDARKITEM: {
          if("layout/light_dark_item_0".equals(tag)) {
            return new StarToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for light_dark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENDEMATACCOUNTITEM: {
          if("layout/open_demat_account_item_0".equals(tag)) {
            return new AdCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for open_demat_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORIESITEM: {
          if("layout/stories_item_0".equals(tag)) {
            return new StoryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stories_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTSIZE: {
          if("layout/text_size_0".equals(tag)) {
            return new FontSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_size is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from layoutIdMap. Every code from 1 to 18 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * The variant for layouts with several root views. A null or empty array gives null, and for a
   * known layout only the first view's tag is checked. No binding is constructed, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string gives back its R.layout id. For
   * example "layout/text_size_0" gives R.layout.text_size, while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check on tmpVal comes before the value is unboxed to int, so an unknown tag returns
    // 0 instead of throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids other than 0 and 1 give null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The capacity of 1 fits the single dependency added. A new base adapters mapper instance is
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds exactly two entries, so its initial capacity of 2 is exact.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Each key is the exact string getDataBinder compares the tag against. A tag renamed in one
   * place must be renamed in both, or getLayoutId and getDataBinder will disagree about that
   * layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_donate_0", R.layout.activity_donate);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_show_story_0", R.layout.activity_show_story);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_stories_0", R.layout.activity_stories);
      sKeys.put("layout/activity_zoom_0", R.layout.activity_zoom);
      sKeys.put("layout/app_rate_dialog_0", R.layout.app_rate_dialog);
      sKeys.put("layout/business_card_click_item_0", R.layout.business_card_click_item);
      sKeys.put("layout/dashboard_item_0", R.layout.dashboard_item);
      sKeys.put("layout/donate_remider_dialog_0", R.layout.donate_remider_dialog);
      sKeys.put("layout/donate_thank_you_0", R.layout.donate_thank_you);
      sKeys.put("layout/empty_item_0", R.layout.empty_item);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/light_dark_item_0", R.layout.light_dark_item);
      sKeys.put("layout/open_demat_account_item_0", R.layout.open_demat_account_item);
      sKeys.put("layout/stories_item_0", R.layout.stories_item);
      sKeys.put("layout/text_size_0", R.layout.text_size);
    }
  }
}
