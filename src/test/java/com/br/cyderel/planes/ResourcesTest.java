/*
 * Checks under Robolectric that the generated R constants match the packaged resources. One test
 * resolves every R field id back to its type and entry name. Another reads manifest and theme
 * values. A third inflates every layout under one parent, looks up each R.id there, and reads the
 * file_paths XML.
 */
package com.br.cyderel.planes;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	@Test
	public void everyIdNamesItsOwnResource() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				// Resource entry names may contain dots, which R field names hold as underscores,
				// so dots are replaced before comparing.
				assertEquals(type.getSimpleName() + "/" + field.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
			}
		}
	}

	@Test
	public void valuesResolve() {
		var info = app.getApplicationInfo();
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		assertEquals("Planes", info.loadLabel(app.getPackageManager()));
		assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking) && res.getBoolean(R.bool.ga_reportUncaughtExceptions));
		var theme = res.newTheme();
		theme.applyStyle(R.style.Theme_AppInvite_Preview, true);
		assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground}).hasValue(0));
	}

	@Test
	public void xmlResourcesInflateAndParse() throws Exception {
		var root = new android.widget.FrameLayout(app);
		for (Field field : R.layout.class.getFields()) {
			// Each layout inflates with no parent and is then added to root, so all their views
			// share one tree.
			root.addView(View.inflate(app, field.getInt(null), null));
		}
		for (Field field : R.id.class.getFields()) {
			// Fails for any declared id that no inflated layout contains.
			assertNotNull(field.getName(), root.findViewById(field.getInt(null)));
		}
		var paths = res.getXml(R.xml.file_paths);
		paths.next();
		paths.nextTag();
		// The first element of file_paths must be named paths.
		assertEquals("paths", paths.getName());
	}
}
