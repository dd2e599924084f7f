package com.mirazo.roadshow;

import static org.junit.Assert.*;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStartsAndInflates() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApp.getInstance());
        ActivityLoginBinding b = ActivityLoginBinding.inflate(LayoutInflater.from(app));
        assertNotNull(b.tvLoginLogin);
    }
}
