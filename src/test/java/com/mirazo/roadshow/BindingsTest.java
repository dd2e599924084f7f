package com.mirazo.roadshow;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding inflates its layout and finds each view it binds, of the type it binds: a
 * view missing from a layout or of the wrong type fails here, not on the screen that uses it.
 */
public class BindingsTest extends AppTestCase {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        String pkg = "com.mirazo.roadshow.databinding";
        File[] sources = new File("src/main/java/" + pkg.replace('.', '/')).listFiles();
        assertTrue(sources != null && sources.length > 0);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        for (File source : sources) {
            Class<?> binding = Class.forName(pkg + "." + source.getName().replace(".java", ""));
            try {
                Object bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
                assertNotNull(((ViewBinding) bound).getRoot());
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
