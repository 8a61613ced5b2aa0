package com.symbol.zebrahud

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView

import java.io.File

object FileUtil {

  /** The app's own files directory on external storage, else its internal one. */
  fun getHomeDirectory(context: Context): String =
      (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

  /** Decodes the image file into the view; false when it can't be read as an image. */
  fun loadImageToView(imageView: ImageView, path: String): Boolean {
    val file = File(path)
    // A missing path, a directory or bytes BitmapFactory can't decode all give false, and the view
    // is left unchanged. The stream is closed by use either way.
    val bitmap = (if (file.isFile) file.inputStream().use { BitmapFactory.decodeStream(it) } else null)
        ?: return false
    imageView.setImageBitmap(bitmap)
    return true
  }
}
