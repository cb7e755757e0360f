/*
 * Inflates every data-bound layout through DataBindingUtil, as the screens do, and checks the
 * binding built for each one. It then checks one two-way binding end to end. The first test walks
 * R.layout by reflection and keeps only the layouts the app's DataBinderMapperImpl knows. It
 * collects every failure, so one run reports all broken layouts. The second test binds a
 * PayoutAmountViewModel to an input field and shows text flowing from model to view and back.
 */
package at.fensadex.app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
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

    @Test
    public void buildsEachLayoutIntoItsBindingWithItsViews() throws Exception {
        // Every layout the app's mapper knows, inflated through DataBindingUtil as the screens do:
        // the merged mapper hands it to the app's mapper, which builds the binding class it names
        // with every view field set.
        at.fensadex.app.DataBinderMapperImpl mapper = new at.fensadex.app.DataBinderMapperImpl();
        // Failures are gathered rather than thrown, so one broken layout does not hide the others.
        java.util.List<String> failures = new java.util.ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            // R.layout's fields are static ints, so null serves as the instance.
            int id = layout.getInt(null);
            // The mapper knows a layout under the key layout/<name>_0. A layout it does not know
            // gives another id and is skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) continue;
            try {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout.getName(), binding);
            // The root view must map back to this same binding, which shows the binding was
            // attached to its root.
            assertSame(layout.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks up to ViewDataBinding, so view fields declared in a base binding class are
            // checked too.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field view : type.getDeclaredFields()) {
                    int modifiers = view.getModifiers();
                    // Only public final View fields are checked as the binding's view references;
                    // other fields are skipped.
                    if (View.class.isAssignableFrom(view.getType()) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)) {
                        assertNotNull(layout.getName() + ": " + view.getName(), view.get(binding));
                    }
                }
            }
            } catch (Throwable t) {
                // Throwable is caught, so assertion errors and inflation crashes alike are
                // recorded under the layout's name.
                failures.add(layout.getName() + ": " + t);
            }
        }
        // Comparing the size with 0 puts every failure, one per line, into the message.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void writesItsViewModelIntoItsViewsBothWays() {
        // item_select_balance_keyboard is built into EditTextBinding, whose inputField is the
        // bound view.
        EditTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_balance_keyboard, null, false);
        at.fensadex.app.viewmodel.PayoutAmountViewModel viewModel = new at.fensadex.app.viewmodel.PayoutAmountViewModel();
        viewModel.getAmountText().set("12,50");
        binding.setVariable(at.fensadex.app.BR.viewModel, viewModel);
        // executePendingBindings pushes the model's value into the view now instead of on the next
        // frame.
        binding.executePendingBindings();
        assertEquals("12,50", binding.inputField.getText().toString());

        // The view's text reaches amountText with no executePendingBindings call, which shows the
        // binding runs both ways.
        binding.inputField.setText("30");
        assertEquals("30", viewModel.getAmountText().get());
        viewModel.getAmountText().set("7");
        binding.executePendingBindings();
        assertEquals("7", binding.inputField.getText().toString());
    }
}
