/*
 * Exercises JsonUIRoot through the Compose test rule. The tests cover null and malformed input,
 * opening and closing nested collections, org.json objects and arrays, value colours, and a bare
 * top-level value. They find lines by their exact rendered text, such as "user: {1}", so they
 * depend on the format jsonLine produces.
 */
package be.oblaro.jsonviewer_library

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import com.google.gson.JsonElement
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class JsonUIRootTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Each helper looks up the single node whose whole text equals the argument; a click or an
     * existence check fails if several nodes match.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    private fun shown(text: String) = rule.onNodeWithText(text).assertExists()
    private fun hidden(text: String) = rule.onNodeWithText(text).assertDoesNotExist()

    @Test
    fun nullShowsInvalidJsonOnTheSchemesBackground() {
        val scheme = defaultColorScheme().copy(background = Color.Red)
        rule.setContent { JsonUIRoot(null as JsonElement?, Modifier.fillMaxSize(), scheme) }
        shown("Invalid JSON")
        // The pixel at (300, 200) must fall inside the root, which fillMaxSize stretches over the
        // test window.
        assertEquals(Color.Red, rule.onRoot().captureToImage().toPixelMap()[300, 200])
    }

    @Test
    fun malformedTextShowsInvalidJson() {
        rule.setContent { JsonUIRoot("""{"a":""") }
        shown("Invalid JSON")
    }

    @Test
    fun collectionsOpenAndCloseOnTheirOwnTaps() {
        rule.setContent { JsonUIRoot("""{"user":{"id":7},"tags":["a","b","c"]}""") }
        // The root starts closed, so its child headers stay hidden until the root header "{2}" is
        // tapped.
        hidden("user: {1}")
        click("{2}")
        click("tags: [3]")
        shown("2: \"c\"")
        // Opening tags leaves user closed, which shows that each collection keeps its own open
        // state.
        hidden("id: 7")
        click("user: {1}")
        shown("id: 7")
        click("user: {1}")
        hidden("id: 7")
    }

    @Test
    fun orgJsonObjectAndArrayShowAsTrees() {
        rule.setContent {
            Column {
                JsonUIRoot(JSONObject("""{"list":[true]}"""))
                JsonUIRoot(JSONArray("""[{"k":1}]"""))
            }
        }
        // Only the first root shows "{1}", because the second root's header reads "[1]".
        click("{1}")
        click("list: [1]")
        shown("0: true")
        click("[1]")
        click("0: {1}")
        shown("k: 1")
    }

    @Test
    fun valuesShowAfterTheirLabelsInTheirKindsColours() {
        val scheme = defaultColorScheme()
        rule.setContent { JsonUIRoot("""{"name":"Ann","age":31,"admin":false,"note":null}""") }
        click("{4}")
        mapOf(
            "name: \"Ann\"" to scheme.stringValue, "age: 31" to scheme.numberValue,
            "admin: false" to scheme.booleanValue, "note: null" to scheme.nullValue
        ).forEach { (text, color) ->
            val line = rule.onNodeWithText(text).fetchSemanticsNode().config[Text].single()
            // The last span holds the value, since jsonLine adds the key span before it.
            assertEquals(text, color, line.spanStyles.last().item.color)
        }
    }

    @Test
    fun bareValueShowsAlone() {
        rule.setContent { JsonUIRoot("42") }
        // A top-level primitive has no label, so the line is just the value.
        shown("42")
    }
}
