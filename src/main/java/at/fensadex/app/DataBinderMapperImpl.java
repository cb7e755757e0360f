/*
 * Turns an R.layout id plus an inflated root view into the matching ViewDataBinding, and answers
 * the reverse questions of which layout id a root tag names and which name a BR id has.
 * getDataBinder translates the layout id through INTERNAL_LAYOUT_ID_LOOKUP into a dense number
 * from 1 to 158. It splits that number into blocks of fifty to pick one of four helper switches,
 * and the matching case checks the root's tag before constructing the binding. getLayoutId runs
 * the other way through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every
 * table is static, filled in a static initializer and only read afterwards, so the LAYOUT_
 * constants, both layout tables and the helper cases must change together or a layout becomes
 * unreachable or rejected.
 */
package at.fensadex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.binding.AccountStatusBinding;
import at.fensadex.app.binding.ActivityBarcodeBinding;
import at.fensadex.app.binding.ActivityLoyaltyProfileBinding;
import at.fensadex.app.binding.ActivityMainBinding;
import at.fensadex.app.binding.ActivityPasscodeBinding;
import at.fensadex.app.binding.ActivityPlayBetslipVmBinding;
import at.fensadex.app.binding.ActivityPurseHistoryBinding;
import at.fensadex.app.binding.ActivityPursePayoutBinding;
import at.fensadex.app.binding.ActivityPurseRestoreBinding;
import at.fensadex.app.binding.ActivityScratchTicketChecksumBinding;
import at.fensadex.app.binding.ActivityStoreFinderBinding;
import at.fensadex.app.binding.ActivityTicketDetailsBinding;
import at.fensadex.app.binding.ActivityWebBinding;
import at.fensadex.app.binding.AppLockBinding;
import at.fensadex.app.binding.AppLockBinding2;
import at.fensadex.app.binding.BannerPageBinding;
import at.fensadex.app.binding.BannerSectionBinding;
import at.fensadex.app.binding.BarcodeBinding2;
import at.fensadex.app.binding.BarcodeBinding3;
import at.fensadex.app.binding.BarcodeBindingImpl;
import at.fensadex.app.binding.BingoTipGridBinding;
import at.fensadex.app.binding.BingoTipNumbersBinding;
import at.fensadex.app.binding.PromotionBottomSheetBinding;
import at.fensadex.app.binding.BudgetBinding;
import at.fensadex.app.binding.ClickableButtonBinding;
import at.fensadex.app.binding.ClickableItemBinding;
import at.fensadex.app.binding.ConditionsBinding;
import at.fensadex.app.binding.ContainerProgressBindingImpl;
import at.fensadex.app.binding.CounterBinding;
import at.fensadex.app.binding.DateBinding;
import at.fensadex.app.binding.DeadlineItemBinding;
import at.fensadex.app.binding.EditTextBinding2;
import at.fensadex.app.binding.EmailChangeBinding;
import at.fensadex.app.binding.EmailSendBinding;
import at.fensadex.app.binding.FormBinding2;
import at.fensadex.app.binding.FragmentLoyaltyEmailVerificationBinding;
import at.fensadex.app.binding.FragmentLoyaltyUserRegistrationBinding;
import at.fensadex.app.binding.FragmentNotificationSettingsBinding;
import at.fensadex.app.binding.FragmentTicketStoreBinding;
import at.fensadex.app.binding.GameDetailBinding2;
import at.fensadex.app.binding.GameDetailBinding3;
import at.fensadex.app.binding.GameDetailBindingImpl;
import at.fensadex.app.binding.GameSelectionBinding;
import at.fensadex.app.binding.HomeBinding;
import at.fensadex.app.binding.ImageBinding2;
import at.fensadex.app.binding.ImageContainerBinding;
import at.fensadex.app.binding.ImageTextBinding3;
import at.fensadex.app.binding.ImageViewerBinding;
import at.fensadex.app.binding.IncludeGamedetailHeaderBinding;
import at.fensadex.app.binding.InfoBinding;
import at.fensadex.app.binding.InfoScreenBindingImpl;
import at.fensadex.app.binding.InfoScrollBinding;
import at.fensadex.app.binding.InputFieldBinding;
import at.fensadex.app.binding.InputFormBinding;
import at.fensadex.app.binding.ItemAustriaBonusTipBinding;
import at.fensadex.app.binding.ItemBinding2;
import at.fensadex.app.binding.ItemCenterTextBinding;
import at.fensadex.app.binding.ItemExpandableHeaderBinding;
import at.fensadex.app.binding.ItemListBinding;
import at.fensadex.app.binding.ItemListBinding2;
import at.fensadex.app.binding.ItemLoyaltyFreeAmountBinding;
import at.fensadex.app.binding.ItemLoyaltyFreeTicketBinding;
import at.fensadex.app.binding.ItemOnboardingPage3Binding;
import at.fensadex.app.binding.ItemQuickTipSelectionBinding;
import at.fensadex.app.binding.ItemSelectBalanceBinding;
import at.fensadex.app.binding.ItemTicketDetailsAttentionBinding;
import at.fensadex.app.binding.ItemTicketDetailsPaidOutTextBinding;
import at.fensadex.app.binding.ItemTicketDetailsRegularTextBinding;
import at.fensadex.app.binding.ItemTotoFixtureTableHeaderBinding;
import at.fensadex.app.binding.KeypadBindingImpl;
import at.fensadex.app.binding.LabelBindingImpl;
import at.fensadex.app.binding.LinearLayoutBinding;
import at.fensadex.app.binding.ListBinding2;
import at.fensadex.app.binding.ListItemBinding;
import at.fensadex.app.binding.ListItemBinding2;
import at.fensadex.app.binding.ListScreenBindingImpl;
import at.fensadex.app.binding.LoyaltyBinding;
import at.fensadex.app.binding.LoyaltyTicketBinding;
import at.fensadex.app.binding.LottoSettingsBinding;
import at.fensadex.app.binding.LotteryDetailBinding;
import at.fensadex.app.binding.LuckyDayItemBinding;
import at.fensadex.app.binding.LuckyDayTipBinding;
import at.fensadex.app.binding.ManualInputBinding;
import at.fensadex.app.binding.ManualInputBindingImpl;
import at.fensadex.app.binding.ManualInputDialogBindingImpl;
import at.fensadex.app.binding.NameEditBinding2;
import at.fensadex.app.binding.OneTimeCodeBindingImpl;
import at.fensadex.app.binding.PairTextBinding;
import at.fensadex.app.binding.PasswordInputBinding;
import at.fensadex.app.binding.PrizeInfoBinding;
import at.fensadex.app.binding.ProgressBinding;
import at.fensadex.app.binding.ProgressBinding3;
import at.fensadex.app.binding.PurseActivationBinding;
import at.fensadex.app.binding.PurseActivationBinding2;
import at.fensadex.app.binding.PurseActivationBindingImpl;
import at.fensadex.app.binding.PurseBalanceBinding;
import at.fensadex.app.binding.PurseBalanceItemBinding;
import at.fensadex.app.binding.PurseBinding2;
import at.fensadex.app.binding.TicketPurseInfoBinding;
import at.fensadex.app.binding.RecyclerBinding3;
import at.fensadex.app.binding.RecyclerImplBinding;
import at.fensadex.app.binding.RedeemBinding;
import at.fensadex.app.binding.RefreshListBinding;
import at.fensadex.app.binding.RestorePurseBinding;
import at.fensadex.app.binding.RewardSelectionBinding;
import at.fensadex.app.binding.ScanBinding;
import at.fensadex.app.binding.ScrollConfirmBindingImpl;
import at.fensadex.app.binding.SecureCodeBinding;
import at.fensadex.app.binding.SettingsBinding;
import at.fensadex.app.binding.SettingsMenuBinding;
import at.fensadex.app.binding.SingleTextBinding;
import at.fensadex.app.binding.StatusLabelsBinding;
import at.fensadex.app.binding.StoreFinderBinding;
import at.fensadex.app.binding.SummaryBinding2;
import at.fensadex.app.binding.SwipeItemBinding;
import at.fensadex.app.binding.SwipeTicketItemBinding;
import at.fensadex.app.binding.TextCardBinding;
import at.fensadex.app.binding.TextInfoBinding;
import at.fensadex.app.binding.TextItemBinding;
import at.fensadex.app.binding.ThreeColumnBinding;
import at.fensadex.app.binding.TicketItemBinding;
import at.fensadex.app.binding.TicketTipsBinding;
import at.fensadex.app.binding.TipHeaderBinding;
import at.fensadex.app.binding.TipLinesBinding;
import at.fensadex.app.binding.TipNumbersBinding;
import at.fensadex.app.binding.TipNumbersBinding10;
import at.fensadex.app.binding.TipNumbersBinding11;
import at.fensadex.app.binding.TipNumbersBinding13;
import at.fensadex.app.binding.TipNumbersBinding14;
import at.fensadex.app.binding.TipNumbersBinding15;
import at.fensadex.app.binding.TipNumbersBinding16;
import at.fensadex.app.binding.TipNumbersBinding18;
import at.fensadex.app.binding.TipNumbersBinding19;
import at.fensadex.app.binding.TipNumbersBinding2;
import at.fensadex.app.binding.TipNumbersBinding3;
import at.fensadex.app.binding.TipNumbersBinding4;
import at.fensadex.app.binding.TipNumbersBinding5;
import at.fensadex.app.binding.TipNumbersBinding6;
import at.fensadex.app.binding.TipNumbersBinding7;
import at.fensadex.app.binding.TipNumbersBinding9;
import at.fensadex.app.binding.TipNumbersBindingImpl;
import at.fensadex.app.binding.TipNumbersBindingImpl2;
import at.fensadex.app.binding.TipRowBinding;
import at.fensadex.app.binding.TipStakeBinding;
import at.fensadex.app.binding.TipSummaryBinding;
import at.fensadex.app.binding.TitleBinding2;
import at.fensadex.app.binding.TitleLineBinding;
import at.fensadex.app.binding.ToolbarContinueBinding;
import at.fensadex.app.binding.ToolbarListBindingImpl;
import at.fensadex.app.binding.ToolbarPagerImplBinding;
import at.fensadex.app.binding.ValidationCountBinding;
import at.fensadex.app.binding.ValueLabelBinding;
import at.fensadex.app.binding.ViewEumlPickerStarBinding;
import at.fensadex.app.binding.ViewPagerBindingImpl;
import at.fensadex.app.binding.ViewStoreOpeningDatesBinding;
import at.fensadex.app.binding.ViewSupportInfoBinding;
import at.fensadex.app.binding.WeekdaysBinding;
import at.fensadex.app.binding.WinListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because all lookups are static, so separate instances answer every call
 * alike and can be created freely. For an R.layout id outside its 158 layouts, getDataBinder
 * returns null and getLayoutId returns 0, which lets a caller tell that this mapper has nothing
 * for that id or tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Dense ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as an unknown layout, so a constant of 0 would make its layout
   * unreachable even with a correct entry in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYABOOVERVIEW = 1;

  /**
   * The constants follow the alphabetical order of the layout names and rise by one each time. If
   * a layout is inserted into that order, every later constant moves up by one and ids near 50,
   * 100 and 150 cross into the next block. Their cases must then move into the neighbouring helper
   * method to stay reachable.
   */
  private static final int LAYOUT_ACTIVITYBARCODE = 2;

  private static final int LAYOUT_ACTIVITYBARCODELANDSCAPE = 3;

  private static final int LAYOUT_ACTIVITYBETSLIP = 4;

  /**
   * Id 5 lands in block 0, since (5 - 1) / 50 = 0, like every id up to 50; the block depends only
   * on the number, never on the layout's kind or name.
   */
  private static final int LAYOUT_ACTIVITYCREATETIP = 5;

  private static final int LAYOUT_ACTIVITYJSONPAGE = 6;

  private static final int LAYOUT_ACTIVITYJSONPAGESUPPORT = 7;

  private static final int LAYOUT_ACTIVITYLIMIT = 8;

  private static final int LAYOUT_ACTIVITYLOYALTY = 9;

  private static final int LAYOUT_ACTIVITYLOYALTYACTIVATION = 10;

  private static final int LAYOUT_ACTIVITYLOYALTYITEMDETAILS = 11;

  private static final int LAYOUT_ACTIVITYLOYALTYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYLOYALTYREGISTRATION = 13;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDSELECTION = 14;

  /**
   * Id 15 for activity_main: getDataBinder computes (15 - 1) / 50 = 0, so this layout is built in
   * createBindingsFor1To50.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYPASSCODE = 16;

  private static final int LAYOUT_ACTIVITYPASSCODECHANGE = 17;

  private static final int LAYOUT_ACTIVITYPLAYBETSLIPVM = 18;

  private static final int LAYOUT_ACTIVITYPRODUCTCATEGORIES = 19;

  private static final int LAYOUT_ACTIVITYPROMOTIONPAGER = 20;

  private static final int LAYOUT_ACTIVITYPROMOTIONTABLE = 21;

  private static final int LAYOUT_ACTIVITYPURSEACTIVATIONPAGER = 22;

  private static final int LAYOUT_ACTIVITYPURSEDEACTIVATION = 23;

  private static final int LAYOUT_ACTIVITYPURSEEUROBONMANUALLYINPUT = 24;

  private static final int LAYOUT_ACTIVITYPURSEHISTORY = 25;

  private static final int LAYOUT_ACTIVITYPURSEONBOARDING = 26;

  private static final int LAYOUT_ACTIVITYPURSEPAYIN = 27;

  private static final int LAYOUT_ACTIVITYPURSEPAYOUT = 28;

  private static final int LAYOUT_ACTIVITYPURSERESTORE = 29;

  private static final int LAYOUT_ACTIVITYPURSERESTORECODEREMINDER = 30;

  private static final int LAYOUT_ACTIVITYPURSERESTORECONDITIONS = 31;

  private static final int LAYOUT_ACTIVITYPURSERESTOREQRCODE = 32;

  private static final int LAYOUT_ACTIVITYPURSETRANSACTIONOVERVIEW = 33;

  private static final int LAYOUT_ACTIVITYPURSEWINNINGS = 34;

  private static final int LAYOUT_ACTIVITYQUICKTIPCOUNTSELECTION = 35;

  private static final int LAYOUT_ACTIVITYQUICKTIPSETTINGSNEW = 36;

  private static final int LAYOUT_ACTIVITYSCAN = 37;

  private static final int LAYOUT_ACTIVITYSCRATCHTICKETCHECKSUM = 38;

  private static final int LAYOUT_ACTIVITYSETTINGSDETAILS = 39;

  private static final int LAYOUT_ACTIVITYSTOREFINDER = 40;

  private static final int LAYOUT_ACTIVITYTICKETDETAILS = 41;

  private static final int LAYOUT_ACTIVITYWEB = 42;

  private static final int LAYOUT_ACTIVITYWINPAYOUTBARCODE = 43;

  /**
   * Id 44 begins the dialog layouts, which stay in block 0 because (44 - 1) / 50 = 0; no group of
   * layouts has a helper of its own.
   */
  private static final int LAYOUT_DIALOGDONATIONVOUCHER = 44;

  private static final int LAYOUT_DIALOGLOYALTYCHANGEEMAIL = 45;

  private static final int LAYOUT_DIALOGLOYALTYREGISTRATIONERROR = 46;

  private static final int LAYOUT_DIALOGPASSCODEEXPLANATIONCONFIRM = 47;

  /**
   * Id 48 begins the fragment layouts. Its first three ids, 48 to 50, close block 0, while the
   * rest from 51 on are handled by createBindingsFor51To100.
   */
  private static final int LAYOUT_FRAGMENTAPPPROTECTIONSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTDOWNLOADAPK = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0, while the next constant gives (51 - 1) / 50 = 1, so the
   * helper boundary lies exactly between these two values.
   */
  private static final int LAYOUT_FRAGMENTGAMESLIST = 50;

  /**
   * First id sent to createBindingsFor51To100. A case for this constant in createBindingsFor1To50
   * would be dead code, since getDataBinder never passes 51 to that method.
   */
  private static final int LAYOUT_FRAGMENTHOME = 51;

  private static final int LAYOUT_FRAGMENTLOTTODETAIL = 52;

  private static final int LAYOUT_FRAGMENTLOYALTYEMAILREGISTRATION = 53;

  private static final int LAYOUT_FRAGMENTLOYALTYEMAILVERIFICATION = 54;

  private static final int LAYOUT_FRAGMENTLOYALTYUSERREGISTRATION = 55;

  private static final int LAYOUT_FRAGMENTLOYALTYUSERVERIFICATION = 56;

  private static final int LAYOUT_FRAGMENTMESSAGES = 57;

  private static final int LAYOUT_FRAGMENTMYBUDGET = 58;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 59;

  private static final int LAYOUT_FRAGMENTPASSCODEEXPLANATION = 60;

  private static final int LAYOUT_FRAGMENTPURSE = 61;

  private static final int LAYOUT_FRAGMENTPURSERESTORECODE = 62;

  private static final int LAYOUT_FRAGMENTPURSERESTORECODECONFIRMATION = 63;

  private static final int LAYOUT_FRAGMENTSETTINGS = 64;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 65;

  private static final int LAYOUT_FRAGMENTTICKETOVERVIEW = 66;

  private static final int LAYOUT_FRAGMENTTICKETSTORE = 67;

  /**
   * Id 68 falls in block 1, since (68 - 1) / 50 = 1. A layout used through include needs an entry
   * here like any other, or getDataBinder returns null for it.
   */
  private static final int LAYOUT_INCLUDEGAMEDETAILHEADER = 68;

  /**
   * Id 69 begins the item layouts, which run up to 139 and so span blocks 1 and 2. They are split
   * between createBindingsFor51To100 and createBindingsFor101To150 at id 100.
   */
  private static final int LAYOUT_ITEMABO = 69;

  private static final int LAYOUT_ITEMAUSTRIABONUSRESULT = 70;

  private static final int LAYOUT_ITEMAUSTRIABONUSRESULTITEM = 71;

  private static final int LAYOUT_ITEMAUSTRIABONUSTIP = 72;

  private static final int LAYOUT_ITEMBARCODE = 73;

  private static final int LAYOUT_ITEMBINGORESULTGRID = 74;

  private static final int LAYOUT_ITEMBINGOTIP = 75;

  private static final int LAYOUT_ITEMBINGOTIPGRID = 76;

  private static final int LAYOUT_ITEMBINGOTIPROW = 77;

  private static final int LAYOUT_ITEMBTNLOADMORE = 78;

  private static final int LAYOUT_ITEMBUTTON = 79;

  private static final int LAYOUT_ITEMCENTERTEXT = 80;

  private static final int LAYOUT_ITEMDEFAULT = 81;

  private static final int LAYOUT_ITEMEUMLRAFFLETIP = 82;

  private static final int LAYOUT_ITEMEUMLRESULT = 83;

  private static final int LAYOUT_ITEMEUMLTIP = 84;

  private static final int LAYOUT_ITEMEXPANDABLEHEADER = 85;

  private static final int LAYOUT_ITEMHEADER = 86;

  private static final int LAYOUT_ITEMHISTORY = 87;

  private static final int LAYOUT_ITEMJOKERRESULT = 88;

  private static final int LAYOUT_ITEMJOKERTIP = 89;

  private static final int LAYOUT_ITEMLOTTORESULT = 90;

  private static final int LAYOUT_ITEMLOTTOTIP = 91;

  private static final int LAYOUT_ITEMLOYALTYFREEAMOUNT = 92;

  private static final int LAYOUT_ITEMLOYALTYFREETICKET = 93;

  private static final int LAYOUT_ITEMLUCKYDAYRESULT = 94;

  private static final int LAYOUT_ITEMLUCKYDAYTIP = 95;

  private static final int LAYOUT_ITEMONBOARDINGPAGE1 = 96;

  private static final int LAYOUT_ITEMONBOARDINGPAGE2 = 97;

  private static final int LAYOUT_ITEMONBOARDINGPAGE3 = 98;

  private static final int LAYOUT_ITEMPROMOTIONPAGER = 99;

  /**
   * Last id of block 1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMPROMOTIONTABLE = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2, so it is handled by createBindingsFor101To150 even
   * though the item layout just before it, id 100, is not.
   */
  private static final int LAYOUT_ITEMPURSEBALANCE = 101;

  private static final int LAYOUT_ITEMPURSEINFOBAR = 102;

  private static final int LAYOUT_ITEMPURSETUTORIALPAGE = 103;

  private static final int LAYOUT_ITEMPURSEWINNING = 104;

  private static final int LAYOUT_ITEMQUICKTIPSELECTION = 105;

  private static final int LAYOUT_ITEMSELECTBALANCE = 106;

  private static final int LAYOUT_ITEMSELECTBALANCEKEYBOARD = 107;

  private static final int LAYOUT_ITEMSHOWBALANCE = 108;

  private static final int LAYOUT_ITEMSYSTEMTIP = 109;

  private static final int LAYOUT_ITEMSYSTEMTIPSECTION = 110;

  private static final int LAYOUT_ITEMTICKETDETAILSATTENTION = 111;

  private static final int LAYOUT_ITEMTICKETDETAILSBANNERIMAGE = 112;

  private static final int LAYOUT_ITEMTICKETDETAILSBANNERTEXT = 113;

  private static final int LAYOUT_ITEMTICKETDETAILSBOLDTEXT = 114;

  private static final int LAYOUT_ITEMTICKETDETAILSDEFAULTTEXT = 115;

  private static final int LAYOUT_ITEMTICKETDETAILSGAMEDRAWSECTION = 116;

  private static final int LAYOUT_ITEMTICKETDETAILSNOWINNINGS = 117;

  private static final int LAYOUT_ITEMTICKETDETAILSPAIDOUTTEXT = 118;

  private static final int LAYOUT_ITEMTICKETDETAILSREGULARTEXT = 119;

  private static final int LAYOUT_ITEMTICKETDETAILSTOTALWINNINGVIEW = 120;

  private static final int LAYOUT_ITEMTICKETDETAILSWINNING = 121;

  private static final int LAYOUT_ITEMTICKETDETAILSWINNINGHEADER = 122;

  private static final int LAYOUT_ITEMTICKETOVERVIEW = 123;

  private static final int LAYOUT_ITEMTOITOITOIRESULT = 124;

  private static final int LAYOUT_ITEMTOITOITOITIP = 125;

  private static final int LAYOUT_ITEMTOPTIPPRESULT = 126;

  private static final int LAYOUT_ITEMTOPTIPPTIP = 127;

  private static final int LAYOUT_ITEMTORWETTERESULT = 128;

  private static final int LAYOUT_ITEMTORWETTESYSTEMTIP = 129;

  private static final int LAYOUT_ITEMTORWETTETIP = 130;

  private static final int LAYOUT_ITEMTOTOFIXTURETABLEHEADER = 131;

  private static final int LAYOUT_ITEMTOTOFIXTURETABLEROW = 132;

  private static final int LAYOUT_ITEMTOTORESULT = 133;

  private static final int LAYOUT_ITEMTOTORESULTTABLEHEADER = 134;

  private static final int LAYOUT_ITEMTOTORESULTTABLEROW = 135;

  private static final int LAYOUT_ITEMTOTOSYSTEMTIP = 136;

  private static final int LAYOUT_ITEMTOTOTIP = 137;

  private static final int LAYOUT_ITEMZAHLENLOTTORESULT = 138;

  private static final int LAYOUT_ITEMZAHLENLOTTOTIP = 139;

  /**
   * Id 140 for progressbar, the one layout name here without an activity, dialog, fragment,
   * include, item or view prefix. Alphabetical order puts it between the item and view layouts,
   * and (140 - 1) / 50 = 2 keeps it in block 2.
   */
  private static final int LAYOUT_PROGRESSBAR = 140;

  /**
   * Id 141 begins the view layouts, which run to 158 and span blocks 2 and 3.
   */
  private static final int LAYOUT_VIEWDATES = 141;

  private static final int LAYOUT_VIEWDONATIONSCANMANUALINPUT = 142;

  private static final int LAYOUT_VIEWEDITNAMEDIALOG = 143;

  private static final int LAYOUT_VIEWEUMLPICKERSTAR = 144;

  private static final int LAYOUT_VIEWEUROBONSCANMANUALINPUT = 145;

  private static final int LAYOUT_VIEWFINGERPRINT = 146;

  private static final int LAYOUT_VIEWINFOBOXACTIVATEPURSE = 147;

  private static final int LAYOUT_VIEWINFOBOXRESTORECODE = 148;

  private static final int LAYOUT_VIEWITEMGAMELIST = 149;

  /**
   * Last id of block 2: (150 - 1) / 50 = 2; id 151 moves to block 3.
   */
  private static final int LAYOUT_VIEWLOCK = 150;

  /**
   * First id of the final block: (151 - 1) / 50 = 3. That block holds only the eight ids 151 to
   * 158, so createBindingsFor151To158 is much shorter than the other helpers.
   */
  private static final int LAYOUT_VIEWLUCKYDAYSCOREITEM = 151;

  private static final int LAYOUT_VIEWPURSERESTOREMANUALINPUT = 152;

  private static final int LAYOUT_VIEWQUICKACTIONS = 153;

  private static final int LAYOUT_VIEWRANKSITEM = 154;

  private static final int LAYOUT_VIEWSCRATCHTICKETSCANMANUALINPUT = 155;

  private static final int LAYOUT_VIEWSTOREOPENINGDATES = 156;

  private static final int LAYOUT_VIEWSUPPORTINFO = 157;

  /**
   * Highest id, equal to the 158 given as initial capacity to both layout tables. A 159th layout
   * would still give (159 - 1) / 50 = 3 and need only a new case in createBindingsFor151To158. Id
   * 201 would give 4, a groupId the switch in getDataBinder has no case for, so that layout would
   * come back as null.
   */
  private static final int LAYOUT_VIEWTICKETSCANMANUALINPUT = 158;

  /**
   * Maps each R.layout id to its dense LAYOUT_ constant. SparseIntArray keeps its int keys sorted
   * and finds them by binary search, with no Integer boxing of key or value. 158 is only the
   * starting capacity, and the arrays grow if more pairs are put. A key that was never put reads
   * back as 0.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(158);

  static {
    // Runs once during class initialization, before any method of this class can read the table.
    // Each R.layout field is put once and each LAYOUT_ constant is used once, so the mapping is
    // one-to-one. Putting the same key twice would keep only the later value and leave the earlier
    // dense id without a layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_abo_overview, LAYOUT_ACTIVITYABOOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_barcode, LAYOUT_ACTIVITYBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_barcode_landscape, LAYOUT_ACTIVITYBARCODELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_betslip, LAYOUT_ACTIVITYBETSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_create_tip, LAYOUT_ACTIVITYCREATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_json_page, LAYOUT_ACTIVITYJSONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_json_page_support, LAYOUT_ACTIVITYJSONPAGESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_limit, LAYOUT_ACTIVITYLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_loyalty, LAYOUT_ACTIVITYLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_loyalty_activation, LAYOUT_ACTIVITYLOYALTYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_loyalty_item_details, LAYOUT_ACTIVITYLOYALTYITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_loyalty_profile, LAYOUT_ACTIVITYLOYALTYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_loyalty_registration, LAYOUT_ACTIVITYLOYALTYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_loyalty_reward_selection, LAYOUT_ACTIVITYLOYALTYREWARDSELECTION);
    // activity_main is stored against 15, the value the trace in getDataBinder follows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_passcode, LAYOUT_ACTIVITYPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_passcode_change, LAYOUT_ACTIVITYPASSCODECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_play_betslip_vm, LAYOUT_ACTIVITYPLAYBETSLIPVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_product_categories, LAYOUT_ACTIVITYPRODUCTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_promotion_pager, LAYOUT_ACTIVITYPROMOTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_promotion_table, LAYOUT_ACTIVITYPROMOTIONTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_activation_pager, LAYOUT_ACTIVITYPURSEACTIVATIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_deactivation, LAYOUT_ACTIVITYPURSEDEACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_eurobon_manually_input, LAYOUT_ACTIVITYPURSEEUROBONMANUALLYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_history, LAYOUT_ACTIVITYPURSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_onboarding, LAYOUT_ACTIVITYPURSEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_pay_in, LAYOUT_ACTIVITYPURSEPAYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_payout, LAYOUT_ACTIVITYPURSEPAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_restore, LAYOUT_ACTIVITYPURSERESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_restore_code_reminder, LAYOUT_ACTIVITYPURSERESTORECODEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_restore_conditions, LAYOUT_ACTIVITYPURSERESTORECONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_restore_qr_code, LAYOUT_ACTIVITYPURSERESTOREQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_transaction_overview, LAYOUT_ACTIVITYPURSETRANSACTIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_purse_winnings, LAYOUT_ACTIVITYPURSEWINNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_quick_tip_count_selection, LAYOUT_ACTIVITYQUICKTIPCOUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_quick_tip_settings_new, LAYOUT_ACTIVITYQUICKTIPSETTINGSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_scratch_ticket_checksum, LAYOUT_ACTIVITYSCRATCHTICKETCHECKSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_settings_details, LAYOUT_ACTIVITYSETTINGSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_store_finder, LAYOUT_ACTIVITYSTOREFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_ticket_details, LAYOUT_ACTIVITYTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.activity_win_pay_out_barcode, LAYOUT_ACTIVITYWINPAYOUTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.dialog_donation_voucher, LAYOUT_DIALOGDONATIONVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.dialog_loyalty_change_email, LAYOUT_DIALOGLOYALTYCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.dialog_loyalty_registration_error, LAYOUT_DIALOGLOYALTYREGISTRATIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.dialog_passcode_explanation_confirm, LAYOUT_DIALOGPASSCODEEXPLANATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_app_protection_settings, LAYOUT_FRAGMENTAPPPROTECTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_download_apk, LAYOUT_FRAGMENTDOWNLOADAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_games_list, LAYOUT_FRAGMENTGAMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_lotto_detail, LAYOUT_FRAGMENTLOTTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_loyalty_email_registration, LAYOUT_FRAGMENTLOYALTYEMAILREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_loyalty_email_verification, LAYOUT_FRAGMENTLOYALTYEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_loyalty_user_registration, LAYOUT_FRAGMENTLOYALTYUSERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_loyalty_user_verification, LAYOUT_FRAGMENTLOYALTYUSERVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_my_budget, LAYOUT_FRAGMENTMYBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_passcode_explanation, LAYOUT_FRAGMENTPASSCODEEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_purse, LAYOUT_FRAGMENTPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_purse_restore_code, LAYOUT_FRAGMENTPURSERESTORECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_purse_restore_code_confirmation, LAYOUT_FRAGMENTPURSERESTORECODECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_ticket_overview, LAYOUT_FRAGMENTTICKETOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.fragment_ticket_store, LAYOUT_FRAGMENTTICKETSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.include_gamedetail_header, LAYOUT_INCLUDEGAMEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_abo, LAYOUT_ITEMABO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_austria_bonus_result, LAYOUT_ITEMAUSTRIABONUSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_austria_bonus_result_item, LAYOUT_ITEMAUSTRIABONUSRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_austria_bonus_tip, LAYOUT_ITEMAUSTRIABONUSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_barcode, LAYOUT_ITEMBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_bingo_result_grid, LAYOUT_ITEMBINGORESULTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_bingo_tip, LAYOUT_ITEMBINGOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_bingo_tip_grid, LAYOUT_ITEMBINGOTIPGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_bingo_tip_row, LAYOUT_ITEMBINGOTIPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_btn_load_more, LAYOUT_ITEMBTNLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_center_text, LAYOUT_ITEMCENTERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_default, LAYOUT_ITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_euml_raffle_tip, LAYOUT_ITEMEUMLRAFFLETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_euml_result, LAYOUT_ITEMEUMLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_euml_tip, LAYOUT_ITEMEUMLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_expandable_header, LAYOUT_ITEMEXPANDABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_joker_result, LAYOUT_ITEMJOKERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_joker_tip, LAYOUT_ITEMJOKERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_lotto_result, LAYOUT_ITEMLOTTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_lotto_tip, LAYOUT_ITEMLOTTOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_loyalty_free_amount, LAYOUT_ITEMLOYALTYFREEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_loyalty_free_ticket, LAYOUT_ITEMLOYALTYFREETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_lucky_day_result, LAYOUT_ITEMLUCKYDAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_lucky_day_tip, LAYOUT_ITEMLUCKYDAYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_onboarding_page1, LAYOUT_ITEMONBOARDINGPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_onboarding_page2, LAYOUT_ITEMONBOARDINGPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_onboarding_page3, LAYOUT_ITEMONBOARDINGPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_promotion_pager, LAYOUT_ITEMPROMOTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_promotion_table, LAYOUT_ITEMPROMOTIONTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_purse_balance, LAYOUT_ITEMPURSEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_purse_info_bar, LAYOUT_ITEMPURSEINFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_purse_tutorial_page, LAYOUT_ITEMPURSETUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_purse_winning, LAYOUT_ITEMPURSEWINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_quick_tip_selection, LAYOUT_ITEMQUICKTIPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_select_balance, LAYOUT_ITEMSELECTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_select_balance_keyboard, LAYOUT_ITEMSELECTBALANCEKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_show_balance, LAYOUT_ITEMSHOWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_system_tip, LAYOUT_ITEMSYSTEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_system_tip_section, LAYOUT_ITEMSYSTEMTIPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_attention, LAYOUT_ITEMTICKETDETAILSATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_banner_image, LAYOUT_ITEMTICKETDETAILSBANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_banner_text, LAYOUT_ITEMTICKETDETAILSBANNERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_bold_text, LAYOUT_ITEMTICKETDETAILSBOLDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_default_text, LAYOUT_ITEMTICKETDETAILSDEFAULTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_game_draw_section, LAYOUT_ITEMTICKETDETAILSGAMEDRAWSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_no_winnings, LAYOUT_ITEMTICKETDETAILSNOWINNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_paid_out_text, LAYOUT_ITEMTICKETDETAILSPAIDOUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_regular_text, LAYOUT_ITEMTICKETDETAILSREGULARTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_total_winning_view, LAYOUT_ITEMTICKETDETAILSTOTALWINNINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_winning, LAYOUT_ITEMTICKETDETAILSWINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_details_winning_header, LAYOUT_ITEMTICKETDETAILSWINNINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_ticket_overview, LAYOUT_ITEMTICKETOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toitoitoi_result, LAYOUT_ITEMTOITOITOIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toitoitoi_tip, LAYOUT_ITEMTOITOITOITIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_top_tipp_result, LAYOUT_ITEMTOPTIPPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_top_tipp_tip, LAYOUT_ITEMTOPTIPPTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_torwette_result, LAYOUT_ITEMTORWETTERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_torwette_system_tip, LAYOUT_ITEMTORWETTESYSTEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_torwette_tip, LAYOUT_ITEMTORWETTETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toto_fixture_table_header, LAYOUT_ITEMTOTOFIXTURETABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toto_fixture_table_row, LAYOUT_ITEMTOTOFIXTURETABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toto_result, LAYOUT_ITEMTOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toto_result_table_header, LAYOUT_ITEMTOTORESULTTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toto_result_table_row, LAYOUT_ITEMTOTORESULTTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toto_system_tip, LAYOUT_ITEMTOTOSYSTEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_toto_tip, LAYOUT_ITEMTOTOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_zahlen_lotto_result, LAYOUT_ITEMZAHLENLOTTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.item_zahlen_lotto_tip, LAYOUT_ITEMZAHLENLOTTOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.progressbar, LAYOUT_PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_dates, LAYOUT_VIEWDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_donation_scan_manual_input, LAYOUT_VIEWDONATIONSCANMANUALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_edit_name_dialog, LAYOUT_VIEWEDITNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_euml_picker_star, LAYOUT_VIEWEUMLPICKERSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_eurobon_scan_manual_input, LAYOUT_VIEWEUROBONSCANMANUALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_fingerprint, LAYOUT_VIEWFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_info_box_activate_purse, LAYOUT_VIEWINFOBOXACTIVATEPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_info_box_restore_code, LAYOUT_VIEWINFOBOXRESTORECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_item_gamelist, LAYOUT_VIEWITEMGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_lock, LAYOUT_VIEWLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_lucky_day_score_item, LAYOUT_VIEWLUCKYDAYSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_purse_restore_manual_input, LAYOUT_VIEWPURSERESTOREMANUALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_quick_actions, LAYOUT_VIEWQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_ranks_item, LAYOUT_VIEWRANKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_scratch_ticket_scan_manual_input, LAYOUT_VIEWSCRATCHTICKETSCANMANUALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_store_opening_dates, LAYOUT_VIEWSTOREOPENINGDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_support_info, LAYOUT_VIEWSUPPORTINFO);
    // Last of the 158 pairs. Together they give each dense id from 1 to 158 exactly one layout,
    // matching the 158 cases spread across the four helper methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.fensadex.app.R.layout.view_ticket_scan_manual_input, LAYOUT_VIEWTICKETSCANMANUALINPUT);
  }

  /**
   * Builds the binding for a layout with a single root view. internalId is the R.layout id: it is
   * translated to a dense id, the root's tag is required, and the dense id selects one of four
   * helper methods, which compares the tag and constructs the binding from component and view. A
   * layout not in INTERNAL_LAYOUT_ID_LOOKUP gives null. A known layout whose root has no tag gives
   * a RuntimeException, and a present but wrong tag gives an IllegalArgumentException from the
   * helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // An id this class does not know gives 0, the SparseIntArray default, rather than an
    // exception; this holds for any layout that has no put in the static block.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // Everything else depends on this test. With 0 not even the tag is read, so an untagged view
    // of an unknown layout returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // getTag is called once and the value is passed to the helper, so every check in the chosen
      // case works on the same object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot match any case, and throwing here keeps that
      // apart from the null of an unknown layout. The helpers are only called after this check, so
      // the tag they compare and print is never null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method handles a block of 50 layout ids.
      int groupId = (localizedLayoutId - 1) / 50;
      // Trace: activity_main gives dense id 15, (15 - 1) / 50 = 0, and case 0 runs
      // createBindingsFor1To50; item_purse_balance gives 101, and (101 - 1) / 50 = 2. Subtracting
      // 1 first keeps the block edges right, because 50 / 50 would be 1 and send id 50 to a helper
      // with no case for it.
      switch(groupId) {
        case 0: {
          // Ids 1 to 50: the activity and dialog layouts and the first three fragment layouts.
          return createBindingsFor1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100, for example 68, since (68 - 1) / 50 = 1.
          return createBindingsFor51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 150. Id 150 itself gives (150 - 1) / 50 = 2 and lands here, not in case 3.
          return createBindingsFor101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Ids 151 to 158; the highest, 158, gives (158 - 1) / 50 = 3.
          return createBindingsFor151To158(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the lookup gave 0, or if groupId were above 3. The largest value in
    // INTERNAL_LAYOUT_ID_LOOKUP is 158, so groupId never exceeds 3 with the current tables.
    return null;
  }

  /**
   * Handles dense ids 1 to 50. Each case constructs a new binding only when the tag equals that
   * layout's string exactly, and otherwise throws, so a wrongly tagged view never falls through to
   * a different layout's case. Every constructor receives the DataBindingComponent and root view
   * unchanged. Which binding class a layout gets is decided only by its case, and the class name
   * need not follow the layout name, so look the layout up here to find its binding.
   */
  private final ViewDataBinding createBindingsFor1To50(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch is on the dense id, not the R.layout id, which is why getDataBinder translates
    // first. Each id from 1 to 50 has a case here, so the return after the switch is not reached
    // from getDataBinder.
    switch(localizedLayoutId) {
      // Id 1. equals is called on the string literal, so the comparison itself never throws, and a
      // tag that is not a String, such as an Integer, is simply unequal and leads to the throw
      // below.
      case  LAYOUT_ACTIVITYABOOVERVIEW: {
        if ("layout/activity_abo_overview_0".equals(tag)) {
          return new ItemListBinding(component, view);
        }
        // The message names the layout and the tag actually seen. A root tagged
        // 'layout/activity_abo_overview_1' also ends here, because only the _0 form of each tag is
        // accepted.
        throw new IllegalArgumentException("The tag for activity_abo_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARCODE: {
        if ("layout/activity_barcode_0".equals(tag)) {
          return new ActivityBarcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barcode is invalid. Received: " + tag);
      }
      // Id 3 is a separate layout from activity_barcode at id 2, with its own tag and its own
      // binding class. A tag for one never matches the other, because equals compares the whole
      // string, not a prefix.
      case  LAYOUT_ACTIVITYBARCODELANDSCAPE: {
        if ("layout/activity_barcode_landscape_0".equals(tag)) {
          return new BarcodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barcode_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBETSLIP: {
        if ("layout/activity_betslip_0".equals(tag)) {
          return new GameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_betslip is invalid. Received: " + tag);
      }
      // Id 5. A root carrying another layout's tag, say 'layout/activity_main_0', still throws
      // here instead of building ActivityMainBinding, because the case is chosen by internalId and
      // the tag only confirms it.
      case  LAYOUT_ACTIVITYCREATETIP: {
        if ("layout/activity_create_tip_0".equals(tag)) {
          return new GameSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_tip is invalid. Received: " + tag);
      }
      // Id 6. Its tag and the one for id 7, 'layout/activity_json_page_support_0', share a
      // beginning, but only an exact match builds, so each root reaches only its own binding.
      case  LAYOUT_ACTIVITYJSONPAGE: {
        if ("layout/activity_json_page_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_json_page is invalid. Received: " + tag);
      }
      // Id 7. The support variant of id 6 has its own binding, ContainerProgressBindingImpl,
      // distinct from the ProgressBinding built for id 6.
      case  LAYOUT_ACTIVITYJSONPAGESUPPORT: {
        if ("layout/activity_json_page_support_0".equals(tag)) {
          return new ContainerProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_json_page_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIMIT: {
        if ("layout/activity_limit_0".equals(tag)) {
          return new PurseBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTY: {
        if ("layout/activity_loyalty_0".equals(tag)) {
          return new BannerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty is invalid. Received: " + tag);
      }
      // Id 10 builds BannerPageBinding, while id 9 builds BannerSectionBinding. Neither check
      // looks at the view's type or children, only the tag string.
      case  LAYOUT_ACTIVITYLOYALTYACTIVATION: {
        if ("layout/activity_loyalty_activation_0".equals(tag)) {
          return new BannerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTYITEMDETAILS: {
        if ("layout/activity_loyalty_item_details_0".equals(tag)) {
          return new LoyaltyTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_item_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTYPROFILE: {
        if ("layout/activity_loyalty_profile_0".equals(tag)) {
          return new ActivityLoyaltyProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_profile is invalid. Received: " + tag);
      }
      // Id 13 builds ViewPagerBindingImpl. A tag of 'layout/fragment_loyalty_user_registration_0'
      // arriving here throws, since that string belongs to id 55 in the next helper.
      case  LAYOUT_ACTIVITYLOYALTYREGISTRATION: {
        if ("layout/activity_loyalty_registration_0".equals(tag)) {
          return new ViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTYREWARDSELECTION: {
        if ("layout/activity_loyalty_reward_selection_0".equals(tag)) {
          return new RewardSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_selection is invalid. Received: " + tag);
      }
      // Id 15, the end of the trace started in getDataBinder: a root tagged
      // 'layout/activity_main_0' yields a new ActivityMainBinding here.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Ids 16 and 17 share the activity_passcode prefix but are separate R.layout ids, so the
      // switch has already chosen between them before any string is compared. The tag check only
      // confirms that the root was inflated from the chosen layout.
      case  LAYOUT_ACTIVITYPASSCODE: {
        if ("layout/activity_passcode_0".equals(tag)) {
          return new ActivityPasscodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSCODECHANGE: {
        if ("layout/activity_passcode_change_0".equals(tag)) {
          return new PasswordInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passcode_change is invalid. Received: " + tag);
      }
      // Id 18. The tag keeps the _vm part of the layout name unchanged, as each tag here is
      // layout/ plus the exact layout name plus _0.
      case  LAYOUT_ACTIVITYPLAYBETSLIPVM: {
        if ("layout/activity_play_betslip_vm_0".equals(tag)) {
          return new ActivityPlayBetslipVmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_betslip_vm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTCATEGORIES: {
        if ("layout/activity_product_categories_0".equals(tag)) {
          return new ImageViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_categories is invalid. Received: " + tag);
      }
      // Id 20 builds PromotionBottomSheetBinding. Id 21 and the item layouts 99 and 100 share the
      // promotion part of the name but have cases of their own, and for 99 and 100 that case is in
      // the next helper.
      case  LAYOUT_ACTIVITYPROMOTIONPAGER: {
        if ("layout/activity_promotion_pager_0".equals(tag)) {
          return new PromotionBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOTIONTABLE: {
        if ("layout/activity_promotion_table_0".equals(tag)) {
          return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEACTIVATIONPAGER: {
        if ("layout/activity_purse_activation_pager_0".equals(tag)) {
          return new ToolbarPagerImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_activation_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEDEACTIVATION: {
        if ("layout/activity_purse_deactivation_0".equals(tag)) {
          return new CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_deactivation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEEUROBONMANUALLYINPUT: {
        if ("layout/activity_purse_eurobon_manually_input_0".equals(tag)) {
          return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_eurobon_manually_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEHISTORY: {
        if ("layout/activity_purse_history_0".equals(tag)) {
          return new ActivityPurseHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_history is invalid. Received: " + tag);
      }
      // Id 26 builds PurseActivationBindingImpl. Similarly named classes serve other layouts,
      // PurseActivationBinding2 at id 61 and PurseActivationBinding at id 147, so the case, not
      // the class name, ties a class to a layout.
      case  LAYOUT_ACTIVITYPURSEONBOARDING: {
        if ("layout/activity_purse_onboarding_0".equals(tag)) {
          return new PurseActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEPAYIN: {
        if ("layout/activity_purse_pay_in_0".equals(tag)) {
          return new PurseBalanceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_pay_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEPAYOUT: {
        if ("layout/activity_purse_payout_0".equals(tag)) {
          return new ActivityPursePayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_payout is invalid. Received: " + tag);
      }
      // Ids 29 to 32 all start with activity_purse_restore. Each has its own dense id and case, so
      // one tag can be accepted by exactly one of the four.
      case  LAYOUT_ACTIVITYPURSERESTORE: {
        if ("layout/activity_purse_restore_0".equals(tag)) {
          return new ActivityPurseRestoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_restore is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSERESTORECODEREMINDER: {
        if ("layout/activity_purse_restore_code_reminder_0".equals(tag)) {
          return new ToolbarContinueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_restore_code_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSERESTORECONDITIONS: {
        if ("layout/activity_purse_restore_conditions_0".equals(tag)) {
          return new ConditionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_restore_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSERESTOREQRCODE: {
        if ("layout/activity_purse_restore_qr_code_0".equals(tag)) {
          return new RestorePurseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_restore_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSETRANSACTIONOVERVIEW: {
        if ("layout/activity_purse_transaction_overview_0".equals(tag)) {
          return new TicketPurseInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_transaction_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEWINNINGS: {
        if ("layout/activity_purse_winnings_0".equals(tag)) {
          return new ToolbarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_winnings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKTIPCOUNTSELECTION: {
        if ("layout/activity_quick_tip_count_selection_0".equals(tag)) {
          return new RecyclerImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_tip_count_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKTIPSETTINGSNEW: {
        if ("layout/activity_quick_tip_settings_new_0".equals(tag)) {
          return new LottoSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_tip_settings_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCRATCHTICKETCHECKSUM: {
        if ("layout/activity_scratch_ticket_checksum_0".equals(tag)) {
          return new ActivityScratchTicketChecksumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scratch_ticket_checksum is invalid. Received: " + tag);
      }
      // Id 39 builds AppLockBinding2, while id 48 builds AppLockBinding; they are distinct classes
      // for distinct layouts, and neither is reused for the other.
      case  LAYOUT_ACTIVITYSETTINGSDETAILS: {
        if ("layout/activity_settings_details_0".equals(tag)) {
          return new AppLockBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREFINDER: {
        if ("layout/activity_store_finder_0".equals(tag)) {
          return new ActivityStoreFinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETDETAILS: {
        if ("layout/activity_ticket_details_0".equals(tag)) {
          return new ActivityTicketDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Id 43, the last activity layout. The dialog layouts from id 44 follow in the same helper,
      // because block edges depend only on the number, not on the kind of layout.
      case  LAYOUT_ACTIVITYWINPAYOUTBARCODE: {
        if ("layout/activity_win_pay_out_barcode_0".equals(tag)) {
          return new BarcodeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_win_pay_out_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDONATIONVOUCHER: {
        if ("layout/dialog_donation_voucher_0".equals(tag)) {
          return new RedeemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_donation_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOYALTYCHANGEEMAIL: {
        if ("layout/dialog_loyalty_change_email_0".equals(tag)) {
          return new EmailSendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOYALTYREGISTRATIONERROR: {
        if ("layout/dialog_loyalty_registration_error_0".equals(tag)) {
          return new ValidationCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_registration_error is invalid. Received: " + tag);
      }
      // Id 47, the last dialog layout; the next case, 48, is the first fragment layout.
      case  LAYOUT_DIALOGPASSCODEEXPLANATIONCONFIRM: {
        if ("layout/dialog_passcode_explanation_confirm_0".equals(tag)) {
          return new ScrollConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passcode_explanation_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPPROTECTIONSETTINGS: {
        if ("layout/fragment_app_protection_settings_0".equals(tag)) {
          return new AppLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_protection_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADAPK: {
        if ("layout/fragment_download_apk_0".equals(tag)) {
          return new AccountStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_apk is invalid. Received: " + tag);
      }
      // Id 50 closes this helper; id 51 goes to createBindingsFor51To100 and is never passed here.
      case  LAYOUT_FRAGMENTGAMESLIST: {
        if ("layout/fragment_games_list_0".equals(tag)) {
          return new RecyclerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games_list is invalid. Received: " + tag);
      }
    }
    // Java needs a return after a switch without default. getDataBinder only passes ids 1 to 50
    // here, each with a case that returns or throws, so this null is not reached from there.
    return null;
  }

  /**
   * Handles dense ids 51 to 100: the remaining fragment layouts, the one include layout and the
   * item layouts up to item_promotion_table. The contract is that of createBindingsFor1To50: an
   * exact tag match constructs the binding, any other tag throws IllegalArgumentException naming
   * layout and tag, and no case returns null.
   */
  private final ViewDataBinding createBindingsFor51To100(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Reached only when (id - 1) / 50 = 1, so localizedLayoutId is between 51 and 100 here.
    switch(localizedLayoutId) {
      // Id 51, the lowest id this helper handles and the first fragment layout after the block
      // edge.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new PurseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTODETAIL: {
        if ("layout/fragment_lotto_detail_0".equals(tag)) {
          return new GameDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lotto_detail is invalid. Received: " + tag);
      }
      // Ids 53 to 56 are four loyalty fragment layouts with four different binding classes; this
      // one, at 53, builds FormBinding2.
      case  LAYOUT_FRAGMENTLOYALTYEMAILREGISTRATION: {
        if ("layout/fragment_loyalty_email_registration_0".equals(tag)) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_email_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYEMAILVERIFICATION: {
        if ("layout/fragment_loyalty_email_verification_0".equals(tag)) {
          return new FragmentLoyaltyEmailVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_email_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYUSERREGISTRATION: {
        if ("layout/fragment_loyalty_user_registration_0".equals(tag)) {
          return new FragmentLoyaltyUserRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_user_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYUSERVERIFICATION: {
        if ("layout/fragment_loyalty_user_verification_0".equals(tag)) {
          return new EmailChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_user_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGES: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBUDGET: {
        if ("layout/fragment_my_budget_0".equals(tag)) {
          return new BudgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new FragmentNotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      // Id 60 builds InfoScreenBindingImpl, while dialog id 47, whose layout name also concerns
      // the passcode explanation, builds ScrollConfirmBindingImpl.
      case  LAYOUT_FRAGMENTPASSCODEEXPLANATION: {
        if ("layout/fragment_passcode_explanation_0".equals(tag)) {
          return new InfoScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passcode_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURSE: {
        if ("layout/fragment_purse_0".equals(tag)) {
          return new PurseActivationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURSERESTORECODE: {
        if ("layout/fragment_purse_restore_code_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purse_restore_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURSERESTORECODECONFIRMATION: {
        if ("layout/fragment_purse_restore_code_confirmation_0".equals(tag)) {
          return new InputFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purse_restore_code_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETLIST: {
        if ("layout/fragment_ticket_list_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETOVERVIEW: {
        if ("layout/fragment_ticket_overview_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETSTORE: {
        if ("layout/fragment_ticket_store_0".equals(tag)) {
          return new FragmentTicketStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_store is invalid. Received: " + tag);
      }
      // Id 68. The included header layout gets its own binding and tag check like any top-level
      // layout; its tag string follows the same layout/<name>_0 form.
      case  LAYOUT_INCLUDEGAMEDETAILHEADER: {
        if ("layout/include_gamedetail_header_0".equals(tag)) {
          return new IncludeGamedetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_gamedetail_header is invalid. Received: " + tag);
      }
      // Id 69 starts the item layouts, which continue in createBindingsFor101To150 after id 100.
      case  LAYOUT_ITEMABO: {
        if ("layout/item_abo_0".equals(tag)) {
          return new SwipeTicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_abo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUSTRIABONUSRESULT: {
        if ("layout/item_austria_bonus_result_0".equals(tag)) {
          return new TipLinesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_austria_bonus_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUSTRIABONUSRESULTITEM: {
        if ("layout/item_austria_bonus_result_item_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_austria_bonus_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUSTRIABONUSTIP: {
        if ("layout/item_austria_bonus_tip_0".equals(tag)) {
          return new ItemAustriaBonusTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_austria_bonus_tip is invalid. Received: " + tag);
      }
      // Id 73 builds BarcodeBindingImpl. The barcode layouts at 2, 3 and 43 build
      // ActivityBarcodeBinding, BarcodeBinding2 and BarcodeBinding3, four classes for four
      // layouts.
      case  LAYOUT_ITEMBARCODE: {
        if ("layout/item_barcode_0".equals(tag)) {
          return new BarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINGORESULTGRID: {
        if ("layout/item_bingo_result_grid_0".equals(tag)) {
          return new BingoTipGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bingo_result_grid is invalid. Received: " + tag);
      }
      // Ids 75 to 77 all begin with item_bingo_tip. The switch has already chosen one by dense id,
      // so the tag only has to confirm that layout and never has to tell the three apart by
      // prefix.
      case  LAYOUT_ITEMBINGOTIP: {
        if ("layout/item_bingo_tip_0".equals(tag)) {
          return new TipNumbersBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bingo_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINGOTIPGRID: {
        if ("layout/item_bingo_tip_grid_0".equals(tag)) {
          return new BingoTipNumbersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bingo_tip_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINGOTIPROW: {
        if ("layout/item_bingo_tip_row_0".equals(tag)) {
          return new TipNumbersBinding15(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bingo_tip_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBTNLOADMORE: {
        if ("layout/item_btn_load_more_0".equals(tag)) {
          return new ClickableButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_btn_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUTTON: {
        if ("layout/item_button_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCENTERTEXT: {
        if ("layout/item_center_text_0".equals(tag)) {
          return new ItemCenterTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_center_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEFAULT: {
        if ("layout/item_default_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEUMLRAFFLETIP: {
        if ("layout/item_euml_raffle_tip_0".equals(tag)) {
          return new PairTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_euml_raffle_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEUMLRESULT: {
        if ("layout/item_euml_result_0".equals(tag)) {
          return new TipNumbersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_euml_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEUMLTIP: {
        if ("layout/item_euml_tip_0".equals(tag)) {
          return new TipNumbersBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_euml_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPANDABLEHEADER: {
        if ("layout/item_expandable_header_0".equals(tag)) {
          return new ItemExpandableHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expandable_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADER: {
        if ("layout/item_header_0".equals(tag)) {
          return new LabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new TextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      // Ids 88 and 89 differ only in the word result or tip, and they get different binding
      // classes, TipNumbersBinding10 here and TipNumbersBinding13 for 89.
      case  LAYOUT_ITEMJOKERRESULT: {
        if ("layout/item_joker_result_0".equals(tag)) {
          return new TipNumbersBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for item_joker_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOKERTIP: {
        if ("layout/item_joker_tip_0".equals(tag)) {
          return new TipNumbersBinding13(component, view);
        }
        throw new IllegalArgumentException("The tag for item_joker_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTORESULT: {
        if ("layout/item_lotto_result_0".equals(tag)) {
          return new TipNumbersBinding16(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lotto_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTOTIP: {
        if ("layout/item_lotto_tip_0".equals(tag)) {
          return new TipNumbersBinding18(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lotto_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOYALTYFREEAMOUNT: {
        if ("layout/item_loyalty_free_amount_0".equals(tag)) {
          return new ItemLoyaltyFreeAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_free_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOYALTYFREETICKET: {
        if ("layout/item_loyalty_free_ticket_0".equals(tag)) {
          return new ItemLoyaltyFreeTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_free_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLUCKYDAYRESULT: {
        if ("layout/item_lucky_day_result_0".equals(tag)) {
          return new LuckyDayTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lucky_day_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLUCKYDAYTIP: {
        if ("layout/item_lucky_day_tip_0".equals(tag)) {
          return new LuckyDayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lucky_day_tip is invalid. Received: " + tag);
      }
      // Ids 96 to 98 are three numbered pages. 'layout/item_onboarding_page2_0' is accepted only
      // by the case for 97, and a page1 tag arriving with id 97 throws.
      case  LAYOUT_ITEMONBOARDINGPAGE1: {
        if ("layout/item_onboarding_page1_0".equals(tag)) {
          return new InfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGPAGE2: {
        if ("layout/item_onboarding_page2_0".equals(tag)) {
          return new InfoScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_page2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGPAGE3: {
        if ("layout/item_onboarding_page3_0".equals(tag)) {
          return new ItemOnboardingPage3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_page3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONPAGER: {
        if ("layout/item_promotion_pager_0".equals(tag)) {
          return new SummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_pager is invalid. Received: " + tag);
      }
      // Id 100, the last in block 1: (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMPROMOTIONTABLE: {
        if ("layout/item_promotion_table_0".equals(tag)) {
          return new TitleLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_table is invalid. Received: " + tag);
      }
    }
    // As in createBindingsFor1To50, Java requires this return after the switch; it is not reached
    // for the ids 51 to 100 that getDataBinder sends.
    return null;
  }

  /**
   * Handles dense ids 101 to 150: the remaining item layouts, progressbar and the first ten view
   * layouts. It follows the same contract as the other helpers, an exact tag match or an
   * IllegalArgumentException.
   */
  private final ViewDataBinding createBindingsFor101To150(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Reached only when (id - 1) / 50 = 2, so localizedLayoutId is between 101 and 150.
    switch(localizedLayoutId) {
      // Id 101, the first of this block; its layout is the first item layout after the split at
      // 100.
      case  LAYOUT_ITEMPURSEBALANCE: {
        if ("layout/item_purse_balance_0".equals(tag)) {
          return new TipHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purse_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURSEINFOBAR: {
        if ("layout/item_purse_info_bar_0".equals(tag)) {
          return new StatusLabelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purse_info_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURSETUTORIALPAGE: {
        if ("layout/item_purse_tutorial_page_0".equals(tag)) {
          return new ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purse_tutorial_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURSEWINNING: {
        if ("layout/item_purse_winning_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purse_winning is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKTIPSELECTION: {
        if ("layout/item_quick_tip_selection_0".equals(tag)) {
          return new ItemQuickTipSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_tip_selection is invalid. Received: " + tag);
      }
      // Ids 106 and 107. The keyboard variant is a separate layout with its own binding,
      // EditTextBinding2, and is not another configuration of 106, whose tag it never matches.
      case  LAYOUT_ITEMSELECTBALANCE: {
        if ("layout/item_select_balance_0".equals(tag)) {
          return new ItemSelectBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTBALANCEKEYBOARD: {
        if ("layout/item_select_balance_keyboard_0".equals(tag)) {
          return new EditTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_balance_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWBALANCE: {
        if ("layout/item_show_balance_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_balance is invalid. Received: " + tag);
      }
      // Ids 109 and 110, a tip layout and its section layout, build TipNumbersBinding3 and
      // ItemListBinding2 respectively.
      case  LAYOUT_ITEMSYSTEMTIP: {
        if ("layout/item_system_tip_0".equals(tag)) {
          return new TipNumbersBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMTIPSECTION: {
        if ("layout/item_system_tip_section_0".equals(tag)) {
          return new ItemListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_tip_section is invalid. Received: " + tag);
      }
      // Ids 111 to 122 are the twelve item_ticket_details layouts, each with its own binding class
      // and tag.
      case  LAYOUT_ITEMTICKETDETAILSATTENTION: {
        if ("layout/item_ticket_details_attention_0".equals(tag)) {
          return new ItemTicketDetailsAttentionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSBANNERIMAGE: {
        if ("layout/item_ticket_details_banner_image_0".equals(tag)) {
          return new ItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_banner_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSBANNERTEXT: {
        if ("layout/item_ticket_details_banner_text_0".equals(tag)) {
          return new TextInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_banner_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSBOLDTEXT: {
        if ("layout/item_ticket_details_bold_text_0".equals(tag)) {
          return new TipStakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_bold_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSDEFAULTTEXT: {
        if ("layout/item_ticket_details_default_text_0".equals(tag)) {
          return new ValueLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_default_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSGAMEDRAWSECTION: {
        if ("layout/item_ticket_details_game_draw_section_0".equals(tag)) {
          return new GameDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_game_draw_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSNOWINNINGS: {
        if ("layout/item_ticket_details_no_winnings_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_no_winnings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSPAIDOUTTEXT: {
        if ("layout/item_ticket_details_paid_out_text_0".equals(tag)) {
          return new ItemTicketDetailsPaidOutTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_paid_out_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSREGULARTEXT: {
        if ("layout/item_ticket_details_regular_text_0".equals(tag)) {
          return new ItemTicketDetailsRegularTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_regular_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSTOTALWINNINGVIEW: {
        if ("layout/item_ticket_details_total_winning_view_0".equals(tag)) {
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_total_winning_view is invalid. Received: " + tag);
      }
      // Ids 121 and 122 build TicketItemBinding and WinListBinding. The header layout at 122 is
      // matched by its full tag, so the shared item_ticket_details_winning part causes no overlap.
      case  LAYOUT_ITEMTICKETDETAILSWINNING: {
        if ("layout/item_ticket_details_winning_0".equals(tag)) {
          return new TicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_winning is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSWINNINGHEADER: {
        if ("layout/item_ticket_details_winning_header_0".equals(tag)) {
          return new WinListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_winning_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETOVERVIEW: {
        if ("layout/item_ticket_overview_0".equals(tag)) {
          return new SwipeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOITOITOIRESULT: {
        if ("layout/item_toitoitoi_result_0".equals(tag)) {
          return new TipNumbersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toitoitoi_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOITOITOITIP: {
        if ("layout/item_toitoitoi_tip_0".equals(tag)) {
          return new TipNumbersBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toitoitoi_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPTIPPRESULT: {
        if ("layout/item_top_tipp_result_0".equals(tag)) {
          return new TipNumbersBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_tipp_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPTIPPTIP: {
        if ("layout/item_top_tipp_tip_0".equals(tag)) {
          return new TipNumbersBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_tipp_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORWETTERESULT: {
        if ("layout/item_torwette_result_0".equals(tag)) {
          return new TipNumbersBinding14(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torwette_result is invalid. Received: " + tag);
      }
      // Id 129 builds TipNumbersBindingImpl2, one of two Impl-named tip classes; the other,
      // TipNumbersBindingImpl, serves id 124.
      case  LAYOUT_ITEMTORWETTESYSTEMTIP: {
        if ("layout/item_torwette_system_tip_0".equals(tag)) {
          return new TipNumbersBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torwette_system_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORWETTETIP: {
        if ("layout/item_torwette_tip_0".equals(tag)) {
          return new TipNumbersBinding19(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torwette_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTOFIXTURETABLEHEADER: {
        if ("layout/item_toto_fixture_table_header_0".equals(tag)) {
          return new ItemTotoFixtureTableHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toto_fixture_table_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTOFIXTURETABLEROW: {
        if ("layout/item_toto_fixture_table_row_0".equals(tag)) {
          return new LotteryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toto_fixture_table_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTORESULT: {
        if ("layout/item_toto_result_0".equals(tag)) {
          return new TipNumbersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toto_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTORESULTTABLEHEADER: {
        if ("layout/item_toto_result_table_header_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toto_result_table_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTORESULTTABLEROW: {
        if ("layout/item_toto_result_table_row_0".equals(tag)) {
          return new PrizeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toto_result_table_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTOSYSTEMTIP: {
        if ("layout/item_toto_system_tip_0".equals(tag)) {
          return new TicketTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toto_system_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTOTIP: {
        if ("layout/item_toto_tip_0".equals(tag)) {
          return new TipNumbersBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toto_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZAHLENLOTTORESULT: {
        if ("layout/item_zahlen_lotto_result_0".equals(tag)) {
          return new TipRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zahlen_lotto_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZAHLENLOTTOTIP: {
        if ("layout/item_zahlen_lotto_tip_0".equals(tag)) {
          return new TipSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zahlen_lotto_tip is invalid. Received: " + tag);
      }
      // Id 140, progressbar, built as ProgressBinding3; its tag is 'layout/progressbar_0' with no
      // prefix before the name.
      case  LAYOUT_PROGRESSBAR: {
        if ("layout/progressbar_0".equals(tag)) {
          return new ProgressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDATES: {
        if ("layout/view_dates_0".equals(tag)) {
          return new WeekdaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dates is invalid. Received: " + tag);
      }
      // Ids 142, 145, 152, 155 and 158 are the five view layouts whose names end in manual_input.
      // Each maps to a different binding class, starting with ManualInputBindingImpl here.
      case  LAYOUT_VIEWDONATIONSCANMANUALINPUT: {
        if ("layout/view_donation_scan_manual_input_0".equals(tag)) {
          return new ManualInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_donation_scan_manual_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITNAMEDIALOG: {
        if ("layout/view_edit_name_dialog_0".equals(tag)) {
          return new NameEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_name_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEUMLPICKERSTAR: {
        if ("layout/view_euml_picker_star_0".equals(tag)) {
          return new ViewEumlPickerStarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_euml_picker_star is invalid. Received: " + tag);
      }
      // Id 145 builds ManualInputBinding, without Impl, while 142 builds ManualInputBindingImpl;
      // the two are not interchangeable for a given layout.
      case  LAYOUT_VIEWEUROBONSCANMANUALINPUT: {
        if ("layout/view_eurobon_scan_manual_input_0".equals(tag)) {
          return new ManualInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_eurobon_scan_manual_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFINGERPRINT: {
        if ("layout/view_fingerprint_0".equals(tag)) {
          return new ImageContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fingerprint is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOBOXACTIVATEPURSE: {
        if ("layout/view_info_box_activate_purse_0".equals(tag)) {
          return new PurseActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_box_activate_purse is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOBOXRESTORECODE: {
        if ("layout/view_info_box_restore_code_0".equals(tag)) {
          return new SecureCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_box_restore_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMGAMELIST: {
        if ("layout/view_item_gamelist_0".equals(tag)) {
          return new DeadlineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_gamelist is invalid. Received: " + tag);
      }
      // Id 150 closes this helper: (150 - 1) / 50 = 2, while 151 goes to
      // createBindingsFor151To158.
      case  LAYOUT_VIEWLOCK: {
        if ("layout/view_lock_0".equals(tag)) {
          return new KeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lock is invalid. Received: " + tag);
      }
    }
    // Required by Java after the switch; not reached for the ids 101 to 150 that getDataBinder
    // sends.
    return null;
  }

  /**
   * Handles the last eight dense ids, 151 to 158, all of them view layouts, under the same
   * contract. A layout added after 158 gets its case here as long as its id stays at or below 200,
   * the last value for which (id - 1) / 50 is 3.
   */
  private final ViewDataBinding createBindingsFor151To158(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Reached only when (id - 1) / 50 = 3.
    switch(localizedLayoutId) {
      // Id 151, the first of the final block.
      case  LAYOUT_VIEWLUCKYDAYSCOREITEM: {
        if ("layout/view_lucky_day_score_item_0".equals(tag)) {
          return new DateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lucky_day_score_item is invalid. Received: " + tag);
      }
      // Id 152 builds OneTimeCodeBindingImpl, the fourth of the five manual-input layouts.
      case  LAYOUT_VIEWPURSERESTOREMANUALINPUT: {
        if ("layout/view_purse_restore_manual_input_0".equals(tag)) {
          return new OneTimeCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purse_restore_manual_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUICKACTIONS: {
        if ("layout/view_quick_actions_0".equals(tag)) {
          return new StoreFinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quick_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRANKSITEM: {
        if ("layout/view_ranks_item_0".equals(tag)) {
          return new ThreeColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ranks_item is invalid. Received: " + tag);
      }
      // Id 155 builds ManualInputDialogBindingImpl, a class used by no other case.
      case  LAYOUT_VIEWSCRATCHTICKETSCANMANUALINPUT: {
        if ("layout/view_scratch_ticket_scan_manual_input_0".equals(tag)) {
          return new ManualInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_scratch_ticket_scan_manual_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTOREOPENINGDATES: {
        if ("layout/view_store_opening_dates_0".equals(tag)) {
          return new ViewStoreOpeningDatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_opening_dates is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTINFO: {
        if ("layout/view_support_info_0".equals(tag)) {
          return new ViewSupportInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_info is invalid. Received: " + tag);
      }
      // Id 158, the highest dense id in this class and the last case reachable from getDataBinder.
      case  LAYOUT_VIEWTICKETSCANMANUALINPUT: {
        if ("layout/view_ticket_scan_manual_input_0".equals(tag)) {
          return new LoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ticket_scan_manual_input is invalid. Received: " + tag);
      }
    }
    // Required by Java after the switch; not reached for the ids 151 to 158 that getDataBinder
    // sends.
    return null;
  }

  /**
   * Overload for bindings over several root views. It translates internalId like the single-view
   * version and demands a tag on the first view, but then builds nothing: for every input it
   * returns null unless the tag check throws, so no layout here is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    // Checked before views[0] is read. Without this check, a null array would throw
    // NullPointerException and an empty one ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 for an R.layout id that has no put in the
    // static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read, and the other elements of the array are not
      // examined. An unknown layout skips even this read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned alike for null or empty arrays, unknown layouts and tagged known layouts.
    return null;
  }

  /**
   * Lists the mappers this one depends on: a one-element list holding the data binding library's
   * base adapters mapper. The list and the mapper are created afresh on every call, so a caller
   * that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added, so the backing array never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it shares the simple name DataBinderMapperImpl with this class; an
    // unqualified name here would mean this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name of a BR id, as InnerBrLookup holds it; null for an id the app does not declare.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call reads InnerBrLookup.sKeys, which triggers that nested class's static block,
    // so the two names are stored only once BR ids are first converted.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Turns a root tag into its R.layout id, the inverse of the tag check in the helpers. For
   * example, 'layout/activity_main_0' gives R.layout.activity_main, which getDataBinder maps to
   * dense id 15 and then to ActivityMainBinding. It returns 0 for a null or unknown tag, the same
   * value INTERNAL_LAYOUT_ID_LOOKUP gives for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never touches InnerLayoutIdLookup and so never triggers its
    // loading; a HashMap would accept the null key but would find nothing for it.
    if(tag == null) {
      return 0;
    }
    // The lookup is by exact string, so 'layout/activity_main_1', a tag without the layout/
    // prefix, or a name in different letter case all give null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing tmpVal for null before unboxing matters, because returning it straight would throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The BR ids and their names: _all and the one variable of the app's layouts.
   */
  private static class InnerBrLookup {
    /**
     * Holds only the two ids below, hence capacity 2; like any SparseArray it returns null for an
     * id it lacks.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

    static {
      // These strings are exactly what convertBrIdToString returns, e.g. "viewModel" for
      // BR.viewModel; editing a string here changes only that returned name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Maps each root tag string back to its R.layout id for getLayoutId. Its keys must be the same
   * strings the helper cases compare against; if one differed, getLayoutId could resolve a tag
   * that getDataBinder then rejects with IllegalArgumentException. As a nested class it is
   * initialized on the first read of sKeys, so the table is filled on the first getLayoutId call
   * with a non-null tag, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 158 is rounded up to 256 buckets with a resize threshold of 256 × 0.75 =
     * 192 at the default load factor, so all 158 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(158);

    static {
      // Each key has the form layout/<name>_0, the same string the case for that layout accepts.
      // The value is the key used in INTERNAL_LAYOUT_ID_LOOKUP, which completes the path from tag
      // to dense id.
      sKeys.put("layout/activity_abo_overview_0", at.fensadex.app.R.layout.activity_abo_overview);
      sKeys.put("layout/activity_barcode_0", at.fensadex.app.R.layout.activity_barcode);
      sKeys.put("layout/activity_barcode_landscape_0", at.fensadex.app.R.layout.activity_barcode_landscape);
      sKeys.put("layout/activity_betslip_0", at.fensadex.app.R.layout.activity_betslip);
      sKeys.put("layout/activity_create_tip_0", at.fensadex.app.R.layout.activity_create_tip);
      sKeys.put("layout/activity_json_page_0", at.fensadex.app.R.layout.activity_json_page);
      sKeys.put("layout/activity_json_page_support_0", at.fensadex.app.R.layout.activity_json_page_support);
      sKeys.put("layout/activity_limit_0", at.fensadex.app.R.layout.activity_limit);
      sKeys.put("layout/activity_loyalty_0", at.fensadex.app.R.layout.activity_loyalty);
      sKeys.put("layout/activity_loyalty_activation_0", at.fensadex.app.R.layout.activity_loyalty_activation);
      sKeys.put("layout/activity_loyalty_item_details_0", at.fensadex.app.R.layout.activity_loyalty_item_details);
      sKeys.put("layout/activity_loyalty_profile_0", at.fensadex.app.R.layout.activity_loyalty_profile);
      sKeys.put("layout/activity_loyalty_registration_0", at.fensadex.app.R.layout.activity_loyalty_registration);
      sKeys.put("layout/activity_loyalty_reward_selection_0", at.fensadex.app.R.layout.activity_loyalty_reward_selection);
      // This entry and the put for activity_main in the outer static block together take
      // 'layout/activity_main_0' to dense id 15.
      sKeys.put("layout/activity_main_0", at.fensadex.app.R.layout.activity_main);
      sKeys.put("layout/activity_passcode_0", at.fensadex.app.R.layout.activity_passcode);
      sKeys.put("layout/activity_passcode_change_0", at.fensadex.app.R.layout.activity_passcode_change);
      sKeys.put("layout/activity_play_betslip_vm_0", at.fensadex.app.R.layout.activity_play_betslip_vm);
      sKeys.put("layout/activity_product_categories_0", at.fensadex.app.R.layout.activity_product_categories);
      sKeys.put("layout/activity_promotion_pager_0", at.fensadex.app.R.layout.activity_promotion_pager);
      sKeys.put("layout/activity_promotion_table_0", at.fensadex.app.R.layout.activity_promotion_table);
      sKeys.put("layout/activity_purse_activation_pager_0", at.fensadex.app.R.layout.activity_purse_activation_pager);
      sKeys.put("layout/activity_purse_deactivation_0", at.fensadex.app.R.layout.activity_purse_deactivation);
      sKeys.put("layout/activity_purse_eurobon_manually_input_0", at.fensadex.app.R.layout.activity_purse_eurobon_manually_input);
      sKeys.put("layout/activity_purse_history_0", at.fensadex.app.R.layout.activity_purse_history);
      sKeys.put("layout/activity_purse_onboarding_0", at.fensadex.app.R.layout.activity_purse_onboarding);
      sKeys.put("layout/activity_purse_pay_in_0", at.fensadex.app.R.layout.activity_purse_pay_in);
      sKeys.put("layout/activity_purse_payout_0", at.fensadex.app.R.layout.activity_purse_payout);
      sKeys.put("layout/activity_purse_restore_0", at.fensadex.app.R.layout.activity_purse_restore);
      sKeys.put("layout/activity_purse_restore_code_reminder_0", at.fensadex.app.R.layout.activity_purse_restore_code_reminder);
      sKeys.put("layout/activity_purse_restore_conditions_0", at.fensadex.app.R.layout.activity_purse_restore_conditions);
      sKeys.put("layout/activity_purse_restore_qr_code_0", at.fensadex.app.R.layout.activity_purse_restore_qr_code);
      sKeys.put("layout/activity_purse_transaction_overview_0", at.fensadex.app.R.layout.activity_purse_transaction_overview);
      sKeys.put("layout/activity_purse_winnings_0", at.fensadex.app.R.layout.activity_purse_winnings);
      sKeys.put("layout/activity_quick_tip_count_selection_0", at.fensadex.app.R.layout.activity_quick_tip_count_selection);
      sKeys.put("layout/activity_quick_tip_settings_new_0", at.fensadex.app.R.layout.activity_quick_tip_settings_new);
      sKeys.put("layout/activity_scan_0", at.fensadex.app.R.layout.activity_scan);
      sKeys.put("layout/activity_scratch_ticket_checksum_0", at.fensadex.app.R.layout.activity_scratch_ticket_checksum);
      sKeys.put("layout/activity_settings_details_0", at.fensadex.app.R.layout.activity_settings_details);
      sKeys.put("layout/activity_store_finder_0", at.fensadex.app.R.layout.activity_store_finder);
      sKeys.put("layout/activity_ticket_details_0", at.fensadex.app.R.layout.activity_ticket_details);
      sKeys.put("layout/activity_web_0", at.fensadex.app.R.layout.activity_web);
      sKeys.put("layout/activity_win_pay_out_barcode_0", at.fensadex.app.R.layout.activity_win_pay_out_barcode);
      sKeys.put("layout/dialog_donation_voucher_0", at.fensadex.app.R.layout.dialog_donation_voucher);
      sKeys.put("layout/dialog_loyalty_change_email_0", at.fensadex.app.R.layout.dialog_loyalty_change_email);
      sKeys.put("layout/dialog_loyalty_registration_error_0", at.fensadex.app.R.layout.dialog_loyalty_registration_error);
      sKeys.put("layout/dialog_passcode_explanation_confirm_0", at.fensadex.app.R.layout.dialog_passcode_explanation_confirm);
      sKeys.put("layout/fragment_app_protection_settings_0", at.fensadex.app.R.layout.fragment_app_protection_settings);
      sKeys.put("layout/fragment_download_apk_0", at.fensadex.app.R.layout.fragment_download_apk);
      sKeys.put("layout/fragment_games_list_0", at.fensadex.app.R.layout.fragment_games_list);
      sKeys.put("layout/fragment_home_0", at.fensadex.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_lotto_detail_0", at.fensadex.app.R.layout.fragment_lotto_detail);
      sKeys.put("layout/fragment_loyalty_email_registration_0", at.fensadex.app.R.layout.fragment_loyalty_email_registration);
      sKeys.put("layout/fragment_loyalty_email_verification_0", at.fensadex.app.R.layout.fragment_loyalty_email_verification);
      sKeys.put("layout/fragment_loyalty_user_registration_0", at.fensadex.app.R.layout.fragment_loyalty_user_registration);
      sKeys.put("layout/fragment_loyalty_user_verification_0", at.fensadex.app.R.layout.fragment_loyalty_user_verification);
      sKeys.put("layout/fragment_messages_0", at.fensadex.app.R.layout.fragment_messages);
      sKeys.put("layout/fragment_my_budget_0", at.fensadex.app.R.layout.fragment_my_budget);
      sKeys.put("layout/fragment_notification_settings_0", at.fensadex.app.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_passcode_explanation_0", at.fensadex.app.R.layout.fragment_passcode_explanation);
      sKeys.put("layout/fragment_purse_0", at.fensadex.app.R.layout.fragment_purse);
      sKeys.put("layout/fragment_purse_restore_code_0", at.fensadex.app.R.layout.fragment_purse_restore_code);
      sKeys.put("layout/fragment_purse_restore_code_confirmation_0", at.fensadex.app.R.layout.fragment_purse_restore_code_confirmation);
      sKeys.put("layout/fragment_settings_0", at.fensadex.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_ticket_list_0", at.fensadex.app.R.layout.fragment_ticket_list);
      sKeys.put("layout/fragment_ticket_overview_0", at.fensadex.app.R.layout.fragment_ticket_overview);
      sKeys.put("layout/fragment_ticket_store_0", at.fensadex.app.R.layout.fragment_ticket_store);
      sKeys.put("layout/include_gamedetail_header_0", at.fensadex.app.R.layout.include_gamedetail_header);
      sKeys.put("layout/item_abo_0", at.fensadex.app.R.layout.item_abo);
      sKeys.put("layout/item_austria_bonus_result_0", at.fensadex.app.R.layout.item_austria_bonus_result);
      sKeys.put("layout/item_austria_bonus_result_item_0", at.fensadex.app.R.layout.item_austria_bonus_result_item);
      sKeys.put("layout/item_austria_bonus_tip_0", at.fensadex.app.R.layout.item_austria_bonus_tip);
      sKeys.put("layout/item_barcode_0", at.fensadex.app.R.layout.item_barcode);
      sKeys.put("layout/item_bingo_result_grid_0", at.fensadex.app.R.layout.item_bingo_result_grid);
      sKeys.put("layout/item_bingo_tip_0", at.fensadex.app.R.layout.item_bingo_tip);
      sKeys.put("layout/item_bingo_tip_grid_0", at.fensadex.app.R.layout.item_bingo_tip_grid);
      sKeys.put("layout/item_bingo_tip_row_0", at.fensadex.app.R.layout.item_bingo_tip_row);
      sKeys.put("layout/item_btn_load_more_0", at.fensadex.app.R.layout.item_btn_load_more);
      sKeys.put("layout/item_button_0", at.fensadex.app.R.layout.item_button);
      sKeys.put("layout/item_center_text_0", at.fensadex.app.R.layout.item_center_text);
      sKeys.put("layout/item_default_0", at.fensadex.app.R.layout.item_default);
      sKeys.put("layout/item_euml_raffle_tip_0", at.fensadex.app.R.layout.item_euml_raffle_tip);
      sKeys.put("layout/item_euml_result_0", at.fensadex.app.R.layout.item_euml_result);
      sKeys.put("layout/item_euml_tip_0", at.fensadex.app.R.layout.item_euml_tip);
      sKeys.put("layout/item_expandable_header_0", at.fensadex.app.R.layout.item_expandable_header);
      sKeys.put("layout/item_header_0", at.fensadex.app.R.layout.item_header);
      sKeys.put("layout/item_history_0", at.fensadex.app.R.layout.item_history);
      sKeys.put("layout/item_joker_result_0", at.fensadex.app.R.layout.item_joker_result);
      sKeys.put("layout/item_joker_tip_0", at.fensadex.app.R.layout.item_joker_tip);
      sKeys.put("layout/item_lotto_result_0", at.fensadex.app.R.layout.item_lotto_result);
      sKeys.put("layout/item_lotto_tip_0", at.fensadex.app.R.layout.item_lotto_tip);
      sKeys.put("layout/item_loyalty_free_amount_0", at.fensadex.app.R.layout.item_loyalty_free_amount);
      sKeys.put("layout/item_loyalty_free_ticket_0", at.fensadex.app.R.layout.item_loyalty_free_ticket);
      sKeys.put("layout/item_lucky_day_result_0", at.fensadex.app.R.layout.item_lucky_day_result);
      sKeys.put("layout/item_lucky_day_tip_0", at.fensadex.app.R.layout.item_lucky_day_tip);
      sKeys.put("layout/item_onboarding_page1_0", at.fensadex.app.R.layout.item_onboarding_page1);
      sKeys.put("layout/item_onboarding_page2_0", at.fensadex.app.R.layout.item_onboarding_page2);
      sKeys.put("layout/item_onboarding_page3_0", at.fensadex.app.R.layout.item_onboarding_page3);
      sKeys.put("layout/item_promotion_pager_0", at.fensadex.app.R.layout.item_promotion_pager);
      sKeys.put("layout/item_promotion_table_0", at.fensadex.app.R.layout.item_promotion_table);
      sKeys.put("layout/item_purse_balance_0", at.fensadex.app.R.layout.item_purse_balance);
      sKeys.put("layout/item_purse_info_bar_0", at.fensadex.app.R.layout.item_purse_info_bar);
      sKeys.put("layout/item_purse_tutorial_page_0", at.fensadex.app.R.layout.item_purse_tutorial_page);
      sKeys.put("layout/item_purse_winning_0", at.fensadex.app.R.layout.item_purse_winning);
      sKeys.put("layout/item_quick_tip_selection_0", at.fensadex.app.R.layout.item_quick_tip_selection);
      sKeys.put("layout/item_select_balance_0", at.fensadex.app.R.layout.item_select_balance);
      sKeys.put("layout/item_select_balance_keyboard_0", at.fensadex.app.R.layout.item_select_balance_keyboard);
      sKeys.put("layout/item_show_balance_0", at.fensadex.app.R.layout.item_show_balance);
      sKeys.put("layout/item_system_tip_0", at.fensadex.app.R.layout.item_system_tip);
      sKeys.put("layout/item_system_tip_section_0", at.fensadex.app.R.layout.item_system_tip_section);
      sKeys.put("layout/item_ticket_details_attention_0", at.fensadex.app.R.layout.item_ticket_details_attention);
      sKeys.put("layout/item_ticket_details_banner_image_0", at.fensadex.app.R.layout.item_ticket_details_banner_image);
      sKeys.put("layout/item_ticket_details_banner_text_0", at.fensadex.app.R.layout.item_ticket_details_banner_text);
      sKeys.put("layout/item_ticket_details_bold_text_0", at.fensadex.app.R.layout.item_ticket_details_bold_text);
      sKeys.put("layout/item_ticket_details_default_text_0", at.fensadex.app.R.layout.item_ticket_details_default_text);
      sKeys.put("layout/item_ticket_details_game_draw_section_0", at.fensadex.app.R.layout.item_ticket_details_game_draw_section);
      sKeys.put("layout/item_ticket_details_no_winnings_0", at.fensadex.app.R.layout.item_ticket_details_no_winnings);
      sKeys.put("layout/item_ticket_details_paid_out_text_0", at.fensadex.app.R.layout.item_ticket_details_paid_out_text);
      sKeys.put("layout/item_ticket_details_regular_text_0", at.fensadex.app.R.layout.item_ticket_details_regular_text);
      sKeys.put("layout/item_ticket_details_total_winning_view_0", at.fensadex.app.R.layout.item_ticket_details_total_winning_view);
      sKeys.put("layout/item_ticket_details_winning_0", at.fensadex.app.R.layout.item_ticket_details_winning);
      sKeys.put("layout/item_ticket_details_winning_header_0", at.fensadex.app.R.layout.item_ticket_details_winning_header);
      sKeys.put("layout/item_ticket_overview_0", at.fensadex.app.R.layout.item_ticket_overview);
      sKeys.put("layout/item_toitoitoi_result_0", at.fensadex.app.R.layout.item_toitoitoi_result);
      sKeys.put("layout/item_toitoitoi_tip_0", at.fensadex.app.R.layout.item_toitoitoi_tip);
      sKeys.put("layout/item_top_tipp_result_0", at.fensadex.app.R.layout.item_top_tipp_result);
      sKeys.put("layout/item_top_tipp_tip_0", at.fensadex.app.R.layout.item_top_tipp_tip);
      sKeys.put("layout/item_torwette_result_0", at.fensadex.app.R.layout.item_torwette_result);
      sKeys.put("layout/item_torwette_system_tip_0", at.fensadex.app.R.layout.item_torwette_system_tip);
      sKeys.put("layout/item_torwette_tip_0", at.fensadex.app.R.layout.item_torwette_tip);
      sKeys.put("layout/item_toto_fixture_table_header_0", at.fensadex.app.R.layout.item_toto_fixture_table_header);
      sKeys.put("layout/item_toto_fixture_table_row_0", at.fensadex.app.R.layout.item_toto_fixture_table_row);
      sKeys.put("layout/item_toto_result_0", at.fensadex.app.R.layout.item_toto_result);
      sKeys.put("layout/item_toto_result_table_header_0", at.fensadex.app.R.layout.item_toto_result_table_header);
      sKeys.put("layout/item_toto_result_table_row_0", at.fensadex.app.R.layout.item_toto_result_table_row);
      sKeys.put("layout/item_toto_system_tip_0", at.fensadex.app.R.layout.item_toto_system_tip);
      sKeys.put("layout/item_toto_tip_0", at.fensadex.app.R.layout.item_toto_tip);
      sKeys.put("layout/item_zahlen_lotto_result_0", at.fensadex.app.R.layout.item_zahlen_lotto_result);
      sKeys.put("layout/item_zahlen_lotto_tip_0", at.fensadex.app.R.layout.item_zahlen_lotto_tip);
      sKeys.put("layout/progressbar_0", at.fensadex.app.R.layout.progressbar);
      sKeys.put("layout/view_dates_0", at.fensadex.app.R.layout.view_dates);
      sKeys.put("layout/view_donation_scan_manual_input_0", at.fensadex.app.R.layout.view_donation_scan_manual_input);
      sKeys.put("layout/view_edit_name_dialog_0", at.fensadex.app.R.layout.view_edit_name_dialog);
      sKeys.put("layout/view_euml_picker_star_0", at.fensadex.app.R.layout.view_euml_picker_star);
      sKeys.put("layout/view_eurobon_scan_manual_input_0", at.fensadex.app.R.layout.view_eurobon_scan_manual_input);
      sKeys.put("layout/view_fingerprint_0", at.fensadex.app.R.layout.view_fingerprint);
      sKeys.put("layout/view_info_box_activate_purse_0", at.fensadex.app.R.layout.view_info_box_activate_purse);
      sKeys.put("layout/view_info_box_restore_code_0", at.fensadex.app.R.layout.view_info_box_restore_code);
      sKeys.put("layout/view_item_gamelist_0", at.fensadex.app.R.layout.view_item_gamelist);
      sKeys.put("layout/view_lock_0", at.fensadex.app.R.layout.view_lock);
      sKeys.put("layout/view_lucky_day_score_item_0", at.fensadex.app.R.layout.view_lucky_day_score_item);
      sKeys.put("layout/view_purse_restore_manual_input_0", at.fensadex.app.R.layout.view_purse_restore_manual_input);
      sKeys.put("layout/view_quick_actions_0", at.fensadex.app.R.layout.view_quick_actions);
      sKeys.put("layout/view_ranks_item_0", at.fensadex.app.R.layout.view_ranks_item);
      sKeys.put("layout/view_scratch_ticket_scan_manual_input_0", at.fensadex.app.R.layout.view_scratch_ticket_scan_manual_input);
      sKeys.put("layout/view_store_opening_dates_0", at.fensadex.app.R.layout.view_store_opening_dates);
      sKeys.put("layout/view_support_info_0", at.fensadex.app.R.layout.view_support_info);
      // Last of 158 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there
      // without a key here can still be bound, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_ticket_scan_manual_input_0", at.fensadex.app.R.layout.view_ticket_scan_manual_input);
    }
  }
}
