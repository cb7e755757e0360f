package at.fensadex.app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * The data-bound layouts, each built into the binding class DataBinderMapperImpl names for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    /** An activity's inflater, which can also build the fragments a layout names. */
    private final LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();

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
        // Every layout the app's mapper knows, inflated through DataBindingUtil as the screens do:
        // the merged mapper hands it to the app's mapper, which builds the binding class it names
        // with every view field set.
        at.fensadex.app.DataBinderMapperImpl mapper = new at.fensadex.app.DataBinderMapperImpl();
        int mapped = 0;
        java.util.List<String> failures = new java.util.ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) continue;
            mapped++;
            try {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout.getName(), binding);
            assertSame(layout.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field view : type.getDeclaredFields()) {
                    int modifiers = view.getModifiers();
                    if (View.class.isAssignableFrom(view.getType()) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)) {
                        assertNotNull(layout.getName() + ": " + view.getName(), view.get(binding));
                    }
                }
            }
            } catch (Throwable t) {
                failures.add(layout.getName() + ": " + t);
            }
        }
        assertEquals(158, mapped);
        assertEquals(String.join("\n", failures), 0, failures.size());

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

    @Test
    public void writesItsViewModelIntoItsViewsBothWays() {
        EditTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_balance_keyboard, null, false);
        at.fensadex.app.viewmodel.PayoutAmountViewModel viewModel = new at.fensadex.app.viewmodel.PayoutAmountViewModel();
        viewModel.getAmountText().set("12,50");
        binding.setVariable(at.fensadex.app.BR.viewModel, viewModel);
        binding.executePendingBindings();
        assertEquals("12,50", binding.inputField.getText().toString());

        binding.inputField.setText("30");
        assertEquals("30", viewModel.getAmountText().get());
        viewModel.getAmountText().set("7");
        binding.executePendingBindings();
        assertEquals("7", binding.inputField.getText().toString());
    }
}
