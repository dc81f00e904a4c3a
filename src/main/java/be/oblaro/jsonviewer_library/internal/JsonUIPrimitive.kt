/*
 * Renders single-line JSON leaves, which are a string, number or boolean primitive, or null. Each
 * shows as an optional key followed by the value in the colour the scheme gives its kind. jsonLine
 * builds that styled text, and collection headers use it too.
 */
package be.oblaro.jsonviewer_library.internal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import be.oblaro.jsonviewer_library.JsonColorScheme
import com.google.gson.JsonPrimitive

@Composable
internal fun JsonUIPrimitive(
    primitive: JsonPrimitive,
    label: String?,
    colorScheme: JsonColorScheme
) {
    // toString quotes a string and writes a number or boolean as it is.
    val color = when {
        primitive.isString -> colorScheme.stringValue
        primitive.isNumber -> colorScheme.numberValue
        else -> colorScheme.booleanValue
    }
    Text(jsonLine(label, primitive.toString(), color, colorScheme))
}

@Composable
internal fun JsonUINull(label: String?, colorScheme: JsonColorScheme) {
    Text(jsonLine(label, "null", colorScheme.nullValue, colorScheme))
}

// `label: value`, or the value alone without a label.
internal fun jsonLine(label: String?, value: String, color: Color, colorScheme: JsonColorScheme) =
    buildAnnotatedString {
        // The key span always comes first in the key colour, so the value's colour is the last
        // span, which the tests read.
        if (label != null) withStyle(SpanStyle(colorScheme.key)) { append("$label: ") }
        withStyle(SpanStyle(color)) { append(value) }
    }
