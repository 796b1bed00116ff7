/*
 * Inflates every layout listed in the data binding mapper's key table inside a themed
 * AppCompatActivity. Each layout must give a binding whose class name follows from the layout
 * name. Failures are collected instead of thrown, so a single run lists every broken layout at
 * once in the last assertion's message.
 */
package com.normevo.box.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.DataBinderMapperImpl;
import com.normevo.funbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflateTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that views needing AppCompat theme attributes can
        // inflate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            // "layout/item_forum_board_0" is bound by ItemForumBoardBindingImpl
            String name = entry.getKey().substring("layout/".length(), entry.getKey().length() - 2);
            // The expected class name is the key without "layout/" and without its last two
            // characters, with each underscore-separated part capitalised, plus BindingImpl. For
            // example, item_forum_board gives ItemForumBoard, then ItemForumBoardBindingImpl.
            StringBuilder expected = new StringBuilder();
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            expected.append("BindingImpl");
            try {
                // attachToParent is false, so the parent only supplies layout params and the views
                // are not added to it. The same parent can then serve every layout.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), parent, false);
                if (binding == null || !binding.getClass().getSimpleName().equals(expected.toString())) {
                    failures.add(name + " gave " + binding);
                }
            } catch (RuntimeException | Error e) {
                failures.add(name + ": " + e);
            }
        }
        // The count guards against an empty or shrunken table, which would leave the loop checking
        // nothing and passing.
        assertTrue(DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size() >= 117);
        // Comparing against an empty string makes a failure print every collected message, one per
        // line.
        assertEquals("", String.join("\n", failures));
    }
}
