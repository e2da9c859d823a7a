package com.telrivel.common.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.telrivel.common.R
import com.telrivel.common.model.Post
import com.telrivel.common.model.UserProfile
import com.telrivel.common.utils.Constants

/** What a post's row does on the screen that lists it. */
interface PostActions {
    fun onAuthorClicked(patientId: Long)
    fun onPostClicked(post: Post)
    fun onReplyClicked(post: Post)
    fun onLikeClicked(post: Post)
}

private const val EXTRA_ID = "id"

/** A new screen of this class for the post or member [id]. */
fun <T : Fragment> Class<T>.withId(id: Long): T = newInstance().apply { arguments = Bundle().apply { putLong(EXTRA_ID, id) } }

val Fragment.argumentId: Long get() = requireArguments().getLong(EXTRA_ID)

/** The name members see: first and last name, else the default name the server gave. */
fun UserProfile.displayName(): String =
    listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { defaultName.orEmpty() }

/** Fills [list] with a row per post; the like button shows only where the post carries the user's mark. */
fun Fragment.showPostRows(list: LinearLayout, posts: List<Post>, actions: PostActions) {
    list.removeAllViews()
    posts.forEach { list.addView(postRow(list, it, actions)) }
}

fun Fragment.postRow(parent: ViewGroup, post: Post, actions: PostActions): View =
    LayoutInflater.from(requireContext()).inflate(R.layout.item_post, parent, false).apply {
        findViewById<TextView>(R.id.tv_post_author).apply {
            text = post.patient?.displayName()
            setOnClickListener { actions.onAuthorClicked(post.patientId) }
        }
        findViewById<TextView>(R.id.tv_post_text).text = post.text
        findViewById<TextView>(R.id.tv_post_date).text = post.createdAt
        findViewById<ImageView>(R.id.iv_post_image).apply {
            visibility = if (post.image != null) View.VISIBLE else View.GONE
            post.image?.let { Glide.with(this@postRow).load("${it.baseUrl}/${it.path}").into(this) }
        }
        findViewById<TextView>(R.id.btn_like).apply {
            val liked = post.isLiked == Constants.IS_LIKED
            visibility = if (post.isLiked != null) View.VISIBLE else View.GONE
            isSelected = liked
            text = getString(if (liked) R.string.post_liked else R.string.post_like, post.likes)
            setOnClickListener { actions.onLikeClicked(post) }
        }
        findViewById<TextView>(R.id.btn_reply).apply {
            text = getString(R.string.post_replies, post.replies)
            setOnClickListener { actions.onReplyClicked(post) }
        }
        setOnClickListener { actions.onPostClicked(post) }
    }
