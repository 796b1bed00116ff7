/*
 * Turns an inflated layout's resource id plus the tag on its root view into the matching generated
 * binding object, and answers the reverse lookups that the data binding runtime asks of a module
 * mapper. A static table first maps each resource id to a local number from 1 to 118, and
 * getDataBinder uses that number to choose one of three switch methods, each holding up to fifty
 * cases. Each case checks the root view's tag against its expected string before it builds the
 * binding. Two nested classes hold the string tables: one turns a tag back into a resource id, the
 * other turns a bindable-property index into its name. collectDependencies lists the other module
 * mappers that the runtime should also ask.
 */
package com.normevo.box;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.databinding.ActivityActivityWebpageBindingImpl;
import com.normevo.box.databinding.ActivityEditProfileBindingImpl;
import com.normevo.box.databinding.ActivityForceUpdateBindingImpl;
import com.normevo.box.databinding.ActivityHomeBindingImpl;
import com.normevo.box.databinding.ActivityLogin2BindingImpl;
import com.normevo.box.databinding.ActivityMainBindingImpl;
import com.normevo.box.databinding.ActivityPageStateBindingImpl;
import com.normevo.box.databinding.ActivityPhoneNumberModifiedBindingImpl;
import com.normevo.box.databinding.ActivityPostBindingImpl;
import com.normevo.box.databinding.ActivityPostStandardBindingImpl;
import com.normevo.box.databinding.ActivityRegisterBindingImpl;
import com.normevo.box.databinding.ActivitySelectForumBindingImpl;
import com.normevo.box.databinding.ActivitySettingBindingImpl;
import com.normevo.box.databinding.ActivityVideoAdBindingImpl;
import com.normevo.box.databinding.ActivityWebappBindingImpl;
import com.normevo.box.databinding.ActivityWebviewBindingImpl;
import com.normevo.box.databinding.DialogChangePasswordBindingImpl;
import com.normevo.box.databinding.DialogLuckyRewardBindingImpl;
import com.normevo.box.databinding.DialogRealNameCertificationBindingImpl;
import com.normevo.box.databinding.DialogRedpackBindingImpl;
import com.normevo.box.databinding.DialogShaveBindingImpl;
import com.normevo.box.databinding.DialogSpeedBindingImpl;
import com.normevo.box.databinding.DialogUpdateBindingImpl;
import com.normevo.box.databinding.FragmentAppDetailBindingImpl;
import com.normevo.box.databinding.FragmentApplicationBindingImpl;
import com.normevo.box.databinding.FragmentBackpackBindingImpl;
import com.normevo.box.databinding.FragmentBaseListWithHeader2BindingImpl;
import com.normevo.box.databinding.FragmentBaseListWithHeaderBindingImpl;
import com.normevo.box.databinding.FragmentBlockListBindingImpl;
import com.normevo.box.databinding.FragmentCircleLotteryBindingImpl;
import com.normevo.box.databinding.FragmentExchangeBindingImpl;
import com.normevo.box.databinding.FragmentForumBindingImpl;
import com.normevo.box.databinding.FragmentForumBoardBindingImpl;
import com.normevo.box.databinding.FragmentForumThreadDetailBindingImpl;
import com.normevo.box.databinding.FragmentForumThreadListBindingImpl;
import com.normevo.box.databinding.FragmentGameBindingImpl;
import com.normevo.box.databinding.FragmentHomepageBindingImpl;
import com.normevo.box.databinding.FragmentListBindingImpl;
import com.normevo.box.databinding.FragmentLutteryBindingImpl;
import com.normevo.box.databinding.FragmentPersonBindingImpl;
import com.normevo.box.databinding.FragmentProfileBindingImpl;
import com.normevo.box.databinding.FragmentPublishCommentBindingImpl;
import com.normevo.box.databinding.FragmentRankAppListBindingImpl;
import com.normevo.box.databinding.FragmentRecommendInstallBindingImpl;
import com.normevo.box.databinding.FragmentSearchBindingImpl;
import com.normevo.box.databinding.FragmentSplashBindingImpl;
import com.normevo.box.databinding.FragmentTaskCenterBindingImpl;
import com.normevo.box.databinding.FragmentVideoPlayerBindingImpl;
import com.normevo.box.databinding.ItemAppTaskBindingImpl;
import com.normevo.box.databinding.ItemBackpackBindingImpl;
import com.normevo.box.databinding.ItemBlockParentAdThirdPartBindingImpl;
import com.normevo.box.databinding.ItemBlockParentCommonBindingImpl;
import com.normevo.box.databinding.ItemBlockParentImageBannerBindingImpl;
import com.normevo.box.databinding.ItemBlockParentTagBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemHorizontalBannerBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemHorizontalNormalBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemImageBannerBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemMenuBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemSearchGridBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemTagBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemVerticalNormalBindingImpl;
import com.normevo.box.databinding.ItemCategoryBindingImpl;
import com.normevo.box.databinding.ItemCoinBindingImpl;
import com.normevo.box.databinding.ItemCommentBindingImpl;
import com.normevo.box.databinding.ItemCouponBindingImpl;
import com.normevo.box.databinding.ItemFansBindingImpl;
import com.normevo.box.databinding.ItemFeedAdBindingImpl;
import com.normevo.box.databinding.ItemFeedBannerAdBindingImpl;
import com.normevo.box.databinding.ItemFeedVideoAdBindingImpl;
import com.normevo.box.databinding.ItemFollowBoardBindingImpl;
import com.normevo.box.databinding.ItemFollowUserBindingImpl;
import com.normevo.box.databinding.ItemForumBindingImpl;
import com.normevo.box.databinding.ItemForumBoardBindingImpl;
import com.normevo.box.databinding.ItemForumBoardLinearBindingImpl;
import com.normevo.box.databinding.ItemForumThreadBindingImpl;
import com.normevo.box.databinding.ItemGameBindingImpl;
import com.normevo.box.databinding.ItemPersonCommentBindingImpl;
import com.normevo.box.databinding.ItemPlayingBindingImpl;
import com.normevo.box.databinding.ItemPlayingContentBindingImpl;
import com.normevo.box.databinding.ItemPlayingGridBindingImpl;
import com.normevo.box.databinding.ItemPlayingMenuBindingImpl;
import com.normevo.box.databinding.ItemPostImagevideoBindingImpl;
import com.normevo.box.databinding.ItemPostStandardBindingImpl;
import com.normevo.box.databinding.ItemPostStandardMoreBindingImpl;
import com.normevo.box.databinding.ItemPostTextBindingImpl;
import com.normevo.box.databinding.ItemRewardBindingImpl;
import com.normevo.box.databinding.ItemSearchAutoCompleteBindingImpl;
import com.normevo.box.databinding.ItemSearchHotTxtBindingImpl;
import com.normevo.box.databinding.ItemSearchResultAppBindingImpl;
import com.normevo.box.databinding.ItemSearchResultHotBindingImpl;
import com.normevo.box.databinding.ItemSearchResultRelativeBindingImpl;
import com.normevo.box.databinding.ItemSearchResultThreadBindingImpl;
import com.normevo.box.databinding.ItemSelectForumBindingImpl;
import com.normevo.box.databinding.ItemSignBindingImpl;
import com.normevo.box.databinding.ItemSplashAppBindingImpl;
import com.normevo.box.databinding.ItemSupportBindingImpl;
import com.normevo.box.databinding.ItemTagBindingImpl;
import com.normevo.box.databinding.ItemTaskBindingImpl;
import com.normevo.box.databinding.ItemTaskTypeBindingImpl;
import com.normevo.box.databinding.ItemTestBindingImpl;
import com.normevo.box.databinding.ItemVideoBindingImpl;
import com.normevo.box.databinding.ItemVideoThreadBindingImpl;
import com.normevo.box.databinding.LayoutBaseBottomListBindingImpl;
import com.normevo.box.databinding.LayoutCommonHeaderBindingImpl;
import com.normevo.box.databinding.LayoutCommunityHeaderBindingImpl;
import com.normevo.box.databinding.LayoutContentImageBindingImpl;
import com.normevo.box.databinding.LayoutContentMarketBindingImpl;
import com.normevo.box.databinding.LayoutContentTextBindingImpl;
import com.normevo.box.databinding.LayoutContentVideoBindingImpl;
import com.normevo.box.databinding.LayoutForumBoardTagBindingImpl;
import com.normevo.box.databinding.LayoutForumThreadDetailHeaderBindingImpl;
import com.normevo.box.databinding.LayoutRankHeaderBindingImpl;
import com.normevo.box.databinding.LayoutSearchTabBindingImpl;
import com.normevo.box.databinding.LayoutSignBindingImpl;
import com.normevo.box.databinding.LayoutUserAssetsBindingImpl;
import com.normevo.box.databinding.LayoutVideoListPopupBindingImpl;
import com.normevo.box.databinding.PlayingV2HeaderViewBindingImpl;
import com.normevo.box.databinding.ToastTaskBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Module mapper that extends the library's DataBinderMapper. The static initializers must fill
 * INTERNAL_LAYOUT_ID_LOOKUP and the two inner tables before any override can return a useful
 * answer. The JVM runs them once, when the class is first initialized, so no setup call is needed.
 * When a layout id is not in this module's table, the overrides return null or 0 instead of
 * throwing, so the caller can go on to the mappers returned by collectDependencies. Throws happen
 * only for a known layout whose view is untagged or carries the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats a result of 0 as "not a layout of this module". This value opens the
   * first dispatch group, which covers ids 1 through 50 and is handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYWEBPAGE = 1;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 5;

  /**
   * Several layouts look alike by name, for example activity_main next to activity_home. Each
   * constant is still unique, and the switch methods look up cases only by this number, never by
   * the name. Two constants with the same value would not compile as case labels in the same
   * switch method.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPAGESTATE = 7;

  private static final int LAYOUT_ACTIVITYPHONENUMBERMODIFIED = 8;

  private static final int LAYOUT_ACTIVITYPOST = 9;

  /**
   * activity_post and activity_post_standard are separate layouts with separate binding classes.
   * Their numbers, 9 and 10, are adjacent only because the list is sorted by layout name. Nothing
   * in the dispatch depends on two numbers being adjacent; it depends only on which block of fifty
   * a number falls in.
   */
  private static final int LAYOUT_ACTIVITYPOSTSTANDARD = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYSELECTFORUM = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYVIDEOAD = 14;

  private static final int LAYOUT_ACTIVITYWEBAPP = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  /**
   * The dialog_ layouts run from 17 to 23 and sit in the same first group as the activity_ and
   * fragment_ layouts. (17-1)/50 is 0, so getDataBinder sends them to internalGetViewDataBinding0,
   * which holds the case for each of them.
   */
  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 17;

  private static final int LAYOUT_DIALOGLUCKYREWARD = 18;

  private static final int LAYOUT_DIALOGREALNAMECERTIFICATION = 19;

  private static final int LAYOUT_DIALOGREDPACK = 20;

  private static final int LAYOUT_DIALOGSHAVE = 21;

  private static final int LAYOUT_DIALOGSPEED = 22;

  private static final int LAYOUT_DIALOGUPDATE = 23;

  private static final int LAYOUT_FRAGMENTAPPDETAIL = 24;

  private static final int LAYOUT_FRAGMENTAPPLICATION = 25;

  private static final int LAYOUT_FRAGMENTBACKPACK = 26;

  /**
   * fragment_base_list_with_header and fragment_base_list_with_header2 are two distinct resources.
   * This one is number 27 and the "2" variant is 28, even though the imports list the Header2
   * binding class first. Only these numbers decide which case of internalGetViewDataBinding0
   * builds which class.
   */
  private static final int LAYOUT_FRAGMENTBASELISTWITHHEADER = 27;

  private static final int LAYOUT_FRAGMENTBASELISTWITHHEADER2 = 28;

  private static final int LAYOUT_FRAGMENTBLOCKLIST = 29;

  private static final int LAYOUT_FRAGMENTCIRCLELOTTERY = 30;

  private static final int LAYOUT_FRAGMENTEXCHANGE = 31;

  private static final int LAYOUT_FRAGMENTFORUM = 32;

  private static final int LAYOUT_FRAGMENTFORUMBOARD = 33;

  private static final int LAYOUT_FRAGMENTFORUMTHREADDETAIL = 34;

  private static final int LAYOUT_FRAGMENTFORUMTHREADLIST = 35;

  private static final int LAYOUT_FRAGMENTGAME = 36;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 37;

  private static final int LAYOUT_FRAGMENTLIST = 38;

  /**
   * The name is kept exactly as the layout file spells it, because the same spelling appears in
   * the resource id, the tag string "layout/fragment_luttery_0" and the binding class name.
   * Renaming one without the others would stop them matching.
   */
  private static final int LAYOUT_FRAGMENTLUTTERY = 39;

  private static final int LAYOUT_FRAGMENTPERSON = 40;

  private static final int LAYOUT_FRAGMENTPROFILE = 41;

  private static final int LAYOUT_FRAGMENTPUBLISHCOMMENT = 42;

  private static final int LAYOUT_FRAGMENTRANKAPPLIST = 43;

  private static final int LAYOUT_FRAGMENTRECOMMENDINSTALL = 44;

  private static final int LAYOUT_FRAGMENTSEARCH = 45;

  private static final int LAYOUT_FRAGMENTSPLASH = 46;

  private static final int LAYOUT_FRAGMENTTASKCENTER = 47;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 48;

  private static final int LAYOUT_ITEMAPPTASK = 49;

  /**
   * Value 50 is the last number that (id-1)/50 maps to group 0: (50-1)/50 = 0. If a constant were
   * inserted before this one and everything after it were renumbered, item_backpack would become
   * 51. Its case would then have to move into internalGetViewDataBinding1, or getDataBinder would
   * route it to a method with no matching case.
   */
  private static final int LAYOUT_ITEMBACKPACK = 50;

  /**
   * Value 51 is the first number of group 1: (51-1)/50 = 1, so getDataBinder hands it to
   * internalGetViewDataBinding1. The eleven item_block_ layouts, 51 to 61, all fall in this group,
   * and each has its own case there.
   */
  private static final int LAYOUT_ITEMBLOCKPARENTADTHIRDPART = 51;

  private static final int LAYOUT_ITEMBLOCKPARENTCOMMON = 52;

  private static final int LAYOUT_ITEMBLOCKPARENTIMAGEBANNER = 53;

  private static final int LAYOUT_ITEMBLOCKPARENTTAG = 54;

  private static final int LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER = 55;

  private static final int LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL = 56;

  private static final int LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER = 57;

  private static final int LAYOUT_ITEMBLOCKSUBITEMMENU = 58;

  private static final int LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID = 59;

  private static final int LAYOUT_ITEMBLOCKSUBITEMTAG = 60;

  private static final int LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL = 61;

  private static final int LAYOUT_ITEMCATEGORY = 62;

  /**
   * Number 63 comes right after 62 because item_coin was not put into the alphabetical run; the
   * comment on LAYOUT_ITEMCOIN explains where it went. The item_ layouts that follow it therefore
   * keep their consecutive numbers. The group boundaries at 50 and 100 stay where the switch
   * methods expect them.
   */
  private static final int LAYOUT_ITEMCOMMENT = 63;

  private static final int LAYOUT_ITEMCOUPON = 64;

  private static final int LAYOUT_ITEMFANS = 65;

  private static final int LAYOUT_ITEMFEEDAD = 66;

  private static final int LAYOUT_ITEMFEEDBANNERAD = 67;

  private static final int LAYOUT_ITEMFEEDVIDEOAD = 68;

  private static final int LAYOUT_ITEMFOLLOWBOARD = 69;

  private static final int LAYOUT_ITEMFOLLOWUSER = 70;

  private static final int LAYOUT_ITEMFORUM = 71;

  private static final int LAYOUT_ITEMFORUMBOARD = 72;

  private static final int LAYOUT_ITEMFORUMBOARDLINEAR = 73;

  private static final int LAYOUT_ITEMFORUMTHREAD = 74;

  private static final int LAYOUT_ITEMGAME = 75;

  private static final int LAYOUT_ITEMPERSONCOMMENT = 76;

  private static final int LAYOUT_ITEMPLAYING = 77;

  private static final int LAYOUT_ITEMPLAYINGCONTENT = 78;

  private static final int LAYOUT_ITEMPLAYINGGRID = 79;

  private static final int LAYOUT_ITEMPLAYINGMENU = 80;

  private static final int LAYOUT_ITEMPOSTIMAGEVIDEO = 81;

  private static final int LAYOUT_ITEMPOSTSTANDARD = 82;

  private static final int LAYOUT_ITEMPOSTSTANDARDMORE = 83;

  private static final int LAYOUT_ITEMPOSTTEXT = 84;

  private static final int LAYOUT_ITEMREWARD = 85;

  private static final int LAYOUT_ITEMSEARCHAUTOCOMPLETE = 86;

  private static final int LAYOUT_ITEMSEARCHHOTTXT = 87;

  private static final int LAYOUT_ITEMSEARCHRESULTAPP = 88;

  private static final int LAYOUT_ITEMSEARCHRESULTHOT = 89;

  private static final int LAYOUT_ITEMSEARCHRESULTRELATIVE = 90;

  private static final int LAYOUT_ITEMSEARCHRESULTTHREAD = 91;

  private static final int LAYOUT_ITEMSELECTFORUM = 92;

  private static final int LAYOUT_ITEMSIGN = 93;

  private static final int LAYOUT_ITEMSPLASHAPP = 94;

  private static final int LAYOUT_ITEMSUPPORT = 95;

  private static final int LAYOUT_ITEMTAG = 96;

  private static final int LAYOUT_ITEMTASK = 97;

  private static final int LAYOUT_ITEMTASKTYPE = 98;

  private static final int LAYOUT_ITEMTEST = 99;

  /**
   * Value 100 is the last id of group 1: (100-1)/50 = 1. The case for item_video is therefore the
   * final case of internalGetViewDataBinding1, and nothing above 100 may appear there.
   */
  private static final int LAYOUT_ITEMVIDEO = 100;

  /**
   * Value 101 starts group 2: (101-1)/50 = 2. From here to 118, every layout's case lives in
   * internalGetViewDataBinding2, which has room for ids up to 150 before getDataBinder would need
   * a fourth method and a fourth case.
   */
  private static final int LAYOUT_ITEMVIDEOTHREAD = 101;

  private static final int LAYOUT_LAYOUTBASEBOTTOMLIST = 102;

  private static final int LAYOUT_LAYOUTCOMMONHEADER = 103;

  private static final int LAYOUT_LAYOUTCOMMUNITYHEADER = 104;

  private static final int LAYOUT_LAYOUTCONTENTIMAGE = 105;

  private static final int LAYOUT_LAYOUTCONTENTMARKET = 106;

  private static final int LAYOUT_LAYOUTCONTENTTEXT = 107;

  private static final int LAYOUT_LAYOUTCONTENTVIDEO = 108;

  private static final int LAYOUT_LAYOUTFORUMBOARDTAG = 109;

  private static final int LAYOUT_LAYOUTFORUMTHREADDETAILHEADER = 110;

  private static final int LAYOUT_LAYOUTRANKHEADER = 111;

  private static final int LAYOUT_LAYOUTSEARCHTAB = 112;

  private static final int LAYOUT_LAYOUTSIGN = 113;

  private static final int LAYOUT_LAYOUTUSERASSETS = 114;

  private static final int LAYOUT_LAYOUTVIDEOLISTPOPUP = 115;

  private static final int LAYOUT_PLAYINGV2HEADERVIEW = 116;

  /**
   * Toast_task is the last name in the sorted run, at 117. The HashMap and SparseIntArray sizes
   * passed as 117 elsewhere match this count. They are only starting capacities, and both
   * collections grow when more entries are put.
   */
  private static final int LAYOUT_TOASTTASK = 117;

  /**
   * item_coin comes after the alphabetical run: it is a list row of ExchangeFragment's adapter.
   */
  private static final int LAYOUT_ITEMCOIN = 118;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ numbers above. The field is public,
   * static and final, so other code can read it. Its contents are filled once by the static block
   * that follows and are not changed anywhere else in this class.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each put pairs one layout resource with its local constant. The order of the puts does not
    // matter for lookups, because SparseIntArray keeps its keys sorted itself. What matters is
    // that every constant handled by a switch case has exactly one put here; a missing put makes
    // getDataBinder return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_activity_webpage, LAYOUT_ACTIVITYACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    // Resource activity_login_2 maps to LAYOUT_ACTIVITYLOGIN2, which is 5. Its tag in the dispatch
    // is "layout/activity_login_2_0": the full resource name followed by "_0", which is the same
    // pattern every other tag string in this class follows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_login_2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_page_state, LAYOUT_ACTIVITYPAGESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_phone_number_modified, LAYOUT_ACTIVITYPHONENUMBERMODIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_post_standard, LAYOUT_ACTIVITYPOSTSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_select_forum, LAYOUT_ACTIVITYSELECTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_video_ad, LAYOUT_ACTIVITYVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_webapp, LAYOUT_ACTIVITYWEBAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.dialog_lucky_reward, LAYOUT_DIALOGLUCKYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.dialog_real_name_certification, LAYOUT_DIALOGREALNAMECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.dialog_redpack, LAYOUT_DIALOGREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.dialog_shave, LAYOUT_DIALOGSHAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_app_detail, LAYOUT_FRAGMENTAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_application, LAYOUT_FRAGMENTAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_backpack, LAYOUT_FRAGMENTBACKPACK);
    // The base list layout and its "2" variant are put as two entries with distinct values, 27 and
    // 28. A view inflated from either one therefore reaches its own case and gets
    // FragmentBaseListWithHeaderBindingImpl or FragmentBaseListWithHeader2BindingImpl
    // respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_base_list_with_header, LAYOUT_FRAGMENTBASELISTWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_base_list_with_header2, LAYOUT_FRAGMENTBASELISTWITHHEADER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_block_list, LAYOUT_FRAGMENTBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_circle_lottery, LAYOUT_FRAGMENTCIRCLELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_forum_board, LAYOUT_FRAGMENTFORUMBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_forum_thread_detail, LAYOUT_FRAGMENTFORUMTHREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_forum_thread_list, LAYOUT_FRAGMENTFORUMTHREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_luttery, LAYOUT_FRAGMENTLUTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_publish_comment, LAYOUT_FRAGMENTPUBLISHCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_rank_app_list, LAYOUT_FRAGMENTRANKAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_recommend_install, LAYOUT_FRAGMENTRECOMMENDINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    // item_app_task maps to 49 and item_backpack, on the next put, maps to 50. These are the last
    // two entries in the first dispatch group. The put after them, item_block_parent_ad_third_part
    // at 51, starts the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_app_task, LAYOUT_ITEMAPPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_backpack, LAYOUT_ITEMBACKPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_parent_ad_third_part, LAYOUT_ITEMBLOCKPARENTADTHIRDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_parent_common, LAYOUT_ITEMBLOCKPARENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_parent_image_banner, LAYOUT_ITEMBLOCKPARENTIMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_parent_tag, LAYOUT_ITEMBLOCKPARENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_subitem_horizontal_banner, LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_subitem_horizontal_normal, LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_subitem_image_banner, LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_subitem_menu, LAYOUT_ITEMBLOCKSUBITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_subitem_search_grid, LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_subitem_tag, LAYOUT_ITEMBLOCKSUBITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_block_subitem_vertical_normal, LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_fans, LAYOUT_ITEMFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_feed_ad, LAYOUT_ITEMFEEDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_feed_banner_ad, LAYOUT_ITEMFEEDBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_feed_video_ad, LAYOUT_ITEMFEEDVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_follow_board, LAYOUT_ITEMFOLLOWBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_follow_user, LAYOUT_ITEMFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_forum, LAYOUT_ITEMFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_forum_board, LAYOUT_ITEMFORUMBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_forum_board_linear, LAYOUT_ITEMFORUMBOARDLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_forum_thread, LAYOUT_ITEMFORUMTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_person_comment, LAYOUT_ITEMPERSONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_playing, LAYOUT_ITEMPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_playing_content, LAYOUT_ITEMPLAYINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_playing_grid, LAYOUT_ITEMPLAYINGGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_playing_menu, LAYOUT_ITEMPLAYINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_post_imagevideo, LAYOUT_ITEMPOSTIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_post_standard, LAYOUT_ITEMPOSTSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_post_standard_more, LAYOUT_ITEMPOSTSTANDARDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_post_text, LAYOUT_ITEMPOSTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_reward, LAYOUT_ITEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_search_auto_complete, LAYOUT_ITEMSEARCHAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_search_hot_txt, LAYOUT_ITEMSEARCHHOTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_search_result_app, LAYOUT_ITEMSEARCHRESULTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_search_result_hot, LAYOUT_ITEMSEARCHRESULTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_search_result_relative, LAYOUT_ITEMSEARCHRESULTRELATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_search_result_thread, LAYOUT_ITEMSEARCHRESULTTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_select_forum, LAYOUT_ITEMSELECTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_sign, LAYOUT_ITEMSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_splash_app, LAYOUT_ITEMSPLASHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_support, LAYOUT_ITEMSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_task_type, LAYOUT_ITEMTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_video_thread, LAYOUT_ITEMVIDEOTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_base_bottom_list, LAYOUT_LAYOUTBASEBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_common_header, LAYOUT_LAYOUTCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_community_header, LAYOUT_LAYOUTCOMMUNITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_content_image, LAYOUT_LAYOUTCONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_content_market, LAYOUT_LAYOUTCONTENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_content_text, LAYOUT_LAYOUTCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_content_video, LAYOUT_LAYOUTCONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_forum_board_tag, LAYOUT_LAYOUTFORUMBOARDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_forum_thread_detail_header, LAYOUT_LAYOUTFORUMTHREADDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_rank_header, LAYOUT_LAYOUTRANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_search_tab, LAYOUT_LAYOUTSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_sign, LAYOUT_LAYOUTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_user_assets, LAYOUT_LAYOUTUSERASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.layout_video_list_popup, LAYOUT_LAYOUTVIDEOLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.playing_v2_header_view, LAYOUT_PLAYINGV2HEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.toast_task, LAYOUT_TOASTTASK);
    // item_coin is put last, mapped to 118. (118-1)/50 = 2, so getDataBinder sends it to
    // internalGetViewDataBinding2, which holds the matching LAYOUT_ITEMCOIN case at its end.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normevo.funbox.R.layout.item_coin, LAYOUT_ITEMCOIN);
  }

  /**
   * Builds the binding for local ids 1 through 50. getDataBinder calls it only after it has found
   * the id in INTERNAL_LAYOUT_ID_LOOKUP and checked that the tag is not null. Each case returns a
   * new binding constructed from the component and the root view. It throws
   * IllegalArgumentException if the tag does not equal that layout's expected string. It returns
   * null only for an id outside its cases.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the local number, not the resource id. Switching on resource ids would need
    // constant expressions, while these LAYOUT_ values are compile-time constants and can be case
    // labels.
    switch(internalId) {
      // Pattern shared by every case in the three methods: compare the tag to a literal, construct
      // the matching BindingImpl on success, otherwise throw. Each case ends in either a return or
      // a throw, so no case falls through into the next one.
      case  LAYOUT_ACTIVITYACTIVITYWEBPAGE: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an Integer
        // set with setTag, simply compares false. It then produces the exception below instead of
        // a ClassCastException. A null tag has already been rejected by getDataBinder before this
        // method is reached.
        if ("layout/activity_activity_webpage_0".equals(tag)) {
          return new ActivityActivityWebpageBindingImpl(component, view);
        }
        // Thrown when the layout id is known but the view carries some other tag. For example, if
        // a view tagged "layout/activity_main_0" is passed with the id of
        // activity_activity_webpage, the comparison fails. The message then reports "Received:
        // layout/activity_main_0", which shows which layout the view was actually inflated from.
        throw new IllegalArgumentException("The tag for activity_activity_webpage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORCEUPDATE: {
        if ("layout/activity_force_update_0".equals(tag)) {
          return new ActivityForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // Case for local id 5. The expected tag is "layout/activity_login_2_0", so a view tagged
      // "layout/activity_login2_0", without the underscore before 2, would fail the check and
      // throw.
      case  LAYOUT_ACTIVITYLOGIN2: {
        if ("layout/activity_login_2_0".equals(tag)) {
          return new ActivityLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAGESTATE: {
        if ("layout/activity_page_state_0".equals(tag)) {
          return new ActivityPageStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONENUMBERMODIFIED: {
        if ("layout/activity_phone_number_modified_0".equals(tag)) {
          return new ActivityPhoneNumberModifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_number_modified is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOST: {
        if ("layout/activity_post_0".equals(tag)) {
          return new ActivityPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTSTANDARD: {
        if ("layout/activity_post_standard_0".equals(tag)) {
          return new ActivityPostStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTFORUM: {
        if ("layout/activity_select_forum_0".equals(tag)) {
          return new ActivitySelectForumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOAD: {
        if ("layout/activity_video_ad_0".equals(tag)) {
          return new ActivityVideoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBAPP: {
        if ("layout/activity_webapp_0".equals(tag)) {
          return new ActivityWebappBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webapp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // The dialog cases, 17 to 23, follow the same check-and-construct pattern as the activity
      // cases. A dialog's content view must therefore carry its "layout/dialog_..._0" tag, like
      // any other bound root.
      case  LAYOUT_DIALOGCHANGEPASSWORD: {
        if ("layout/dialog_change_password_0".equals(tag)) {
          return new DialogChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLUCKYREWARD: {
        if ("layout/dialog_lucky_reward_0".equals(tag)) {
          return new DialogLuckyRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lucky_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREALNAMECERTIFICATION: {
        if ("layout/dialog_real_name_certification_0".equals(tag)) {
          return new DialogRealNameCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_name_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDPACK: {
        if ("layout/dialog_redpack_0".equals(tag)) {
          return new DialogRedpackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_redpack is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAVE: {
        if ("layout/dialog_shave_0".equals(tag)) {
          return new DialogShaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shave is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPEED: {
        if ("layout/dialog_speed_0".equals(tag)) {
          return new DialogSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPDETAIL: {
        if ("layout/fragment_app_detail_0".equals(tag)) {
          return new FragmentAppDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLICATION: {
        if ("layout/fragment_application_0".equals(tag)) {
          return new FragmentApplicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_application is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBACKPACK: {
        if ("layout/fragment_backpack_0".equals(tag)) {
          return new FragmentBackpackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_backpack is invalid. Received: " + tag);
      }
      // Local id 27 expects "layout/fragment_base_list_with_header_0" and builds the non-"2"
      // binding. The next case, 28, expects the tag with "header2" in it. The two tags differ only
      // by that one character, so each view goes to its own binding class.
      case  LAYOUT_FRAGMENTBASELISTWITHHEADER: {
        if ("layout/fragment_base_list_with_header_0".equals(tag)) {
          return new FragmentBaseListWithHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list_with_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASELISTWITHHEADER2: {
        if ("layout/fragment_base_list_with_header2_0".equals(tag)) {
          return new FragmentBaseListWithHeader2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list_with_header2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOCKLIST: {
        if ("layout/fragment_block_list_0".equals(tag)) {
          return new FragmentBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLELOTTERY: {
        if ("layout/fragment_circle_lottery_0".equals(tag)) {
          return new FragmentCircleLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCHANGE: {
        if ("layout/fragment_exchange_0".equals(tag)) {
          return new FragmentExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORUM: {
        if ("layout/fragment_forum_0".equals(tag)) {
          return new FragmentForumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORUMBOARD: {
        if ("layout/fragment_forum_board_0".equals(tag)) {
          return new FragmentForumBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORUMTHREADDETAIL: {
        if ("layout/fragment_forum_thread_detail_0".equals(tag)) {
          return new FragmentForumThreadDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum_thread_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORUMTHREADLIST: {
        if ("layout/fragment_forum_thread_list_0".equals(tag)) {
          return new FragmentForumThreadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum_thread_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAME: {
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      // Tag and message use the name exactly as "fragment_luttery". The tag string must stay
      // identical to the entry in InnerLayoutIdLookup so that getLayoutId and this check agree on
      // the same layout.
      case  LAYOUT_FRAGMENTLUTTERY: {
        if ("layout/fragment_luttery_0".equals(tag)) {
          return new FragmentLutteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_luttery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSON: {
        if ("layout/fragment_person_0".equals(tag)) {
          return new FragmentPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHCOMMENT: {
        if ("layout/fragment_publish_comment_0".equals(tag)) {
          return new FragmentPublishCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKAPPLIST: {
        if ("layout/fragment_rank_app_list_0".equals(tag)) {
          return new FragmentRankAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDINSTALL: {
        if ("layout/fragment_recommend_install_0".equals(tag)) {
          return new FragmentRecommendInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_install is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCENTER: {
        if ("layout/fragment_task_center_0".equals(tag)) {
          return new FragmentTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new FragmentVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      // Local id 49, the second-to-last case of group 0. Like every other case, it builds a new
      // binding object on each successful call; nothing is cached in this class.
      case  LAYOUT_ITEMAPPTASK: {
        if ("layout/item_app_task_0".equals(tag)) {
          return new ItemAppTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_task is invalid. Received: " + tag);
      }
      // Local id 50, the last case this method can receive: (50-1)/50 = 0. An id of 51 would never
      // be routed here; getDataBinder sends it to internalGetViewDataBinding1.
      case  LAYOUT_ITEMBACKPACK: {
        if ("layout/item_backpack_0".equals(tag)) {
          return new ItemBackpackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_backpack is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this switch. Through getDataBinder that cannot
    // happen, because every id from 1 to 50 has a case. A direct caller passing, say, 60 would get
    // null here instead of an exception.
    return null;
  }

  /**
   * Builds the binding for local ids 51 through 100. It takes the same arguments as
   * internalGetViewDataBinding0 and has the same contract: a new binding on a tag match,
   * IllegalArgumentException on a mismatch, and null for an id with no case.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Local id 51, the first case of group 1. getDataBinder reaches it because (51-1)/50 = 1.
      case  LAYOUT_ITEMBLOCKPARENTADTHIRDPART: {
        if ("layout/item_block_parent_ad_third_part_0".equals(tag)) {
          return new ItemBlockParentAdThirdPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_parent_ad_third_part is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKPARENTCOMMON: {
        if ("layout/item_block_parent_common_0".equals(tag)) {
          return new ItemBlockParentCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_parent_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKPARENTIMAGEBANNER: {
        if ("layout/item_block_parent_image_banner_0".equals(tag)) {
          return new ItemBlockParentImageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_parent_image_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKPARENTTAG: {
        if ("layout/item_block_parent_tag_0".equals(tag)) {
          return new ItemBlockParentTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_parent_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER: {
        if ("layout/item_block_subitem_horizontal_banner_0".equals(tag)) {
          return new ItemBlockSubitemHorizontalBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_subitem_horizontal_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL: {
        if ("layout/item_block_subitem_horizontal_normal_0".equals(tag)) {
          return new ItemBlockSubitemHorizontalNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_subitem_horizontal_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER: {
        if ("layout/item_block_subitem_image_banner_0".equals(tag)) {
          return new ItemBlockSubitemImageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_subitem_image_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKSUBITEMMENU: {
        if ("layout/item_block_subitem_menu_0".equals(tag)) {
          return new ItemBlockSubitemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_subitem_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID: {
        if ("layout/item_block_subitem_search_grid_0".equals(tag)) {
          return new ItemBlockSubitemSearchGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_subitem_search_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKSUBITEMTAG: {
        if ("layout/item_block_subitem_tag_0".equals(tag)) {
          return new ItemBlockSubitemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_subitem_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL: {
        if ("layout/item_block_subitem_vertical_normal_0".equals(tag)) {
          return new ItemBlockSubitemVerticalNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_subitem_vertical_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      // Local id 63. Like every case in this method, it builds a binding class imported at the top
      // of the file, so renaming a layout also changes the imported class name this line
      // constructs.
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFANS: {
        if ("layout/item_fans_0".equals(tag)) {
          return new ItemFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
      }
      // The three feed-ad rows, 66 to 68, are separate layouts, each with its own tag and binding
      // class. A view inflated from item_feed_banner_ad must be passed with that resource's id;
      // passing the id of item_feed_ad would throw here.
      case  LAYOUT_ITEMFEEDAD: {
        if ("layout/item_feed_ad_0".equals(tag)) {
          return new ItemFeedAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBANNERAD: {
        if ("layout/item_feed_banner_ad_0".equals(tag)) {
          return new ItemFeedBannerAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_banner_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDVIDEOAD: {
        if ("layout/item_feed_video_ad_0".equals(tag)) {
          return new ItemFeedVideoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_video_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWBOARD: {
        if ("layout/item_follow_board_0".equals(tag)) {
          return new ItemFollowBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWUSER: {
        if ("layout/item_follow_user_0".equals(tag)) {
          return new ItemFollowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORUM: {
        if ("layout/item_forum_0".equals(tag)) {
          return new ItemForumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORUMBOARD: {
        if ("layout/item_forum_board_0".equals(tag)) {
          return new ItemForumBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forum_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORUMBOARDLINEAR: {
        if ("layout/item_forum_board_linear_0".equals(tag)) {
          return new ItemForumBoardLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forum_board_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORUMTHREAD: {
        if ("layout/item_forum_thread_0".equals(tag)) {
          return new ItemForumThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forum_thread is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAME: {
        if ("layout/item_game_0".equals(tag)) {
          return new ItemGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONCOMMENT: {
        if ("layout/item_person_comment_0".equals(tag)) {
          return new ItemPersonCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_person_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYING: {
        if ("layout/item_playing_0".equals(tag)) {
          return new ItemPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYINGCONTENT: {
        if ("layout/item_playing_content_0".equals(tag)) {
          return new ItemPlayingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYINGGRID: {
        if ("layout/item_playing_grid_0".equals(tag)) {
          return new ItemPlayingGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYINGMENU: {
        if ("layout/item_playing_menu_0".equals(tag)) {
          return new ItemPlayingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTIMAGEVIDEO: {
        if ("layout/item_post_imagevideo_0".equals(tag)) {
          return new ItemPostImagevideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_imagevideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTSTANDARD: {
        if ("layout/item_post_standard_0".equals(tag)) {
          return new ItemPostStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_standard is invalid. Received: " + tag);
      }
      // item_post_standard and item_post_standard_more differ only by the "_more" suffix. Each
      // case compares against its own full tag, so a view from one layout passed with the other's
      // id fails the check and throws.
      case  LAYOUT_ITEMPOSTSTANDARDMORE: {
        if ("layout/item_post_standard_more_0".equals(tag)) {
          return new ItemPostStandardMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_standard_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTTEXT: {
        if ("layout/item_post_text_0".equals(tag)) {
          return new ItemPostTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARD: {
        if ("layout/item_reward_0".equals(tag)) {
          return new ItemRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHAUTOCOMPLETE: {
        if ("layout/item_search_auto_complete_0".equals(tag)) {
          return new ItemSearchAutoCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_auto_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTTXT: {
        if ("layout/item_search_hot_txt_0".equals(tag)) {
          return new ItemSearchHotTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTAPP: {
        if ("layout/item_search_result_app_0".equals(tag)) {
          return new ItemSearchResultAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTHOT: {
        if ("layout/item_search_result_hot_0".equals(tag)) {
          return new ItemSearchResultHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTRELATIVE: {
        if ("layout/item_search_result_relative_0".equals(tag)) {
          return new ItemSearchResultRelativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_relative is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTTHREAD: {
        if ("layout/item_search_result_thread_0".equals(tag)) {
          return new ItemSearchResultThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_thread is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTFORUM: {
        if ("layout/item_select_forum_0".equals(tag)) {
          return new ItemSelectForumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGN: {
        if ("layout/item_sign_0".equals(tag)) {
          return new ItemSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLASHAPP: {
        if ("layout/item_splash_app_0".equals(tag)) {
          return new ItemSplashAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORT: {
        if ("layout/item_support_0".equals(tag)) {
          return new ItemSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASK: {
        if ("layout/item_task_0".equals(tag)) {
          return new ItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKTYPE: {
        if ("layout/item_task_type_0".equals(tag)) {
          return new ItemTaskTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_type is invalid. Received: " + tag);
      }
      // Local id 99. This layout is mapped and dispatched exactly like the others, so its tag must
      // match for a binding to be created.
      case  LAYOUT_ITEMTEST: {
        if ("layout/item_test_0".equals(tag)) {
          return new ItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
      }
      // Local id 100, the last case of group 1: (100-1)/50 = 1. The next number, 101, goes to
      // internalGetViewDataBinding2.
      case  LAYOUT_ITEMVIDEO: {
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
    }
    // As in the other dispatch methods, this null is returned only for an id with no case here.
    // getDataBinder passes only ids 51 to 100 to this method, and each of those has a case.
    return null;
  }

  /**
   * Builds the binding for local ids 101 through 118. That includes the out-of-order
   * LAYOUT_ITEMCOIN, which is placed here because its number is 118, not because of where
   * item_coin falls in alphabetical order.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Local id 101, the first case of group 2: (101-1)/50 = 2.
      case  LAYOUT_ITEMVIDEOTHREAD: {
        if ("layout/item_video_thread_0".equals(tag)) {
          return new ItemVideoThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_thread is invalid. Received: " + tag);
      }
      // The layout_ prefixed resources, 102 to 115, are dispatched here. Their tags keep the full
      // resource name, so the tag strings read "layout/layout_..._0", with the word "layout"
      // appearing twice.
      case  LAYOUT_LAYOUTBASEBOTTOMLIST: {
        if ("layout/layout_base_bottom_list_0".equals(tag)) {
          return new LayoutBaseBottomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_bottom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONHEADER: {
        if ("layout/layout_common_header_0".equals(tag)) {
          return new LayoutCommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYHEADER: {
        if ("layout/layout_community_header_0".equals(tag)) {
          return new LayoutCommunityHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTIMAGE: {
        if ("layout/layout_content_image_0".equals(tag)) {
          return new LayoutContentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTMARKET: {
        if ("layout/layout_content_market_0".equals(tag)) {
          return new LayoutContentMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_market is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTTEXT: {
        if ("layout/layout_content_text_0".equals(tag)) {
          return new LayoutContentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTVIDEO: {
        if ("layout/layout_content_video_0".equals(tag)) {
          return new LayoutContentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORUMBOARDTAG: {
        if ("layout/layout_forum_board_tag_0".equals(tag)) {
          return new LayoutForumBoardTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_forum_board_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORUMTHREADDETAILHEADER: {
        if ("layout/layout_forum_thread_detail_header_0".equals(tag)) {
          return new LayoutForumThreadDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_forum_thread_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANKHEADER: {
        if ("layout/layout_rank_header_0".equals(tag)) {
          return new LayoutRankHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHTAB: {
        if ("layout/layout_search_tab_0".equals(tag)) {
          return new LayoutSearchTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIGN: {
        if ("layout/layout_sign_0".equals(tag)) {
          return new LayoutSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERASSETS: {
        if ("layout/layout_user_assets_0".equals(tag)) {
          return new LayoutUserAssetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_assets is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLISTPOPUP: {
        if ("layout/layout_video_list_popup_0".equals(tag)) {
          return new LayoutVideoListPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_list_popup is invalid. Received: " + tag);
      }
      // Tag "layout/playing_v2_header_view_0" keeps the digit in the resource name, just as the
      // constant LAYOUT_PLAYINGV2HEADERVIEW drops the underscores but keeps the digit.
      case  LAYOUT_PLAYINGV2HEADERVIEW: {
        if ("layout/playing_v2_header_view_0".equals(tag)) {
          return new PlayingV2HeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playing_v2_header_view is invalid. Received: " + tag);
      }
      // Local id 117, the last layout in the sorted run.
      case  LAYOUT_TOASTTASK: {
        if ("layout/toast_task_0".equals(tag)) {
          return new ToastTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_task is invalid. Received: " + tag);
      }
      // Local id 118. The grouping arithmetic, (118-1)/50 = 2, is what places this case in this
      // method; a case for 118 in either of the other two methods would never be reached.
      case  LAYOUT_ITEMCOIN: {
        if ("layout/item_coin_0".equals(tag)) {
          return new ItemCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin is invalid. Received: " + tag);
      }
    }
    // As in the other dispatch methods, this null is returned only for an id with no case here,
    // which getDataBinder does not pass in.
    return null;
  }

  /**
   * Entry point for a single root view. The steps are: resource id to local number, number to
   * group, then group method to case. It returns null when the layout is not in this module's
   * table, so the caller can try the mappers from collectDependencies. It throws when the layout
   * is known but the view's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for a key it does not hold. For example, a
    // layout belonging to a dependency module gives 0 here, while R.layout.item_coin gives 118.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because every local constant is at least 1, a result of 0 here can only mean "not this
    // module's layout". That case skips the tag check entirely and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other modules are not required to
      // carry a tag when they pass through this mapper.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a case. This throws
      // RuntimeException instead of the IllegalArgumentException that the switch methods throw for
      // a wrong, non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50 give (id-1)/50 = 0. For example, activity_main is 6, and (6-1)/50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 100 give 1. For example, item_coupon is 64, and (64-1)/50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Local ids 101 to 150 give 2; here only 101 to 118 exist. For example, item_coin is 118,
        // and (118-1)/50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached if a group method returns null, but for ids taken from
    // INTERNAL_LAYOUT_ID_LOOKUP each group method has a matching case, so the result is a binding
    // or an exception.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. An empty or null array returns
   * null at once. Otherwise, the layout must be known and the first view must be tagged before the
   * dispatch is reached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles both a null reference and a zero-length array before views[0] is read, so neither
    // one can cause an exception on the next lines.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-number lookup as the single-view overload, with 0 again meaning the layout
    // belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read and checked here; the other views in the array are
      // not examined by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every call that passes the tag check continues past it
      // to return null.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // The result for empty input, for layouts not in this module, and for any call that gets past
    // the switch above.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to an R.layout resource id. For example,
   * "layout/item_coin_0" gives R.layout.item_coin. A null tag or a string not in the table gives
   * 0, which the caller can read as "not found here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag returns 0 directly instead of being looked up
    // as a key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The value is kept as an Integer so that this
    // null can be told apart from a real id before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens on the non-null branch, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property index into its name using InnerBrLookup. For example, 19 gives
   * "viewModel" and 0 gives "_all". An index outside 0 to 21 gets null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied, so the null for an unknown index is returned unchanged to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other module mappers that the data binding runtime should also consult. A new list
   * holding new mapper instances is built on every call; nothing here is cached, so the caller
   * keeps whatever it needs.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The starting capacity of 4 equals the number of add calls below, so the list does not need
    // to resize while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper from the data binding library's base adapters, added first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The three adds from here on put in each project module's generated mapper. The list order is
    // the order in which they were added, and it is returned as is.
    result.add(new com.peldevia.apk.DataBinderMapperImpl());
    result.add(new com.peldevia.base.DataBinderMapperImpl());
    result.add(new com.peldevia.net.DataBinderMapperImpl());
    // Returned as a mutable ArrayList typed as List.
    return result;
  }

  /**
   * Table from a property index to its name, read by convertBrIdToString. Indexes run from 0 to 21
   * with no gaps, and the names are in alphabetical order after "_all".
   */
  public static class InnerBrLookup {
    /**
     * Sized for exactly the 22 entries put in the static block below. It is public, static and
     * final, and it is filled once when the nested class is first used.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Index 0 maps to "_all", which sorts before all the property names, so every real property
      // starts at index 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "apkState");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "component");
      sKeys.put(4, "downloadProgress");
      sKeys.put(5, "downloaded");
      sKeys.put(6, "downloadedBytesPerSecond");
      sKeys.put(7, "downloadingState");
      sKeys.put(8, "etaInMilliSeconds");
      sKeys.put(9, "infoSource");
      // Index 10 maps to "list". convertBrIdToString returns the stored string itself, so
      // convertBrIdToString(10) gives "list".
      sKeys.put(10, "list");
      sKeys.put(11, "loadMoreState");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "onFocusChangeListener");
      sKeys.put(14, "onKeyListener");
      sKeys.put(15, "position");
      sKeys.put(16, "selectTag");
      sKeys.put(17, "subViewClick");
      sKeys.put(18, "total");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "volume");
      // Index 21 is the highest key, so convertBrIdToString(22) or any larger value returns null.
      sKeys.put(21, "volumeSwitcher");
    }
  }

  /**
   * Map from tag string to R.layout resource id, read by getLayoutId. It is the reverse of the tag
   * check in the switch methods: each key here is one of the literals those cases compare against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, including the "layout/" prefix and the "_0" suffix. A lookup
     * with only the bare resource name, such as "item_coin", finds nothing and getLayoutId returns
     * 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Each key must match the literal in the case for the same layout. If the two drift apart,
      // getLayoutId and getDataBinder would disagree about which tag belongs to the layout.
      sKeys.put("layout/activity_activity_webpage_0", com.normevo.funbox.R.layout.activity_activity_webpage);
      sKeys.put("layout/activity_edit_profile_0", com.normevo.funbox.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_force_update_0", com.normevo.funbox.R.layout.activity_force_update);
      sKeys.put("layout/activity_home_0", com.normevo.funbox.R.layout.activity_home);
      // The login layout's key keeps "_2" from its resource name, then adds "_0":
      // "layout/activity_login_2_0".
      sKeys.put("layout/activity_login_2_0", com.normevo.funbox.R.layout.activity_login_2);
      sKeys.put("layout/activity_main_0", com.normevo.funbox.R.layout.activity_main);
      sKeys.put("layout/activity_page_state_0", com.normevo.funbox.R.layout.activity_page_state);
      sKeys.put("layout/activity_phone_number_modified_0", com.normevo.funbox.R.layout.activity_phone_number_modified);
      sKeys.put("layout/activity_post_0", com.normevo.funbox.R.layout.activity_post);
      sKeys.put("layout/activity_post_standard_0", com.normevo.funbox.R.layout.activity_post_standard);
      sKeys.put("layout/activity_register_0", com.normevo.funbox.R.layout.activity_register);
      sKeys.put("layout/activity_select_forum_0", com.normevo.funbox.R.layout.activity_select_forum);
      sKeys.put("layout/activity_setting_0", com.normevo.funbox.R.layout.activity_setting);
      sKeys.put("layout/activity_video_ad_0", com.normevo.funbox.R.layout.activity_video_ad);
      sKeys.put("layout/activity_webapp_0", com.normevo.funbox.R.layout.activity_webapp);
      sKeys.put("layout/activity_webview_0", com.normevo.funbox.R.layout.activity_webview);
      sKeys.put("layout/dialog_change_password_0", com.normevo.funbox.R.layout.dialog_change_password);
      sKeys.put("layout/dialog_lucky_reward_0", com.normevo.funbox.R.layout.dialog_lucky_reward);
      sKeys.put("layout/dialog_real_name_certification_0", com.normevo.funbox.R.layout.dialog_real_name_certification);
      sKeys.put("layout/dialog_redpack_0", com.normevo.funbox.R.layout.dialog_redpack);
      sKeys.put("layout/dialog_shave_0", com.normevo.funbox.R.layout.dialog_shave);
      sKeys.put("layout/dialog_speed_0", com.normevo.funbox.R.layout.dialog_speed);
      sKeys.put("layout/dialog_update_0", com.normevo.funbox.R.layout.dialog_update);
      sKeys.put("layout/fragment_app_detail_0", com.normevo.funbox.R.layout.fragment_app_detail);
      sKeys.put("layout/fragment_application_0", com.normevo.funbox.R.layout.fragment_application);
      sKeys.put("layout/fragment_backpack_0", com.normevo.funbox.R.layout.fragment_backpack);
      sKeys.put("layout/fragment_base_list_with_header_0", com.normevo.funbox.R.layout.fragment_base_list_with_header);
      // The "header2" key maps to a different resource id than the "header" key on the line above.
      // A tag read from either view is therefore resolved to its own layout.
      sKeys.put("layout/fragment_base_list_with_header2_0", com.normevo.funbox.R.layout.fragment_base_list_with_header2);
      sKeys.put("layout/fragment_block_list_0", com.normevo.funbox.R.layout.fragment_block_list);
      sKeys.put("layout/fragment_circle_lottery_0", com.normevo.funbox.R.layout.fragment_circle_lottery);
      sKeys.put("layout/fragment_exchange_0", com.normevo.funbox.R.layout.fragment_exchange);
      sKeys.put("layout/fragment_forum_0", com.normevo.funbox.R.layout.fragment_forum);
      sKeys.put("layout/fragment_forum_board_0", com.normevo.funbox.R.layout.fragment_forum_board);
      sKeys.put("layout/fragment_forum_thread_detail_0", com.normevo.funbox.R.layout.fragment_forum_thread_detail);
      sKeys.put("layout/fragment_forum_thread_list_0", com.normevo.funbox.R.layout.fragment_forum_thread_list);
      sKeys.put("layout/fragment_game_0", com.normevo.funbox.R.layout.fragment_game);
      sKeys.put("layout/fragment_homepage_0", com.normevo.funbox.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_list_0", com.normevo.funbox.R.layout.fragment_list);
      sKeys.put("layout/fragment_luttery_0", com.normevo.funbox.R.layout.fragment_luttery);
      sKeys.put("layout/fragment_person_0", com.normevo.funbox.R.layout.fragment_person);
      sKeys.put("layout/fragment_profile_0", com.normevo.funbox.R.layout.fragment_profile);
      sKeys.put("layout/fragment_publish_comment_0", com.normevo.funbox.R.layout.fragment_publish_comment);
      sKeys.put("layout/fragment_rank_app_list_0", com.normevo.funbox.R.layout.fragment_rank_app_list);
      sKeys.put("layout/fragment_recommend_install_0", com.normevo.funbox.R.layout.fragment_recommend_install);
      sKeys.put("layout/fragment_search_0", com.normevo.funbox.R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", com.normevo.funbox.R.layout.fragment_splash);
      sKeys.put("layout/fragment_task_center_0", com.normevo.funbox.R.layout.fragment_task_center);
      sKeys.put("layout/fragment_video_player_0", com.normevo.funbox.R.layout.fragment_video_player);
      sKeys.put("layout/item_app_task_0", com.normevo.funbox.R.layout.item_app_task);
      sKeys.put("layout/item_backpack_0", com.normevo.funbox.R.layout.item_backpack);
      sKeys.put("layout/item_block_parent_ad_third_part_0", com.normevo.funbox.R.layout.item_block_parent_ad_third_part);
      sKeys.put("layout/item_block_parent_common_0", com.normevo.funbox.R.layout.item_block_parent_common);
      sKeys.put("layout/item_block_parent_image_banner_0", com.normevo.funbox.R.layout.item_block_parent_image_banner);
      sKeys.put("layout/item_block_parent_tag_0", com.normevo.funbox.R.layout.item_block_parent_tag);
      sKeys.put("layout/item_block_subitem_horizontal_banner_0", com.normevo.funbox.R.layout.item_block_subitem_horizontal_banner);
      sKeys.put("layout/item_block_subitem_horizontal_normal_0", com.normevo.funbox.R.layout.item_block_subitem_horizontal_normal);
      sKeys.put("layout/item_block_subitem_image_banner_0", com.normevo.funbox.R.layout.item_block_subitem_image_banner);
      sKeys.put("layout/item_block_subitem_menu_0", com.normevo.funbox.R.layout.item_block_subitem_menu);
      sKeys.put("layout/item_block_subitem_search_grid_0", com.normevo.funbox.R.layout.item_block_subitem_search_grid);
      sKeys.put("layout/item_block_subitem_tag_0", com.normevo.funbox.R.layout.item_block_subitem_tag);
      sKeys.put("layout/item_block_subitem_vertical_normal_0", com.normevo.funbox.R.layout.item_block_subitem_vertical_normal);
      sKeys.put("layout/item_category_0", com.normevo.funbox.R.layout.item_category);
      sKeys.put("layout/item_comment_0", com.normevo.funbox.R.layout.item_comment);
      sKeys.put("layout/item_coupon_0", com.normevo.funbox.R.layout.item_coupon);
      sKeys.put("layout/item_fans_0", com.normevo.funbox.R.layout.item_fans);
      sKeys.put("layout/item_feed_ad_0", com.normevo.funbox.R.layout.item_feed_ad);
      sKeys.put("layout/item_feed_banner_ad_0", com.normevo.funbox.R.layout.item_feed_banner_ad);
      sKeys.put("layout/item_feed_video_ad_0", com.normevo.funbox.R.layout.item_feed_video_ad);
      sKeys.put("layout/item_follow_board_0", com.normevo.funbox.R.layout.item_follow_board);
      sKeys.put("layout/item_follow_user_0", com.normevo.funbox.R.layout.item_follow_user);
      sKeys.put("layout/item_forum_0", com.normevo.funbox.R.layout.item_forum);
      sKeys.put("layout/item_forum_board_0", com.normevo.funbox.R.layout.item_forum_board);
      sKeys.put("layout/item_forum_board_linear_0", com.normevo.funbox.R.layout.item_forum_board_linear);
      sKeys.put("layout/item_forum_thread_0", com.normevo.funbox.R.layout.item_forum_thread);
      sKeys.put("layout/item_game_0", com.normevo.funbox.R.layout.item_game);
      sKeys.put("layout/item_person_comment_0", com.normevo.funbox.R.layout.item_person_comment);
      sKeys.put("layout/item_playing_0", com.normevo.funbox.R.layout.item_playing);
      sKeys.put("layout/item_playing_content_0", com.normevo.funbox.R.layout.item_playing_content);
      sKeys.put("layout/item_playing_grid_0", com.normevo.funbox.R.layout.item_playing_grid);
      sKeys.put("layout/item_playing_menu_0", com.normevo.funbox.R.layout.item_playing_menu);
      sKeys.put("layout/item_post_imagevideo_0", com.normevo.funbox.R.layout.item_post_imagevideo);
      sKeys.put("layout/item_post_standard_0", com.normevo.funbox.R.layout.item_post_standard);
      sKeys.put("layout/item_post_standard_more_0", com.normevo.funbox.R.layout.item_post_standard_more);
      sKeys.put("layout/item_post_text_0", com.normevo.funbox.R.layout.item_post_text);
      sKeys.put("layout/item_reward_0", com.normevo.funbox.R.layout.item_reward);
      sKeys.put("layout/item_search_auto_complete_0", com.normevo.funbox.R.layout.item_search_auto_complete);
      sKeys.put("layout/item_search_hot_txt_0", com.normevo.funbox.R.layout.item_search_hot_txt);
      sKeys.put("layout/item_search_result_app_0", com.normevo.funbox.R.layout.item_search_result_app);
      sKeys.put("layout/item_search_result_hot_0", com.normevo.funbox.R.layout.item_search_result_hot);
      sKeys.put("layout/item_search_result_relative_0", com.normevo.funbox.R.layout.item_search_result_relative);
      sKeys.put("layout/item_search_result_thread_0", com.normevo.funbox.R.layout.item_search_result_thread);
      sKeys.put("layout/item_select_forum_0", com.normevo.funbox.R.layout.item_select_forum);
      sKeys.put("layout/item_sign_0", com.normevo.funbox.R.layout.item_sign);
      sKeys.put("layout/item_splash_app_0", com.normevo.funbox.R.layout.item_splash_app);
      sKeys.put("layout/item_support_0", com.normevo.funbox.R.layout.item_support);
      sKeys.put("layout/item_tag_0", com.normevo.funbox.R.layout.item_tag);
      sKeys.put("layout/item_task_0", com.normevo.funbox.R.layout.item_task);
      sKeys.put("layout/item_task_type_0", com.normevo.funbox.R.layout.item_task_type);
      sKeys.put("layout/item_test_0", com.normevo.funbox.R.layout.item_test);
      sKeys.put("layout/item_video_0", com.normevo.funbox.R.layout.item_video);
      sKeys.put("layout/item_video_thread_0", com.normevo.funbox.R.layout.item_video_thread);
      sKeys.put("layout/layout_base_bottom_list_0", com.normevo.funbox.R.layout.layout_base_bottom_list);
      sKeys.put("layout/layout_common_header_0", com.normevo.funbox.R.layout.layout_common_header);
      sKeys.put("layout/layout_community_header_0", com.normevo.funbox.R.layout.layout_community_header);
      sKeys.put("layout/layout_content_image_0", com.normevo.funbox.R.layout.layout_content_image);
      sKeys.put("layout/layout_content_market_0", com.normevo.funbox.R.layout.layout_content_market);
      sKeys.put("layout/layout_content_text_0", com.normevo.funbox.R.layout.layout_content_text);
      sKeys.put("layout/layout_content_video_0", com.normevo.funbox.R.layout.layout_content_video);
      sKeys.put("layout/layout_forum_board_tag_0", com.normevo.funbox.R.layout.layout_forum_board_tag);
      sKeys.put("layout/layout_forum_thread_detail_header_0", com.normevo.funbox.R.layout.layout_forum_thread_detail_header);
      sKeys.put("layout/layout_rank_header_0", com.normevo.funbox.R.layout.layout_rank_header);
      sKeys.put("layout/layout_search_tab_0", com.normevo.funbox.R.layout.layout_search_tab);
      sKeys.put("layout/layout_sign_0", com.normevo.funbox.R.layout.layout_sign);
      sKeys.put("layout/layout_user_assets_0", com.normevo.funbox.R.layout.layout_user_assets);
      sKeys.put("layout/layout_video_list_popup_0", com.normevo.funbox.R.layout.layout_video_list_popup);
      sKeys.put("layout/playing_v2_header_view_0", com.normevo.funbox.R.layout.playing_v2_header_view);
      sKeys.put("layout/toast_task_0", com.normevo.funbox.R.layout.toast_task);
      // Put last, matching the position of item_coin in INTERNAL_LAYOUT_ID_LOOKUP. Order is
      // irrelevant to the HashMap; getLayoutId("layout/item_coin_0") returns R.layout.item_coin
      // wherever this line sits.
      sKeys.put("layout/item_coin_0", com.normevo.funbox.R.layout.item_coin);
    }
  }
}
