/*
 * Walks through the community screens: the post list and its like toggle, replying in a
 * conversation, reporting a post, members' pages, and publishing a post with a gallery photo.
 * Other members' posts are seeded directly on the StandInServer, and the logged-in user then acts
 * through clicks. Results are checked on screen and by reading posts back through the app's own
 * CommonApi.
 */
package com.telrivel.psmonitor.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrivel.common.model.Post;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.Constants;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.conversation.ConversationFragment;
import com.telrivel.psmonitor.ui.editprofile.EditProfileFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.postconversation.PostConversationFragment;
import com.telrivel.psmonitor.ui.profileconversaiton.ProfileConversationFragment;
import com.telrivel.psmonitor.ui.reply.ReplyFragment;
import com.telrivel.psmonitor.ui.reportpost.ReportPostFragment;
import com.telrivel.standin.StandInServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Issue 13: the community's conversations, replies, reports, members' pages and new posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /** A member who posted [text] (signed up on the stand-in); their id. */
    private static long postBy(String email, String text) {
        // AppFlow.server() is called here and again inside logIn. The seeded posts are expected to
        // show after logging in, so both calls must reach the same server data.
        StandInServer server = AppFlow.server();
        // The token is discarded. The call is made so that the member exists before idOf looks
        // them up.
        server.users.tokenFor(email, AppFlow.PASSWORD);
        server.community.add(server.users.idOf(email), text);
        return server.users.idOf(email);
    }

    private static MainActivity communityTab(String email) {
        MainActivity main = AppFlow.logIn(email);
        AppFlow.click(main, R.id.menu_community);
        assertTrue(AppFlow.shown(main) instanceof CommunityFragment);
        return main;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of the post with this text in the list on screen. */
    private static View row(Activity activity, String postText) {
        LinearLayout posts = activity.findViewById(R.id.ll_posts);
        // Matches on the full post text. If two posts have the same text, the topmost row wins.
        for (int i = 0; i < posts.getChildCount(); i++) if (text(posts.getChildAt(i), R.id.tv_post_text).equals(postText)) return posts.getChildAt(i);
        // A missing post fails the test with its text instead of a NullPointerException later on.
        throw new AssertionError("no post " + postText);
    }

    /** The post's row on the conversation screen. */
    private static View row(LinearLayout holder) {
        // Takes the opened post's row as the first child of the ll_post holder; replies are held
        // in ll_replies instead.
        return holder.getChildAt(0);
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        // Idles the main looper after the click, so the request and any fragment change it starts
        // are finished before the next assertion.
        AppFlow.idle();
    }

    private static CommonApi api() {
        // The app component's own CommonApi, so the reads go out for the logged-in user. isLiked
        // and the like count at the checks below depend on that.
        return PmApplication.Companion.getAppComponent().api();
    }

    @Test
    public void communityListsTheNewestFirstWithAuthorsAndTogglesTheLike() {
        long alice = postBy("alice-community@example.com", "Older conversation");
        postBy("alice-community@example.com", "Newer conversation");
        MainActivity main = communityTab("bob-community@example.com");
        LinearLayout posts = main.findViewById(R.id.ll_posts);
        // Both posts are by the same member, so only the ordering decides: the newer one comes
        // first.
        assertEquals("Newer conversation", text(posts.getChildAt(0), R.id.tv_post_text));
        assertEquals("Older conversation", text(posts.getChildAt(1), R.id.tv_post_text));
        assertEquals("Member " + alice, text(posts.getChildAt(0), R.id.tv_post_author));
        assertFalse(row(main, "Older conversation").findViewById(R.id.btn_like).isSelected());

        click(row(main, "Older conversation"), R.id.btn_like);
        assertTrue(row(main, "Older conversation").findViewById(R.id.btn_like).isSelected());
        assertEquals(main.getString(R.string.post_liked, 1), text(row(main, "Older conversation"), R.id.btn_like));
        // Index 1 is the older post, matching the newest-first order on screen. After the like,
        // its stored flag must equal Constants.IS_LIKED.
        Post stored = api().getPosts(Constants.COMMUNITY_EXPAND, Constants.COMMUNITY_SORT).blockingFirst().get(1);
        assertEquals(Constants.IS_LIKED, stored.isLiked());

        click(row(main, "Older conversation"), R.id.btn_like);
        // A second tap undoes the like. The label goes back to the post_like form with 0, and the
        // server's count drops back to 0.
        assertEquals(main.getString(R.string.post_like, 0), text(row(main, "Older conversation"), R.id.btn_like));
        assertEquals(0, api().getPosts(Constants.COMMUNITY_EXPAND, Constants.COMMUNITY_SORT).blockingFirst().get(1).getLikes());
    }

    /** An empty reply is refused; a sent one shows under the post; the author's page shows their posts and counts. */
    @Test
    public void conversationTakesARepliesAndLeadsToTheAuthor() {
        long carol = postBy("carol-community@example.com", "How do you cope with itching?");
        MainActivity main = communityTab("dave-community@example.com");
        row(main, "How do you cope with itching?").performClick();
        AppFlow.idle();
        assertTrue(AppFlow.shown(main) instanceof ConversationFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_replies).getVisibility());

        click(row(main.findViewById(R.id.ll_post)), R.id.btn_reply);
        assertTrue(AppFlow.shown(main) instanceof ReplyFragment);
        AppFlow.click(main, R.id.btn_send_reply);
        // Sending with an empty field is refused with the reply_empty toast, and the same screen
        // is then used for the typed reply.
        assertEquals(main.getString(R.string.reply_empty), ShadowToast.getTextOfLatestToast());
        AppFlow.type(main, R.id.et_reply, "Cool showers help me.");
        AppFlow.click(main, R.id.btn_send_reply);
        assertEquals(main.getString(R.string.reply_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.shown(main) instanceof ConversationFragment);
        LinearLayout replies = main.findViewById(R.id.ll_replies);
        assertEquals(1, replies.getChildCount());
        assertEquals("Cool showers help me.", text(replies.getChildAt(0), R.id.tv_reply_text));
        // The reply's author is the logged-in member, shown as Member followed by their id.
        assertEquals("Member " + AppFlow.server().users.idOf("dave-community@example.com"), text(replies.getChildAt(0), R.id.tv_reply_author));
        assertEquals(main.getString(R.string.post_replies, 1), text(main.findViewById(R.id.ll_post), R.id.btn_reply));

        click(main.findViewById(R.id.ll_post), R.id.tv_post_author);
        assertTrue(AppFlow.shown(main) instanceof ProfileConversationFragment);
        assertEquals("Member " + carol, text(main.getWindow().getDecorView(), R.id.tv_name));
        // The author has one post and no replies here, and member_stats is expected to be
        // formatted with 0 and 1.
        assertEquals(main.getString(R.string.member_stats, 0, 1), text(main.getWindow().getDecorView(), R.id.tv_member_stats));
        // Another member's page hides the own-actions block. The test of the user's own page
        // expects it to be visible.
        assertEquals(View.GONE, main.findViewById(R.id.ll_my_actions).getVisibility());
        // The member page lists the author's posts with the same row ids as the community list, so
        // row() can find the post there.
        assertNotNull(row(main, "How do you cope with itching?"));
    }

    /** A reason must be picked; a user reports a post once (the second gets the stand-in's 422). */
    @Test
    public void reportNeedsAReasonAndGoesOncePerUser() {
        postBy("erin-community@example.com", "Buy my miracle cream");
        MainActivity main = communityTab("frank-community@example.com");
        row(main, "Buy my miracle cream").performClick();
        AppFlow.idle();
        // Index 0 is the newest post, taken to be the one just seeded and opened.
        long postId = api().getPosts(Constants.COMMUNITY_EXPAND, Constants.COMMUNITY_SORT).blockingFirst().get(0).getId();
        // The loop makes two passes. The first also tries to send with no reason chosen, and both
        // then choose the first reason and send. Each pass taps btn_report_post again, so after
        // the first send the app is expected to be back on the conversation.
        for (int time = 0; time < 2; time++) {
            AppFlow.click(main, R.id.btn_report_post);
            assertTrue(AppFlow.shown(main) instanceof ReportPostFragment);
            if (time == 0) {
                AppFlow.click(main, R.id.btn_send_report);
                assertEquals(main.getString(R.string.report_reason_empty), ShadowToast.getTextOfLatestToast());
            }
            ((RadioGroup) main.findViewById(R.id.rg_report_reasons)).getChildAt(0).performClick();
            AppFlow.click(main, R.id.btn_send_report);
        }
        // The server refuses the second send, so the app shows report_already_sent and keeps the
        // report screen.
        assertEquals(main.getString(R.string.report_already_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.shown(main) instanceof ReportPostFragment);
        // Exactly one report is stored, because the refused second send added nothing.
        assertEquals(List.of("Spam or advertising"), AppFlow.server().community.reportsOf(postId));
    }

    /** From the profile tab to the community, then to the user's own page, which leads to editing the profile. */
    @Test
    public void ownMemberPageFromTheProfileLeadsToEditProfile() {
        MainActivity main = AppFlow.logIn("gina-community@example.com");
        // The post is seeded after logging in, and the test still expects it in the community list
        // opened below.
        postBy("gina-community@example.com", "My first week of tracking");
        AppFlow.click(main, R.id.menu_profile);
        AppFlow.click(main, R.id.btn_community);
        assertTrue(AppFlow.shown(main) instanceof CommunityFragment);
        click(row(main, "My first week of tracking"), R.id.tv_post_author);
        assertTrue(AppFlow.shown(main) instanceof ProfileConversationFragment);
        // On the user's own page the own-actions block is shown, unlike on another member's page.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_actions).getVisibility());
        AppFlow.click(main, R.id.btn_edit_profile);
        assertTrue(AppFlow.shown(main) instanceof EditProfileFragment);
    }

    /** Empty text is refused; a gallery photo goes through the cropper, is uploaded, and the post opens the list. */
    @Test
    public void newPostWithAGalleryPhotoAppearsFirst() throws Exception {
        MainActivity main = communityTab("hana-community@example.com");
        AppFlow.click(main, R.id.btn_new_post);
        assertTrue(AppFlow.shown(main) instanceof PostConversationFragment);
        AppFlow.click(main, R.id.btn_publish);
        // Publishing with no text is refused with the post_empty toast before any photo is chosen.
        assertEquals(main.getString(R.string.post_empty), ShadowToast.getTextOfLatestToast());

        AppFlow.click(main, R.id.btn_add_photo);
        // Item 1 of the photo-source dialog is taken as the gallery, and the app then starts an
        // ACTION_PICK for a result.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppFlow.idle();
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 40 by 40 PNG in the app's cache directory, so the cropper has an image to open
        // from the returned file Uri.
        File picked = new File(main.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as if the gallery had answered RESULT_OK with its Uri.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppFlow.idle();
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The cropper started for a result is only created, not resumed. Whatever result code and
        // intent it holds at that point are forwarded to main as its answer.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppFlow.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_post_photo).getVisibility());

        AppFlow.type(main, R.id.et_post_text, "Day ten of the new cream");
        AppFlow.click(main, R.id.btn_publish);
        assertEquals(main.getString(R.string.post_published), ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.shown(main) instanceof CommunityFragment);
        View first = ((LinearLayout) main.findViewById(R.id.ll_posts)).getChildAt(0);
        assertEquals("Day ten of the new cream", text(first, R.id.tv_post_text));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_post_image).getVisibility());
        Post stored = api().getPosts(Constants.COMMUNITY_EXPAND, Constants.COMMUNITY_SORT).blockingFirst().get(0);
        // The post's image path must name a file the server received, which shows that the photo
        // was uploaded and not only attached on the device.
        assertNotNull(AppFlow.server().files.get(stored.getImage().getPath()));
    }
}
