package be.oblaro.jsonviewer_library

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.singleWindowApplication
import java.io.File

// Shows the JSON file named by the first argument.
fun main(args: Array<String>) {
    // This throws if no argument is given or the file cannot be read.
    val text = File(args[0]).readText()
    singleWindowApplication(title = "JSON viewer") { JsonUIRoot(text, Modifier.fillMaxSize()) }
}
