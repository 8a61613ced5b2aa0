package com.symbol.zebrahud

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

enum class WidgetType { TEXT, IMAGE }

enum class GravityType { LEFT, CENTER, RIGHT }

enum class ImageScale { FIT_XY, FIT_START, FIT_END, MATRIX, CENTER, CENTER_CROP, CENTER_INSIDE, FIT_CENTER }

/** A guideline at a fraction (0 to 1) of the width when vertical, else of the height. */
data class ScreenGuideline(val vertical: Boolean, val relative: Float)

/**
 * Colors stay as text. A widget that omits a key gets "" for colorBack, data and color, false for
 * bold and 0 for lines.
 */
data class WidgetData(val type: WidgetType, val colorBack: String, val gravity: GravityType,
    val data: String, val bold: Boolean, val color: String, val lines: Int, val imageScale: ImageScale)

/** A widget and the indexes in listGuidelines of its four edges; -1 ties an edge to the screen. */
data class ScreenWidget(val data: WidgetData, val fieldLeft: Int, val fieldRight: Int,
    val fieldTop: Int, val fieldBottom: Int)

/**
 * frameColor is null only when neither the jim nor the base gives one.
 */
data class ScreenData(val showFrame: Boolean, val frameColor: String?,
    val listGuidelines: List<ScreenGuideline>, val listWidgets: List<ScreenWidget>)

/**
 * Parses a jim, a JSON object keyed by ScreenData's field names; the widgets in listWidgets are
 * flat objects keyed by WidgetData's and ScreenWidget's. A key the jim leaves out keeps the base's
 * value. Returns null when the jim is not such an object.
 */
fun createScreenData(jim: String, base: ScreenData?): ScreenData? =
    try {
      /**
       * Text that is not JSON, or is JSON but not an object, throws JSONException and so gives
       * null.
       */
      val json = JSONObject(jim)
      /**
       * Lists are replaced whole, never merged: a jim with listWidgets drops every widget of the
       * base, and one without keeps them all.
       */
      ScreenData(json.optBoolean("showFrame", base?.showFrame ?: false),
          if (json.has("frameColor")) json.getString("frameColor") else base?.frameColor,
          json.optJSONArray("listGuidelines")?.let { list ->
            objects(list).map { ScreenGuideline(it.getBoolean("vertical"), it.getDouble("relative").toFloat()) }
          } ?: base?.listGuidelines ?: emptyList(),
          json.optJSONArray("listWidgets")?.let { list -> objects(list).map { createScreenWidget(it) } }
              ?: base?.listWidgets ?: emptyList())
    } catch (e: JSONException) {
      null
    } catch (e: IllegalArgumentException) {
      // Enum valueOf throws this on an unknown or wrongly cased name, e.g. "left" for gravity, so
      // the whole jim is refused.
      null
    }

/**
 * getJSONObject throws on an element that is not an object, which fails the whole parse.
 */
private fun objects(list: JSONArray): List<JSONObject> = (0 until list.length()).map { list.getJSONObject(it) }

/**
 * type is required. gravity defaults to CENTER, imageScale to FIT_CENTER, and each field to -1,
 * the screen's edge.
 */
private fun createScreenWidget(json: JSONObject) = ScreenWidget(
    WidgetData(WidgetType.valueOf(json.getString("type")), json.optString("colorBack"),
        GravityType.valueOf(json.optString("gravity", GravityType.CENTER.name)), json.optString("data"),
        json.optBoolean("bold"), json.optString("color"), json.optInt("lines"),
        ImageScale.valueOf(json.optString("imageScale", ImageScale.FIT_CENTER.name))),
    json.optInt("fieldLeft", -1), json.optInt("fieldRight", -1), json.optInt("fieldTop", -1),
    json.optInt("fieldBottom", -1))
