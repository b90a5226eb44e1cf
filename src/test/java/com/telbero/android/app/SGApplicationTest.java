/*
 * Checks under Robolectric that the application is an SGApplication, that its constructor
 * registered it with SGAbstractApplication, and that start-up initialised SGConfig with the test
 * build's URL and the identifier from resources.
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telbero.android.app10590.R;
import com.telbero.android.lib.config.SGConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SGApplicationTest {

	@Test
	public void startInitsLibraryConfigFromResources() {
		final Application application = RuntimeEnvironment.getApplication();
		assertTrue(application instanceof SGApplication);
		assertSame(application, SGAbstractApplication.getInstance());
		assertEquals("https://api.example/", SGConfig.getApiUrl());
		assertEquals(application.getString(R.string.appIdentifier), SGConfig.getAppIdentifier());
		// isServerConfigEnabled returns the debug flag, so this proves that init received debug as
		// true.
		assertTrue(SGConfig.isServerConfigEnabled());
	}
}
