/*
 * Checks data binding with a real layout under Robolectric. The first test binds synchronously
 * with executePendingBindings and checks that typing writes back. The second shows that without
 * that call, a change to the field is only applied once the main looper runs. Both use the
 * ForgotPasswordViewModel email field bound to inputEdit.
 */
package com.cts.oct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cts.oct.databinding.InputFormBinding;
import com.cts.oct.ui.account.viewmodel.ForgotPasswordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data binding stand-in with a real app layout (activity_reset_password_step_one, bound by
 * InputFormBinding through LayoutBinderMapper): an ObservableField reaches its view, and the view
 * writes back into it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflatedBindingShowsObservableAndWritesBack() {
        Application app = RuntimeEnvironment.getApplication();
        InputFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.activity_reset_password_step_one, null, false);
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(app);
        // Set before binding, so the first executePendingBindings must already show the value.
        viewModel.email.set("first@example.com");

        binding.setViewModel(viewModel);
        // Forces the pending binding to run now instead of waiting for the looper.
        binding.executePendingBindings();
        assertEquals("first@example.com", binding.inputEdit.getText().toString());

        // Two-way: typing goes back into the field.
        binding.inputEdit.setText("typed@example.com");
        // The write-back happens inside setText, with no idling, so the assertion can follow at
        // once.
        assertEquals("typed@example.com", viewModel.email.get());
    }

    @Test
    public void contentViewBindingRebindsOnMainLooper() {
        // A resumed activity gives setContentView a real content frame to attach to.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InputFormBinding binding = DataBindingUtil.setContentView(activity,
                R.layout.activity_reset_password_step_one);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Confirms the binding's root is the view actually placed in the content frame.
        assertSame(content.getChildAt(0), binding.getRoot());
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(activity.getApplication());
        binding.setViewModel(viewModel);
        // Changed after setViewModel, so the EditText keeps its old text until the looper runs.
        viewModel.email.set("posted@example.com");

        // No explicit executePendingBindings: the rebind is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("posted@example.com", binding.inputEdit.getText().toString());
    }
}
