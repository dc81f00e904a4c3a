/*
 * Picks the composable for a Gson element by its kind and passes the label and color scheme
 * through unchanged. Objects and arrays go to the collapsible views, which call back here for each
 * child.
 */
package be.oblaro.jsonviewer_library.internal

import androidx.compose.runtime.Composable
import be.oblaro.jsonviewer_library.JsonColorScheme
import com.google.gson.JsonElement

@Composable
internal fun JsonUIElement(
    label: String?,
    element: JsonElement,
    colorScheme: JsonColorScheme
) {
    // There is no else branch because a Gson element is an object, array, null or primitive, so
    // exactly one case matches.
    when {
        element.isJsonObject -> JsonUIObject(
            element = element.asJsonObject,
            label = label,
            colorScheme = colorScheme
        )

        element.isJsonArray -> JsonUIArray(
            element = element.asJsonArray,
            label = label,
            colorScheme = colorScheme
        )

        element.isJsonNull -> JsonUINull(label = label, colorScheme = colorScheme)
        element.isJsonPrimitive -> JsonUIPrimitive(
            primitive = element.asJsonPrimitive,
            label = label,
            colorScheme = colorScheme
        )
    }
}
