/*
 * Builds screens for a Hud from layout resources and sends them through hud.sendHudView, returning
 * its bytes or null. hudDrawJim is the main path: it parses an optional base jim and a jim layered
 * on it into ScreenData, and inflates the hud_jim layout. It can fill that layout with a
 * background image, then adds one Guideline per guideline entry and one text or image view per
 * widget, each widget edge anchored to a guideline by index. The simpler screen functions inflate
 * a fixed layout and fill a few views, or clear the display when given nothing to show. Private
 * helpers keep file names inside an image directory, map guideline indices to view ids and parse
 * colours with a fallback.
 */
package com.symbol.zebrahud

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.RemoteException
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.symbol.zebrahudservice.R

import java.io.File
import java.io.IOException

@Throws(RemoteException::class, IOException::class)
fun hudDrawJim(activity: Activity, hud: Hud, jim: String?, directoryImages: String?,
    imageFilename: String?, jimBase: String?): ByteArray? {

  var screenDataBase: ScreenData? = null

  // The base jim is parsed with no base of its own, so the jim below can build on it.
  if (!jimBase.isNullOrBlank()) {
    screenDataBase = createScreenData(jimBase, null)
  }
  // Without a jim the base screen data is used on its own
  var screenData: ScreenData? = screenDataBase
  // A non-blank jim is parsed with the base passed in, and its result replaces the base.
  if (!jim.isNullOrBlank()) {
    screenData = createScreenData(jim, screenDataBase)
  }

  val view = hud.createHudView(R.layout.hud_jim)
  // A null view from createHudView makes the function return null without sending anything.
  if (view != null) {
    val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraint)
    // Frame colour is applied only when the frame is shown and a colour is given. A hidden frame
    // removes the layout padding instead, and null screenData leaves the layout untouched.
    if (screenData?.showFrame == true && !screenData.frameColor.isNullOrBlank()) {
      constraintLayout.setBackgroundColor(parseColor(activity, screenData.frameColor ?: "",
          android.R.color.black))
    } else if (screenData?.showFrame == false) {
      constraintLayout.setPadding(0, 0, 0, 0)
    }
    // Image files are looked up in directoryImages, or in FileUtil's home directory when none is
    // given, with a fallback to "." if the absolute path is blank.
    val directoryPath = if (directoryImages.isNullOrBlank())
      FileUtil.getHomeDirectory(activity)
    else
      directoryImages
    val directoryAbsolute = File(directoryPath).absolutePath
    val directoryAbsolutePath = if (directoryAbsolute.isNullOrBlank()) "." else directoryAbsolute
    var jimLoaded = false

    // The background image is added before guidelines and widgets, so those views are drawn above
    // it.
    if (!imageFilename.isNullOrBlank()) {
      val imageView = ImageView(activity)
      imageView.id = View.generateViewId()
      imageView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT, 0f)
      imageView.scaleType = ImageView.ScaleType.FIT_CENTER
      val imagePath = resolveInDirectory(directoryAbsolutePath, imageFilename)
      if (imagePath != null && FileUtil.loadImageToView(imageView, imagePath)) {
        constraintLayout.addView(imageView)
        jimLoaded = true
      }
    }

    // With no screen data the view is sent only if the background image loaded. Otherwise there is
    // nothing to show and null is returned.
    if (screenData == null) {
      return if (!jimLoaded) null else hud.sendHudView(view)
    }

    // Ids are stored in the order of listGuidelines, so a widget edge index n refers to the n-th
    // guideline.
    val guidelineViewIDs = mutableListOf<Int>()
    for (data in screenData.listGuidelines) {
      // A vertical guideline spans the full height and a horizontal one the full width.
      // guidePercent places it as a fraction of the layout, e.g. 0.25 puts a vertical line a
      // quarter of the way from the left.
      val layoutParams = ConstraintLayout.LayoutParams(if (data.vertical)
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ConstraintLayout.LayoutParams.MATCH_PARENT,
          if (data.vertical) ConstraintLayout.LayoutParams.MATCH_PARENT else
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
      layoutParams.orientation = if (data.vertical) ConstraintLayout.LayoutParams.VERTICAL
          else ConstraintLayout.LayoutParams.HORIZONTAL
      layoutParams.guidePercent = data.relative
      val guideline = Guideline(activity)
      guideline.id = View.generateViewId()
      guideline.layoutParams = layoutParams
      constraintLayout.addView(guideline)
      guidelineViewIDs.add(guideline.id)
    }

    // Each widget entry destructures into its data and four guideline indices for its left, right,
    // top and bottom edges.
    for ((data, fieldLeft, fieldRight, fieldTop, fieldBottom) in screenData.listWidgets) {
      // MATCH_CONSTRAINT sizes the widget to fill the space between its four anchors.
      val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
      layoutParams.leftToLeft = getGuidelineViewID(fieldLeft, guidelineViewIDs)
      layoutParams.rightToRight = getGuidelineViewID(fieldRight, guidelineViewIDs)
      layoutParams.topToTop = getGuidelineViewID(fieldTop, guidelineViewIDs)
      layoutParams.bottomToBottom = getGuidelineViewID(fieldBottom, guidelineViewIDs)

      // Only the TEXT and IMAGE types create a view. Any other type yields null and the widget is
      // skipped.
      val textView = if (WidgetType.TEXT == data.type) AppCompatTextView(activity) else null
      val imageView = if (WidgetType.IMAGE == data.type) ImageView(activity) else null
      val widgetView = textView ?: imageView

      if (widgetView != null) {
        widgetView.id = View.generateViewId()
        widgetView.layoutParams = layoutParams
        if (!data.colorBack.isBlank()) {
          widgetView.setBackgroundColor(parseColor(activity, data.colorBack, android.R.color.black))
        }
        if (textView != null) {
          // Uniform auto-size scales the text to fit the box set by the guidelines.
          TextViewCompat.setAutoSizeTextTypeWithDefaults(textView,
              TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
          // Horizontal alignment follows the widget gravity and defaults to centre. Text is always
          // centred vertically.
          textView.gravity = (when (data.gravity) {
            GravityType.LEFT -> Gravity.START
            GravityType.RIGHT -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
          } or Gravity.CENTER_VERTICAL)
          textView.text = data.data
          if (data.bold) {
            textView.typeface = Typeface.DEFAULT_BOLD
          }
          textView.setTextColor(parseColor(activity, data.color, android.R.color.white))
          // A lines value of zero or less leaves the line count unset.
          if (data.lines > 0) {
            textView.setLines(data.lines)
          }
        }
        if (imageView != null) {
          val imageExtensions = listOf(".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp",
              ".heic", ".heif")
          // Data ending in a listed extension is treated as a file name inside the image
          // directory. A name that resolves outside it is not loaded, and the view stays empty.
          val extFound = imageExtensions.firstOrNull { data.data.endsWith(it) }
          if (extFound != null) {
            val imagePath = resolveInDirectory(directoryAbsolutePath, data.data)
            if (imagePath != null) {
              FileUtil.loadImageToView(imageView, imagePath)
            }
          } else {
            // Data without an image file extension is taken as a Base64 encoded image
            try {
              val byteData = Base64.decode(data.data, Base64.DEFAULT)
              imageView.setImageBitmap(BitmapFactory.decodeByteArray(byteData, 0, byteData.size))
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
          // MULTIPLY tints the image by the widget colour. The white default leaves pixel colours
          // unchanged.
          imageView.setColorFilter(parseColor(activity, data.color, android.R.color.white),
              PorterDuff.Mode.MULTIPLY)
          imageView.scaleType = when (data.imageScale) {
            ImageScale.FIT_XY -> ImageView.ScaleType.FIT_XY
            ImageScale.FIT_START -> ImageView.ScaleType.FIT_START
            ImageScale.FIT_END -> ImageView.ScaleType.FIT_END
            ImageScale.MATRIX -> ImageView.ScaleType.MATRIX
            ImageScale.CENTER -> ImageView.ScaleType.CENTER
            ImageScale.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
            ImageScale.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.FIT_CENTER
          }
        }
        // Widgets are added in list order, so later ones draw over earlier ones where they
        // overlap.
        constraintLayout.addView(widgetView)
      }
    }
    return hud.sendHudView(view)
  }
  return null
}

@Throws(RemoteException::class, IOException::class)
fun hudScreenAppInterrupted(hud: Hud): ByteArray? {
    // Sends the fixed app-interrupted layout with nothing filled in.
    return hudScreenStatic(hud, R.layout.hud_app_interrupted)
}

@Throws(RemoteException::class, IOException::class)
fun hudScreenImage(hud: Hud, bitmap: Bitmap?): ByteArray? {
  // A null bitmap clears the display instead of sending a screen.
  if (bitmap == null) {
    hud.clearHudDisplay()
    return null
  }
  val view = hud.createHudView(R.layout.hud_image)
  if (view != null) {
    val imageView = view.findViewById<ImageView>(R.id.image)
    imageView?.setImageBitmap(bitmap)
    return hud.sendHudView(view)
  }
  return null
}

@Throws(RemoteException::class, IOException::class)
fun hudScreenMessage(hud: Hud, header: String?, message: String?): ByteArray? {
  // Only both being null clears the display. A blank header or message just leaves that text view
  // as the layout defines it.
  if (header == null && message == null) {
    hud.clearHudDisplay()
    return null
  }
  val view = hud.createHudView(R.layout.hud_message)
  if (view != null) {
    if (!header.isNullOrBlank()) {
      val headerView = view.findViewById<TextView>(R.id.header_text)
      headerView?.text = header
    }
    if (!message.isNullOrBlank()) {
      val messageView = view.findViewById<TextView>(R.id.message_text)
      messageView?.text = message
    }
    return hud.sendHudView(view)
  }
  return null
}

/**
 * Inflates a layout and sends it unchanged; the result is whatever sendHudView returns.
 */
@Throws(RemoteException::class, IOException::class)
fun hudScreenStatic(hud: Hud, layoutId: Int) =
    hud.sendHudView(hud.createHudView(layoutId))

/**
 * Returns the canonical path of filename inside directory, or null when it resolves elsewhere.
 * Canonical forms remove ".." and links. With directory /sd/img, "a/b.png" gives /sd/img/a/b.png,
 * while "../x.png" gives /sd/x.png and is rejected.
 */
private fun resolveInDirectory(directory: String, filename: String): String? {
  val base = File(directory).canonicalFile
  val file = File(base, filename).canonicalFile
  // The trailing separator stops a sibling such as /sd/images from passing as inside /sd/img. A
  // root path already ends in one.
  val basePath = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
  return if (file.path.startsWith(basePath)) file.path else null
}

/**
 * Index -1, or one past the list, gives 0, the ConstraintLayout parent id, so that edge is pinned
 * to the parent. For example, with two guidelines index 1 gives the second id and index 2 gives 0.
 */
private fun getGuidelineViewID(index: Int, idGuidelines: MutableList<Int>): Int {
  return if (-1 == index || index >= idGuidelines.size) 0 else idGuidelines[index]
}

/**
 * Accepts forms Color.parseColor knows, such as "#RRGGBB", "#AARRGGBB" or colour names. Anything
 * else falls back to the given colour resource.
 */
private fun parseColor(activity: Activity, color: String, defaultID: Int): Int =
    try {
      Color.parseColor(color)
    } catch (e: Exception) {
      ContextCompat.getColor(activity, defaultID)
    }
