package com.symbol.zebrahud

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View

import com.quavirix.hudservice.ByteFrame
import com.quavirix.hudservice.HudDisplay

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Renders HUD screens at the display's size and hands each one to the display as a JPEG frame.
 */
class Hud(private val context: Context, private val display: HudDisplay) {

  /**
   * Inflated with no parent, so the root's layout_ attributes are ignored; sendHudView sizes the
   * view to the display instead.
   */
  @Throws(RemoteException::class)
  fun createHudView(layoutId: Int): View? =
      LayoutInflater.from(context).inflate(layoutId, null)

  /** Measures, lays out and draws the view at the display's size, sends it and returns its JPEG bytes. */
  @Throws(RemoteException::class, IOException::class)
  fun sendHudView(view: View?): ByteArray? {
    // A view createHudView could not inflate gives null, and nothing is sent.
    if (view == null) {
      return null
    }
    val info = display.displayInfo
    // A view that is not attached to a window is never measured or laid out, so both are done
    // here, at exactly the display's size, before drawing.
    view.measure(View.MeasureSpec.makeMeasureSpec(info.displayWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(info.displayHeight, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, info.displayWidth, info.displayHeight)
    // ARGB_8888 takes 4 bytes a pixel: a 640x360 display needs 921,600 bytes before compression.
    val bitmap = Bitmap.createBitmap(info.displayWidth, info.displayHeight, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val stream = ByteArrayOutputStream()
    // Quality 90 on JPEG's 0 to 100 scale. JPEG keeps no alpha, so transparent areas don't
    // survive.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
    // Freed as soon as the JPEG exists; the pixels are not needed afterwards.
    bitmap.recycle()
    val frame = ByteFrame()
    frame.set_byte(stream.toByteArray())
    display.showFrame(frame)
    return frame.get_byte()
  }

  @Throws(RemoteException::class)
  fun clearHudDisplay() {
    display.clearDisplay()
  }
}
