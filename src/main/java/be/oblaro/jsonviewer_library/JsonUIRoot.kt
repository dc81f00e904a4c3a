/*
 * Renders JSON as a Compose view from four kinds of input. The org.json object and array overloads
 * turn their input into text, the text overload parses it with Gson, and every path ends in the
 * element overload, which draws inside a box filled with the scheme's background colour.
 */
package be.oblaro.jsonviewer_library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import be.oblaro.jsonviewer_library.internal.JsonUIElement
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject

@Composable
fun JsonUIRoot(
    jsonObject: JSONObject,
    modifier: Modifier = Modifier,
    colorScheme: JsonColorScheme = defaultColorScheme()
) {
    JsonUIRoot(jsonString = jsonObject.toString(), modifier, colorScheme)
}

@Composable
fun JsonUIRoot(
    jsonArray: JSONArray,
    modifier: Modifier = Modifier,
    colorScheme: JsonColorScheme = defaultColorScheme()
) {
    JsonUIRoot(jsonString = jsonArray.toString(), modifier, colorScheme)
}

@Composable
fun JsonUIRoot(
    jsonString: String,
    modifier: Modifier = Modifier,
    colorScheme: JsonColorScheme = defaultColorScheme()
) {
    // Malformed text becomes null instead of throwing, so the element overload shows "Invalid
    // JSON" rather than failing the composition.
    val element = try { JsonParser.parseString(jsonString) } catch (e: JsonParseException) { null }
    JsonUIRoot(element, modifier, colorScheme)
}

@Composable
fun JsonUIRoot(
    element: JsonElement?,
    modifier: Modifier = Modifier,
    colorScheme: JsonColorScheme = defaultColorScheme()
) {
    Box(modifier = modifier.background(colorScheme.background)) {
        // Null covers both text that would not parse and a caller passing null directly.
        if (element == null) Text("Invalid JSON")
        else JsonUIElement(null, element, colorScheme)
    }
}
