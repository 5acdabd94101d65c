/*
 * Opens the side menu from home and taps the row whose item carries the given code, returning the
 * screen that row starts.
 */
package og.newlife;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenix.MainActivity;
import com.evlenix.mainGames;

import app.ui.MenuRowHolder;

/** From home: the menu icon opens the side menu (MainActivity), then the row with the given code is tapped. */
public final class SideMenu {
    public static Activity open(Activity home, String code) {
        ((mainGames) home).binding.noticeIcon.performClick();
        MainActivity menu = (MainActivity) AppStart.next(home);
        int row = -1;
        for (int i = 0; i < menu.items.size(); i++) {
            // Each menu item is a String array whose third entry is the row's code; with duplicate
            // codes the last match wins, and a missing code leaves row at -1.
            if (((String[]) menu.items.get(i))[2].equals(code)) {
                row = i;
            }
        }
        RecyclerView list = menu.binding.menuList;
        // The row is scrolled to and a pass is awaited first, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(row);
        Wait.until(() -> true);
        ((MenuRowHolder) list.findViewHolderForAdapterPosition(row)).binding.button.performClick();
        return AppStart.next(menu);
    }
}
