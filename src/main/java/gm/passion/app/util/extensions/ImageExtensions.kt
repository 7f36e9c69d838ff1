package gm.passion.app.util.extensions

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import gm.passion.app.ui.v2.views.covers.CellSize

/** Loads the image at url, cropped to the view and with rounded corners when cornerRadius > 0. */
fun ImageView.loadImage(url: String?, cornerRadius: Int = 0) {
    val request = Glide.with(this).load(url)
    if (cornerRadius > 0) request.transform(CenterCrop(), RoundedCorners(cornerRadius)).into(this)
    else request.transform(CenterCrop()).into(this)
}

/**
 * The cover's URL asking the image host for the cell's size, so a small cell does not download the
 * full-size cover: the width and height go in as query parameters, which a host without sized
 * copies ignores.
 */
fun String.getCoverImageUrlWithSize(size: CellSize): String {
    if (isBlank()) return this
    return Uri.parse(this).buildUpon()
        .appendQueryParameter("width", size.closestImageWidth.toString())
        .appendQueryParameter("height", size.closestImageHeight.toString())
        .build().toString()
}
