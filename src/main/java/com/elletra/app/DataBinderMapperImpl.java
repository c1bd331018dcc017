/*
 * Maps the layout resources this module inflates with data binding to the binding classes that
 * wrap them, and maps binding tags back to layout ids. A static table gives each known layout
 * resource id a local number from 1 to 97. getDataBinder looks that number up, reads the root
 * view's tag, and hands off to one of two switch methods chosen by (number - 1) / 50. Each switch
 * case builds its binding only when the tag is the exact "layout/<name>_0" string for that layout,
 * and otherwise throws, so a layout and its tag must agree. getLayoutId goes the other way: it
 * turns such a tag into an R.layout id by reflection and accepts it only when the table holds that
 * id. The table is filled once in a static block and afterwards only read, so every method shares
 * it without further setup.
 */
package com.elletra.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletra.app.binding.AccountChargingHistoryBindingImpl;
import com.elletra.app.binding.AccountMenuBindingImpl;
import com.elletra.app.binding.AddChargingKeyBindingImpl;
import com.elletra.app.binding.AccountDetailsBinding;
import com.elletra.app.binding.AdyenConfirmCardBinding;
import com.elletra.app.binding.AnimatedTextBinding;
import com.elletra.app.binding.CarCardBinding;
import com.elletra.app.binding.CardTextBinding;
import com.elletra.app.binding.CarListBinding;
import com.elletra.app.binding.ChipBinding;
import com.elletra.app.binding.ChargingConnectorsBindingImpl;
import com.elletra.app.binding.BillItemBindingImpl;
import com.elletra.app.binding.ChargingSessionDetailsBinding;
import com.elletra.app.binding.CheckoutOverviewBinding;
import com.elletra.app.binding.CompanyDetailsBindingImpl;
import com.elletra.app.binding.ConnectorCameraScannerFragmentBindingImpl;
import com.elletra.app.binding.ConnectorItemBinding;
import com.elletra.app.binding.ConnectorSelectionBindingImpl;
import com.elletra.app.binding.ContainerLayoutBinding;
import com.elletra.app.binding.CoordinatorListBinding;
import com.elletra.app.binding.CountryItemBinding;
import com.elletra.app.binding.DetailsBinding;
import com.elletra.app.binding.DialogBinding;
import com.elletra.app.binding.LoginFormBinding;
import com.elletra.app.binding.FastScrollBinding;
import com.elletra.app.binding.FilterExtraBinding;
import com.elletra.app.binding.FlexboxLayoutBinding;
import com.elletra.app.binding.FooterPaymentMethodAddCardwrappedBinding;
import com.elletra.app.binding.FragmentAccountDetailsBindingImpl;
import com.elletra.app.binding.FragmentCarEditBinding;
import com.elletra.app.binding.FragmentCarListBinding;
import com.elletra.app.binding.FragmentChargingFilterBinding;
import com.elletra.app.binding.FragmentTalmeMexListBindingImpl;
import com.elletra.app.binding.FragmentFormContainerBindingImpl;
import com.elletra.app.binding.FragmentRouteDisplayerBinding;
import com.elletra.app.binding.FragmentScanChargingKeyRfidBindingImpl;
import com.elletra.app.binding.FragmentStartChargingSessionBinding;
import com.elletra.app.binding.FragmentUserBillsBindingImpl;
import com.elletra.app.binding.FrameLayoutBindingImpl;
import com.elletra.app.binding.IdealViewBindingImpl;
import com.elletra.app.binding.ItemChargingStationCardwrappedBindingImpl;
import com.elletra.app.binding.ItemConnectorTypeBindingImpl;
import com.elletra.app.binding.ItemKeyInfoBinding;
import com.elletra.app.binding.ItemRatingBinding;
import com.elletra.app.binding.ItemShoppingProductSelectionBindingImpl;
import com.elletra.app.binding.ItemStationImageBindingImpl;
import com.elletra.app.binding.KeyDetailsBinding;
import com.elletra.app.binding.LoadingStateBindingImpl;
import com.elletra.app.binding.LoginRequestBindingImpl;
import com.elletra.app.binding.MainActivityBinding;
import com.elletra.app.binding.MainBindingImpl;
import com.elletra.app.binding.MainRouteFragmentBindingImpl;
import com.elletra.app.binding.MainStartBindingImpl;
import com.elletra.app.binding.MapBinding;
import com.elletra.app.binding.MapFilterBinding;
import com.elletra.app.binding.MessageActionBindingImpl;
import com.elletra.app.binding.NameFormBinding;
import com.elletra.app.binding.OnboardingBindingImpl;
import com.elletra.app.binding.PasswordChangeBinding;
import com.elletra.app.binding.PaymentMethodBinding;
import com.elletra.app.binding.PaymentMethodCardBinding;
import com.elletra.app.binding.PaymentMethodItemBinding;
import com.elletra.app.binding.ItemChargingInfoBindingImpl;
import com.elletra.app.binding.PaymentMethodListBindingImpl;
import com.elletra.app.binding.PaymentSummaryBinding;
import com.elletra.app.binding.PhoneIdFormBinding;
import com.elletra.app.binding.PlanDetailsBinding;
import com.elletra.app.binding.PostSignUpBindingImpl;
import com.elletra.app.binding.ProductItemBindingImpl;
import com.elletra.app.binding.ProfileFragmentBindingImpl;
import com.elletra.app.binding.RangeBarDialogBindingImpl;
import com.elletra.app.binding.RegistrationFormBindingImpl;
import com.elletra.app.binding.ReportReasonBinding;
import com.elletra.app.binding.RouteWaypointSelectionItemBindingImpl;
import com.elletra.app.binding.SearchSuggestionBinding;
import com.elletra.app.binding.SectionInfoPairBinding;
import com.elletra.app.binding.SepaPaymentBinding;
import com.elletra.app.binding.SessionControlBinding;
import com.elletra.app.binding.SettingsMenuBinding;
import com.elletra.app.binding.ShoppingFragmentBindingImpl;
import com.elletra.app.binding.ShoppingProductsBinding;
import com.elletra.app.binding.SingleContainerBindingImpl;
import com.elletra.app.binding.StationActionsBindingImpl;
import com.elletra.app.binding.StationConnectorsListBindingImpl;
import com.elletra.app.binding.FragmentStationDetailsBindingImpl;
import com.elletra.app.binding.StationItemBinding;
import com.elletra.app.binding.StationMapExplorationBindingImpl;
import com.elletra.app.binding.StationsBinding;
import com.elletra.app.binding.StringValueBinding;
import com.elletra.app.binding.SubscriptionCardBinding;
import com.elletra.app.binding.SubscriptionPlansBinding;
import com.elletra.app.binding.TextItemBinding;
import com.elletra.app.binding.TextScrollBinding;
import com.elletra.app.binding.VehicleAddBindingImpl;
import com.elletra.app.binding.VehicleCardBinding;
import com.elletra.app.binding.ViewTariffElementBindingImpl;
import com.elletra.app.binding.VouchersFragmentBindingImpl;
import com.xitaso.elletra.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Both directions use the same membership test, LAYOUT_IDS.get(id) > 0, to decide whether a layout
 * belongs to this mapper. A layout missing from the table therefore gives 0 from getLayoutId and
 * null from getDataBinder, and is never bound here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by a local number from 1 to 97. SparseIntArray.get
   * returns 0 for an absent key, which is why no layout is given the number 0 and why every check
   * below tests for a value greater than 0. The initial capacity of 97 equals the number of
   * entries put in the static block.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(97);

  static {
    // Numbers run from 1 to 97 in the order of the layout names and mean nothing beyond keying the
    // switch cases. A number from 1 to 50 must have its case in bindLayoutGroupOne, and a number
    // from 51 to 97 must have its case in bindLayoutGroupTwo. Adding or renumbering an entry
    // therefore means adding or moving its case as well.
    LAYOUT_IDS.put(R.layout.activity_authentication, 1);
    LAYOUT_IDS.put(R.layout.activity_main, 2);
    LAYOUT_IDS.put(R.layout.container_bottom_sheet_fragment, 3);
    LAYOUT_IDS.put(R.layout.dialog_flatrate_germany, 4);
    LAYOUT_IDS.put(R.layout.dialog_map_help, 5);
    LAYOUT_IDS.put(R.layout.dialog_nps_survey, 6);
    LAYOUT_IDS.put(R.layout.dialog_order_success, 7);
    LAYOUT_IDS.put(R.layout.dialog_station_help, 8);
    LAYOUT_IDS.put(R.layout.dialog_station_review, 9);
    LAYOUT_IDS.put(R.layout.footer_payment_method_add, 10);
    // The cardwrapped footer is a separate layout file, so it gets its own number, 11, next to the
    // plain footer's 10. Each layout variant needs both a table entry and a case of its own.
    LAYOUT_IDS.put(R.layout.footer_payment_method_add_cardwrapped, 11);
    LAYOUT_IDS.put(R.layout.fragment_account_charging_history, 12);
    LAYOUT_IDS.put(R.layout.fragment_account_details, 13);
    LAYOUT_IDS.put(R.layout.fragment_account_menu, 14);
    LAYOUT_IDS.put(R.layout.fragment_account_tabs, 15);
    LAYOUT_IDS.put(R.layout.fragment_add_charging_key_manually, 16);
    LAYOUT_IDS.put(R.layout.fragment_address_edition, 17);
    LAYOUT_IDS.put(R.layout.fragment_adyen_add_card, 18);
    LAYOUT_IDS.put(R.layout.fragment_adyen_add_ideal, 19);
    LAYOUT_IDS.put(R.layout.fragment_adyen_add_sepa, 20);
    LAYOUT_IDS.put(R.layout.fragment_car_add, 21);
    LAYOUT_IDS.put(R.layout.fragment_car_details, 22);
    LAYOUT_IDS.put(R.layout.fragment_car_filter, 23);
    LAYOUT_IDS.put(R.layout.fragment_car_list, 24);
    LAYOUT_IDS.put(R.layout.fragment_charging_key_details, 25);
    LAYOUT_IDS.put(R.layout.fragment_charging_keys_list, 26);
    LAYOUT_IDS.put(R.layout.fragment_charging_session_ongoing, 27);
    LAYOUT_IDS.put(R.layout.fragment_connector_camera_scanner, 28);
    LAYOUT_IDS.put(R.layout.fragment_connector_selection, 29);
    LAYOUT_IDS.put(R.layout.fragment_email_login, 30);
    LAYOUT_IDS.put(R.layout.fragment_email_signup, 31);
    LAYOUT_IDS.put(R.layout.fragment_favourite_stations_list, 32);
    LAYOUT_IDS.put(R.layout.fragment_filter_battery, 33);
    LAYOUT_IDS.put(R.layout.fragment_filter_car, 34);
    LAYOUT_IDS.put(R.layout.fragment_filter_charging, 35);
    LAYOUT_IDS.put(R.layout.fragment_filter_price, 36);
    LAYOUT_IDS.put(R.layout.fragment_form_container, 37);
    LAYOUT_IDS.put(R.layout.fragment_help, 38);
    LAYOUT_IDS.put(R.layout.fragment_main_account, 39);
    LAYOUT_IDS.put(R.layout.fragment_main_map, 40);
    LAYOUT_IDS.put(R.layout.fragment_main_route, 41);
    LAYOUT_IDS.put(R.layout.fragment_main_start, 42);
    LAYOUT_IDS.put(R.layout.fragment_name_edition, 43);
    LAYOUT_IDS.put(R.layout.fragment_nearby_stations_scanner, 44);
    LAYOUT_IDS.put(R.layout.fragment_onboarding, 45);
    LAYOUT_IDS.put(R.layout.fragment_password_edition, 46);
    LAYOUT_IDS.put(R.layout.fragment_payment_method_list, 47);
    LAYOUT_IDS.put(R.layout.fragment_phone_edition, 48);
    LAYOUT_IDS.put(R.layout.fragment_post_sign_up, 49);
    // 50 is the highest number that (n - 1) / 50 maps to index 0, so fragment_route_displayer is
    // the last layout handled by bindLayoutGroupOne.
    LAYOUT_IDS.put(R.layout.fragment_route_displayer, 50);
    // 51 is the first number that (n - 1) / 50 maps to 1, so from this entry on the cases live in
    // bindLayoutGroupTwo.
    LAYOUT_IDS.put(R.layout.fragment_route_settings, 51);
    LAYOUT_IDS.put(R.layout.fragment_scan_charging_key_rfid, 52);
    LAYOUT_IDS.put(R.layout.fragment_shopping, 53);
    LAYOUT_IDS.put(R.layout.fragment_shopping_address, 54);
    LAYOUT_IDS.put(R.layout.fragment_shopping_overview, 55);
    LAYOUT_IDS.put(R.layout.fragment_shopping_selection, 56);
    LAYOUT_IDS.put(R.layout.fragment_start_charging_session, 57);
    LAYOUT_IDS.put(R.layout.fragment_station_connectors_list, 58);
    LAYOUT_IDS.put(R.layout.fragment_station_details, 59);
    LAYOUT_IDS.put(R.layout.fragment_station_map_exploration, 60);
    LAYOUT_IDS.put(R.layout.fragment_station_report, 61);
    LAYOUT_IDS.put(R.layout.fragment_stations_list, 62);
    LAYOUT_IDS.put(R.layout.fragment_subscription_plan_details, 63);
    LAYOUT_IDS.put(R.layout.fragment_subscriptions, 64);
    LAYOUT_IDS.put(R.layout.fragment_user_bills, 65);
    LAYOUT_IDS.put(R.layout.fragment_user_charging_session_history, 66);
    LAYOUT_IDS.put(R.layout.fragment_vouchers, 67);
    LAYOUT_IDS.put(R.layout.item_bill, 68);
    LAYOUT_IDS.put(R.layout.item_charging_session, 69);
    LAYOUT_IDS.put(R.layout.item_charging_station, 70);
    LAYOUT_IDS.put(R.layout.item_charging_station_cardwrapped, 71);
    LAYOUT_IDS.put(R.layout.item_connector_details, 72);
    LAYOUT_IDS.put(R.layout.item_connector_type, 73);
    LAYOUT_IDS.put(R.layout.item_country, 74);
    LAYOUT_IDS.put(R.layout.item_onboarding_page_animation, 75);
    LAYOUT_IDS.put(R.layout.item_onboarding_page_image, 76);
    LAYOUT_IDS.put(R.layout.item_payment_method, 77);
    LAYOUT_IDS.put(R.layout.item_payment_method_cardwrapped, 78);
    LAYOUT_IDS.put(R.layout.item_report_reason, 79);
    LAYOUT_IDS.put(R.layout.item_route_waypoint_selection, 80);
    LAYOUT_IDS.put(R.layout.item_search_suggestion, 81);
    LAYOUT_IDS.put(R.layout.item_selectable_payment_method_type, 82);
    LAYOUT_IDS.put(R.layout.item_shopping_product_order_overview, 83);
    LAYOUT_IDS.put(R.layout.item_shopping_product_selection, 84);
    LAYOUT_IDS.put(R.layout.item_station_connectors, 85);
    LAYOUT_IDS.put(R.layout.item_station_image, 86);
    LAYOUT_IDS.put(R.layout.item_station_session, 87);
    LAYOUT_IDS.put(R.layout.item_subscription, 88);
    LAYOUT_IDS.put(R.layout.item_subscription_cardwrapped, 89);
    LAYOUT_IDS.put(R.layout.item_tariff_component, 90);
    LAYOUT_IDS.put(R.layout.item_vehicle_brand, 91);
    LAYOUT_IDS.put(R.layout.item_vehicle_model, 92);
    LAYOUT_IDS.put(R.layout.item_vehicle_user, 93);
    LAYOUT_IDS.put(R.layout.item_vehicle_variant, 94);
    LAYOUT_IDS.put(R.layout.step_vehicle_add_stage, 95);
    LAYOUT_IDS.put(R.layout.view_login_request, 96);
    // 97 is the highest number, and (97 - 1) / 50 = 1, so every entry reaches one of the two
    // dispatch branches. A number of 101 or more would give index 2, and getDataBinder has no
    // branch for that index.
    LAYOUT_IDS.put(R.layout.view_tariff_element, 97);
  }

  /**
   * Takes the tag string a root view carries and yields the R.layout id, or 0 for anything this
   * mapper does not list. It accepts the same "layout/<name>_0" form that the bind methods compare
   * against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root tag is "layout/<name>_0": back to the layout of that name when this mapper lists it, else 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // A null tag, a tag outside the "layout/" prefix, or a tag with any other suffix stops here,
      // before any reflection runs.
      return 0;
    }
    // The prefix and suffix checks cannot overlap, because "layout/" ends in a slash. Even the
    // shortest accepted tag, "layout/_0", still leaves valid bounds of 7 to 7 for the substring
    // below.
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix. For example,
      // "layout/fragment_help_0" has length 22, so substring(7, 20) gives "fragment_help". That
      // name is then read as the static int field of the same name on R.layout, and getInt(null)
      // works because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The reflected id must still be a key in LAYOUT_IDS. A layout that exists in R but is not
      // listed here gives get(...) = 0, so the method returns 0 rather than that id.
      return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching R.layout field raises NoSuchFieldException, and an inaccessible
      // field raises IllegalAccessException. Both are ReflectiveOperationException and both map to
      // 0, so a tag that cannot be resolved ends as 0 instead of propagating an exception.
      return 0;
    }
  }

  /**
   * Every id except 0 yields null, so a caller cannot turn any other id into a variable name
   * through this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The bindings notify their variables by number; no BR names them, so only _all (0) has a name.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Lists the other mappers that are asked about layouts this one returns null for. These are the
   * base adapters mapper and the one in com.elletra.utils.android.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below. Each call builds a fresh list
    // and fresh mapper instances rather than returning shared ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elletra.utils.android.DataBinderMapperImpl());
    // The returned ArrayList is mutable, and this mapper keeps no reference to it after returning.
    return result;
  }

  /**
   * Entry point for a single root view. Returns the binding for layoutId when this mapper lists it
   * and null when it does not. Throws when the layout is listed but the view's tag is missing or
   * does not match that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id into the local number. An unknown id gives 0, which skips the whole
    // block and ends at the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and only once. It is passed down so that each case
      // compares against the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag cannot be matched to any case. It fails here with
        // RuntimeException before dispatch, rather than returning null, which would look the same
        // as an unlisted layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: local 1 gives (1 - 1) / 50 = 0, local 50 gives 49 / 50 = 0, local 51 gives
      // 50 / 50 = 1, and local 97 gives 96 / 50 = 1. Index 0 therefore covers 1 to 50 and index 1
      // covers 51 to 97.
      if(methodIndex == 0) {
        // Every number this branch passes lies between 1 and 50, and bindLayoutGroupOne has a case
        // for each of them.
        return bindLayoutGroupOne(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        // With the current table, 1 is the only other index that can occur, and it covers numbers
        // 51 to 97.
        return bindLayoutGroupTwo(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for layouts absent from the table. A listed layout with a tag always returns a
    // binding from a group method or throws there.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts exactly one tag string and builds the binding
   * from the caller's component and the root view. When a listed layout's tag differs, the case
   * throws an IllegalArgumentException naming the layout and showing the tag it received, instead
   * of returning null.
   */
  private final ViewDataBinding bindLayoutGroupOne(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The switch has no default, so a number outside 1 to 50 skips every case and reaches the null
    // return at the end.
    switch(localizedLayoutId) {
      // Trace: getDataBinder receives R.layout.activity_authentication, and the table yields 1. (1
      // - 1) / 50 = 0 selects this method, and the tag "layout/activity_authentication_0" must
      // match here.
      case 1: {
        // The literal is on the left of equals, so a tag that is not a String, such as an Integer,
        // compares false. That leads to the throw below rather than to a ClassCastException.
        if ("layout/activity_authentication_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        // The message appends the tag through string concatenation, which uses its toString. The
        // tag cannot be null here, because getDataBinder rejects a null tag first.
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Each call constructs a new binding from the caller's component and the root view. This
      // mapper keeps no reference to the result, so repeated calls give separate instances.
      case 3: {
        if ("layout/container_bottom_sheet_fragment_0".equals(tag)) {
          return new ContainerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for container_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case 4: {
        // Matching is exact and case-sensitive. "layout/dialog_flatrate_germany_1" or
        // "layout/Dialog_flatrate_germany_0" would both fall through to the throw.
        if ("layout/dialog_flatrate_germany_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flatrate_germany is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dialog_map_help_0".equals(tag)) {
          return new SingleContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_help is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_nps_survey_0".equals(tag)) {
          return new RangeBarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nps_survey is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dialog_order_success_0".equals(tag)) {
          return new FlexboxLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_success is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dialog_station_help_0".equals(tag)) {
          return new StationActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_station_help is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dialog_station_review_0".equals(tag)) {
          return new ItemRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_station_review is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/footer_payment_method_add_0".equals(tag)) {
          return new PaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_payment_method_add is invalid. Received: " + tag);
      }
      case 11: {
        // The plain footer's case 10 cannot accept this tag, because equals compares whole
        // strings, not prefixes. "layout/footer_payment_method_add_0" and
        // "layout/footer_payment_method_add_cardwrapped_0" stay distinct.
        if ("layout/footer_payment_method_add_cardwrapped_0".equals(tag)) {
          return new FooterPaymentMethodAddCardwrappedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_payment_method_add_cardwrapped is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/fragment_account_charging_history_0".equals(tag)) {
          return new AccountChargingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_charging_history is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/fragment_account_details_0".equals(tag)) {
          return new FragmentAccountDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_details is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/fragment_account_menu_0".equals(tag)) {
          return new AccountMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_menu is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/fragment_account_tabs_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_tabs is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/fragment_add_charging_key_manually_0".equals(tag)) {
          return new AddChargingKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_charging_key_manually is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/fragment_address_edition_0".equals(tag)) {
          return new AccountDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_edition is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_adyen_add_card_0".equals(tag)) {
          return new AdyenConfirmCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adyen_add_card is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_adyen_add_ideal_0".equals(tag)) {
          return new IdealViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adyen_add_ideal is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_adyen_add_sepa_0".equals(tag)) {
          return new SepaPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adyen_add_sepa is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_car_add_0".equals(tag)) {
          return new VehicleAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_add is invalid. Received: " + tag);
      }
      // The case is chosen by layoutId but verified by the tag. Suppose a view tagged
      // "layout/fragment_car_list_0" arrived with the id of fragment_car_details: the table gives
      // 22, the comparison below fails, and the call throws instead of building the wrong binding.
      case 22: {
        if ("layout/fragment_car_details_0".equals(tag)) {
          return new FragmentCarEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_details is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_car_filter_0".equals(tag)) {
          return new CarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_filter is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_car_list_0".equals(tag)) {
          return new FragmentCarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_charging_key_details_0".equals(tag)) {
          return new KeyDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_key_details is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_charging_keys_list_0".equals(tag)) {
          return new FragmentTalmeMexListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_keys_list is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_charging_session_ongoing_0".equals(tag)) {
          return new SessionControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_session_ongoing is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_connector_camera_scanner_0".equals(tag)) {
          return new ConnectorCameraScannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connector_camera_scanner is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_connector_selection_0".equals(tag)) {
          return new ConnectorSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connector_selection is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_email_login_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_email_signup_0".equals(tag)) {
          return new RegistrationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_signup is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_favourite_stations_list_0".equals(tag)) {
          return new ChargingConnectorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_stations_list is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_filter_battery_0".equals(tag)) {
          return new FilterExtraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_battery is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_filter_car_0".equals(tag)) {
          return new LoginRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_car is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_filter_charging_0".equals(tag)) {
          return new FragmentChargingFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_charging is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_filter_price_0".equals(tag)) {
          return new MapFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_price is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_form_container_0".equals(tag)) {
          return new FragmentFormContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_container is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new SettingsMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_main_account_0".equals(tag)) {
          return new FrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_account is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_main_map_0".equals(tag)) {
          return new MapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_map is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_main_route_0".equals(tag)) {
          return new MainRouteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_route is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_main_start_0".equals(tag)) {
          return new MainStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_start is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_name_edition_0".equals(tag)) {
          return new NameFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_name_edition is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_nearby_stations_scanner_0".equals(tag)) {
          return new LoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearby_stations_scanner is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_password_edition_0".equals(tag)) {
          return new PasswordChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_edition is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_payment_method_list_0".equals(tag)) {
          return new PaymentMethodListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method_list is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_phone_edition_0".equals(tag)) {
          return new PhoneIdFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_edition is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_post_sign_up_0".equals(tag)) {
          return new PostSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_sign_up is invalid. Received: " + tag);
      }
      // Last case of this method. 50 is the highest number for which (n - 1) / 50 is 0.
      case 50: {
        if ("layout/fragment_route_displayer_0".equals(tag)) {
          return new FragmentRouteDisplayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_displayer is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only numbers 1 to 50 here, so this line is reached only if another
    // number is passed in. Such a number returns null.
    return null;
  }

  /**
   * Handles local numbers 51 to 97 by the same rule as bindLayoutGroupOne: an exact tag match
   * builds the binding, and a mismatch throws. The two methods differ only in their number range,
   * so moving a layout between groups means moving its case, with no change to its tag check.
   */
  private final ViewDataBinding bindLayoutGroupTwo(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The cases start at 51, so a number below that skips the switch and returns null at the end.
    switch(localizedLayoutId) {
      // Trace: R.layout.fragment_route_settings yields 51 from the table, and (51 - 1) / 50 = 1
      // selects this method. The root view must then carry this layout's "_0" tag.
      case 51: {
        if ("layout/fragment_route_settings_0".equals(tag)) {
          return new TextScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_settings is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_scan_charging_key_rfid_0".equals(tag)) {
          return new FragmentScanChargingKeyRfidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_charging_key_rfid is invalid. Received: " + tag);
      }
      // fragment_shopping (53) and fragment_shopping_address (54) share a prefix, but whole-string
      // equals keeps their tags apart.
      case 53: {
        if ("layout/fragment_shopping_0".equals(tag)) {
          return new ShoppingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_shopping_address_0".equals(tag)) {
          return new SectionInfoPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_address is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_shopping_overview_0".equals(tag)) {
          return new CheckoutOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_overview is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_shopping_selection_0".equals(tag)) {
          return new ShoppingProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_selection is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_start_charging_session_0".equals(tag)) {
          return new FragmentStartChargingSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_charging_session is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_station_connectors_list_0".equals(tag)) {
          return new StationConnectorsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_connectors_list is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_station_details_0".equals(tag)) {
          return new FragmentStationDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_details is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_station_map_exploration_0".equals(tag)) {
          return new StationMapExplorationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_map_exploration is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_station_report_0".equals(tag)) {
          return new ReportReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_report is invalid. Received: " + tag);
      }
      // fragment_stations_list (62) and the fragment_station_ layouts above differ only after the
      // shared "station" text, and exact comparison keeps each tag bound to its own case.
      case 62: {
        if ("layout/fragment_stations_list_0".equals(tag)) {
          return new StationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stations_list is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_subscription_plan_details_0".equals(tag)) {
          return new PlanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_plan_details is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new SubscriptionPlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_user_bills_0".equals(tag)) {
          return new FragmentUserBillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_bills is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_user_charging_session_history_0".equals(tag)) {
          return new CoordinatorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_charging_session_history is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_vouchers_0".equals(tag)) {
          return new VouchersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
      }
      // The item layouts come after all fragment layouts only because the numbering follows name
      // order. Their position in this method carries no other meaning.
      case 68: {
        if ("layout/item_bill_0".equals(tag)) {
          return new BillItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_charging_session_0".equals(tag)) {
          return new ChargingSessionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_session is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_charging_station_0".equals(tag)) {
          return new CompanyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_station is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_charging_station_cardwrapped_0".equals(tag)) {
          return new ItemChargingStationCardwrappedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_station_cardwrapped is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_connector_details_0".equals(tag)) {
          return new ConnectorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connector_details is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_connector_type_0".equals(tag)) {
          return new ItemConnectorTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connector_type is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_country_0".equals(tag)) {
          return new CountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_onboarding_page_animation_0".equals(tag)) {
          return new AnimatedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_page_animation is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_onboarding_page_image_0".equals(tag)) {
          return new ItemKeyInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_page_image is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemChargingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_payment_method_cardwrapped_0".equals(tag)) {
          return new PaymentMethodCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method_cardwrapped is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_report_reason_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_reason is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_route_waypoint_selection_0".equals(tag)) {
          return new RouteWaypointSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_waypoint_selection is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_search_suggestion_0".equals(tag)) {
          return new SearchSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_selectable_payment_method_type_0".equals(tag)) {
          return new PaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selectable_payment_method_type is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_shopping_product_order_overview_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_product_order_overview is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_shopping_product_selection_0".equals(tag)) {
          return new ItemShoppingProductSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_product_selection is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_station_connectors_0".equals(tag)) {
          return new StationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_connectors is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_station_image_0".equals(tag)) {
          return new ItemStationImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_image is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_station_session_0".equals(tag)) {
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_session is invalid. Received: " + tag);
      }
      // item_subscription (88) and item_subscription_cardwrapped (89) are separate entries with
      // separate tags. A root tagged with one of them fails the check of the other.
      case 88: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new DetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_subscription_cardwrapped_0".equals(tag)) {
          return new SubscriptionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_cardwrapped is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_tariff_component_0".equals(tag)) {
          return new ChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tariff_component is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_vehicle_brand_0".equals(tag)) {
          return new StringValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_brand is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_vehicle_model_0".equals(tag)) {
          return new CarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_model is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_vehicle_user_0".equals(tag)) {
          return new VehicleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_user is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_vehicle_variant_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_variant is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/step_vehicle_add_stage_0".equals(tag)) {
          return new FastScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for step_vehicle_add_stage is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/view_login_request_0".equals(tag)) {
          return new MessageActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_request is invalid. Received: " + tag);
      }
      // 97 is the last number in the table and the last case here. (97 - 1) / 50 = 1 sends it to
      // this method.
      case 97: {
        if ("layout/view_tariff_element_0".equals(tag)) {
          return new ViewTariffElementBindingImpl(component, view);
        }
        // As in every case, a mismatched tag on a listed layout ends in this exception. It does
        // not fall back to the null return at the end of the method.
        throw new IllegalArgumentException("The tag for view_tariff_element is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 97, and getDataBinder never passes such a number
    // here.
    return null;
  }
}
