/*
 * Checks the generated data-binding layer under Robolectric, in three parts. Inflating through
 * DataBindingUtil must give a binding whose fields point at the real views and at the included
 * rows. A LiveData value on SignupViewModel must reach the bound EditText only after the main
 * looper runs, and typed text must flow back to the view model. LayoutDataBinderMapper must refuse
 * a root tagged for another layout, or one with no tag. Each test gets a fresh activity and its
 * inflater from setUp.
 */
package news.letknow.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import news.letknow.LayoutDataBinderMapper;
import news.letknow.R;
import news.letknow.wallets.feature.authorization.signup.SignupViewModel;

/** The binding layer: layouts inflated through LayoutDataBinderMapper into their bindings. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayerTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the inflater carries the
        // activity's themed context.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    @Test
    public void inflatesLayoutIntoItsBindingWithViewsAndIncludes() {
        UserProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_user_profile, null, false);

        // getBinding on the root returns the binding that inflation attached to that view, so the
        // binding is registered and not detached.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding.getRoot().findViewById(R.id.toolbar), binding.toolbar);
        // the three rows included under one container fill their slots in document order
        ViewGroup container = (ViewGroup) binding.contactStub.getRoot().getParent();
        assertSame(container.getChildAt(0), binding.contactStub.getRoot());
        assertSame(container.getChildAt(1), binding.extraStub.getRoot());
        assertSame(container.getChildAt(2), binding.statusStub.getRoot());

        // Bound expressions are only applied by executePendingBindings; before it the description
        // texts need not be filled.
        binding.executePendingBindings();
        assertEquals(activity.getString(R.string.userProfile_option_chatMedia), description(binding.contactStub));
        assertEquals(activity.getString(R.string.userProfile_option_sounds), description(binding.extraStub));
        assertEquals(activity.getString(R.string.userProfile_option_muteNotifications), description(binding.statusStub));
    }

    @Test
    public void liveDataChangeReachesBoundViewAndTypedTextWritesBack() {
        SignupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallets_sign_up_1, null, false);
        SignupViewModel viewModel = new SignupViewModel();
        // Without a lifecycle owner the binding would not observe LiveData, and the later setValue
        // would never reach the view.
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        idle();

        viewModel.getEmail().setValue("ann@example.org");
        // The binding update is posted, so right after setValue the field still shows its earlier
        // empty text; idling the looper applies it.
        assertEquals("", binding.inputEditText.getText().toString());
        idle();
        assertEquals("ann@example.org", binding.inputEditText.getText().toString());

        // No idle here: the two-way binding writes the typed text back to the LiveData at once.
        binding.inputEditText.setText("bob@example.org");
        assertEquals("bob@example.org", viewModel.getEmail().getValue());
    }

    @Test
    public void viewTaggedForAnotherLayoutIsRefused() {
        View signUpRoot = inflater.inflate(R.layout.fragment_wallets_sign_up_1, null, false);
        LayoutDataBinderMapper mapper = new LayoutDataBinderMapper();
        try {
            // The root carries the sign-up layout's tag, so asking for the profile layout's binder
            // throws, with both names in the message.
            mapper.getDataBinder(null, signUpRoot, R.layout.activity_user_profile);
            fail("a view of another layout was bound");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_user_profile is invalid. Received: layout/fragment_wallets_sign_up_1_0",
                    e.getMessage());
        }
        // With the tag cleared the mapper cannot tell which layout the view came from and throws.
        signUpRoot.setTag(null);
        try {
            mapper.getDataBinder(null, signUpRoot, R.layout.fragment_wallets_sign_up_1);
            fail("a view without its tag was bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }

    /**
     * Relies on the row layout's shape: its child at index 1 is a group whose child at index 1 is
     * the description text.
     */
    private static String description(AmountDetailsBinding row) {
        ViewGroup texts = (ViewGroup) ((ViewGroup) row.getRoot()).getChildAt(1);
        return ((TextView) texts.getChildAt(1)).getText().toString();
    }

    /**
     * Runs every task queued on the paused main looper, which is where LiveData and binding
     * updates land.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
