/*
 * Opens the help screen htp from home's side menu with the seeded account and checks the
 * how-to-play card and the FAQ list loaded from the test server. open waits until the list holds
 * one entry per server FAQ and waits once more before the views are read. The first test expands
 * and collapses one answer; the second checks the card stays hidden while its info sheet is up.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.listeners2.FaqViewHolder;

/** How to play and FAQ (htp), from home's side menu row "About us". */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HowToPlayTest {
    private static htp open() {
        htp screen = (htp) SideMenu.open(AppStart.home("9123456780", "second123"), "010");
        // The list is full only when it holds one help item per FAQ entry on the server.
        Wait.until(() -> screen.helpItems.size() == TestApp.SERVER.state.faq.size());
        Wait.until(() -> true);
        return screen;
    }

    @Test
    public void howToPlayTextAndFaqAnswersThatExpandAndCollapse() {
        htp screen = open();
        assertEquals(View.VISIBLE, screen.binding.infoLayout.getVisibility());
        assertTrue(screen.binding.infoText.getText().toString().startsWith("Pick a running game"));
        // The first row's holder is found by adapter position, so it must already be laid out.
        FaqViewHolder row = (FaqViewHolder) ((androidx.recyclerview.widget.RecyclerView) screen.binding.faqList).findViewHolderForAdapterPosition(0);
        assertEquals("How do I add points?", row.binding.question.getText().toString());
        assertEquals("Open Add Points, enter the amount and pay with a UPI app.", row.binding.answer.getText().toString());
        assertEquals(View.GONE, row.binding.answerLayout.getVisibility());
        row.binding.container.performClick();
        // Running the main looper for a second lets work posted by the click finish before the
        // visibility is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, row.binding.answerLayout.getVisibility());
        row.binding.container.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, row.binding.answerLayout.getVisibility());
    }

    @Test
    public void theInfoSheetHidesTheCardUntilItIsDismissed() {
        htp screen = open();
        // Tapping the card opens the sheet with the same text and hides the card until the sheet
        // is dismissed.
        screen.binding.infoLayout.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) sheet.findViewById(R.id.info_text_view)).getText().toString().startsWith("Pick a running game"));
        assertEquals(View.GONE, screen.binding.infoLayout.getVisibility());
        sheet.dismiss();
        Wait.until(() -> true);
        assertEquals(View.VISIBLE, screen.binding.infoLayout.getVisibility());
    }
}
