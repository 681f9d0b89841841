/*
 * Turns a layout resource id plus its root view into the matching typed binding object for twelve
 * layouts, and maps tag strings back to layout ids. getDataBinder checks the root view's tag
 * against the expected "layout/<name>_0" string before it constructs the binding. getLayoutId is
 * the reverse lookup from tag to layout id. convertBrIdToString resolves binding-variable ids to
 * names through InnerBrLookup, which holds only "_all" at index 0, matching BR._all. The overload
 * that takes an array of views returns null for any input.
 */
package android.databinding;

import android.view.View;

import ru.ralvodex.rulearn.R;
import ru.ralvodex.rulearn.databinding.HeaderAllWordsBinding;
import ru.ralvodex.rulearn.databinding.ItemAllWordsBinding;
import ru.ralvodex.rulearn.databinding.ItemCardAnswerBinding;
import ru.ralvodex.rulearn.databinding.ItemCategoryBinding;
import ru.ralvodex.rulearn.databinding.ItemCollapsingCategoryBinding;
import ru.ralvodex.rulearn.databinding.ItemLanguageChangeBinding;
import ru.ralvodex.rulearn.databinding.ItemSubcategoryBinding;
import ru.ralvodex.rulearn.databinding.ItemWordCategoryAlertBinding;
import ru.ralvodex.rulearn.databinding.ItemWordCategoryBinding;
import ru.ralvodex.rulearn.databinding.ItemWordCategoryHeaderBinding;
import ru.ralvodex.rulearn.databinding.ItemWordsBinding;
import ru.ralvodex.rulearn.databinding.ItemWordsEmptyBinding;

/**
 * Keeps no instance state. Every method works only from its arguments and the static InnerBrLookup
 * table.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Switches on layoutId. In each case a null tag throws RuntimeException, a tag that is not the
   * expected string throws IllegalArgumentException naming the received tag, and a matching tag
   * builds the binding from component and view. A layoutId outside the twelve cases falls through
   * to the null at the end.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      switch(layoutId) {
        case R.layout.header_all_words:{
          // The tag is read as an Object. The check below calls equals on the string literal, so a
          // tag that is not a String just fails the match and hits the IllegalArgumentException
          // rather than a ClassCastException.
          final Object tag = view.getTag();
          // Null is checked before the string comparison so a missing tag gets its own error
          // message, separate from a wrong tag.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Each case accepts only the "_0" form of its own layout name. For example, a root
          // tagged "layout/item_words_0" passed with R.layout.header_all_words skips this return
          // and throws on the next line.
          if("layout/header_all_words_0".equals(tag)) {
            return new HeaderAllWordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_all_words is invalid. Received: " + tag);
        }
        case R.layout.item_all_words:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_all_words_0".equals(tag)) {
            return new ItemAllWordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_words is invalid. Received: " + tag);
        }
        case R.layout.item_card_answer:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_card_answer_0".equals(tag)) {
            return new ItemCardAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_answer is invalid. Received: " + tag);
        }
        case R.layout.item_category:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case R.layout.item_collapsing_category:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_collapsing_category_0".equals(tag)) {
            return new ItemCollapsingCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collapsing_category is invalid. Received: " + tag);
        }
        case R.layout.item_language_change:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_language_change_0".equals(tag)) {
            return new ItemLanguageChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_change is invalid. Received: " + tag);
        }
        case R.layout.item_subcategory:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_subcategory_0".equals(tag)) {
            return new ItemSubcategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subcategory is invalid. Received: " + tag);
        }
        case R.layout.item_word_category:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_word_category_0".equals(tag)) {
            return new ItemWordCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_category is invalid. Received: " + tag);
        }
        case R.layout.item_word_category_alert:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_word_category_alert_0".equals(tag)) {
            return new ItemWordCategoryAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_category_alert is invalid. Received: " + tag);
        }
        case R.layout.item_word_category_header:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_word_category_header_0".equals(tag)) {
            return new ItemWordCategoryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_category_header is invalid. Received: " + tag);
        }
        case R.layout.item_words:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_words_0".equals(tag)) {
            return new ItemWordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_words is invalid. Received: " + tag);
        }
        case R.layout.item_words_empty:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_words_empty_0".equals(tag)) {
            return new ItemWordsEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_words_empty is invalid. Received: " + tag);
        }
      }
    // Reached only when layoutId matches none of the twelve cases, so callers must handle a null
    // binding here.
    return null;
  }

  /**
   * Gives the same tag-to-layout pairs that getDataBinder checks, but in the other direction.
   * Matching is exact, so "layout/item_words_1" or an empty string returns 0, and 0 means no
   * layout was found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String would throw NullPointerException, so null is turned into the
    // not-found value 0 first.
    if (tag == null) {
      return 0;
    }
    // Case order differs from getDataBinder. That has no effect because a string switch picks only
    // the single exact match.
    switch(tag) {
        case "layout/item_word_category_alert_0":
          return R.layout.item_word_category_alert;
        case "layout/item_collapsing_category_0":
          return R.layout.item_collapsing_category;
        case "layout/item_word_category_header_0":
          return R.layout.item_word_category_header;
        case "layout/item_all_words_0":
          return R.layout.item_all_words;
        case "layout/item_words_0":
          return R.layout.item_words;
        case "layout/item_words_empty_0":
          return R.layout.item_words_empty;
        case "layout/item_category_0":
          return R.layout.item_category;
        case "layout/item_word_category_0":
          return R.layout.item_word_category;
        case "layout/item_subcategory_0":
          return R.layout.item_subcategory;
        case "layout/item_language_change_0":
          return R.layout.item_language_change;
        case "layout/header_all_words_0":
          return R.layout.header_all_words;
        case "layout/item_card_answer_0":
          return R.layout.item_card_answer;
    }
    return 0;
  }

  /**
   * Uses the id as an index into sKeys after a bounds check. 0 gives "_all", and a negative id or
   * any id of 1 or more gives null instead of an ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Always returns null, whatever the views or layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
  }
  /**
   * The array index is the binding-variable id. Because it is held in a nested class, the array is
   * only initialised when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}
