package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/**
 * Steps the schedule and memo tests share: screens whose return to the front the test plays,
 * list rows found by their text, taps at a point. A tall screen, so the lists show their rows.
 */
@Config(qualifiers = "w400dp-h1000dp")
public abstract class PlannerTest extends AppTest {

    /** A call to the backend from another of the user's devices: the answer's "data". */
    protected static com.google.gson.JsonElement call(JsonObject user, String path, String json) throws Exception {
        // Login has to leave a token on the user object, because the header below reads it from
        // there.
        if (!user.has("token")) server.store.login(user);
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + path)
                .header("token", user.get("token").getAsString())
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        // A fresh client, not the app's own, so the call comes from outside the app. Closing the
        // response releases its connection.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            JsonObject body = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any code other than 20000 fails the test, with the whole body as the message.
            assertEquals(body.toString(), 20000, body.get("code").getAsInt());
            return body.get("data");
        }
    }

    /** Like next(), with the controller that brings the screen back to the front later. */
    protected <T extends Activity> ActivityController<T> nextScreen(Class<T> type) {
        // The start may be posted rather than done at once, so this waits until it is recorded.
        waitFor("an activity to start", () -> peekNext() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the screen up to resumed. The returned controller lets back() replay its
        // return to the front.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The screen under the one that closed comes to the front again. */
    protected void back(ActivityController<?> screen) {
        // Pause then resume is what the screen goes through when the one above it closes, so its
        // resume-time work runs again.
        screen.pause().resume();
        idleFor(100);
    }

    /** The row of a list that shows the text, once the list holds it. */
    protected View row(RecyclerView list, String text) {
        // A one-element array lets the lambda hand the matching row back out.
        View[] found = new View[1];
        waitFor("a row with " + text, () -> {
            // New items become child views only on a layout pass, and no frame is drawn here to
            // run one. Each poll measures and lays out the list at its current size.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder texts = new StringBuilder();
                collectTexts(list.getChildAt(i), texts);
                if (texts.toString().contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The visible view inside a row (or any view) whose own text is exactly this. */
    protected static View withText(View root, String text) {
        // Gone and invisible subtrees are skipped, so hidden text never matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text shown inside the view: the nearest part of it that takes taps. */
    protected void tapText(View root, String text) {
        View view = withText(root, text);
        while (view != null && !view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    /** A finger's tap at a point of the view. */
    protected void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down, within one gesture, so the view reads it as a plain
        // tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The events go back to the pool only after both have been dispatched.
        down.recycle();
        up.recycle();
        // A click runs from a posted message after the up, so the looper is drained before
        // returning.
        ShadowLooper.idleMainLooper();
    }
}
