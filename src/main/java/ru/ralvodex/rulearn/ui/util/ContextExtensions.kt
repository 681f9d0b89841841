/*
 * Extension and helper functions on Android Context, View and Activity for inflating layouts,
 * reading colours, drawables, theme attributes and display sizes, switching the locale, showing
 * dialogs and toasts, and building a Picasso instance that reports load errors. The share, web and
 * email helpers each build an implicit Intent and pass it to maybeStartActivity with a chooser.
 * That helper first asks the PackageManager whether any activity can handle the Intent. If one
 * can, it starts the chooser; if none can, it shows an alert instead.
 */
package ru.ralvodex.rulearn.ui.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.support.annotation.AttrRes
import android.support.annotation.ColorInt
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.squareup.picasso.Picasso
import ru.ralvodex.rulearn.R
import java.util.Locale

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun View.layoutInflater() = context.layoutInflater()

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int) =
        ContextCompat.getColor(this, colorRes)

/**
 * Sets both the process-wide default Locale and this context's resource configuration, so only
 * resources and strings resolved after this call use the new language.
 */
fun Context.setLanguage(langCode: String) {
    val locale = Locale(langCode)
    Locale.setDefault(locale)
    val config = resources.configuration
    config.locale = locale
    resources.updateConfiguration(config, resources.displayMetrics)
}

fun Context.getDisplayHeightPx(): Int {
    val metrics = DisplayMetrics()
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getMetrics(metrics)
    return metrics.heightPixels
}

/**
 * With fromResources true the width comes from this context's resources; with false it is read
 * from the default display through WindowManager.
 */
fun Context.getDisplayWidthPx(fromResources: Boolean = true): Int =
        if (fromResources) {
           resources.displayMetrics.widthPixels
        } else {
            val metrics = DisplayMetrics()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getMetrics(metrics)
            metrics.widthPixels
        }

/**
 * The colour is resolved against this context's theme; an attribute the theme does not define
 * yields 0.
 */
fun Context.getThemeColor(@AttrRes attr: Int): Int =
    getThemeAttr(attr) { typedArray ->
        typedArray.getColor(0, 0)
    }

/**
 * Each call builds a new Picasso instance, and its listener prints the stack trace before calling
 * errorAction.
 */
fun Context.picassoWithErrorAction(errorAction: (Exception) -> Unit): Picasso =
    Picasso.Builder(this)
        .listener(object : Picasso.Listener {
            override fun onImageLoadFailed(picasso: Picasso?, uri: Uri?, exception: Exception) {
                exception.printStackTrace()
                errorAction(exception)
            }
        })
        .build()

/**
 * The extractor runs before recycle, so its result must not keep a reference to the TypedArray.
 */
private inline fun <T> Context.getThemeAttr(@AttrRes attrRes: Int, extractor: (TypedArray) -> T): T {
    val typedArray = obtainStyledAttributes(intArrayOf(attrRes))
    val parseTarget = extractor(typedArray)
    typedArray.recycle()
    return parseTarget
}

fun Context.showProgressDialog(@StringRes titleRes: Int,
                               @StringRes messageRes: Int,
                               indeterminate: Boolean = true): ProgressDialog {
    return ProgressDialog.show(this, getString(titleRes), getString(messageRes), indeterminate)
}

fun Activity.setStatusBarColorCompat(@ColorInt color: Int) {
    // Window.statusBarColor exists only from API 21, so older devices leave the bar unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = color
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int, theme: Resources.Theme? = null):
        Drawable? =
        ResourcesCompat.getDrawable(resources, drawableRes, theme)

fun Context.dpToPx(dp: Int) = resources.dpToPx(dp)

fun Context.dpToPxF(dp: Int) = resources.dpToPxF(dp)

fun shareText(context: Context, text: String) {
    val shareIntent = Intent(android.content.Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    maybeStartActivity(context, shareIntent, true)
}

fun openWeb(context: Context, url: String) {
    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    maybeStartActivity(context, webIntent, true)
}

fun sendEmail(context: Context, email: String, subject: String? = null, message: String? = null) {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    // ACTION_SENDTO with a mailto URI limits handlers to email apps, and the recipient goes in
    // EXTRA_EMAIL as an array.
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    if (subject != null) {
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    if (message != null) {
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
    }
    maybeStartActivity(context, emailIntent, true)
}

// Returns whether the Intent has been dispatched
private fun maybeStartActivity(context: Context, intent: Intent, chooser: Boolean): Boolean {
    // When no activity resolves, an alert with the share_error string is shown and false is
    // returned.
    if (hasHandler(context, intent)) {
        // The chooser is created with a null title.
        val target = if (chooser) Intent.createChooser(intent, null) else intent
        if (context !is Activity) {
            // A non-Activity context can only start an activity in a new task; this assignment
            // replaces any flags already on the target.
            target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(target)
        return true
    } else {
        context.showBaseAlertDialog(context.getString(R.string.share_error))
        return false
    }
}

/**
 * Queries with flags 0, so any resolving activity counts as a handler.
 */
private fun hasHandler(context: Context, intent: Intent): Boolean =
        !context
                .packageManager
                .queryIntentActivities(intent, 0)
                .isEmpty()
