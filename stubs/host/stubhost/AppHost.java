package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubserver.CollectionApiServer;

/**
 * Stand-in for the Android device, which no machine here has: it runs the app under Robolectric
 * the way a user starts it. It starts the manifest's launcher activity, grants the permissions that
 * a screen asks for, runs each activity that the app starts, and tells where the app landed. The
 * stand-in API server runs beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

  @Test
  public void start() {
    CollectionApiServer.start();
    System.out.println("The app landed on " + launch().getClass().getSimpleName());
  }

  /** Starts the launcher activity and follows the app to the screen that it rests on. */
  public static Activity launch() {
    Application app = RuntimeEnvironment.getApplication();
    // Every launch writes the same ANDROID_ID, where a real device keeps its own id and the app
    // cannot choose it.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f0c1a2b3d4e6f70");
    return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
  }

  /**
   * Runs the activity of this intent and then each one that the app starts, until none is started;
   * returns the last that stays open.
   */
  public static Activity follow(Intent intent) {
    Activity screen = null;
    for (; intent != null; intent = nextStarted()) {
      Activity started = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
      grantRequestedPermissions(started);
      if (!started.isFinishing()) {
        screen = started;
      }
    }
    return screen;
  }

  /**
   * The next activity that the app starts, once the screen's pending and timed work has run. The
   * system's permission prompts are left out: grantRequestedPermissions answers them.
   */
  public static Intent nextStarted() {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    looper.idle();
    Intent next = nextStartedScreen();
    // Timed work is run to its end at once, where a device would wait out each delay.
    if (next == null) {
      looper.runToEndOfTasks();
      next = nextStartedScreen();
    }
    return next;
  }

  private static Intent nextStartedScreen() {
    Intent next;
    do {
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
    return next;
  }

  /** Answers the screen's permission request as a user who allows everything. */
  public static void grantRequestedPermissions(Activity activity) {
    // Grants every requested permission at once. On a device the user sees a prompt and may deny
    // some.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (request != null) {
      shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
      int[] granted = new int[request.requestedPermissions.length];
      Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** The activity class that this intent opens. */
  public static Class<? extends Activity> activityClass(Intent intent) {
    try {
      String name = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName();
      return Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("No activity for " + intent, e);
    }
  }
}
