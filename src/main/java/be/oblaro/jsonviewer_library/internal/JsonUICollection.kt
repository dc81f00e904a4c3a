/*
 * Renders a Gson object or array as a collapsible section: a header row toggles an indented lazy
 * list of children, and each child is drawn through JsonUIElement, which comes back here for
 * nested collections. The list's height is capped by counting the rows of the element's whole
 * subtree.
 */
package be.oblaro.jsonviewer_library.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.oblaro.jsonviewer_library.JsonColorScheme
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

@Composable
internal fun JsonUICollection(
    element: JsonElement,
    label: String?,
    colorScheme: JsonColorScheme,
    content: LazyListScope.() -> Unit
) {
    // Starts collapsed, and the state is held per composition position, so each nested collection
    // toggles on its own.
    var expanded by remember { mutableStateOf(false) }

    // The header arrow animates between -90 degrees when collapsed and 0 when expanded.
    val iconRotation by animateFloatAsState(if (expanded) 0f else -90f)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        JsonUIExpandable(
            label = label,
            element = element,
            rotation = iconRotation,
            colorScheme = colorScheme,
            onClickAction = {
                expanded = !expanded
            }
        )

        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier.padding(start = TAB_SIZE)
        ) {
            // A LazyColumn nested in a vertically scrolling parent cannot be measured with
            // unbounded height, so jsonHeight gives it a finite maximum.
            LazyColumn(
                modifier = Modifier.jsonHeight(element),
                content = content
            )
        }
    }
}

@Composable
internal fun JsonUIObject(
    element: JsonObject,
    label: String?,
    colorScheme: JsonColorScheme
) {
    // Copies the entries into a list so rows can be fetched by index, and member names become the
    // labels.
    val members = element.entrySet().toList()
    JsonUICollection(element, label, colorScheme) {
        items(members.size) { index ->
            JsonUIElement(members[index].key, members[index].value, colorScheme)
        }
    }
}

@Composable
internal fun JsonUIArray(
    element: JsonArray,
    label: String?,
    colorScheme: JsonColorScheme
) {
    JsonUICollection(element, label, colorScheme) {
        // Array positions, as strings, serve as labels, so the first child is labelled "0".
        items(element.size()) { index ->
            JsonUIElement(index.toString(), element[index], colorScheme)
        }
    }
}

internal val TAB_SIZE = 16.dp

// The tallest row: a header, with its 24dp arrow.
private val ROW_HEIGHT = 24.dp

// At most the rows that the element shows when all expanded.
internal fun Modifier.jsonHeight(element: JsonElement) = heightIn(max = ROW_HEIGHT * element.rows())

/**
 * Counts one row for the element itself plus every descendant. For {"a":1,"b":[2,3]} this gives
 * 1+1+(1+1+1)=5, so the cap is 120dp.
 */
private fun JsonElement.rows(): Int = when {
    isJsonObject -> 1 + asJsonObject.entrySet().sumOf { it.value.rows() }
    isJsonArray -> 1 + asJsonArray.sumOf { it.rows() }
    else -> 1
}
