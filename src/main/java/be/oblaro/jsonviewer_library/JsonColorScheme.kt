/*
 * Holds the colours a JSON tree view draws with, one for each kind of text plus the background and
 * arrow, and supplies a default set on a white background.
 */
package be.oblaro.jsonviewer_library

import androidx.compose.ui.graphics.Color

data class JsonColorScheme(
    val background: Color,
    val key: Color,
    val stringValue: Color,
    val numberValue: Color,
    val booleanValue: Color,
    val nullValue: Color,
    val arrow: Color,
    val size: Color
)

fun defaultColorScheme() = JsonColorScheme(
    background = Color.White,
    key = Color(0xFF6A1B9A),
    stringValue = Color(0xFF2E7D32),
    numberValue = Color(0xFF1565C0),
    booleanValue = Color(0xFFD84315),
    nullValue = Color(0xFF757575),
    arrow = Color(0xFF212121),
    size = Color(0xFF00838F)
)
