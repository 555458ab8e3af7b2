/*
 * The start command's host: Robolectric stands in for the Android device. It starts the server
 * replacement (FlikrServer: -Dport, default a free one; -Dseed, a seed file), points the app's
 * setting bravilio.api at it, opens the launcher that the manifest names (or -Dactivity=Name), and
 * runs the steps of -Dsteps, separated by ";": "type <id> <text>", "click <id>", "button <text>"
 * (a button of the dialog on screen). Each screen that the app opens is followed. It then prints
 * the texts of the visible views and the last toast, and writes a screenshot to target/screen.png.
 * -Duser=<id> starts as that signed-in user.
 */
package flikr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravilio.Bravilio;

import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		FlikrServer server = new FlikrServer(Integer.getInteger("port", 0), System.getProperty("seed"));
		System.setProperty("bravilio.api", server.api());
		Bravilio.user_id = System.getProperty("user", "");
		System.out.println("server: " + server.api());
		String name = System.getProperty("activity");
		if (name == null || name.isEmpty()) {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage("com.bravilio");
			name = RuntimeEnvironment.getApplication().getPackageManager()
					.queryIntentActivities(launcher, 0).get(0).activityInfo.name;
		}
		Activity activity = open(new Intent().setClassName("com.bravilio", name.contains(".") ? name : "com.bravilio." + name));
		for (String step : System.getProperty("steps", "").split(";")) {
			String[] words = step.trim().split(" ", 3);
			if (words[0].equals("type")) {
				((EditText) find(activity, words[1])).setText(words.length > 2 ? words[2] : "");
			} else if (words[0].equals("click")) {
				find(activity, words[1]).performClick();
			} else if (words[0].equals("button")) {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
					if (words[1].equals(String.valueOf(dialog.getButton(which).getText()))) {
						dialog.getButton(which).performClick();
					}
				}
			} else {
				continue;
			}
			settle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				activity = open(next);
			}
		}
		System.out.println("screen: " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "  ");
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screen.png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: " + System.getProperty("screenshot", "target/screen.png"));
		server.stop();
	}

	static Activity open(Intent intent) throws Exception {
		System.out.println("open " + intent.getComponent().getShortClassName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		settle();
		return activity;
	}

	static View find(Activity activity, String id) {
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", "com.bravilio"));
	}

	/** Lets the app's AsyncTasks finish and their answers reach the screen. */
	public static void settle() throws Exception {
		for (int i = 0; i < 6; i++) {
			FutureTask<Void> fence = new FutureTask<Void>(() -> null);
			AsyncTask.SERIAL_EXECUTOR.execute(fence);
			fence.get(10, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void print(View view, String indent) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "text";
			System.out.println(indent + id + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
