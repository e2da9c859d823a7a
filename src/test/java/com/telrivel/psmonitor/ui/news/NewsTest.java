/*
 * Walks the news list from home's tile. Bold titles mark unread items, opening one shows it in a
 * dialog and marks it read on the server, and liking an item puts it on the favorites screen.
 * cell() reads a view inside one row of ll_news_list, which both the news and favorites screens
 * fill, so the same helper serves both.
 */
package com.telrivel.psmonitor.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.Constants;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.favoritenews.FavoriteNewsFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 13: the news from home's tile: unread in bold, opening marks read, likes, and the favorites. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private static TextView cell(MainActivity main, int row, int id) {
        return ((LinearLayout) main.findViewById(R.id.ll_news_list)).getChildAt(row).findViewById(id);
    }

    private static boolean bold(TextView title) {
        // A null typeface counts as not bold, and only the exact BOLD style matches, so
        // BOLD_ITALIC would not.
        return title.getTypeface() != null && title.getTypeface().getStyle() == Typeface.BOLD;
    }

    @Test
    public void newsMarksReadOnOpeningAndTheLikedOnesAreTheFavorites() {
        MainActivity main = AppFlow.logIn("news-reader@example.com");
        CommonApi api = PmApplication.Companion.getAppComponent().api();
        AppFlow.click(main, R.id.ll_news);
        assertTrue(AppFlow.shown(main) instanceof NewsFragment);
        // All three items from the server are listed, and the first starts out bold, meaning
        // unread.
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.ll_news_list)).getChildCount());
        assertTrue(bold(cell(main, 0, R.id.tv_news_title)));

        ((View) cell(main, 0, R.id.tv_news_title).getParent().getParent()).performClick();
        AppFlow.idle();
        Dialog article = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).findFirst().get(); // the progress is closed
        assertEquals("Sunlight and your skin", shadowOf((AlertDialog) article).getTitle().toString());
        assertFalse(bold(cell(main, 0, R.id.tv_news_title)));
        // After opening it, the server reports the first item as read.
        assertEquals(Constants.IS_READ, api.getNews(Constants.NEWS_EXPAND).blockingFirst().get(0).isRead());

        cell(main, 1, R.id.btn_like_news).performClick();
        AppFlow.idle();
        // The liked second item shows its like button as selected and becomes the only favorite.
        assertTrue(cell(main, 1, R.id.btn_like_news).isSelected());
        AppFlow.click(main, R.id.btn_favorite_news);
        assertTrue(AppFlow.shown(main) instanceof FavoriteNewsFragment);
        // The favorites screen hides its own favorites button.
        assertEquals(View.GONE, main.findViewById(R.id.btn_favorite_news).getVisibility());
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.ll_news_list)).getChildCount());
        assertEquals("Moisturize after bathing", cell(main, 0, R.id.tv_news_title).getText().toString());

        cell(main, 0, R.id.btn_like_news).performClick();
        AppFlow.idle();
        // Unliking the only favorite empties the list, shows the no-news message and leaves the
        // server with no favorites.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_news).getVisibility());
        assertEquals(0, api.getFavoriteNews(Constants.NEWS_EXPAND).blockingFirst().size());
    }
}
