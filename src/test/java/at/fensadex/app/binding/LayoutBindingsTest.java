package at.fensadex.app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data-bound layouts whose binding classes are in the build, each built into the binding
 * class DataBinderMapperImpl names for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));

    private <T extends ViewDataBinding> T bind(int layout, Class<T> type) throws Exception {
        View root = inflater.inflate(layout, null, false);
        T binding = type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        assertSame(type.getSimpleName(), root, binding.getRoot());
        // The binding takes the root's "layout/..._0" tag and keeps itself there instead.
        assertSame(type.getSimpleName(), binding, DataBindingUtil.getBinding(root));
        binding.executePendingBindings();
        assertFalse(type.getSimpleName(), binding.hasPendingBindings());
        return binding;
    }

    @Test
    public void buildsEachLayoutIntoItsBindingWithItsViews() throws Exception {
        Object[][] layouts = {
                {R.layout.fragment_my_budget, BudgetBinding.class},
                {R.layout.activity_json_page_support, ContainerProgressBindingImpl.class},
                {R.layout.view_lucky_day_score_item, DateBinding.class},
                {R.layout.view_item_gamelist, DeadlineItemBinding.class},
                {R.layout.dialog_loyalty_change_email, EmailSendBinding.class},
                {R.layout.view_fingerprint, ImageContainerBinding.class},
                {R.layout.item_onboarding_page2, InfoScrollBinding.class},
                {R.layout.view_lock, KeypadBindingImpl.class},
                {R.layout.item_default, LinearLayoutBinding.class},
                {R.layout.item_toto_result_table_header, ListItemBinding2.class},
                {R.layout.activity_quick_tip_settings_new, LottoSettingsBinding.class},
                {R.layout.view_donation_scan_manual_input, ManualInputBindingImpl.class},
                {R.layout.view_scratch_ticket_scan_manual_input, ManualInputDialogBindingImpl.class},
                {R.layout.view_edit_name_dialog, NameEditBinding2.class},
                {R.layout.activity_json_page, ProgressBinding.class},
                {R.layout.progressbar, ProgressBinding3.class},
                {R.layout.view_info_box_activate_purse, PurseActivationBinding.class},
                {R.layout.fragment_games_list, RecyclerBinding3.class},
                {R.layout.activity_quick_tip_count_selection, RecyclerImplBinding.class},
                {R.layout.activity_scan, ScanBinding.class},
                {R.layout.dialog_passcode_explanation_confirm, ScrollConfirmBindingImpl.class},
                {R.layout.view_info_box_restore_code, SecureCodeBinding.class},
                {R.layout.view_quick_actions, StoreFinderBinding.class},
                {R.layout.view_ranks_item, ThreeColumnBinding.class},
                {R.layout.activity_purse_activation_pager, ToolbarPagerImplBinding.class},
                {R.layout.dialog_loyalty_registration_error, ValidationCountBinding.class},
                {R.layout.view_dates, WeekdaysBinding.class},
                {R.layout.item_onboarding_page1, InfoBinding.class},
                {R.layout.fragment_messages, ListBinding2.class},
                {R.layout.view_ticket_scan_manual_input, LoyaltyBinding.class},
                {R.layout.view_eurobon_scan_manual_input, ManualInputBinding.class},
                {R.layout.dialog_donation_voucher, RedeemBinding.class},
        };
        for (Object[] layout : layouts) {
            bind((Integer) layout[0], (Class<? extends ViewDataBinding>) layout[1]);
        }

        // The bases the screens cast to hold the views found by id.
        LoyaltyBaseBinding ticket = bind(R.layout.view_ticket_scan_manual_input, LoyaltyBinding.class);
        assertEquals(R.id.btn_manual_input_confirm, ticket.confirmButton.getId());
        assertEquals(R.id.edtManualInput, ticket.edtManualInput.getId());
        assertEquals(R.id.switchLoyalty, ticket.cardNumberToggle.getId());
        assertEquals(R.id.loyaltyContainer, ticket.loyaltyContainer.getId());
        assertNull(ticket.edtManualInput.getTag());

        ManualInputBaseBinding euroBon = bind(R.layout.view_eurobon_scan_manual_input, ManualInputBinding.class);
        assertEquals(R.id.btn_manual_input_confirm, euroBon.button.getId());
        assertEquals(R.id.edtManualInput, euroBon.edtManualInput.getId());

        NameEditBinding voucher = bind(R.layout.dialog_donation_voucher, RedeemBinding.class);
        assertEquals(R.id.btnRedeem, voucher.confirmButton.getId());
        assertEquals(R.id.edtEmail, voucher.nameInput.getId());

        RecyclerBinding messages = bind(R.layout.fragment_messages, ListBinding2.class);
        assertEquals(R.id.recyclerView, messages.recyclerView.getId());

        AbstractInfoBinding onboarding = bind(R.layout.item_onboarding_page1, InfoBinding.class);
        assertEquals(R.id.imageView6, onboarding.imageView6.getId());
        assertEquals(R.id.textView6, onboarding.textView6.getId());
    }
}
