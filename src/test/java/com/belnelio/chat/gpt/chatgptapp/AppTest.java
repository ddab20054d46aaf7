/*
 * Checks under Robolectric that the generated R ids, the layouts and the manifest's application
 * attributes agree with the app's packaged resources. Each test reads resources through the
 * Application from the Robolectric runtime. The first test walks R's nested classes by reflection,
 * the second inflates every layout, and the third compares application info to R ids.
 */
package com.belnelio.chat.gpt.chatgptapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    Resources resources = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so null serves as the reflection receiver.
        int id = field.getInt(null);
        // Style fields use underscores where style names use dots, so Theme_ChatGPTApp must be
        // compared as Theme.ChatGPTApp.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(type.getSimpleName() + "/" + name,
            resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void everyLayoutInflates() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(app);
    for (Field field : R.layout.class.getFields()) {
      // The field name is the failure message, so a failing assertion names the layout.
      assertNotNull(field.getName(), inflater.inflate(field.getInt(null), null));
    }
  }

  @Test
  public void applicationTakesItsResourcesFromR() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("com.belnelio.chat.gpt.chatgptapp", app.getPackageName());
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.Theme_ChatGPTApp, info.theme);
    assertEquals(R.xml.backup_rules, info.fullBackupContent);
  }
}
