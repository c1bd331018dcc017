/*
 * Adapts the reviews that StationReviewsView passes through setNewData into rows of
 * item_rating_comment. Each row shows an avatar, a name, the comment, the date and a star bar.
 * Each holder looks its views up once and convert fills them per item.
 */
package com.elletra.app.feature.station.widget

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.R.id
import com.squareup.picasso.Picasso
import com.xitaso.elletra.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import xyz.schwaab.avvylib.AvatarView

class UserCommentAdapter : BaseQuickAdapter<StationReviewsView.Review, UserCommentAdapter.ViewHolder>(R.layout.item_rating_comment, emptyList()) {
    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val avatar = rootView.findViewById<AvatarView>(id.ivRatingUserPicture)!!
        val userNameView = rootView.findViewById<TextView>(id.tvRatingUserName)!!
        val commentView = rootView.findViewById<TextView>(id.tvRatingComment)!!
        val dateView = rootView.findViewById<TextView>(id.tvRatingDate)!!
        val ratingBar = rootView.findViewById<MaterialRatingBar>(id.mrbRatingComment)!!
    }

    protected override fun convert(helper: ViewHolder, item: StationReviewsView.Review) {
        // The avatar URL is passed as given, including when it is null.
        Picasso.get().load(item.avatarUrl).into(helper.avatar)
        helper.userNameView.text = item.userName
        // A missing comment is shown as empty text, so a recycled row never keeps an earlier
        // review's comment.
        helper.commentView.text = item.comment ?: ""
        helper.dateView.text = item.date
        // The whole-star Int rating becomes the bar's float rating.
        helper.ratingBar.rating = item.rating.toFloat()
    }

}
