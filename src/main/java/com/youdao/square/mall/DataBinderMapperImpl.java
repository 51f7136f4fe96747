/*
 * Maps this module's data-binding layouts to their generated binding classes and back. A layout
 * resource id is first turned into a local number from 1 to 13 through INTERNAL_LAYOUT_ID_LOOKUP,
 * then the root view's tag is compared with the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a bindable-property id into its name. The tables are static, filled in
 * static initializers and only read afterwards; collectDependencies names the mappers of other
 * modules for layouts not listed here.
 */
package com.youdao.square.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.databinding.ActivityMyShopBindingImpl;
import com.youdao.square.mall.databinding.ActivityPurchaseRecordBindingImpl;
import com.youdao.square.mall.databinding.AdapterGoodsCategoryItemBindingImpl;
import com.youdao.square.mall.databinding.AdapterGoodsPriceBindingImpl;
import com.youdao.square.mall.databinding.AdapterMyShopGoodsItemBindingImpl;
import com.youdao.square.mall.databinding.AdapterPreviewEffectsItemBindingImpl;
import com.youdao.square.mall.databinding.AdapterPurchaseRecordItemBindingImpl;
import com.youdao.square.mall.databinding.DialogChessCoinRulesBindingImpl;
import com.youdao.square.mall.databinding.DialogCommonLayoutBindingImpl;
import com.youdao.square.mall.databinding.DialogGoCoinRulesBindingImpl;
import com.youdao.square.mall.databinding.DialogPreviewGoodsBindingImpl;
import com.youdao.square.mall.databinding.DialogPurchaseGoodsBindingImpl;
import com.youdao.square.mall.databinding.DialogXiangqiCoinRulesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A lookup that misses answers null or 0 instead of throwing; only a layout found here whose root
 * tag is missing or wrong throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run 1 to 13 with no gaps; 0 is left unused because SparseIntArray.get
   * returns 0 for an absent key, so 0 stands for a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYMYSHOP = 1;

  private static final int LAYOUT_ACTIVITYPURCHASERECORD = 2;

  private static final int LAYOUT_ADAPTERGOODSCATEGORYITEM = 3;

  private static final int LAYOUT_ADAPTERGOODSPRICE = 4;

  private static final int LAYOUT_ADAPTERMYSHOPGOODSITEM = 5;

  private static final int LAYOUT_ADAPTERPREVIEWEFFECTSITEM = 6;

  private static final int LAYOUT_ADAPTERPURCHASERECORDITEM = 7;

  private static final int LAYOUT_DIALOGCHESSCOINRULES = 8;

  private static final int LAYOUT_DIALOGCOMMONLAYOUT = 9;

  private static final int LAYOUT_DIALOGGOCOINRULES = 10;

  private static final int LAYOUT_DIALOGPREVIEWGOODS = 11;

  private static final int LAYOUT_DIALOGPURCHASEGOODS = 12;

  private static final int LAYOUT_DIALOGXIANGQICOINRULES = 13;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 13
   * matches the thirteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each local number needs one put here and one case in getDataBinder; a constant without a put
    // can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.activity_my_shop, LAYOUT_ACTIVITYMYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.activity_purchase_record, LAYOUT_ACTIVITYPURCHASERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.adapter_goods_category_item, LAYOUT_ADAPTERGOODSCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.adapter_goods_price, LAYOUT_ADAPTERGOODSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.adapter_my_shop_goods_item, LAYOUT_ADAPTERMYSHOPGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.adapter_preview_effects_item, LAYOUT_ADAPTERPREVIEWEFFECTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.adapter_purchase_record_item, LAYOUT_ADAPTERPURCHASERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.dialog_chess_coin_rules, LAYOUT_DIALOGCHESSCOINRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.dialog_common_layout, LAYOUT_DIALOGCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.dialog_go_coin_rules, LAYOUT_DIALOGGOCOINRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.dialog_preview_goods, LAYOUT_DIALOGPREVIEWGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.dialog_purchase_goods, LAYOUT_DIALOGPURCHASEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.mall.R.layout.dialog_xiangqi_coin_rules, LAYOUT_DIALOGXIANGQICOINRULES);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.dialog_go_coin_rules maps to
   * 10, the tag must equal "layout/dialog_go_coin_rules_0", and a DialogGoCoinRulesBindingImpl is
   * returned for that component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids from other modules are absent from the table and come back as 0, which skips
    // the block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here instead of returning null, since the tag
      // is what every case below checks.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYSHOP: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/activity_my_shop_0".equals(tag)) {
            return new ActivityMyShopBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatch shows what the
          // root view actually carried.
          throw new IllegalArgumentException("The tag for activity_my_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASERECORD: {
          if ("layout/activity_purchase_record_0".equals(tag)) {
            return new ActivityPurchaseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGOODSCATEGORYITEM: {
          if ("layout/adapter_goods_category_item_0".equals(tag)) {
            return new AdapterGoodsCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_goods_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGOODSPRICE: {
          if ("layout/adapter_goods_price_0".equals(tag)) {
            return new AdapterGoodsPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_goods_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYSHOPGOODSITEM: {
          if ("layout/adapter_my_shop_goods_item_0".equals(tag)) {
            return new AdapterMyShopGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_shop_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPREVIEWEFFECTSITEM: {
          if ("layout/adapter_preview_effects_item_0".equals(tag)) {
            return new AdapterPreviewEffectsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_preview_effects_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPURCHASERECORDITEM: {
          if ("layout/adapter_purchase_record_item_0".equals(tag)) {
            return new AdapterPurchaseRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_purchase_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHESSCOINRULES: {
          if ("layout/dialog_chess_coin_rules_0".equals(tag)) {
            return new DialogChessCoinRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chess_coin_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLAYOUT: {
          if ("layout/dialog_common_layout_0".equals(tag)) {
            return new DialogCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOCOINRULES: {
          if ("layout/dialog_go_coin_rules_0".equals(tag)) {
            return new DialogGoCoinRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_coin_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWGOODS: {
          if ("layout/dialog_preview_goods_0".equals(tag)) {
            return new DialogPreviewGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEGOODS: {
          if ("layout/dialog_purchase_goods_0".equals(tag)) {
            return new DialogPurchaseGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGXIANGQICOINRULES: {
          if ("layout/dialog_xiangqi_coin_rules_0".equals(tag)) {
            return new DialogXiangqiCoinRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_xiangqi_coin_rules is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known number
    // either returns or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view falls through to the
      // null below; the check above can still throw when that first view is untagged.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup in getDataBinder: turns a root tag such as
   * "layout/dialog_common_layout_0" into R.layout.dialog_common_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the not-found value, without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, because unboxing the null returned for a missing
    // key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a BR id from 0 to 9 out of InnerBrLookup; any other id yields
   * null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one mapper from the base adapters library and one
   * from each of four other modules; the capacity of 5 matches the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    result.add(new com.youdao.square.ui.DataBinderMapperImpl());
    result.add(new com.youdao.square.vip.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString touches it, since Java
   * initializes a nested class on first use rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 9 map to property names, with 0 for _all; these ten entries are all the names this
     * mapper can report.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "controllerVisible");
      sKeys.put(2, "hasKeys");
      sKeys.put(3, "hasLines");
      sKeys.put(4, "isFullScreenShow");
      sKeys.put(5, "isLive");
      sKeys.put(6, "isShowSpeed");
      sKeys.put(7, "land");
      sKeys.put(8, "linesGuideShow");
      sKeys.put(9, "typeProgress");
    }
  }

  /**
   * Built on the first getLayoutId call, like InnerBrLookup; each key is the "layout/<name>_0"
   * root tag checked in getDataBinder and each value the matching R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_my_shop_0", com.youdao.square.mall.R.layout.activity_my_shop);
      sKeys.put("layout/activity_purchase_record_0", com.youdao.square.mall.R.layout.activity_purchase_record);
      sKeys.put("layout/adapter_goods_category_item_0", com.youdao.square.mall.R.layout.adapter_goods_category_item);
      sKeys.put("layout/adapter_goods_price_0", com.youdao.square.mall.R.layout.adapter_goods_price);
      sKeys.put("layout/adapter_my_shop_goods_item_0", com.youdao.square.mall.R.layout.adapter_my_shop_goods_item);
      sKeys.put("layout/adapter_preview_effects_item_0", com.youdao.square.mall.R.layout.adapter_preview_effects_item);
      sKeys.put("layout/adapter_purchase_record_item_0", com.youdao.square.mall.R.layout.adapter_purchase_record_item);
      sKeys.put("layout/dialog_chess_coin_rules_0", com.youdao.square.mall.R.layout.dialog_chess_coin_rules);
      sKeys.put("layout/dialog_common_layout_0", com.youdao.square.mall.R.layout.dialog_common_layout);
      sKeys.put("layout/dialog_go_coin_rules_0", com.youdao.square.mall.R.layout.dialog_go_coin_rules);
      sKeys.put("layout/dialog_preview_goods_0", com.youdao.square.mall.R.layout.dialog_preview_goods);
      sKeys.put("layout/dialog_purchase_goods_0", com.youdao.square.mall.R.layout.dialog_purchase_goods);
      sKeys.put("layout/dialog_xiangqi_coin_rules_0", com.youdao.square.mall.R.layout.dialog_xiangqi_coin_rules);
    }
  }
}
