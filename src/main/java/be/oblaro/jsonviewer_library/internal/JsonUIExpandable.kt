/*
 * Draws the header row of a JSON object or array: an arrow the caller rotates, followed by an
 * optional label and the member count. The whole row is tappable, and the tap runs a handler the
 * caller supplies.
 */
package be.oblaro.jsonviewer_library.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import be.oblaro.jsonviewer_library.JsonColorScheme
import com.google.gson.JsonElement

@Composable
internal fun JsonUIExpandable(
    label: String?,
    element: JsonElement,
    rotation: Float,
    colorScheme: JsonColorScheme,
    onClickAction: () -> Unit
) {
    // An object shows its member count in braces and anything else is read as an array in
    // brackets, so {"a":1,"b":2} gives {2}; the element must be an object or an array.
    val size = if (element.isJsonObject) "{${element.asJsonObject.size()}}"
    else "[${element.asJsonArray.size()}]"
    Row(Modifier.clickable(onClick = onClickAction), verticalAlignment = Alignment.CenterVertically) {
        // Only the arrow takes the rotation, and it has no content description.
        Icon(Icons.Filled.KeyboardArrowDown, null, Modifier.rotate(rotation), colorScheme.arrow)
        Text(jsonLine(label, size, colorScheme.size, colorScheme))
    }
}
