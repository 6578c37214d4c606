/*
 * Maps Android layout resource ids to the binding classes that wrap an inflated root view, and
 * maps layout tags and numeric binding-variable ids back to names. A table from R.layout id to a
 * dense internal number from 1 to 46 drives a switch in getDataBinder. That method checks the root
 * view's tag against the one string its layout accepts before it builds the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns ids 0 to 5 into variable names through InnerBrLookup. All tables are
 * static, filled once during class initialization and only read afterwards, while
 * collectDependencies returns two further mapper instances from library packages.
 */
package com.nordalin.lekan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.databinding.ActivityCommentDetailBindingImpl;
import com.nordalin.lekan.databinding.ActivityHomePageBindingImpl;
import com.nordalin.lekan.databinding.ActivityLocalVideoBindingImpl;
import com.nordalin.lekan.databinding.ActivityLoginBindingImpl;
import com.nordalin.lekan.databinding.ActivityMainBindingImpl;
import com.nordalin.lekan.databinding.ActivityPublishBindingImpl;
import com.nordalin.lekan.databinding.ActivityRecyclerBindingImpl;
import com.nordalin.lekan.databinding.ActivityReportBindingImpl;
import com.nordalin.lekan.databinding.ActivityScanBindingImpl;
import com.nordalin.lekan.databinding.ActivitySearchUserBindingImpl;
import com.nordalin.lekan.databinding.ActivityShowVideoBindingImpl;
import com.nordalin.lekan.databinding.ActivityUserDetailsBindingImpl;
import com.nordalin.lekan.databinding.ActivityUserIntroduceBindingImpl;
import com.nordalin.lekan.databinding.ActivityWebBindingImpl;
import com.nordalin.lekan.databinding.DialogCommentBindingImpl;
import com.nordalin.lekan.databinding.DialogDetailCommentBindingImpl;
import com.nordalin.lekan.databinding.DialogInputBindingImpl;
import com.nordalin.lekan.databinding.DialogInvitationCodeBindingImpl;
import com.nordalin.lekan.databinding.DialogMoreBindingImpl;
import com.nordalin.lekan.databinding.DialogMyMoreBindingImpl;
import com.nordalin.lekan.databinding.FragmentFollowBindingImpl;
import com.nordalin.lekan.databinding.FragmentHomeBindingImpl;
import com.nordalin.lekan.databinding.FragmentMessageBindingImpl;
import com.nordalin.lekan.databinding.FragmentRecyclerBindingImpl;
import com.nordalin.lekan.databinding.FragmentUserBindingImpl;
import com.nordalin.lekan.databinding.FragmentVideoListBindingImpl;
import com.nordalin.lekan.databinding.ItemCommentFirstBindingImpl;
import com.nordalin.lekan.databinding.ItemCommentFootBindingImpl;
import com.nordalin.lekan.databinding.ItemCommentListBindingImpl;
import com.nordalin.lekan.databinding.ItemCommentSecondBindingImpl;
import com.nordalin.lekan.databinding.ItemCommentThirdBindingImpl;
import com.nordalin.lekan.databinding.ItemFansBindingImpl;
import com.nordalin.lekan.databinding.ItemFollowBindingImpl;
import com.nordalin.lekan.databinding.ItemGiveLikeBindingImpl;
import com.nordalin.lekan.databinding.ItemHomePageBindingImpl;
import com.nordalin.lekan.databinding.ItemLocalVideoBindingImpl;
import com.nordalin.lekan.databinding.ItemMyAttentionBindingImpl;
import com.nordalin.lekan.databinding.ItemNoticeBindingImpl;
import com.nordalin.lekan.databinding.ItemReportFootImgBindingImpl;
import com.nordalin.lekan.databinding.ItemReportImgBindingImpl;
import com.nordalin.lekan.databinding.ItemReportStringBindingImpl;
import com.nordalin.lekan.databinding.ItemSearchUserBindingImpl;
import com.nordalin.lekan.databinding.ItemSideBarBindingImpl;
import com.nordalin.lekan.databinding.ItemVideoBindingImpl;
import com.nordalin.lekan.databinding.ItemVideoControllerViewBindingImpl;
import com.nordalin.lekan.databinding.LayoutBlackTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers a different lookup, and all of them share one pattern: a layout, tag or id
 * that is not in this class's tables yields null or 0, while a known layout arriving with a wrong
 * or missing tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder relies on that to tell an unknown R.layout id from a known one.
   * Each number must stay unique and match exactly one case label in the switch below.
   */
  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 2;

  private static final int LAYOUT_ACTIVITYLOCALVIDEO = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPUBLISH = 6;

  private static final int LAYOUT_ACTIVITYRECYCLER = 7;

  private static final int LAYOUT_ACTIVITYREPORT = 8;

  private static final int LAYOUT_ACTIVITYSCAN = 9;

  private static final int LAYOUT_ACTIVITYSEARCHUSER = 10;

  private static final int LAYOUT_ACTIVITYSHOWVIDEO = 11;

  private static final int LAYOUT_ACTIVITYUSERDETAILS = 12;

  private static final int LAYOUT_ACTIVITYUSERINTRODUCE = 13;

  private static final int LAYOUT_ACTIVITYWEB = 14;

  /**
   * Numbers 15 to 20 cover the dialog layouts; the numbering simply follows the alphabetical order
   * of layout names and is used only as switch keys and lookup values.
   */
  private static final int LAYOUT_DIALOGCOMMENT = 15;

  private static final int LAYOUT_DIALOGDETAILCOMMENT = 16;

  private static final int LAYOUT_DIALOGINPUT = 17;

  private static final int LAYOUT_DIALOGINVITATIONCODE = 18;

  private static final int LAYOUT_DIALOGMORE = 19;

  private static final int LAYOUT_DIALOGMYMORE = 20;

  /**
   * Fragment layouts take 21 to 26; a gap or a duplicate here would leave a layout with no case or
   * send it to the wrong one.
   */
  private static final int LAYOUT_FRAGMENTFOLLOW = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTMESSAGE = 23;

  private static final int LAYOUT_FRAGMENTRECYCLER = 24;

  private static final int LAYOUT_FRAGMENTUSER = 25;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 26;

  /**
   * Item layouts run from 27 to 45, the largest group, and layout_black_title alone takes the last
   * number.
   */
  private static final int LAYOUT_ITEMCOMMENTFIRST = 27;

  private static final int LAYOUT_ITEMCOMMENTFOOT = 28;

  private static final int LAYOUT_ITEMCOMMENTLIST = 29;

  private static final int LAYOUT_ITEMCOMMENTSECOND = 30;

  private static final int LAYOUT_ITEMCOMMENTTHIRD = 31;

  private static final int LAYOUT_ITEMFANS = 32;

  private static final int LAYOUT_ITEMFOLLOW = 33;

  private static final int LAYOUT_ITEMGIVELIKE = 34;

  private static final int LAYOUT_ITEMHOMEPAGE = 35;

  private static final int LAYOUT_ITEMLOCALVIDEO = 36;

  private static final int LAYOUT_ITEMMYATTENTION = 37;

  private static final int LAYOUT_ITEMNOTICE = 38;

  private static final int LAYOUT_ITEMREPORTFOOTIMG = 39;

  private static final int LAYOUT_ITEMREPORTIMG = 40;

  private static final int LAYOUT_ITEMREPORTSTRING = 41;

  private static final int LAYOUT_ITEMSEARCHUSER = 42;

  private static final int LAYOUT_ITEMSIDEBAR = 43;

  private static final int LAYOUT_ITEMVIDEO = 44;

  private static final int LAYOUT_ITEMVIDEOCONTROLLERVIEW = 45;

  /**
   * 46 is both the highest number and the count of layouts. The capacities of 46 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys match it, but they are only initial
   * sizes, so a 47th entry would still fit.
   */
  private static final int LAYOUT_LAYOUTBLACKTITLE = 46;

  /**
   * Keys are R.layout ids assigned by the Android resource system, not small consecutive numbers;
   * values are the dense 1 to 46 numbers the switch jumps on. SparseIntArray keeps its keys in a
   * sorted array, so each get is a binary search over the 46 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class initializes, before any method can read the table, and nothing
    // writes to it afterwards. A layout left out here makes getDataBinder return null for it even
    // if a case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, LAYOUT_ACTIVITYCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_video, LAYOUT_ACTIVITYLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler, LAYOUT_ACTIVITYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_video, LAYOUT_ACTIVITYSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_introduce, LAYOUT_ACTIVITYUSERINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detail_comment, LAYOUT_DIALOGDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation_code, LAYOUT_DIALOGINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more, LAYOUT_DIALOGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_more, LAYOUT_DIALOGMYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_first, LAYOUT_ITEMCOMMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_foot, LAYOUT_ITEMCOMMENTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_second, LAYOUT_ITEMCOMMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_third, LAYOUT_ITEMCOMMENTTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fans, LAYOUT_ITEMFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_give_like, LAYOUT_ITEMGIVELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page, LAYOUT_ITEMHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_video, LAYOUT_ITEMLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_attention, LAYOUT_ITEMMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_foot_img, LAYOUT_ITEMREPORTFOOTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_img, LAYOUT_ITEMREPORTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_string, LAYOUT_ITEMREPORTSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_side_bar, LAYOUT_ITEMSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_controller_view, LAYOUT_ITEMVIDEOCONTROLLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_black_title, LAYOUT_LAYOUTBLACKTITLE);
  }

  /**
   * Builds the binding for one inflated root view in three steps: R.layout id to internal number,
   * a null check on the view's tag, then a string match of the tag inside the case for that
   * number. Example: layoutId R.layout.item_fans gives 32, and a tag of "layout/item_fans_0"
   * yields a new ItemFansBindingImpl. A tag of "layout/item_follow_0" lands in the same case and
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id absent from the table gives 0, which is why the guard below tests for greater
    // than zero.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout has no entry here, so control goes straight to the final
    // return null without touching the view or its tag.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of the 46; each case below accepts
      // just the single string for its own layout.
      final Object tag = view.getTag();
      // A null tag fails for every known layout with a RuntimeException before any case is chosen,
      // so this message cannot name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through to the next;
      // there is no default because the lookup can only yield 0, already excluded, or 1 to 46.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
          // With the literal on the left of equals, a tag that is not a String simply compares
          // false and reaches the throw; the same pattern repeats in every case.
          if ("layout/activity_comment_detail_0".equals(tag)) {
            return new ActivityCommentDetailBindingImpl(component, view);
          }
          // The message appends the received tag, which shows which layout the view was really
          // inflated from when it is passed with this layout's id.
          throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if ("layout/activity_home_page_0".equals(tag)) {
            return new ActivityHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALVIDEO: {
          if ("layout/activity_local_video_0".equals(tag)) {
            return new ActivityLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // As in the other cases, only the exact string "layout/activity_main_0" builds
        // ActivityMainBindingImpl; the comparison is case-sensitive and whole-string.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLER: {
          if ("layout/activity_recycler_0".equals(tag)) {
            return new ActivityRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHUSER: {
          if ("layout/activity_search_user_0".equals(tag)) {
            return new ActivitySearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWVIDEO: {
          if ("layout/activity_show_video_0".equals(tag)) {
            return new ActivityShowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILS: {
          if ("layout/activity_user_details_0".equals(tag)) {
            return new ActivityUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINTRODUCE: {
          if ("layout/activity_user_introduce_0".equals(tag)) {
            return new ActivityUserIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // The six dialog cases, 15 to 20, are handled exactly like the activity ones; the switch
        // draws no distinction between layouts for activities, dialogs, fragments or list items.
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDETAILCOMMENT: {
          if ("layout/dialog_detail_comment_0".equals(tag)) {
            return new DialogDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITATIONCODE: {
          if ("layout/dialog_invitation_code_0".equals(tag)) {
            return new DialogInvitationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invitation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMORE: {
          if ("layout/dialog_more_0".equals(tag)) {
            return new DialogMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYMORE: {
          if ("layout/dialog_my_more_0".equals(tag)) {
            return new DialogMyMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_more is invalid. Received: " + tag);
        }
        // The component argument is passed unchanged to every binding constructor; this method
        // never reads it itself, so any value the caller gives, null included, reaches the binding
        // as is.
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        // The five item_comment cases, 27 to 31, each build their own class; a view inflated from
        // item_comment_first cannot be bound under the item_comment_second id, because its tag
        // differs.
        case  LAYOUT_ITEMCOMMENTFIRST: {
          if ("layout/item_comment_first_0".equals(tag)) {
            return new ItemCommentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTFOOT: {
          if ("layout/item_comment_foot_0".equals(tag)) {
            return new ItemCommentFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIST: {
          if ("layout/item_comment_list_0".equals(tag)) {
            return new ItemCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSECOND: {
          if ("layout/item_comment_second_0".equals(tag)) {
            return new ItemCommentSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTTHIRD: {
          if ("layout/item_comment_third_0".equals(tag)) {
            return new ItemCommentThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_third is invalid. Received: " + tag);
        }
        // A view inflated from item_follow carries "layout/item_follow_0" and would throw here if
        // passed with the item_fans id, even though both cases sit next to each other.
        case  LAYOUT_ITEMFANS: {
          if ("layout/item_fans_0".equals(tag)) {
            return new ItemFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIVELIKE: {
          if ("layout/item_give_like_0".equals(tag)) {
            return new ItemGiveLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_give_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE: {
          if ("layout/item_home_page_0".equals(tag)) {
            return new ItemHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALVIDEO: {
          if ("layout/item_local_video_0".equals(tag)) {
            return new ItemLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYATTENTION: {
          if ("layout/item_my_attention_0".equals(tag)) {
            return new ItemMyAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        // item_report_foot_img and item_report_img share a prefix but are separate cases, 39 and
        // 40; equals compares the whole string, so neither tag is accepted by the other's case.
        case  LAYOUT_ITEMREPORTFOOTIMG: {
          if ("layout/item_report_foot_img_0".equals(tag)) {
            return new ItemReportFootImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_foot_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTIMG: {
          if ("layout/item_report_img_0".equals(tag)) {
            return new ItemReportImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTSTRING: {
          if ("layout/item_report_string_0".equals(tag)) {
            return new ItemReportStringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_string is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHUSER: {
          if ("layout/item_search_user_0".equals(tag)) {
            return new ItemSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIDEBAR: {
          if ("layout/item_side_bar_0".equals(tag)) {
            return new ItemSideBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_side_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCONTROLLERVIEW: {
          if ("layout/item_video_controller_view_0".equals(tag)) {
            return new ItemVideoControllerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_controller_view is invalid. Received: " + tag);
        }
        // Last case, number 46. A new layout needs its own constant after this one, a put in the
        // static block, a case here and a key in InnerLayoutIdLookup, or one of the lookups will
        // miss it.
        case  LAYOUT_LAYOUTBLACKTITLE: {
          if ("layout/layout_black_title_0".equals(tag)) {
            return new LayoutBlackTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_black_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id not in
    // INTERNAL_LAYOUT_ID_LOOKUP; every known id either returns inside the switch or throws.
    return null;
  }

  /**
   * Variant taking several root views for one layout; it reads the tag of the first element only.
   * A known layout whose first view has no tag throws a RuntimeException, and every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; 0 means the layout is not one of the 46 and the tag
    // is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through InnerLayoutIdLookup. Example:
   * "layout/dialog_more_0" returns R.layout.dialog_more, while "layout/dialog_more" without the
   * suffix, or any other string not in the map, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null skips the map query, so a null-only caller never causes
    // InnerLayoutIdLookup to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // the 46-entry map is built on the first non-null call rather than when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag missing from the map is
    // turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 5 give "_all",
   * "click", "data", "dialog", "model" and "vm", so 4 returns "model". Any other id, negative or
   * above 5, returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two new mapper instances on every call, one from the
   * androidx.databinding.library.baseAdapters package and one from the com.chad.library package.
   * The list is created fresh each time, so changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table for binding variables in its own nested class, so the table is
   * built only when convertBrIdToString first reads it. Ids are dense from 0, and a SparseArray
   * with capacity 6 holds all six without growing.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all" and ids 1 to 5 follow the names in alphabetical order; convertBrIdToString
      // receives only the number, so these ids must agree with the ones its callers pass.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "dialog");
      sKeys.put(4, "model");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is exactly the string one case there
   * accepts, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's
   * number. With the tables in step, a tag resolved by getLayoutId and passed back with its view
   * reaches the case that built it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 46 up to 64 buckets and resizes only past 48
     * entries at its default 0.75 load factor, so the 46 puts below never cause a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Every key ends in "_0", the same ending each case in getDataBinder compares against; a tag
      // with any other ending is not found here and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      sKeys.put("layout/activity_home_page_0", R.layout.activity_home_page);
      sKeys.put("layout/activity_local_video_0", R.layout.activity_local_video);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_recycler_0", R.layout.activity_recycler);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_search_user_0", R.layout.activity_search_user);
      sKeys.put("layout/activity_show_video_0", R.layout.activity_show_video);
      sKeys.put("layout/activity_user_details_0", R.layout.activity_user_details);
      sKeys.put("layout/activity_user_introduce_0", R.layout.activity_user_introduce);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_detail_comment_0", R.layout.dialog_detail_comment);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_invitation_code_0", R.layout.dialog_invitation_code);
      sKeys.put("layout/dialog_more_0", R.layout.dialog_more);
      sKeys.put("layout/dialog_my_more_0", R.layout.dialog_my_more);
      sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/item_comment_first_0", R.layout.item_comment_first);
      sKeys.put("layout/item_comment_foot_0", R.layout.item_comment_foot);
      sKeys.put("layout/item_comment_list_0", R.layout.item_comment_list);
      sKeys.put("layout/item_comment_second_0", R.layout.item_comment_second);
      sKeys.put("layout/item_comment_third_0", R.layout.item_comment_third);
      sKeys.put("layout/item_fans_0", R.layout.item_fans);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_give_like_0", R.layout.item_give_like);
      sKeys.put("layout/item_home_page_0", R.layout.item_home_page);
      sKeys.put("layout/item_local_video_0", R.layout.item_local_video);
      sKeys.put("layout/item_my_attention_0", R.layout.item_my_attention);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_report_foot_img_0", R.layout.item_report_foot_img);
      sKeys.put("layout/item_report_img_0", R.layout.item_report_img);
      sKeys.put("layout/item_report_string_0", R.layout.item_report_string);
      sKeys.put("layout/item_search_user_0", R.layout.item_search_user);
      sKeys.put("layout/item_side_bar_0", R.layout.item_side_bar);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_controller_view_0", R.layout.item_video_controller_view);
      // Closes the set of 46 keys, one per constant. A layout added to INTERNAL_LAYOUT_ID_LOOKUP
      // and the switch but not here could still be bound, yet getLayoutId would return 0 for its
      // tag.
      sKeys.put("layout/layout_black_title_0", R.layout.layout_black_title);
    }
  }
}
