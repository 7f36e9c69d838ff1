package gm.passion.app.ui.old_screens.comments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.R
import gm.passion.app.databinding.ItemCommentInProductBinding
import gm.passion.app.models.responses.Comment
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import gm.passion.app.util.extensions.loadImage

class CommentsAdapter(
    private val onLike: () -> Unit
) : ListAdapter<Comment, CommentsAdapter.CommentViewHolder>(
    DiffCallback
) {
    private val wideComment = false // объекты шире для коммент экрана

    companion object {
        val DiffCallback = object :
            DiffUtil.ItemCallback<Comment>() {
            // Rows count as the same item when their ids match, even if other fields differ.
            override fun areItemsTheSame(
                oldItem: Comment,
                newItem: Comment,
            ) = oldItem.id == newItem.id

            // Uses Comment equality, so a change in any compared field rebinds the row.
            override fun areContentsTheSame(
                oldItem: Comment,
                newItem: Comment,
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            ItemCommentInProductBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            ),
            onLike,
            wideComment
        )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = getItem(position)!!
        holder.bind(comment)
    }

    class CommentViewHolder(
        private val binding: ItemCommentInProductBinding,
        private val onLike: () -> Unit,
        private val wideComment: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(comment: Comment) {
            try {

                if (wideComment) binding.tvText.setLines(4)

                binding.ivPhoto.loadImage(comment.userPhotoUrl, 0)
                comment.dateTime?.let { date ->
                    binding.tvDate.text = getPeriodToDate(date)
                }
                binding.tvName.text = comment.name
                binding.tvText.text = comment.text
                comment.likeCount?.let { count ->
                    binding.tvLikes.text = count.toString()
                }

                // изменение статуса треугольника лайка
                var status = false
                // status exists only for this bind call, so every rebind starts from not liked.
                // onLike fires only when switching to liked, never when switching back.
                binding.llLike.setOnClickListener {
                    try {
                        status = !status
                        if (status) {
                            binding.ivLike.setImageResource(
                                R.drawable.ic_triangle_up_solid_24
                            )
                            onLike.invoke()
                        } else binding.ivLike.setImageResource(
                            R.drawable.ic_triangle_up_regular_24
                        )
                    } catch (e: Exception) {
                        TypesKt.e(e)
                    }
                }

            } catch (e: Exception) {
                TypesKt.e(e)
            }
        }

        fun getPeriodToDate(date: Date): String {
            // Both this and LocalDateTime.now() are in the device's default zone, so the
            // differences below compare like with like.
            val localDate = date.toInstant().atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            var str = ""
            // If applicationContext is null, the empty string is returned.
            binding.root.context.applicationContext?.let { context ->
                LocalDateTime.now().let { nowDateUtc ->
                    var temp: Long = ChronoUnit.WEEKS.between(localDate, nowDateUtc)
                    // Picks the largest whole unit that is not zero, in the order weeks, days,
                    // hours, minutes. ChronoUnit.between counts only whole units, so 3 days 5
                    // hours ago gives day_ago with 3, and 90 minutes ago gives hour_ago with 1.
                    str = if (temp == 0L) {
                        temp = ChronoUnit.DAYS.between(localDate, nowDateUtc)
                        if (temp == 0L) {
                            temp = ChronoUnit.HOURS.between(localDate, nowDateUtc)
                            if (temp == 0L) {
                                temp = ChronoUnit.MINUTES.between(localDate, nowDateUtc)
                                context.getString(R.string.minute_ago, temp)
                            } else {
                                context.getString(R.string.hour_ago, temp)
                            }
                        } else {
                            context.getString(R.string.day_ago, temp)
                        }
                    } else {
                        context.getString(R.string.week_ago, temp)
                    }
                }
            }
            return str
        }
    }
}
