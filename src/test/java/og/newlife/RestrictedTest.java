package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.evlenix.charts;
import com.evlenix.restrView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import views.ViewFinder;

/** Job 6: a restricted account sees the games with charts only (restrView). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RestrictedTest {
    @Test
    public void restrictedUserSeesTheGamesAndOpensAChart() {
        login screen = (login) AppStart.launch();
        screen.mobileInput.setText("9000000002");
        screen.passwordInput.setText("restr1234");
        screen.findViewById(R.id.button2).performClick();
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        restrView restricted = (restrView) AppStart.next(screen);
        Wait.until(() -> restricted.binding.recyclerView.getChildCount() > 0);
        assertEquals(TestApp.SERVER.state.games.size(), restricted.games.size());
        restricted.binding.recyclerView.getChildAt(0).findViewById(R.id.game_chart).performClick();
        String game = ViewFinder.getPrefs(restricted).getString("chartgm", "");
        assertEquals(TestApp.SERVER.state.games.get(0).subname, game);
        charts chart = (charts) AppStart.next(restricted);
        WebView page = (WebView) chart.binding.content;
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("chart?game=" + Uri.encode(game)));
    }
}
