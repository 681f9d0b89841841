/*
 * Loads remote images into an ImageView with Picasso, fitted to the view, either center-cropped or
 * centered inside, with no fade. A null or blank URL cancels any pending request for the view,
 * then shows the placeholder or clears the image. A placeholder is applied only when
 * showPlaceholder is true and placeHolderRes is non-zero.
 */
package ru.ralvodex.rulearn.ui.util

import android.widget.ImageView

import com.squareup.picasso.Picasso

fun ImageView.loadCenterCropImage(imageUrl: String?) {
    // Uses the default placeholder config, which shows bg_placeholder.
    loadCenterCropImage(Picasso.with(context), imageUrl)
}

fun ImageView.loadCenterCropImage(picasso: Picasso?, imageUrl: String?,
                                  placeholderConfig: PlaceholderConfig = PlaceholderConfig.default()) {
    if (imageUrl == null || imageUrl.isBlank()) {
        (picasso ?: Picasso.with(context)).cancelRequest(this)
        if (placeholderConfig.showPlaceholder && placeholderConfig.placeHolderRes != 0) {
            setImageResource(placeholderConfig.placeHolderRes)
        } else {
            setImageDrawable(null)
        }
    } else {
        // A null picasso falls back to the instance from Picasso.with for this view's context.
        val request = (picasso ?: Picasso.with(context))
                .load(imageUrl)
                .fit()
                .centerCrop()
                .noFade()

        if (placeholderConfig.showPlaceholder && placeholderConfig.placeHolderRes != 0) {
            request.placeholder(placeholderConfig.placeHolderRes)
        }

        request.into(this)
    }
}

/**
 * Follows the same flow as loadCenterCropImage, but always uses Picasso.with(context) and
 * centerInside.
 */
fun ImageView.loadCenterInsideImage(imageUrl: String?,
                                    placeholderConfig: PlaceholderConfig = PlaceholderConfig.default()) {
    if (imageUrl == null || imageUrl.isBlank()) {
        Picasso.with(context).cancelRequest(this)
        if (placeholderConfig.showPlaceholder && placeholderConfig.placeHolderRes != 0) {
            setImageResource(placeholderConfig.placeHolderRes)
        } else {
            setImageDrawable(null)
        }
    } else {
        val request = Picasso.with(context)
                .load(imageUrl)
                .fit()
                .centerInside()
                .noFade()

        if (placeholderConfig.showPlaceholder && placeholderConfig.placeHolderRes != 0) {
            request.placeholder(placeholderConfig.placeHolderRes)
        }

        request.into(this)
    }
}
